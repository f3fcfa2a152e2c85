package de.landavik.app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.landavik.app.R
import de.landavik.app.databinding.BottomsheetFrameSelectionBinding
import de.landavik.app.databinding.FragFrameSelectionBinding
import de.landavik.app.model.PostCardFactory
import de.landavik.app.resources.Constants
import de.landavik.app.resources.Frames
import de.landavik.app.resources.Orientation
import de.landavik.app.viewmodels.ComposeCardViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The frames of a classic card's photo: one page per frame, showing the card's layout with its
 * photo in that frame. The frame of the page shown is set on the card. Shown as a child of the
 * front editor, whose view model it shares.
 */
class FrameSelectionBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomsheetFrameSelectionBinding? = null
    private val binding get() = _binding!!

    private val sharedViewModel by lazy {
        requireParentFragment().getViewModel<ComposeCardViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomsheetFrameSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtTitle.setText(R.string.poster_frame_title)
        binding.imgCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.arrowView.setOnClickListener { dismissAllowingStateLoss() }
        binding.viewpager2.adapter = FrameAdapter()
        binding.viewpager2.setCurrentItem(CARD_FRAMES.indexOf(PostCardFactory.getCardModel().frame).coerceAtLeast(0), false)
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Setting a frame resets the frame colour, so the frame the card has is not set again.
                if (CARD_FRAMES[position] != PostCardFactory.getCardModel().frame) {
                    sharedViewModel.setFrame(CARD_FRAMES[position].ordinal)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private inner class FrameAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(FragFrameSelectionBinding.inflate(layoutInflater, parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val composeView = FragFrameSelectionBinding.bind(holder.itemView).composeView
            val card = PostCardFactory.getCardModel()
            val frame = CARD_FRAMES[position]
            composeView.inflateCollageLayout(sharedViewModel.cardLayoutRes.value ?: return)
            composeView.getImageButtons()?.firstOrNull()?.loadImage(card.getModelFromStyle(Constants.ImageStyle.CLASSIC))
            composeView.setBackgroundColor(frame.backgroundColor)
            val maskFormat = if (card.orientation == Orientation.PORTRAIT) Constants.MaskFormat.PORTRAIT else Constants.MaskFormat.LANDSCAPE
            composeView.doOnLayout { composeView.setFrame(frame, maskFormat) }
        }

        override fun getItemCount(): Int = CARD_FRAMES.size
    }

    companion object {
        /** The frames a card can have; the poster frames are the poster's own. */
        private val CARD_FRAMES = listOf(Frames.CLEARFRAME, Frames.WHITEFRAME, Frames.BLACKFRAME_ROUNDEGES_WHITELINE)
    }
}
