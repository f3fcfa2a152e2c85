// Stand-in for the Kotlin Android Extensions view accessors (kotlinx.android.synthetic, removed
// from current Kotlin) of layout order_status_chip.xml (View receiver), written from the app's callers (OrderStatusChip.kt).
// Each property looks its view up by id in the app's R.
@file:JvmName("OrderStatusChipViewSynthetics")

package kotlinx.android.synthetic.main.order_status_chip.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.landavik.app.R

val View.background_layout: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.background_layout)!!

val View.ic_status: ImageView
    get() = findViewById<ImageView>(R.id.ic_status)!!

val View.txt_status: TextView
    get() = findViewById<TextView>(R.id.txt_status)!!
