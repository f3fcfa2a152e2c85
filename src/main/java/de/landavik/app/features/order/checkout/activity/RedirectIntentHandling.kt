package de.landavik.app.features.order.checkout.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import de.landavik.app.features.order.checkout.viewmodel.CheckoutUiState
import de.landavik.app.payment.CheckoutBuilder

/**
 * Carries out the checkout's redirect: the payment screen is started through [paymentLauncher]
 * (its result comes back to the checkout while the redirect, and with it the launcher, stays in the
 * composition); after a payment the success screen replaces the checkout and [onNavigationDone] is told.
 */
internal fun CheckoutUiState.RedirectIntent.handle(
    paymentLauncher: ActivityResultLauncher<CheckoutBuilder>,
    activity: Activity,
    onNavigationDone: () -> Unit,
) {
    when (this) {
        is CheckoutUiState.RedirectIntent.PaymentActivity -> paymentLauncher.launch(checkoutBuilder)
        is CheckoutUiState.RedirectIntent.PaymentSuccess -> {
            activity.startActivity(
                Intent(activity, PaymentSuccessActivity::class.java).putExtra(CheckoutActivity.PAYMENT_MODEL, checkoutBuilder)
            )
            activity.finish()
            onNavigationDone()
        }
    }
}
