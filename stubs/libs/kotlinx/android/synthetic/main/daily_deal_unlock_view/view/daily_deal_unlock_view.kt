// Stand-in for the Kotlin Android Extensions view accessors (kotlinx.android.synthetic, removed
// from current Kotlin) of layout daily_deal_unlock_view.xml (View receiver), written from the app's callers (DailyDealUnlockView.kt).
// Each property looks its view up by id in the app's R.
@file:JvmName("DailyDealUnlockViewViewSynthetics")

package kotlinx.android.synthetic.main.daily_deal_unlock_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ncorti.slidetoact.SlideToActView
import de.landavik.app.R
import de.landavik.app.widgets.ui.RevealAnimationView

val View.img_background_unlock: ImageView
    get() = findViewById<ImageView>(R.id.img_background_unlock)!!

val View.reveal_view: RevealAnimationView
    get() = findViewById<RevealAnimationView>(R.id.reveal_view)!!

val View.unlock_slide: SlideToActView
    get() = findViewById<SlideToActView>(R.id.unlock_slide)!!

val View.unlock_subtitle: TextView
    get() = findViewById<TextView>(R.id.unlock_subtitle)!!
