package de.landavik.app.features.order.summary.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.R
import de.landavik.app.arch.domain.product.model.legacy.LegacyProductOption
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.databinding.UpsellItemBinding

/**
 * The upgrade options (and addons) of the upsell screen as rows: name, additional price, an info
 * button for options that have a guide and the frame colour for the Umbra frame. Tapping a row
 * reports its item; the selected option code shows its tick.
 */
class LegacyProductOptionItemAdapter(
    private val onItemClick: (ProductOptionItem) -> Unit = {},
    private val onInfoClick: (ProductOptionItem) -> Unit = {},
) : RecyclerView.Adapter<LegacyProductOptionItemAdapter.ViewHolder>() {

    /** [name] is the localized option name; [celebrationGuide] marks the Umbra frame's colour guide. */
    data class ProductOptionItem(
        val option: LegacyProductOption,
        val name: String,
        val isAddon: Boolean,
        val showGuide: Boolean,
        val celebrationGuide: Boolean,
    )

    class ViewHolder(val binding: UpsellItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<ProductOptionItem> = emptyList()
    private var selectedCodes: Set<String> = emptySet()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ProductOptionItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedCodes(codes: Collection<String>) {
        selectedCodes = codes.toSet()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row layout is a <merge>, so it goes into a row container of its own
        val row = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ViewHolder(UpsellItemBinding.inflate(LayoutInflater.from(parent.context), row))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            txtOption.text = item.name
            txtOptionPrice.text = "+ " + CurrencyUtils.formatPrice(item.option.price.toPlainString())
            icInfo.visibility = if (item.showGuide) View.VISIBLE else View.GONE
            icFrameColor.visibility = if (item.celebrationGuide) View.VISIBLE else View.GONE
            icTickPlus.setImageResource(
                if (item.option.optionCode in selectedCodes) R.drawable.ic_tick_rounded_green else R.drawable.ic_plus_black
            )
            root.setOnClickListener { onItemClick(item) }
            icInfo.setOnClickListener { onInfoClick(item) }
        }
    }

    override fun getItemCount() = items.size
}
