package de.landavik.app.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView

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

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val imageView = (convertView as? ImageView) ?: ImageView(context).apply {
            layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        imageView.setImageBitmap(bitmap)
        imageView.setOnClickListener { callback.onTouchView(it) }
        callback.onBindView(imageView)
        return imageView
    }
}
