// Stand-in for the Kotlin Android Extensions view accessors (kotlinx.android.synthetic, removed
// from current Kotlin) of layout daily_deal_view.xml (View receiver), written from the app's callers (DailyDealView.kt).
// Each property looks its view up by id in the app's R.
@file:JvmName("DailyDealViewViewSynthetics")

package kotlinx.android.synthetic.main.daily_deal_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import de.landavik.app.R
import de.landavik.app.widgets.ui.DailyDealUnlockView

val View.daily_deal_unlock_view: DailyDealUnlockView
    get() = findViewById<DailyDealUnlockView>(R.id.daily_deal_unlock_view)!!

val View.ic_info: ImageView
    get() = findViewById<ImageView>(R.id.ic_info)!!

val View.img_background_claimed: ImageView
    get() = findViewById<ImageView>(R.id.img_background_claimed)!!

val View.img_background_deal: ImageView
    get() = findViewById<ImageView>(R.id.img_background_deal)!!

val View.layout_claimed_view: View
    get() = findViewById<View>(R.id.layout_claimed_view)!!

val View.layout_deal_view: View
    get() = findViewById<View>(R.id.layout_deal_view)!!

val View.txt_button_deal: TextView
    get() = findViewById<TextView>(R.id.txt_button_deal)!!

val View.txt_percentage: TextView
    get() = findViewById<TextView>(R.id.txt_percentage)!!

val View.txt_title_deal: TextView
    get() = findViewById<TextView>(R.id.txt_title_deal)!!
