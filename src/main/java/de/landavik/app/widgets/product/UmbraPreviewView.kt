package de.landavik.app.widgets.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import de.landavik.app.databinding.UmbraPreviewViewBinding
import de.landavik.app.resources.FramedPrintFrameColor

/**
 * Preview of an Umbra frame: the photo inside the frame of the chosen colour.
 */
class UmbraPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = UmbraPreviewViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Shows [image] (a Uri, file path or URL) in a frame of [color]; [noCache] skips Glide's
     * caches, for images that change under the same address (drafts).
     */
    fun setImageAndUmbraColor(color: FramedPrintFrameColor, image: Any?, noCache: Boolean) {
        binding.backgroundUmbra.setImageResource(color.backgroundDrawablePortrait)
        Glide.with(this)
            .load(image)
            .diskCacheStrategy(if (noCache) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
            .skipMemoryCache(noCache)
            .into(binding.image)
    }
}
