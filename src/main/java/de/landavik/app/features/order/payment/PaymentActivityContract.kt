/*
 * Launches PaymentActivity with a CheckoutBuilder passed as an intent extra and reduces the
 * activity's reply to a single success flag, ignoring any returned data.
 */
package de.landavik.app.features.order.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import de.landavik.app.payment.CheckoutBuilder

class PaymentActivityContract : ActivityResultContract<CheckoutBuilder, Boolean>() {
    companion object {
        const val CHECKOUT_BUILDER_EXTRA = "PaymentActCheckoutData"
    }

    override fun createIntent(context: Context, input: CheckoutBuilder): Intent {
        return Intent(context, PaymentActivity::class.java).apply {
            putExtra(CHECKOUT_BUILDER_EXTRA, input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Only RESULT_OK counts as success, so a cancelled or failed payment both arrive as false.
        return resultCode == Activity.RESULT_OK
    }
}
