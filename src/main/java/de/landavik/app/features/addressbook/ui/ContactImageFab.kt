/*
 * Shows the avatars of the currently selected contacts as a compact floating button. updateFab
 * receives the whole selection on every call and picks a layout by its size. With no contacts the
 * button is hidden, with up to three it shows one circle each, and with more it shows the first
 * two avatars plus a counter for the rest. Each avatar goes through setContactImage, which loads
 * the contact's URL through Glide with the user's token in a request header or falls back to a
 * placeholder.
 */
package de.landavik.app.features.addressbook.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import de.landavik.app.R
import de.landavik.app.arch.domain.model.contacts.Contact
import de.landavik.app.databinding.FabAddressbookAbBinding
import de.landavik.app.model.PostCardFactory

class ContactImageFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    private val binding = FabAddressbookAbBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Each non-empty branch sets all four slots explicitly, so the result depends only on the list
     * passed now, not on earlier calls. isInvisible keeps hidden circles in the layout, so the
     * visible ones do not shift position.
     */
    fun updateFab(selectedContacts: List<Contact>) {
        // Shows up to three avatars; beyond that two avatars and a "+n" counter
        when (selectedContacts.size) {
            1 -> {
                isVisible = true
                binding.apply {
                    imgCircleOneFabAddressbook.isVisible = true
                    imgCircleTwoFabAddressbook.isInvisible = true
                    imgCircleThreeFabAddressbook.isInvisible = true
                    constCirclePlusRecipients.isInvisible = true

                    setContactImage(selectedContacts[0], imgCircleOneFabAddressbook)
                }
            }

            2 -> {
                isVisible = true
                binding.apply {
                    imgCircleOneFabAddressbook.isVisible = true
                    imgCircleTwoFabAddressbook.isVisible = true
                    imgCircleThreeFabAddressbook.isInvisible = true
                    constCirclePlusRecipients.isInvisible = true

                    setContactImage(selectedContacts[0], imgCircleOneFabAddressbook)
                    setContactImage(selectedContacts[1], imgCircleTwoFabAddressbook)
                }
            }

            3 -> {
                isVisible = true
                binding.apply {
                    imgCircleOneFabAddressbook.isVisible = true
                    imgCircleTwoFabAddressbook.isVisible = true
                    imgCircleThreeFabAddressbook.isVisible = true
                    constCirclePlusRecipients.isInvisible = true

                    setContactImage(selectedContacts[0], imgCircleOneFabAddressbook)
                    setContactImage(selectedContacts[1], imgCircleTwoFabAddressbook)
                    setContactImage(selectedContacts[2], imgCircleThreeFabAddressbook)
                }
            }

            // An empty selection hides the whole button as GONE and leaves the children as they
            // were. The next non-empty call resets all of them.
            0 -> {
                isVisible = false
            }

            else -> {
                // Four or more contacts: for example, five selected gives two avatars and the
                // label +3, counting everyone not pictured.
                isVisible = true
                binding.apply {
                    imgCircleOneFabAddressbook.isVisible = true
                    imgCircleTwoFabAddressbook.isVisible = true
                    imgCircleThreeFabAddressbook.isInvisible = true
                    constCirclePlusRecipients.isVisible = true

                    setContactImage(selectedContacts[0], imgCircleOneFabAddressbook)
                    setContactImage(selectedContacts[1], imgCircleTwoFabAddressbook)
                    txtCirclePlusRecipient.text = "+${selectedContacts.size-2}"
                }
            }
        }
    }

    /**
     * Children are not clipped to the padding, so circles that reach into the padded area are not
     * cut off.
     */
    init {
        clipToPadding = false
    }

    /**
     * The list indexes at each call site stay in range because the when branch has already fixed
     * the list size. The header lambda reads the token when Glide builds the request and uses an
     * empty token if there is no user model.
     */
    private fun setContactImage(contact: Contact, imageView: ImageView) {
        if (contact.avatarUrl.isNotBlank()) {
            // Use GlideUrl to add authentication headers
            val glideUrl = GlideUrl(contact.avatarUrl) {
                val userModel = PostCardFactory.getUserModel()
                val authToken = userModel?.authToken ?: ""
                mapOf("Myp-Auth" to "Bearer $authToken")
            }

            Glide.with(this)
                .load(glideUrl)
                .circleCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        } else {
            // No avatar URL - show placeholder
            val placeholderResource = R.drawable.ic_addressbook_recipient_placeholder
            imageView.setImageResource(placeholderResource)
        }
    }

}
