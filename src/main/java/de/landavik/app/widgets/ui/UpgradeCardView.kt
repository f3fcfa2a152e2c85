/*
 * Shows one selectable upgrade as a card with a name, a price, a remotely loaded image and a
 * selected state. The setters are independent of each other, and each one looks its view up by id
 * in the inflated layout.
 */
package de.landavik.app.widgets.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import de.landavik.app.R

class UpgradeCardView : FrameLayout {
    /**
     * Each of the four constructors inflates the same layout after the superclass call, so the
     * child views exist whichever constructor is used.
     */
    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.upgrade_card_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.upgrade_card_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(getContext(), R.layout.upgrade_card_view, this)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflate(getContext(), R.layout.upgrade_card_view, this)
    }

    /**
     * Selected shows the pink frame and the tick. Unselected shows the gray frame and hides the
     * tick with GONE, so the tick takes no space in the layout.
     */
    fun setStateSelected(selected: Boolean) {
        val background = if (selected) {
            R.drawable.pink_frame_charge_deposit
        } else {
            R.drawable.gray_frame_charge_deposit
        }
        findViewById<ConstraintLayout>(R.id.layout_frame).background =
            resources.getDrawable(background)
        findViewById<ConstraintLayout>(R.id.layout_tick).visibility = if (selected) VISIBLE else GONE
    }

    fun setUpgradeName(name: String) {
        findViewById<TextView>(R.id.txt_upsell).text = name
    }

    fun setPrice(price: String) {
        findViewById<TextView>(R.id.txt_upsell_price).text = price
    }

    /**
     * Glide loads the url asynchronously into the image view with a cross-fade. A later call on
     * the same view replaces the earlier request.
     */
    fun setImageUrl(url: String?) {
        Glide.with(context)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(findViewById<ImageView>(R.id.img_upsell))
    }
}
