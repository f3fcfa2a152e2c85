/*
 * Shows a chosen video as a center-cropped thumbnail card with a delete icon. What deleting and
 * opening actually do is left to the callbacks the caller passes in.
 */
package de.landavik.app.widgets.ui

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import de.landavik.app.R

class VideoPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.video_widget_view, this)
    }

    fun setVideoThumbnail(videoUri: Uri?) {
        // Glide takes a frame from the video Uri to use as the thumbnail. Passing this to with()
        // ties the request to this view's lifecycle.
        Glide.with(this)
            .load(videoUri)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(findViewById<ImageView>(R.id.img_thumbnail))
    }

    /**
     * Each call replaces the previous click listener, so only the latest callback runs.
     */
    fun setDeletionListener(onDelete: () -> Unit) {
        findViewById<ImageView>(R.id.img_delete_video).setOnClickListener {
            onDelete()
        }
    }

    fun setPreviewClickListener(onClick: () -> Unit) {
        findViewById<CardView>(R.id.cardview_thumbnail).setOnClickListener { onClick() }
    }
}
