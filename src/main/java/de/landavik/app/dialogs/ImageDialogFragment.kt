package de.landavik.app.dialogs

import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import de.landavik.app.R

/**
 * A text dialog with a picture above the title (e.g. the login hint of the address book).
 * withImageMaxSize(true) stretches the picture to the dialog's width, false keeps its own size.
 */
class ImageDialogFragment : BaseDialogFragment<ImageDialogFragment>() {

    @DrawableRes
    private var imageRes: Int = 0
    private var imageMaxSize = true

    fun withImage(@DrawableRes imageRes: Int): ImageDialogFragment {
        this.imageRes = imageRes
        return this
    }

    fun withImageMaxSize(maxSize: Boolean): ImageDialogFragment {
        imageMaxSize = maxSize
        return this
    }

    override fun getDialogLayout(): Int = R.layout.diag_braze_like_standard

    override fun onCreateContentView() {
        val view = requireView()
        view.findViewById<android.view.View>(R.id.img_close)?.setOnClickListener { dismissAllowingStateLoss() }
        val image = view.findViewById<ImageView>(R.id.image_header) ?: return
        if (imageRes == 0) {
            image.visibility = android.view.View.GONE
            return
        }
        image.setImageResource(imageRes)
        image.adjustViewBounds = true
        image.layoutParams = image.layoutParams.apply {
            width = if (imageMaxSize) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
