/*
 * Shows a stored failure as a long toast and then clears it through the callback; a null throwable
 * shows nothing.
 */
package de.landavik.app.features.subscription

import android.widget.Toast
import de.landavik.app.R
import de.landavik.app.arch.domain.exception.NetworkException

/**
 * Show failure message as toast and clear it from UI state
 */
internal class FailureMessageToast(
    private val throwable: Throwable?,
    private val activity: SubscriptionActivity,
    private val clearFailure: () -> Unit
) {

    fun show() {
        throwable?.let {
            // Network errors get the internet error text, and any other throwable falls back to
            // the generic inquiry error.
            val message = when (throwable) {
                is NetworkException -> activity.getString(R.string.diag_title_internet_error)
                else -> activity.getString(R.string.label_error_inquiry)
            }
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            clearFailure()
        }
    }
}
