/*
 * Walks the ContextWrapper chain through baseContext until it finds a ComponentActivity, and
 * returns null otherwise.
 */
package de.syvalio.sdk.utils

import android.content.Context
import android.content.ContextWrapper

import androidx.activity.ComponentActivity

internal fun Context.findActivity(): ComponentActivity? {
    return when (this) {
        is ComponentActivity -> this
        is ContextWrapper -> this.baseContext.findActivity()
        else -> null
    }
}
