/*
 * Shows a ViewPager2 of frame previews, one page per entry of UMBRA_COLORS, opening on the card's
 * current frame colour. The card model is read from PostCardFactory when the view is created and
 * written back on each page change. The choice therefore takes effect without a confirm button,
 * and cancel only closes the sheet.
 */
package de.landavik.app.features.order.summary.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.R
import de.landavik.app.databinding.BottomsheetFrameSelectionBinding
import de.landavik.app.model.PostCardFactory
import de.landavik.app.resources.FramedPrintFrameColor
import de.landavik.app.widgets.product.UmbraPreviewView

/**
 * Lets the user pick the Umbra frame colour for the current card: one page per colour, showing
 * the card's photo in that frame. The colour of the page shown is stored on the card model.
 */
class UmbraFrameSelectionBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomsheetFrameSelectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomsheetFrameSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cardModel = PostCardFactory.getCardModel()
        // Uses the URI of the first stored image, which is null when the card has no image.
        val image = cardModel.imageModelMap.values.firstOrNull()?.imageUri
        binding.txtTitle.setText(R.string.option_umbra_frame)
        binding.imgCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.viewpager2.adapter = ColorAdapter(image)
        // A colour that is not in the list, such as NONE, gives index -1, which is raised to 0, so
        // the sheet opens on the black frame.
        binding.viewpager2.setCurrentItem(UMBRA_COLORS.indexOf(cardModel.framedPrintFrameColor).coerceAtLeast(0), false)
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Fetches the card model again instead of using the one captured above, so the
                // colour goes to whichever card PostCardFactory holds at swipe time.
                PostCardFactory.getCardModel().framedPrintFrameColor = UMBRA_COLORS[position]
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to avoid holding on to the
        // destroyed views.
        _binding = null
    }

    private class ColorAdapter(private val image: Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(UmbraPreviewView(parent.context).apply {
                // ViewPager2 requires its pages to fill it, hence MATCH_PARENT in both directions.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as UmbraPreviewView).setImageAndUmbraColor(UMBRA_COLORS[position], image, false)
        }

        override fun getItemCount(): Int = UMBRA_COLORS.size
    }

    companion object {
        private val UMBRA_COLORS = listOf(FramedPrintFrameColor.BLACK_UMBRA, FramedPrintFrameColor.SILVER_UMBRA)
    }
}
