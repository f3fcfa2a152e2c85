/*
 * Opens the credit recharge screen, passing the Boolean input under CONTINUE_SHOPPING_INTENT, and
 * reports whether that screen returned RESULT_OK.
 */
package de.landavik.app.features.order.checkout.contract

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import de.landavik.app.features.creditrecharge.CreditRechargeFragmentActivity
import de.landavik.app.features.creditrecharge.CreditRechargeSuccessActivity

internal class CreditRechargeResultContract : ActivityResultContract<Boolean, Boolean>() {
    override fun createIntent(context: Context, input: Boolean) =
        Intent(context, CreditRechargeFragmentActivity::class.java)
            .putExtra(CreditRechargeSuccessActivity.CONTINUE_SHOPPING_INTENT, input)

    /**
     * Any other result code, including a cancel, gives false. The returned intent is not read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK
}
