package de.landavik.app.features.order.summary.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.R
import de.landavik.app.databinding.BottomsheetUmbraAddonBinding
import de.landavik.app.model.PostCardFactory
import de.landavik.app.resources.FramedPrintFrameColor

/**
 * Lets the user page through the Umbra frame colours; the colour on screen is the card's frame
 * colour. Opens on the card's colour, or on the default (black) when none is chosen yet.
 */
class UmbraFrameSelectionBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomsheetUmbraAddonBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomsheetUmbraAddonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val card = PostCardFactory.getCardModel()
        binding.txtTitle.setText(R.string.option_umbra_frame)
        binding.imgCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.viewpager2.adapter = ColorAdapter()
        binding.viewpager2.setCurrentItem(UMBRA_COLORS.indexOf(card.framedPrintFrameColor).coerceAtLeast(0), false)
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                card.framedPrintFrameColor = UMBRA_COLORS[position]
            }
        })
        card.framedPrintFrameColor = UMBRA_COLORS[binding.viewpager2.currentItem]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private class ColorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).setImageResource(UMBRA_COLORS[position].backgroundDrawable)
        }

        override fun getItemCount() = UMBRA_COLORS.size
    }

    private companion object {
        val UMBRA_COLORS = listOf(FramedPrintFrameColor.BLACK_UMBRA, FramedPrintFrameColor.SILVER_UMBRA)
    }
}
