/*
 * Shows a Wunschgutschein add-on row in one of two states: empty, offering to add one, or filled
 * with a selected option and its formatted price. setSelectedAddon drives both the visual state
 * and the text. The two callback properties receive taps on the whole row and on its right icon.
 */
package de.landavik.app.widgets.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.arch.domain.model.ProductOption

class WunschgutscheinAddonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * The click listeners set in init read these properties at tap time, so they can be assigned
     * after construction. While a property is null, a tap does nothing.
     */
    var onClickAddon: (() -> Unit)? = null
    var onDeleteAddon: (() -> Unit)? = null

    init {
        inflate(context, R.layout.wunschgutschein_addon_item, this)
        findViewById<ImageView>(R.id.ic_right_icon).setOnClickListener { onDeleteAddon?.invoke() }
        findViewById<ConstraintLayout>(R.id.item_background).setOnClickListener { onClickAddon?.invoke() }
    }

    /**
     * True means an option is selected: the new badge hides, the right icon appears, and the
     * background, text colour and left icon switch to the selected set.
     */
    private fun setLayoutState(state: Boolean) {
        findViewById<TextView>(R.id.txt_new).visibility = if (state) GONE else VISIBLE
        // The right icon is GONE when nothing is selected, so onDeleteAddon can only be triggered
        // while an option is shown.
        findViewById<ImageView>(R.id.ic_right_icon).visibility = if (state) VISIBLE else GONE
        if (state) {
            findViewById<ConstraintLayout>(R.id.item_background).background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.wunschgutschein_addon_background_selected,
                    null
                )
            findViewById<GradientTextView>(R.id.txt_wunschgutschein_addon).setGradientColors(
                resources.getColor(R.color.button_pink),
                resources.getColor(R.color.button_pink_for_gradient)
            )
            findViewById<ImageView>(R.id.ic_left_icon).setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_gift_wunschgutschein,
                    null
                )
            )
        } else {
            findViewById<ConstraintLayout>(R.id.item_background).background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.upsell_background_unselected,
                    null
                )
            // The unselected branch sets a plain dark text colour instead of the pink gradient
            // used in the selected branch.
            findViewById<GradientTextView>(R.id.txt_wunschgutschein_addon).setTextColor(
                resources.getColor(R.color.text_dark)
            )
            findViewById<ImageView>(R.id.ic_left_icon).setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_plus_wunschgutschein,
                    null
                )
            )
        }
    }

    fun setSelectedAddon(productOption: ProductOption?) {
        // The same null check decides both the layout state and the text, so the two always agree.
        setLayoutState(productOption != null)
        findViewById<GradientTextView>(R.id.txt_wunschgutschein_addon).text = if (productOption != null) {
            // The price is converted to a string and formatted by the application before it fills
            // the placeholder in the betrag label.
            val price = productOption.price.toString()
            resources.getString(
                R.string.label_wunschgutschein_betrag_first,
                CardApplication.getInstance().formatPrice(price)
            )
        } else {
            resources.getString(R.string.label_wunschgutschein_add)
        }
    }
}
