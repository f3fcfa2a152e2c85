package de.landavik.app.ext

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that ignores clicks coming within [delay] ms of the last handled one.
 */
fun View.setOnClickListener(delay: Long, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= delay) {
            lastClick = now
            action(view)
        }
    }
}
