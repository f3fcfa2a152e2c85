/*
 * Image button for the composer that wraps an inner image view and loads pictures into it through
 * Glide. loadImage takes an ImageModel, loads its URI with disk caching off, centre cropping and a
 * cross-fade, or clears the view when there is no URI. The other methods pass drop-target,
 * background and clean-up calls through to the inner view, or set a bitmap on it directly.
 */
package de.landavik.app.widgets.ui.composer

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import de.landavik.app.databinding.ComposeImagebuttonBinding
import de.landavik.app.model.ImageModel
import de.landavik.app.resources.Constants

class ComposeImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ComposeImagebuttonBinding =
        ComposeImagebuttonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Has no default; reading it before any assignment throws.
     */
    lateinit var assignedImageStyle: Constants.ImageStyle

    fun setPinkGradientBackground() {
        binding.imageButton.setPinkGradientBackground()
    }

    fun showWarning(show: Boolean) {
        binding.imgWarning.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun enterDrop() {
        binding.imageButton.enterDrop()
    }

    fun leaveDrop() {
        binding.imageButton.leaveDrop()
    }

    fun cleanUp() {
        binding.imageButton.cleanUp()
    }

    private fun loadImageInternal(path: String, cacheSignature: String?) {
        // Disk caching is off, so each load reads the path again rather than a stored disk copy.
        var requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .centerCrop()

        // The signature joins Glide's cache key, so passing a new value for the same path forces a
        // fresh load rather than reuse of a memory-cached image.
        if (cacheSignature != null) {
            requestOptions = requestOptions.signature(ObjectKey(cacheSignature))
        }

        Glide.with(this)
            .load(path)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(requestOptions)
            .into(binding.imageButton)
    }

    /**
     * JvmOverloads gives Java callers a one-argument form with a null signature.
     */
    @JvmOverloads
    fun loadImage(imageModel: ImageModel?, cacheSignature: String? = null) {
        val imageUri = imageModel?.imageUri
        if (imageUri != null) {
            loadImageInternal(imageUri.toString(), cacheSignature)
        } else {
            // Clearing first cancels any pending request, so an earlier load cannot land after the
            // view is blanked.
            Glide.with(this).clear(binding.imageButton)
            binding.imageButton.setImageBitmap(null)
        }
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        // Goes to the inner view without Glide.
        binding.imageButton.setImageBitmap(bitmap)
    }
}
