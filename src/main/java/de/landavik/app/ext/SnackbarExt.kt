package de.landavik.app.ext

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

/** Adds the action [text] in [color] to the snackbar. */
fun Snackbar.action(@StringRes text: Int, @ColorRes color: Int, onClick: () -> Unit) {
    setAction(text) { onClick() }
    setActionTextColor(ContextCompat.getColor(context, color))
}
