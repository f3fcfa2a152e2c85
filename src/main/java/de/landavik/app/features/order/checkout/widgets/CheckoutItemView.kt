/*
 * Provides a row view for an order item: it inflates its own layout and exposes setters for the
 * name, unit price, total, image, shipment count and delete button. Callers fill it through these
 * setters after construction, in any order. Each setter writes only its own bound views, so a
 * field that is never set keeps what the layout defines. Only setParcelSize is conditional; it
 * does nothing unless more than one shipment is given.
 */
package de.landavik.app.features.order.checkout.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import de.landavik.app.R
import de.landavik.app.databinding.CheckoutItemViewBinding

class CheckoutItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true adds the layout's views as children of this view, so the
     * binding is ready before any setter runs.
     */
    private val binding = CheckoutItemViewBinding.inflate(LayoutInflater.from(context), this as ViewGroup, true)

    fun setItemName(name: String) {
        binding.txtCheckoutItemName.text = name
    }

    fun setItemValue(value: String) {
        binding.txtCheckoutItemPrice.text = value
    }

    fun setTotalValue(value: String) {
        binding.txtCheckoutItemEndPrice.text = value
    }

    fun setParcelSize(parcelSize: Int, hideItemPrice: Boolean = false) {
        // A size of 1 or less changes nothing, so price and group visibility stay as the layout or
        // earlier calls left them; for 3 the group appears with the plural string for 3, and the
        // price is hidden only if hideItemPrice is true.
        if (parcelSize > 1) {
            binding.txtCheckoutItemPrice.visibility = if (!hideItemPrice) View.VISIBLE else View.GONE
            binding.groupCheckoutItemMultipleRecipients.visibility = View.VISIBLE
            binding.txtCheckoutItemAmountRecipients.text = resources.getQuantityString(R.plurals.label_amount_shipments_pluralized, parcelSize, parcelSize)
        }
    }

    fun setImageUrl(url: String) {
        // Glide.with(this) ties the request to this view; centerInside shrinks the image to fit
        // without cropping.
        Glide.with(this)
            .load(url)
            .centerInside()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.imgCheckoutItemImage)
    }

    fun setDeleteListener(onClickListener: OnClickListener) {
        binding.imgCheckoutItemDelete.setOnClickListener(onClickListener)
        // The delete icon appears only once a listener is attached, and no method here hides it
        // again.
        binding.imgCheckoutItemDelete.visibility = View.VISIBLE
    }
}
