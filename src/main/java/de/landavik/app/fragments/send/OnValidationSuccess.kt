package de.landavik.app.fragments.send

/** What to do once a card passed the checks before sending. */
interface OnValidationSuccess {
    fun execute()
}
