/*
 * Shows a fixed confirmation layout whose only input is the boolean extra. When the extra is true,
 * the layout's arrow is revealed and the button text changes. The continue button and the
 * toolbar's navigation both just finish, so the caller's back stack decides what shows next.
 */
package de.landavik.app.features.creditrecharge

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import de.landavik.app.R

/**
 * Confirms a credit recharge. Opened from the checkout ([CONTINUE_SHOPPING_INTENT] true), its
 * button reads "continue order"; either way it only closes itself.
 */
class CreditRechargeSuccessActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_buy_credits_success)

        // A missing extra counts as false, which keeps the layout's own arrow visibility and
        // button text.
        if (intent.getBooleanExtra(CONTINUE_SHOPPING_INTENT, false)) {
            // Each lookup uses a safe call, so a layout without one of these ids skips that step
            // and does not crash.
            findViewById<ImageView>(R.id.img_arrow)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.txt_continue)?.text = getString(R.string.label_continue_order)
        }
        findViewById<View>(R.id.btn_continue)?.setOnClickListener { finish() }
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { finish() }
    }

    companion object {
        const val CONTINUE_SHOPPING_INTENT = "continue_shopping"
    }
}
