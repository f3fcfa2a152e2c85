/*
 * Renders one address-book contact as a card and lets the caller fill it in and switch its visual
 * states. Name, address, avatar and birthday are set through plain methods. The home, selected,
 * selection, remove and disabled states are properties whose setters update the bound views at
 * once. The empty-URL placeholder depends on isHomeAddress, so set that property before calling
 * setImage. selectionMode and removeMode write the same three icons, so whichever is assigned last
 * decides what shows.
 */
package de.landavik.app.features.addressbook.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import de.landavik.app.R
import de.landavik.app.databinding.AddressbookRecipientCardviewBinding
import de.landavik.app.model.PostCardFactory
import de.landavik.app.utils.Converter

class ContactCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout, and every setter reaches them through this binding.
     */
    private val binding = AddressbookRecipientCardviewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Colors and drawables are resolved once at construction with a null theme, then reused by the
     * state setters on every change.
     */
    private val blueColorId =
        ResourcesCompat.getColor(
            resources,
            R.color.button_blue_only_for_addressbook,
            null
        )

    private val lightGrayColorId =
        ResourcesCompat.getColor(
            resources,
            R.color.light_gray,
            null
        )

    private val grayColorId =
        ResourcesCompat.getColor(
            resources,
            R.color.text_gray,
            null
        )

    private val pinkColorId =
        ResourcesCompat.getColor(
            resources,
            R.color.button_pink,
            null
        )

    private val pinkGradientColorId =
        ResourcesCompat.getColor(
            resources,
            R.color.button_pink_for_gradient,
            null
        )

    /**
     * These are Drawable objects, not resource ids, and isSelectedState assigns them directly as
     * the tick background.
     */
    private val blueCircleId =
        ResourcesCompat.getDrawable(resources, R.drawable.blue_circle_addressbook, null)
    private val lightGrayCircleId =
        ResourcesCompat.getDrawable(resources, R.drawable.light_gray_circle, null)

    fun setName(name: String) {
        binding.txtNameAddressBookRecipient.text = name
    }

    fun setAddress(address: String) {
        binding.txtAddressAddressBookRecipient.text = address
    }

    fun setImage(url: String) {
        if (url.isNotBlank()) {
            // Use GlideUrl to add authentication headers
            val glideUrl = GlideUrl(url) {
                // The token is read inside the header lambda, so it is the one current when Glide
                // builds the request. Without a user model it falls back to an empty token.
                val userModel = PostCardFactory.getUserModel()
                val authToken = userModel?.authToken ?: ""
                mapOf("Myp-Auth" to "Bearer $authToken")
            }

            Glide.with(this)
                .load(glideUrl)
                .circleCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imgAddressBookRecipient)
        } else {
            // Show placeholder based on whether this is a home address
            val placeholderResource = if (isHomeAddress) {
                R.drawable.ic_addressbook_home
            } else {
                R.drawable.ic_addressbook_recipient_placeholder
            }
            // Cancelling any pending request for this view first keeps a slower avatar load from
            // landing on top of the placeholder when the card is reused.
            Glide.with(this).clear(binding.imgAddressBookRecipient)
            binding.imgAddressBookRecipient.setImageResource(placeholderResource)
        }
    }

    /**
     * Only the label is toggled here. setImage reads this value when it runs, so changing it
     * afterwards does not swap a placeholder already shown.
     */
    var isHomeAddress: Boolean = false
        set(value) {
            binding.txtMyAddressAddressBookRecipient.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    fun setBirthday(date: String, reminder: String) {
        binding.txtBirthdayAddressBookRecipient.setGradientColors(
            pinkColorId,
            pinkGradientColorId
        )

        binding.groupBirthdayIsSet.visibility = View.VISIBLE

        binding.txtBirthdayAddressBookRecipient.text = date
        binding.txtReminderAddressBookRecipient.text = reminder
        binding.imgCakeAddressBookRecipient.setImageResource(R.drawable.ic_birthdaycake_pink)
    }

    /**
     * Restores the no-birthday look: gray cake, gray placeholder label, empty reminder and a
     * hidden birthday group.
     */
    fun hideBirthday() {
        binding.groupBirthdayIsSet.visibility = View.GONE
        binding.imgCakeAddressBookRecipient.setImageResource(R.drawable.ic_birthdaycake)
        binding.txtBirthdayAddressBookRecipient.setTextColor(grayColorId)
        binding.txtBirthdayAddressBookRecipient.text = resources.getString(R.string.label_no_birthday_added)
        binding.txtReminderAddressBookRecipient.text = ""
    }

    /**
     * Each assignment rewrites all three views: 2 dp blue stroke and blue tick circle when
     * selected, 1 dp light gray stroke and gray circle otherwise.
     */
    var isSelectedState: Boolean = false
        set(value) {
            if (value) {
                binding.cardAddressBookRecipient.strokeWidth = Converter.convertDpToPx(2)
                binding.cardAddressBookRecipient.strokeColor = blueColorId
                binding.imgTickAddressBookRecipient.background = blueCircleId
            } else {
                binding.cardAddressBookRecipient.strokeWidth = Converter.convertDpToPx(1)
                binding.cardAddressBookRecipient.strokeColor = lightGrayColorId
                binding.imgTickAddressBookRecipient.background = lightGrayCircleId
            }
            field = value
        }

    /**
     * Assigning false here also makes the remove icon visible, because all three views are written
     * on every assignment.
     */
    var selectionMode: Boolean = false
        set(value) {
            binding.frameLayoutImgTickAddressBookRecipient.isVisible = value
            binding.imgThreeDotsAddressBookRecipient.isVisible = value
            binding.imgRemoveAddressBookRecipient.isVisible =
                !value // don't show remove icon in selection mode
            field = value
        }

    var removeMode: Boolean = false
        set(value) {
            // In remove mode only the remove button is shown, without tick and menu
            binding.frameLayoutImgTickAddressBookRecipient.isVisible = !value
            binding.imgThreeDotsAddressBookRecipient.isVisible = !value
            binding.imgRemoveAddressBookRecipient.isVisible = value
            field = value
        }

    /**
     * Only the overlay view changes; no listener or other view is touched.
     */
    var isDisabled: Boolean = false
        set(value) {
            binding.disableOverlayAddressBookRecipient.isVisible = value
            field = value
        }
}
