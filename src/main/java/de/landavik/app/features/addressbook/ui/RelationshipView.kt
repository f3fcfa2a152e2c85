/*
 * Shows a relationship entry as an image and a text taken from the inflated layout.
 * setRelationshipText and setRelationshipImage fill them, and selectedState switches both between
 * a selected and an unselected look. The binding attaches the layout while the view is
 * constructed, so every member can reach its children right away.
 */
package de.landavik.app.features.addressbook.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import de.landavik.app.R
import de.landavik.app.databinding.RelationshipViewBinding
import de.landavik.app.utils.Converter

class RelationshipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Ring widths in pixels. Used as image padding, they set how much of the circular background
     * shows around the picture.
     */
    private val thickDp = Converter.convertDpToPx(3)
    private val thinDp = Converter.convertDpToPx(1)

    /**
     * Selecting gives a thick ring and gradient text. Deselecting gives a thin ring and plain dark
     * text. The text view is then invalidated so it redraws with its new colors.
     */
    var selectedState: Boolean = false
        set(value) {
            if(value){
                binding.imgRelationshipView.apply {
                    setPadding(thickDp, thickDp, thickDp, thickDp)
                    background = ResourcesCompat.getDrawable(resources, R.drawable.circle_relationship_item_selected, null)
                }
                binding.txtRelationshipView.setGradientColors(ResourcesCompat.getColor(resources, R.color.button_pink, null), ResourcesCompat.getColor(resources, R.color.button_pink_for_gradient, null))
            }
            else{
                binding.imgRelationshipView.apply {
                    setPadding(thinDp, thinDp, thinDp, thinDp)
                    background = ResourcesCompat.getDrawable(resources, R.drawable.circle_relationship_item_unselected, null)
                }
                binding.txtRelationshipView.apply {
                    setTextColor(ResourcesCompat.getColor(resources, R.color.text_dark, null))
                }
            }
            binding.txtRelationshipView.invalidate()
            field = value
        }


    private val binding: RelationshipViewBinding =
        RelationshipViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setRelationshipText(text: String) {
        binding.txtRelationshipView.setText(text)
    }

    /**
     * Glide ties the load to this view's lifecycle, crops the picture to a circle and cross-fades
     * it in.
     */
    fun setRelationshipImage(url: String) {
        Glide.with(this).load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .circleCrop().into(binding.imgRelationshipView)
    }
}
