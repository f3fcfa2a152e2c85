/*
 * Displays a list of tag strings as clickable chips and reports the tapped tag's text through the
 * supplied callback. Each chip that sits inside a Flexbox-managed list gets grow and shrink values
 * so that the chips in a row fill its width.
 */
package de.landavik.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import de.landavik.app.databinding.RecyclerviewChipItemBinding

class ChipAdapter(
    private val tagDataSet: List<String>,
    private val onTagClick: (String) -> Unit
) : RecyclerView.Adapter<ChipAdapter.ChipViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ChipViewHolder {
        val holderBinding = RecyclerviewChipItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ChipViewHolder(holderBinding)
    }

    override fun onBindViewHolder(chipHolder: ChipViewHolder, position: Int) {
        val categoryTag = tagDataSet[position]
        chipHolder.binding.txtChip.text = categoryTag
        // The listener captures this position's tag, so a recycled holder that is bound again
        // reports its new tag rather than the old one.
        chipHolder.binding.txtChip.setOnClickListener {
            onTagClick(categoryTag)
        }

        val layoutParams = chipHolder.binding.txtChip.layoutParams
        // The Flexbox settings are applied only when the chip's params come from a
        // FlexboxLayoutManager. Under any other layout manager the chip keeps its plain params.
        if (layoutParams is FlexboxLayoutManager.LayoutParams) {
            val flexboxLayoutParams = layoutParams
            // A grow of 1 and a shrink of 0 let chips stretch to share the leftover space in a row
            // but never shrink below their natural width, so a chip that does not fit wraps to the
            // next row instead.
            flexboxLayoutParams.flexGrow = 1.0f
            flexboxLayoutParams.flexShrink = 0.0f
        }
    }

    override fun getItemCount() = tagDataSet.size

    inner class ChipViewHolder(val binding: RecyclerviewChipItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
