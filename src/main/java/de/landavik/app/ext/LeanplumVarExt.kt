package de.landavik.app.ext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.leanplum.Var
import com.leanplum.callbacks.VariableCallback

/**
 * Hands the picture of this Leanplum file variable to [onReady] each time its file is ready
 * (the bundled default at once, a downloaded replacement later). Returns the registered handler;
 * pass it to removeFileReadyHandler to stop.
 */
fun Var<String>.onResourceReady(onReady: (Bitmap) -> Unit): VariableCallback<String> {
    val callback = object : VariableCallback<String>() {
        override fun handle(variable: Var<String>) {
            variable.stream()?.use { BitmapFactory.decodeStream(it) }?.let(onReady)
        }
    }
    addFileReadyHandler(callback)
    return callback
}
