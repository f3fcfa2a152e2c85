/*
 * Binds each picture of the shared photo box to one print cell. onCreateViewHolder picks the print
 * style from the box model when a holder is made, and onBindViewHolder gives that holder its
 * position, mask format and image, then wires the three overlay buttons to the observer. Buttons
 * are looked up by id on every bind, so a layout without one of them simply gets no listener for
 * it.
 */
package de.landavik.app.photobox.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.R
import de.landavik.app.photobox.interfaces.OverlayActionObserver
import de.landavik.app.photobox.model.PhotoBoxFactory
import de.landavik.app.photobox.model.Picture
import de.landavik.app.photobox.util.BoxAttributes
import de.landavik.app.resources.Constants
import de.landavik.app.widgets.ui.composer.ComposeImageButton

/**
 * The photo box preview: one print per picture in the box's format, each with its counter and
 * the edit / change / frame buttons, which report to [observer].
 */
class PreviewBoxAdapter(
    context: Context,
    private val pictures: List<Picture>,
    private val observer: OverlayActionObserver,
) : RecyclerView.Adapter<PreviewBoxAdapter.Holder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * Wraps a BaseViewHolder and uses its item view as the row's root view.
     */
    class Holder(val print: BaseViewHolder) : RecyclerView.ViewHolder(print.getItemView())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // SQUARE maps to square, INSTANT to small instant, and any other style, or a null one, to
        // classic. It is read only when a holder is created, so a recycled holder keeps the style
        // it was made with.
        val style = when (PhotoBoxFactory.getPhotoBoxModel().assignedStyle) {
            BoxAttributes.PhotoStyle.SQUARE -> Constants.Style.SQUARE
            BoxAttributes.PhotoStyle.INSTANT -> Constants.Style.SMALL_INSTANT
            else -> Constants.Style.CLASSIC
        }
        return Holder(GenericViewHolderKt(inflater, parent, style))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val picture = pictures[position]
        holder.print.setAssignedID(position)
        holder.print.setMaskFormat(picture.imageModel?.maskFormat)
        (holder.print.getImageView() as? ComposeImageButton)?.loadImage(picture.imageModel)
        val item = holder.print.getItemView()
        // The position is read from the holder at click time rather than captured at bind, so it
        // follows moved rows. It is RecyclerView.NO_POSITION (-1) once the holder is no longer
        // bound.
        item.findViewById<View>(R.id.btn_edit)?.setOnClickListener { observer.onEdit(picture, holder.bindingAdapterPosition) }
        item.findViewById<View>(R.id.btn_change)?.setOnClickListener { observer.onChange(picture, holder.bindingAdapterPosition) }
        item.findViewById<View>(R.id.btn_framecolor)?.setOnClickListener { observer.onFrame(picture, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = pictures.size
}
