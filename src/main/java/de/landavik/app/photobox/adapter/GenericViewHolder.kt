/*
 * Inflates one photo box list item and configures the composer view inside it to match a print
 * style, exposing both through the base view holder contract. The constructor inflates the item,
 * looks up the composer and counter views, and applies a square or instant layout. For the classic
 * style, setMaskFormat later swaps in a landscape or portrait postcard layout. The other setters
 * pass the frame, colour and front text to the composer, and setAssignedID updates the counter
 * text.
 */
package de.landavik.app.photobox.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout

import de.landavik.app.R
import de.landavik.app.photobox.model.PhotoBoxFactory
import de.landavik.app.resources.Constants
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.Frames
import de.landavik.app.widgets.ui.composer.ComposeImageButton
import de.landavik.app.widgets.ui.composer.ComposeView

/**
 * Generic ViewHolder that works for all formats and styles
 */
class GenericViewHolderKt(layoutInflater: LayoutInflater, parent: ViewGroup, style: Constants.Style): BaseViewHolder {
    var itemViewGenericViewHolder: View
    var composeView: ComposeView
    var imageCounter: TextView

    /**
     * Stays -1 until setAssignedID is called, so getAssignedID reports -1 for an unassigned
     * holder.
     */
    private var id = -1
    private val style: Constants.Style

    init {
        this.style = style

        itemViewGenericViewHolder = layoutInflater.inflate(R.layout.photobox_item, parent, false)
        composeView = getItemView().findViewById(R.id.composeView)
        imageCounter = getItemView().findViewById(R.id.image_counter)

        // Apply specific generic ViewHolder layout according style settings
        when (style) {
            Constants.Style.SQUARE -> initComposeView(R.layout.prints_square, true)
            Constants.Style.SMALL_INSTANT -> initComposeView(R.layout.prints_instant, true)
            else -> Unit // No layout override
        }
    }

    private fun initComposeView(@LayoutRes layout: Int, portraitMode: Boolean) {
        composeView.layoutResource = layout

        (composeView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Portrait layouts take 70% of the constrained width and landscape 90%; the cast
            // requires the composer's parent to be a ConstraintLayout.
            matchConstraintPercentWidth = if (portraitMode) 0.7f else 0.9f
        }
        // Needed so the new layout and width percentage are measured again.
        composeView.requestLayout()

        // Hide all image views except the QR code, frame, umbra and template images
        composeView.composingRoot?.let { root ->
            (0..<root.childCount).map { root.getChildAt(it) }
                .filterNot { it.id == R.id.img_qrcode || it.id == R.id.frame_image || it.id == R.id.umbra_image || it.id == R.id.template_image }
                .filterIsInstance<ImageView>()
                .forEach { it.setVisibility(View.INVISIBLE) }
        }
    }

    private fun initComposeViewClassic(maskFormat: Constants.MaskFormat) {
        // Does nothing unless the style is CLASSIC, and mask formats other than landscape or
        // portrait keep the current layout.
        if (style == Constants.Style.CLASSIC) {
            when (maskFormat) {
                Constants.MaskFormat.LANDSCAPE -> initComposeView(R.layout.postcard_wotext_classic, false)
                Constants.MaskFormat.PORTRAIT -> initComposeView(R.layout.postcard_wotext_classic_port, true)
                else -> Unit
            }
        }
    }

    /**
     * Null when the composer has no image button list or the list is empty.
     */
    override fun getImageView(): ComposeImageButton? = composeView.imageButtons?.getOrNull(0)

    override fun getItemView(): View = itemViewGenericViewHolder

    override fun getAssignedID(): Int = id

    override fun setAssignedID(position: Int) {
        id = position
        // The position is zero-based, so position 0 with an amount of 12 shows "1/12".
        imageCounter.text = "${position + 1}/${PhotoBoxFactory.getPhotoBoxModel().assignedAmount?.amount}"
    }

    override fun setMaskFormat(maskFormat: Constants.MaskFormat?) {
        maskFormat?.let { initComposeViewClassic(it) }
    }

    override fun setFrame(frame: Frames?) {
        frame?.let { composeView.frame = it }
    }

    override fun setFrameColor(color: CustomColors) {
        // The same colour drives both the background and the front text.
        composeView.backgroundColor = color
        composeView.frontTextColor = color
    }

    override fun setFrontText(frontText: String) {
        composeView.frontText = frontText
    }
}
