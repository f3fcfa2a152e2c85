// Stand-in for the Kotlin Android Extensions view accessors (kotlinx.android.synthetic, removed
// from current Kotlin) of layout act_checkout_v2.xml, written from the app's callers (CheckoutV2Activity.kt).
// Each property looks its view up by id in the app's R.
@file:JvmName("ActCheckoutV2Synthetics")

package kotlinx.android.synthetic.main.act_checkout_v2

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputEditText
import de.landavik.app.R
import de.landavik.app.widgets.ui.GradientTextView

/**
 * Each access here calls findViewById again and throws NullPointerException when the id is missing
 * from the current layout, while the Kotlin Android Extensions accessors cache the view per
 * Activity and yield null rather than throwing for a missing view.
 */
val Activity.btn_pay: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.btn_pay)!!

val Activity.btn_pay_deposit: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.btn_pay_deposit)!!

val Activity.btn_send_for_free: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.btn_send_for_free)!!

val Activity.btn_sepa: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.btn_sepa)!!

val Activity.end_price_textview: TextView
    get() = findViewById<TextView>(R.id.end_price_textview)!!

val Activity.group_extra_product: Group
    get() = findViewById<Group>(R.id.group_extra_product)!!

val Activity.img_promocode_cancel: ImageView
    get() = findViewById<ImageView>(R.id.img_promocode_cancel)!!

val Activity.layout_pay_not_free: LinearLayout
    get() = findViewById<LinearLayout>(R.id.layout_pay_not_free)!!

val Activity.layout_promocode: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.layout_promocode)!!

val Activity.layout_promocode_input: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.layout_promocode_input)!!

val Activity.lottie_spinner: LottieAnimationView
    get() = findViewById<LottieAnimationView>(R.id.lottie_spinner)!!

val Activity.lottie_spinner_include: LottieAnimationView
    get() = findViewById<LottieAnimationView>(R.id.lottie_spinner_include)!!

val Activity.promocode: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.promocode)!!

val Activity.txt_button: TextView
    get() = findViewById<TextView>(R.id.txt_button)!!

val Activity.txt_extra_product: TextView
    get() = findViewById<TextView>(R.id.txt_extra_product)!!

val Activity.txt_extra_product_price: TextView
    get() = findViewById<TextView>(R.id.txt_extra_product_price)!!

val Activity.txt_hint_wunschgutschein: TextView
    get() = findViewById<TextView>(R.id.txt_hint_wunschgutschein)!!

val Activity.txt_privacy: TextView
    get() = findViewById<TextView>(R.id.txt_privacy)!!

val Activity.txt_product: TextView
    get() = findViewById<TextView>(R.id.txt_product)!!

val Activity.txt_product_price: TextView
    get() = findViewById<TextView>(R.id.txt_product_price)!!

val Activity.txt_promocode: TextView
    get() = findViewById<TextView>(R.id.txt_promocode)!!

val Activity.txt_promocode_percent: TextView
    get() = findViewById<TextView>(R.id.txt_promocode_percent)!!

val Activity.txt_redeem: TextView
    get() = findViewById<TextView>(R.id.txt_redeem)!!

val Activity.txt_shipping: GradientTextView
    get() = findViewById<GradientTextView>(R.id.txt_shipping)!!

val Activity.txt_shipping_price: GradientTextView
    get() = findViewById<GradientTextView>(R.id.txt_shipping_price)!!
