package de.landavik.app.utils.dialog

/** What the progress dialog shows: loading or success, with the default or an own message. */
sealed class DialogType {
    object Load : DialogType()
    object Success : DialogType()
    data class PersonalizedLoading(val message: String) : DialogType()
    data class PersonalizedSuccess(val message: String) : DialogType()
}
