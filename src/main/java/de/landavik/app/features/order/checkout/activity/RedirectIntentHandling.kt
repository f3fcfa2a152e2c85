package de.landavik.app.features.order.checkout.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import de.landavik.app.features.order.checkout.viewmodel.CheckoutUiState
import de.landavik.app.payment.CheckoutBuilder

/**
 * Carries out the checkout's redirect: the payment screen is started through [paymentLauncher]
 * (its result comes back to the checkout); after a payment the success screen replaces the
 * checkout. [onNavigationDone] is told once the redirect has been carried out.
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
        }
    }
    onNavigationDone()
}
