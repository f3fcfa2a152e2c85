/*
 * Shows a fixed set of postcard styles as live previews built from the user's own images. It
 * highlights the current style, dims subscription-only styles behind a plus chip while no
 * subscription is active, and reports taps through onClick. Each bind inflates the style's render
 * layout, hides its static image views and fills its image buttons in list order. currentStyle and
 * subscriptionActive are only read during bind, so changing either redraws nothing until the
 * caller rebinds the affected rows.
 */
package de.landavik.app.adapter.style

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.R
import de.landavik.app.data.config.PostcardConfig
import de.landavik.app.databinding.ChooseLayoutItemBinding
import de.landavik.app.model.ImageModel
import de.landavik.app.resources.Constants
import de.landavik.app.resources.CustomColors
import de.landavik.app.widgets.ui.BaseComposeView
import timber.log.Timber

/**
 * The order of imageList matters: the image at index i goes into image button i of every preview,
 * and the first image also decides the orientation.
 */
class StyleSelectionAdapter(
    private val fixedOrientation: Boolean,
    private val imageList: List<ImageModel>,
    var currentStyle: Constants.Style? = null,
    private val onClick: (Constants.Style, List<Constants.ImageStyle>) -> Unit
) :
    RecyclerView.Adapter<StyleSelectionAdapter.StyleSelectionViewHolder>() {

    private var subscriptionActive: Boolean = false

    /**
     * Setting this triggers no notify call, so rows already on screen keep their old dimming and
     * chip until they are rebound.
     */
    fun setSubscriptionActive(active: Boolean) {
        subscriptionActive = active
    }

    /**
     * The list order is the display order: adapter position n shows styleItems[n], and
     * getItemCount returns its size, 22 entries here.
     */
    private val styleItems = mutableListOf(
        StyleSelectionItem(PostcardConfig(Constants.Style.CLASSIC)),
        StyleSelectionItem(PostcardConfig(Constants.Style.COLLAGE_3)),
        StyleSelectionItem(PostcardConfig(Constants.Style.COLLAGE_6)),
        StyleSelectionItem(PostcardConfig(Constants.Style.COLLAGE_2_2)),
        StyleSelectionItem(PostcardConfig(Constants.Style.INSTANT)),
        StyleSelectionItem(PostcardConfig(Constants.Style.INSTANT_4_1)),
        StyleSelectionItem(PostcardConfig(Constants.Style.COLLAGE_4_1)),
        StyleSelectionItem(PostcardConfig(Constants.Style.COLLAGE_3_2)),
        StyleSelectionItem(PostcardConfig(Constants.Style.COLLAGE_4_2)),
        StyleSelectionItem(PostcardConfig(Constants.Style.COLLAGE_2)),
        StyleSelectionItem(PostcardConfig(Constants.Style.COLLAGE_3_3)),
        StyleSelectionItem(PostcardConfig(Constants.Style.COLLAGE_4_3)),
        StyleSelectionItem(PostcardConfig(Constants.Style.COLLAGE_9)),
        StyleSelectionItem(PostcardConfig(Constants.Style.INSTAHEXA)),
        StyleSelectionItem(PostcardConfig(Constants.Style.INSTAMULTI)),
        StyleSelectionItem(PostcardConfig(Constants.Style.INSTAWALL)),
        StyleSelectionItem(PostcardConfig(Constants.Style.PULSE)),
        StyleSelectionItem(PostcardConfig(Constants.Style.SKYSCRAPER_DUO)),
        StyleSelectionItem(PostcardConfig(Constants.Style.GRID)),
        StyleSelectionItem(PostcardConfig(Constants.Style.PRISMA)),
        StyleSelectionItem(PostcardConfig(Constants.Style.ARC)),
        StyleSelectionItem(PostcardConfig(Constants.Style.FUSION)),
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleSelectionViewHolder {
        // Passing false for attach lets RecyclerView add the row itself, while the parent still
        // supplies layout params.
        val binding = ChooseLayoutItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StyleSelectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StyleSelectionViewHolder, position: Int) = holder.bind(styleItems[position])

    override fun getItemCount(): Int = styleItems.size

    inner class StyleSelectionViewHolder(val binding: ChooseLayoutItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(styleItem: StyleSelectionItem) {

            binding.imgLayoutPreview.setInflationListener {
                Timber.d("Inflated style")
            }

            // Orientation follows the first image's original mask format, so every preview uses
            // the same orientation; with no images it falls back to LANDSCAPE.
            // With a fixed orientation every preview is landscape, whatever the images are.
            val orientation = (imageList.firstOrNull()?.originalMaskFormat?.takeUnless { fixedOrientation }
                ?: Constants.MaskFormat.LANDSCAPE).toOrientation()

            // A null currentStyle matches no item, so no row is highlighted.
            val isSelected = currentStyle == styleItem.config.style

            // Both branches set a drawable because holders are recycled, and a selected background
            // would otherwise stay on a reused row.
            binding.layoutImagePreview.background = if (isSelected) {
                ResourcesCompat.getDrawable(
                    itemView.resources,
                    R.drawable.choose_layout_item_background_selected,
                    null
                )
            } else {
                ResourcesCompat.getDrawable(
                    itemView.resources,
                    R.drawable.choose_layout_item_background_unselected,
                    null
                )
            }

            // The preview is rendered without front text, in the orientation chosen above, so only
            // the image arrangement of the style shows.
            binding.imgLayoutPreview.inflateCollageLayout(
                styleItem.config.getRenderLayout(
                    itemView.context,
                    withFrontText = false,
                    requestedOrientation = orientation
                )
            )
            // The translucent overlay marks locked styles; resetting foreground to null clears the
            // overlay on recycled rows that show unlocked styles.
            val positiveDisabledForeground = ColorDrawable(itemView.resources.getColor(R.color.disabled_trans))
            binding.imgLayoutPreview.foreground = if (!subscriptionActive && styleItem.config.style.needsSubscription()) {
                positiveDisabledForeground
            } else {
                null
            }

            // The chip uses the same condition as the overlay, so a locked style always shows both
            // and an unlocked style shows neither.
            binding.plusChip.visibility = if (styleItem.config.style.needsSubscription() && !subscriptionActive) View.VISIBLE else View.GONE

            if (styleItem.config.frameColorEnabled) binding.imgLayoutPreview.setBackgroundColor(CustomColors.WHITE)

            val imageButtons = binding.imgLayoutPreview.imageButtons
            // Static image views of the layout (except QR code, frame, umbra and template) are hidden in the preview
            val staticElements = (binding.imgLayoutPreview as? BaseComposeView)?.composingRoot?.let {
                (0 until it.childCount).map { i -> it.getChildAt(i) }
            }?.filter {
                // Images with these four ids stay visible, so the preview keeps its QR code,
                // frame, umbra and template artwork.
                it.id != R.id.img_qrcode && it.id != R.id.frame_image && it.id != R.id.umbra_image && it.id != R.id.template_image
            }?.filterIsInstance<ImageView>()

            staticElements?.forEach {
                it.visibility = View.GONE
            }

            // Example: with 2 images and a layout of 6 image buttons, buttons 0 and 1 load images
            // and buttons 2 to 5 keep only the pink gradient. A null imageButtons skips this step.
            imageButtons?.forEachIndexed { index, b ->
                b.setPinkGradientBackground()
                imageList.getOrNull(index)?.let {
                    b.loadImage(it)
                }
            }

            itemView.setOnClickListener {
                // The adapter does not change currentStyle here, so the highlight moves only when
                // the caller sets it and rebinds the rows.
                onClick(styleItem.config.style, styleItem.config.imageStyles)
            }
        }
    }

    /**
     * Each item wraps one PostcardConfig, which supplies the style, its image styles, its frame
     * flag and its render layout.
     */
    data class StyleSelectionItem(val config: PostcardConfig)

}
