/*
 * Walks a Context's wrapper chain to find an enclosing FragmentActivity.
 */
package de.syvalio.core.common.ext

import android.content.Context
import android.content.ContextWrapper

import androidx.fragment.app.FragmentActivity

fun Context.findFragmentActivity(): FragmentActivity? {
    if (this is FragmentActivity) return this
    // Recurses into baseContext until a non-wrapper context ends the search with null.
    if (this is ContextWrapper) return baseContext.findFragmentActivity()

    return null
}
