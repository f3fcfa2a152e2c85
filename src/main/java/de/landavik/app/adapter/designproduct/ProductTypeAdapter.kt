/*
 * Shows a fixed list of product choices, each as a vertical column of picture, title and price
 * that is built in code rather than inflated. Binding copies the item's fields into the views,
 * marks the column selected from isSelected and sets a click listener that passes that item to
 * onClick. The adapter never changes the list itself, so a new selection only shows after the
 * caller updates the items and notifies the adapter.
 */
package de.landavik.app.adapter.designproduct

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The product choices of a product-type screen (XXL/XL, super-size): picture, name and price of
 * each; a tap hands the item to [onClick].
 */
class ProductTypeAdapter(
    private val items: List<ProductTypeItem>,
    private val onClick: (ProductTypeItem) -> Unit,
) : RecyclerView.Adapter<ProductTypeAdapter.ViewHolder>() {

    class ViewHolder(val root: LinearLayout, val image: ImageView, val title: TextView, val price: TextView) :
        RecyclerView.ViewHolder(root)

    /**
     * The column spans the list's width and takes the height of its three children;
     * adjustViewBounds lets the picture keep its aspect ratio when it is scaled.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val image = ImageView(context).apply { adjustViewBounds = true }
        val title = TextView(context)
        val price = TextView(context)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(image)
            addView(title)
            addView(price)
        }
        return ViewHolder(root, image, title, price)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.image.setImageResource(item.imageRes)
        holder.title.text = item.title
        holder.price.text = item.price
        holder.root.isSelected = item.isSelected
        holder.root.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
