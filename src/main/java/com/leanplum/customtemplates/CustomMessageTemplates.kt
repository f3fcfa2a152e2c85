package com.leanplum.customtemplates

import android.content.Context

/** Helpers of the app's own Leanplum message templates. */
object CustomMessageTemplates {

    /** The app's name as the launcher shows it, the default title of a message. */
    @JvmStatic
    fun getApplicationName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}
