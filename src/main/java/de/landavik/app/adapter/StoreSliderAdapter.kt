/*
 * Shows a carousel of design categories followed by one final "continue" card. The setter caps the
 * incoming list at SLIDER_ITEM_AMOUNT entries and appends a blank DesignSlider. getItemViewType
 * treats the last position as the continue card and every other position as a category slide. A
 * category slide shows the first featured design's thumbnail and the category name, and nests a
 * ChipAdapter for its tags. The three constructor callbacks report taps on the continue card, on a
 * category and on a tag.
 */
package de.landavik.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import de.landavik.app.arch.domain.model.designs.DesignSlider
import de.landavik.app.databinding.CarrouselItemBinding
import de.landavik.app.databinding.CarrouselLastItemBinding

class StoreSliderAdapter(
    private val onContinueClick: () -> Unit,
    private val onCategoryClick: (String) -> Unit,
    private val onTagClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val SLIDER_VIEW_TYPE = 0
        private const val CONTINUE_VIEW_TYPE = 1

        /**
         * This is public and mutable, so changing it affects only lists passed to the setter
         * afterwards.
         */
        var SLIDER_ITEM_AMOUNT: Int = 5
    }

    private var designSliderDataSet = mutableListOf<DesignSlider>()

    /**
     * A null argument keeps the current list, adding the blank entry only if the list is empty.
     */
    fun setDesignSliderDataSet(designSliderDataSet: List<DesignSlider>?) {
        if (designSliderDataSet != null){
            // For example, with 7 sliders and a limit of 5, the first 5 are kept and the blank
            // entry added below gives 6 items. Position 5 then becomes the continue card.
            this.designSliderDataSet = if (designSliderDataSet.size > SLIDER_ITEM_AMOUNT)
                designSliderDataSet.subList(0, SLIDER_ITEM_AMOUNT).toMutableList()
            else
                designSliderDataSet.toMutableList()
        }
        // The blank entry is the placeholder that occupies the continue position. With a null
        // argument it is added only to an empty list, so repeated null calls do not stack extra
        // blanks onto a filled list.
        if (designSliderDataSet != null || this.designSliderDataSet.isEmpty())
            this.designSliderDataSet.add(DesignSlider("", "", listOf(), listOf()))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == SLIDER_VIEW_TYPE) {
            val holderBinding = CarrouselItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            StoreSliderViewHolder(holderBinding)
        } else {
            val holderLastBinding = CarrouselLastItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ContinueStoreViewHolder(holderLastBinding)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The entry is read for every position, but only slide positions use it. The continue
        // position holds the blank placeholder.
        val designData = designSliderDataSet[position]

        if (holder.itemViewType == SLIDER_VIEW_TYPE) {
            (holder as StoreSliderAdapter.StoreSliderViewHolder).bind(designData)
        } else {
            holder.itemView.setOnClickListener {
                onContinueClick()
            }
        }
    }

    override fun getItemCount() = designSliderDataSet.size

    override fun getItemViewType(position: Int): Int {
        // The last index is always the continue card, so a list holding only the blank entry shows
        // just that card.
        return if (position == designSliderDataSet.size - 1) CONTINUE_VIEW_TYPE
        else
            SLIDER_VIEW_TYPE
    }

    inner class StoreSliderViewHolder(val binding: CarrouselItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.recyclerViewChips.setHasFixedSize(true)
            // Each slide holder gets its own wrapping row layout for its tag chips. It is created
            // once per holder here rather than on every bind.
            val flexboxLayoutManager =
                FlexboxLayoutManager(itemView.context, FlexDirection.ROW, FlexWrap.WRAP)
            binding.recyclerViewChips.layoutManager = flexboxLayoutManager
        }

        fun bind(designSlider: DesignSlider) {
            val imgCard = binding.imgCard
            val txtCategoryName = binding.txtCategoryName
            val recyclerViewChips = binding.recyclerViewChips

            txtCategoryName.text = designSlider.localizedCategoryName
            if (designSlider.featuredDesigns.isNotEmpty()) {
                // Only the first featured design's thumbnail is shown.
                Glide.with(imgCard)
                    .load(designSlider.featuredDesigns[0].thumbImageAssetUrl)
                    .transition(DrawableTransitionOptions().crossFade())
                    .centerInside()
                    .into(imgCard)
                    .waitForLayout()
            } else {
                // Clearing the request stops a recycled holder from keeping the previous
                // category's image when this category has no featured designs.
                Glide.with(imgCard).clear(imgCard)
            }

            val tags = designSlider.localizedTags
            // Setting the adapter to null when there are no tags removes chips left over from an
            // earlier bind of this holder.
            recyclerViewChips.adapter = if (tags.isNotEmpty()) {
                ChipAdapter(tags, onTagClick)
            } else
                null

            val root = binding.root
            root.setOnClickListener {
                // The whole card reports the category id. Chip taps are handled separately by each
                // chip's own listener.
                onCategoryClick(designSlider.categoryId)
            }

        }
    }

    inner class ContinueStoreViewHolder(val binding: CarrouselLastItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
