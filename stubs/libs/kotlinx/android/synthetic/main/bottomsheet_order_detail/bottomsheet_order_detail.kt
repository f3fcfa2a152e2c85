// Stand-in for the Kotlin Android Extensions view accessors (kotlinx.android.synthetic, removed
// from current Kotlin) of layout bottomsheet_order_detail.xml, written from the app's callers (OrderDetailBottomSheet.kt).
// Each property looks its view up by id in the app's R.
@file:JvmName("BottomsheetOrderDetailSynthetics")

package kotlinx.android.synthetic.main.bottomsheet_order_detail

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.landavik.app.R
import de.landavik.app.features.order.archive.widgets.OrderStatusCircles
import de.landavik.app.ui.common.compose.abstractcomposeviews.PlusChipAbstract

/**
 * Each access here looks the view up again through requireView(), so it throws
 * IllegalStateException when the Fragment has no view and NullPointerException for an id that is
 * not found, while Kotlin Android Extensions caches views per Fragment and yields null in both
 * cases.
 */
val Fragment.btn_watch_video: TextView
    get() = requireView().findViewById<TextView>(R.id.btn_watch_video)!!

val Fragment.fab_cloud: FloatingActionButton
    get() = requireView().findViewById<FloatingActionButton>(R.id.fab_cloud)!!

val Fragment.fab_download: FloatingActionButton
    get() = requireView().findViewById<FloatingActionButton>(R.id.fab_download)!!

val Fragment.fab_pen: FloatingActionButton
    get() = requireView().findViewById<FloatingActionButton>(R.id.fab_pen)!!

val Fragment.fabs_layout: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.fabs_layout)!!

val Fragment.img_cancel: ImageView
    get() = requireView().findViewById<ImageView>(R.id.img_cancel)!!

val Fragment.img_product: ImageView
    get() = requireView().findViewById<ImageView>(R.id.img_product)!!

val Fragment.layout_delete: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.layout_delete)!!

val Fragment.ic_plus_download: PlusChipAbstract
    get() = requireView().findViewById<PlusChipAbstract>(R.id.ic_plus_download)!!

val Fragment.layout_download: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.layout_download)!!

val Fragment.layout_load: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.layout_load)!!

val Fragment.layout_map: CardView
    get() = requireView().findViewById<CardView>(R.id.layout_map)!!

val Fragment.layout_share: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.layout_share)!!

val Fragment.lottieLoading: LottieAnimationView
    get() = requireView().findViewById<LottieAnimationView>(R.id.lottieLoading)!!

val Fragment.map_foreground_lock_bottomsheet: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.map_foreground_lock_bottomsheet)!!

val Fragment.option_title_group: Group
    get() = requireView().findViewById<Group>(R.id.option_title_group)!!

val Fragment.orderStatusCircles: OrderStatusCircles
    get() = requireView().findViewById<OrderStatusCircles>(R.id.orderStatusCircles)!!

val Fragment.recyclerView: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

val Fragment.txt_countdown: TextView
    get() = requireView().findViewById<TextView>(R.id.txt_countdown)!!

val Fragment.txt_options: TextView
    get() = requireView().findViewById<TextView>(R.id.txt_options)!!
