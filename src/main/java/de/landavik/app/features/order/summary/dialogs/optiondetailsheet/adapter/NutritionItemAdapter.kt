/*
 * Feeds a RecyclerView with nutrient rows built from the platform's two-line list item, with the
 * nutrient's name on the first line and its value on the second. The rows come in through
 * setNutritionItems.
 */
package de.landavik.app.features.order.summary.dialogs.optiondetailsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.arch.domain.product.model.ProductAddonFoodInformation

/** The nutrition table of a food addon: one row per nutrient with its value. */
class NutritionItemAdapter : RecyclerView.Adapter<NutritionItemAdapter.ViewHolder>() {

    class ViewHolder(val name: TextView, val value: TextView, root: android.view.View) : RecyclerView.ViewHolder(root)

    private var items: List<ProductAddonFoodInformation.Nutrition> = emptyList()

    /** Takes the rows to show; call notifyDataSetChanged afterwards. */
    fun setNutritionItems(items: List<ProductAddonFoodInformation.Nutrition>) {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Both text views are looked up once here and kept in the holder, so a bind only sets the
        // texts.
        val row = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        return ViewHolder(row.findViewById(android.R.id.text1), row.findViewById(android.R.id.text2), row)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = items[position].name
        holder.value.text = items[position].value
    }

    override fun getItemCount() = items.size
}
