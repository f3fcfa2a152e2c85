/*
 * Builds a rounded, colored button from an icon and a label, set up from XML attributes or through
 * its properties. The init block reads the styled attributes into the properties, whose setters
 * update the inflated children, and then applies padding once. Background, elevation, text color
 * and icon tint are all derived in setColors from colorBackground and isEnabledState, so either
 * setter recomputes the whole look.
 */
package de.landavik.app.features.addressbook.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import de.landavik.app.R
import de.landavik.app.databinding.RoundedButtonViewBinding
import de.landavik.app.utils.Converter

/** Customized button with rounded corners
 *  List of possible button color:
 *      0 = pink (default)
 *      1 = yellow
 *      2 = blue
 *      3 = green
 *      4 = white
 *      5 = light gray
 *      6 = dark
 */

class RoundedButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: RoundedButtonViewBinding =
        RoundedButtonViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Default padding and enabled elevation in pixels. In the layout editor preview, fixed raw
     * pixel values are used instead of the dp conversion.
     */
    val dpOffsetPx = if(isInEditMode) 30 else Converter.convertDpToPx(10)
    val elevOffsetPx = if(isInEditMode) 8 else Converter.convertDpToPx(3)
    /**
     * Each side defaults to 10 dp and is replaced only when the matching attribute is present. The
     * values are applied once, at the end of init.
     */
    var newPaddingStart: Int = dpOffsetPx
    var newPaddingEnd: Int = dpOffsetPx
    var newPaddingTop: Int = dpOffsetPx
    var newPaddingBottom: Int = dpOffsetPx

    /**
     * A value of -1 means no icon, and the image is hidden with GONE so it takes no space. Any
     * other value is used as a drawable resource id.
     */
    var buttonIcon: Int = -1
        set(value) {
            if (value != -1) {
                binding.imgRoundedButton.setImageResource(value)
                binding.imgRoundedButton.visibility = View.VISIBLE
            } else {
                binding.imgRoundedButton.visibility = View.GONE
            }
            field = value
        }

    /**
     * The field is stored before setColors runs because setColors reads it.
     */
    var colorBackground: Int = 0
        set(value) {
            field = value
            setColors()
        }

    var buttonText: String = ""
        set(value) {
            binding.txtRoundedButton.text = value
            field = value
        }

    /**
     * Also drives the view's own isEnabled. The field is written first so setColors sees the new
     * state.
     */
    var isEnabledState: Boolean = true
        set(value) {
            field = value
            isEnabled = value
            setColors()
        }

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.RoundedButton)

            // The indices are positions in the RoundedButton styleable array. isEnabledState is
            // set before colorBackground, so setColors runs twice and the second run, with the XML
            // color, decides the look. Without attrs neither setter runs, and no background is
            // applied until a caller sets one of them.
            isEnabledState = typedArray.getBoolean(0, true)
            binding.txtRoundedButton.text = typedArray.getString(3)
            buttonIcon = typedArray.getResourceId(7, -1)
            colorBackground = typedArray.getInt(6, 0)

            // Get custom padding (start, end, top, bottom)
            if(typedArray.hasValue(4)) newPaddingStart = typedArray.getDimensionPixelSize(4, 0)
            if(typedArray.hasValue(5)) newPaddingEnd = typedArray.getDimensionPixelSize(5, 0)
            if(typedArray.hasValue(1)) newPaddingTop = typedArray.getDimensionPixelSize(1, 0)
            if(typedArray.hasValue(2)) newPaddingBottom = typedArray.getDimensionPixelSize(2, 0)

            typedArray.recycle()
        }

        setPadding(newPaddingStart, newPaddingTop, newPaddingEnd, newPaddingBottom)
    }

    /**
     * When enabled, colorBackground picks the drawable, and 0 or any unknown value falls back to
     * pink. Text and icon turn dark on the light choices 4 and 5 and white otherwise; for example,
     * 5 gives the light gray drawable with dark text. When disabled, the color is ignored and the
     * button gets a gray background, gray text and icon, and no elevation.
     */
    private fun setColors() {
        if (isEnabledState) {
            elevation = elevOffsetPx.toFloat()
            setBackground(
                ResourcesCompat.getDrawable(
                    resources, when (colorBackground) {
                        1 -> R.drawable.rounded_corners_yellow
                        2 -> R.drawable.rounded_corners_blue_gradient
                        3 -> R.drawable.rounded_corners_green_gradient
                        4 -> R.drawable.rounded_corners_white
                        5 -> R.drawable.rounded_corners_light_gray
                        6 -> R.drawable.rounded_corners_dark
                        else -> R.drawable.rounded_corners_pink_gradient
                    }, null
                )
            )

            binding.txtRoundedButton.setTextColor(
                ResourcesCompat.getColor(
                    resources, when (colorBackground) {
                        4, 5 -> R.color.text_dark
                        else -> R.color.white
                    }, null
                )
            )

            binding.imgRoundedButton.setColorFilter(ResourcesCompat.getColor(resources, when(colorBackground){
                4, 5 -> R.color.text_dark
                else -> R.color.white
            }, null))

        } else {
            elevation = 0f
            setBackground(
                ResourcesCompat.getDrawable(
                    resources, R.drawable.rounded_corners_between_gray, null
                )
            )

            binding.txtRoundedButton.setTextColor(
                ResourcesCompat.getColor(
                    resources, R.color.text_gray, null
                )
            )

            binding.imgRoundedButton.setColorFilter(ResourcesCompat.getColor(resources, R.color.text_gray, null))
        }
    }
}
