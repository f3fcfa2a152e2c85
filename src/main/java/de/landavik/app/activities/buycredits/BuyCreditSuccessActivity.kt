/*
 * Shows the confirmation screen after a credit purchase. It reads a boolean extra from the
 * launching intent; when that extra is set, it reveals an arrow and relabels the continue text. It
 * then vibrates once and closes itself from either the continue button or the toolbar's navigation
 * icon.
 */
package de.landavik.app.activities.buycredits

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import de.landavik.app.R
import de.landavik.app.utils.VibrateUtils

class BuyCreditSuccessActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_buy_credits_success)

        // A missing extra defaults to false, so the plain layout stays unchanged.
        val isContinueShopping = intent.getBooleanExtra(CONTINUE_SHOPPING_INTENT, false)

        if (isContinueShopping) {
            val imgArrow = findViewById<ImageView>(R.id.img_arrow)
            imgArrow.visibility = View.VISIBLE
            val txtContinue = findViewById<TextView>(R.id.txt_continue)
            txtContinue.text = getString(R.string.label_continue_order)
        }

        VibrateUtils.vibrateSuccess()

        findViewById<ConstraintLayout>(R.id.btn_continue).setOnClickListener { finish() }
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
    }

    companion object {
        @JvmStatic
        val CONTINUE_SHOPPING_INTENT = "continue_shopping"
    }
}
