/*
 * Composable effects that, on every lifecycle resume, ask the Braintree client for a pending
 * browser-switch result and pass it to a callback if its request code matches the one requested.
 * The two public wrappers differ only in that code. When both the regular and the new-task lookups
 * match, the new-task result is the one reported.
 */
package de.landavik.app.features.order.payment.observer

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.BrowserSwitchResult
import org.koin.compose.koinInject

@Composable
fun BTPayPalBrowserSwitchEffect(onBrowserSwitchResult: (BrowserSwitchResult?) -> Unit) {
    BTBrowserSwitchEffect(requestCode = 13591, onBrowserSwitchResult = onBrowserSwitchResult )
}

@Composable
fun BTThreeDBrowserSwitchEffect(onBrowserSwitchResult: (BrowserSwitchResult?) -> Unit) {
    BTBrowserSwitchEffect(requestCode = 13487, onBrowserSwitchResult = onBrowserSwitchResult )
}

@Composable
private fun BTBrowserSwitchEffect(
    braintreeClient: BraintreeClient = koinInject(),
    requestCode: Int = 13591,
    onBrowserSwitchResult: (BrowserSwitchResult?) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keeps the newest callback reachable inside an effect that restarts only when braintreeClient
    // changes.
    val currentOnBrowserSwitchResult by rememberUpdatedState(onBrowserSwitchResult)

    LifecycleResumeEffect(braintreeClient) {
        val fragmentActivity = lifecycleOwner.getActivity()
        if (fragmentActivity != null) {
            // Posted to the main message queue so it runs after the current resume callback
            Handler(Looper.getMainLooper()).post {
                // A pending result with a different request code is not delivered here and leaves
                // result null.
                var result = braintreeClient.getBrowserSwitchResult(fragmentActivity)?.let { if (it.requestCode == requestCode) braintreeClient.deliverBrowserSwitchResult(fragmentActivity)else null
                }
                braintreeClient.getBrowserSwitchResultFromNewTask(fragmentActivity)?.let {
                    if (it.requestCode == requestCode) {
                        result = braintreeClient.deliverBrowserSwitchResultFromNewTask(fragmentActivity)
                    }
                }
                // Called on every resume, with null when nothing matched, so callers must tolerate
                // null.
                currentOnBrowserSwitchResult(result)
            }
        }

        onPauseOrDispose { }
    }
}

/**
 * Other lifecycle owners, and a Fragment not attached to an activity, yield null, which skips the
 * lookup entirely.
 */
private fun LifecycleOwner.getActivity(): FragmentActivity? {
    return when (this) {
        is FragmentActivity -> this
        is Fragment -> this.activity
        else -> null
    }
}
