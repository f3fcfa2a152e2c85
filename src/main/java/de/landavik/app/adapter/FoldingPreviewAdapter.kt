package de.landavik.app.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.BaseAdapter
import android.widget.ImageView
import de.landavik.app.R

/**
 * The single row of the folding card preview: the card's front image. A tap on it is passed to
 * the callback, which unfolds the card into its inside.
 */
class FoldingPreviewAdapter(
    private val context: Context?,
    private val bitmap: Bitmap?,
    private val callback: FoldingPreviewCallback,
) : BaseAdapter() {

    interface FoldingPreviewCallback {
        /** The front image view was created; its size is known after layout. */
        fun onBindView(imageView: ImageView)

        fun onTouchView(view: View)
    }

    override fun getCount() = if (context == null || bitmap == null) 0 else 1

    override fun getItem(position: Int): Any? = bitmap

    override fun getItemId(position: Int) = position.toLong()

    // The image lies in the row's own layout: unfolding takes it out of its parent, which a list does not allow.
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.folding_preview_item, parent, false)
        val imageView = row.findViewById<ImageView>(R.id.folding_preview_image)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setImageBitmap(bitmap)
        imageView.setOnClickListener { callback.onTouchView(it) }
        callback.onBindView(imageView)
        return row
    }
}
