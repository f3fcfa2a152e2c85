/*
 * A RecyclerView adapter that lists product options as upsell rows, each showing a name, a price
 * scaled by the card's recipient count, a tick and background for the selected row, and an info
 * icon. Selection lives only in selectedUpsellKey, which is set from outside. Row taps just hand
 * the option to onClick, so the highlight changes only when outside code updates the key and
 * rebinds.
 */
package de.landavik.app.fragments.send

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.arch.domain.model.ProductOption
import de.landavik.app.arch.domain.model.ProductOptionInfo
import de.landavik.app.model.PostCardFactory
import java.math.BigDecimal

class UpsellItemAdapter(
    private val onClick: (ProductOption) -> Unit,
    private val onClickInfo: (ProductOptionInfo) -> Unit
): RecyclerView.Adapter<UpsellItemAdapter.ViewHolder>() {

    /**
     * Compared with each option's keyName during binding. Assigning it does not notify the
     * adapter, so rows keep their old state until rebound.
     */
    var selectedUpsellKey: String = ""
    /**
     * Replacing this list also triggers no notify call, so the caller must refresh the adapter.
     */
    var upsellItemDataset: List<ProductOption> = listOf()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tickIcon: ImageView = itemView.findViewById(R.id.ic_tick)
        val infoIcon: ImageView = itemView.findViewById(R.id.ic_info)
        val price: TextView = itemView.findViewById(R.id.txt_upsell_price)
        val name: TextView = itemView.findViewById(R.id.txt_upsell)
        val backgroundView: ConstraintLayout = itemView.findViewById(R.id.item_background)
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // create a new view
        val adapterLayout =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.upsell_item, parent, false)


        return ViewHolder(adapterLayout)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val currentUpsell = upsellItemDataset[position]

        holder.name.text = currentUpsell.displayName

        // The unit price is multiplied by the current card's recipient count: 1.50 with 3
        // recipients gives 4.50, shown as "+" followed by the formatted amount.
        val price = currentUpsell.price.multiply(PostCardFactory.getCardModel().recipients.size.toBigDecimal()) ?: BigDecimal("0.00")
        val totalPrice = CardApplication.getInstance().formatPrice(price.toString())
        holder.price.text = "+$totalPrice"

        // This single flag drives both the tick visibility and the choice of background drawable.
        val selected = selectedUpsellKey == currentUpsell.keyName

        holder.tickIcon.visibility = if (selected) View.VISIBLE else View.INVISIBLE

        holder.backgroundView.background = when(selected) {
            true -> holder.itemView.resources.getDrawable(R.drawable.upsell_background_selected)
            false -> holder.itemView.resources.getDrawable(R.drawable.upsell_background_unselected)
        }

        holder.infoIcon.setOnClickListener {
            // The analytics event fires on every tap, even when the info callback is skipped.
            Braze.viewedUpsellingInfo(currentUpsell.keyName)
            // -1 means no info page given
            if (currentUpsell.info.infoImageRes != -1) {
                onClickInfo.invoke(currentUpsell.info)
            }
        }
        holder.itemView.setOnClickListener {
            onClick.invoke(currentUpsell)
        }
    }

    override fun getItemCount(): Int {
        return upsellItemDataset.size
    }
}
