/*
 * Shows a fixed list of quote categories in a RecyclerView, one inflated row per category, and
 * passes the tapped category to the caller's callback. The list is given at construction and is
 * never replaced.
 */
package de.landavik.app.features.text.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.arch.domain.model.QuoteCategory
import de.landavik.app.databinding.QuoteCategoryItemBinding

/** The quote categories; a tap opens the category. */
class QuoteCategoryAdapter(
    private val quoteCategories: List<QuoteCategory>,
    private val onCategorySelected: (QuoteCategory) -> Unit,
) : RecyclerView.Adapter<QuoteCategoryAdapter.CategoryViewHolder>() {

    class CategoryViewHolder(val binding: QuoteCategoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(QuoteCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = quoteCategories[position]
        holder.binding.txtCategoryName.text = category.categoryTitle
        /**
         * The listener is set again on every bind, so a recycled row reports the category it shows
         * now, not the one it was first bound to.
         */
        holder.itemView.setOnClickListener { onCategorySelected(category) }
    }

    override fun getItemCount() = quoteCategories.size
}
