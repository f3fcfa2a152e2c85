/*
 * Shows one image of the top slider: setImageUrl loads the URL with Glide, center-cropped, into
 * the inflated layout's image view, with the request tied to the screen hosting this view.
 */
package de.landavik.app.features.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import de.landavik.app.databinding.SliderViewBinding

/**
 * One image page of the home screen's top slider.
 */
class SliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = SliderViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setImageUrl(url: String) {
        Glide.with(this).load(url).centerCrop().into(binding.imgBackgroundSliderView)
    }
}
