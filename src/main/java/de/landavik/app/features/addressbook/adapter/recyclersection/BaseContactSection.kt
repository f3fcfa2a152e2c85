/*
 * Supplies the shared row binding and click routing for contact sections in a sectioned
 * RecyclerView adapter. Subclasses provide contactClick, and each view holder wires its card,
 * tick, overflow, remove and disabled-overlay views to that callback once, when the holder is
 * created. Every click reports the contact id stored by the latest bindContact together with the
 * holder's current binding position. bindContact fills the whole card from a Contact, while
 * bindPayload only changes the selected look. removeMode hides the header and is copied onto every
 * card, and disabledCountrySet greys out cards whose address country appears in it.
 */
package de.landavik.app.features.addressbook.adapter.recyclersection

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.arch.domain.model.contacts.Contact
import de.landavik.app.ext.DefaultDateTimeFormatter
import de.landavik.app.ext.toLocalDate
import de.landavik.app.features.addressbook.AddressBookEssentials
import de.landavik.app.features.addressbook.Birthday
import de.landavik.app.features.addressbook.ui.ContactCardView
import de.landavik.app.model.RecipientData
import de.landavik.app.utils.VibrateUtils
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

@Suppress("SpellCheckingInspection")
abstract class BaseContactSection(
	val removeMode: Boolean = false,
	var disabledCountrySet: Set<String> = emptySet(),
	sectionParameters: SectionParameters
) : Section(sectionParameters) {

	abstract val contactClick: (ClickType, contactId: Long, position: Int) -> Unit

	var enabled = true

	/**
	 * The header flag is only touched when a header layout was configured; in remove mode such a
	 * section then shows no header.
	 */
	init {
		sectionParameters.headerResourceId?.let {
			setHasHeader(!removeMode)
		}
	}

	open inner class BaseContactViewHolder(sectionRootView: View) : RecyclerView.ViewHolder(sectionRootView) {

		/**
		 * Stays 0 until the first bindContact, so a click on a never-bound holder reports id 0.
		 */
		private var boundContactId: Long = 0L

		var recipientCardViewItem: ContactCardView = sectionRootView.findViewById(R.id.recipientCardViewItem)

		var frameLayoutImgTickAddressBookRecipient: FrameLayout = sectionRootView.findViewById(R.id.frameLayoutImgTickAddressBookRecipient)

		var imgThreeDotsAddressBookRecipient: ImageView = sectionRootView.findViewById(R.id.imgThreeDotsAddressBookRecipient)

		var imgRemoveAddressBookRecipient: ImageView = sectionRootView.findViewById(R.id.imgRemoveAddressBookRecipient)

		var disabledOverlay: ConstraintLayout = sectionRootView.findViewById(R.id.disableOverlayAddressBookRecipient)

		/**
		 * The listeners read boundContactId at click time, so a recycled holder reports whichever
		 * contact it was most recently bound to.
		 */
		init {
			recipientCardViewItem.setOnClickListener {
				contactClick.invoke(ClickType.CLICK, boundContactId, bindingAdapterPosition)
				VibrateUtils.vibrateShortFeedback(it)
			}
			recipientCardViewItem.setOnLongClickListener {
				contactClick.invoke(ClickType.LONG_CLICK, boundContactId, bindingAdapterPosition)
				// Returning true consumes the long press, so no plain CLICK is sent after a
				// LONG_CLICK.
				true
			}

			frameLayoutImgTickAddressBookRecipient.setOnClickListener {
				contactClick.invoke(ClickType.SELECT, boundContactId, bindingAdapterPosition)
				VibrateUtils.vibrateShortFeedback(it)
			}

			imgThreeDotsAddressBookRecipient.setOnClickListener {
				contactClick.invoke(ClickType.OVERFLOW, boundContactId, bindingAdapterPosition)
			}

			imgRemoveAddressBookRecipient.setOnClickListener {
				contactClick.invoke(ClickType.REMOVE, boundContactId, bindingAdapterPosition)
				VibrateUtils.vibrateShortFeedback(it)
			}

			disabledOverlay.setOnClickListener {
				contactClick.invoke(ClickType.DISABLEDOVERFLOW, boundContactId, bindingAdapterPosition)
			}
		}

		/**
		 * Light rebind for payload updates: only the selection look changes, and the id, name and
		 * address stay as they are.
		 */
		fun bindPayload(selected: Boolean) {
			recipientCardViewItem.isSelectedState = selected
		}

		@SuppressLint("SetTextI18n")
		fun bindContact(contact: Contact, selected: Boolean) {
			recipientCardViewItem.apply {
				// The id is stored first, so the listeners set up in init report this contact from
				// now on.
				boundContactId = contact.id
				this.removeMode = this@BaseContactSection.removeMode
				isSelectedState = selected

				isHomeAddress = contact.isLocalUser

				setImage(contact.avatarUrl)

				setName(contact.fullName)

				val addressText = AddressBookEssentials.getAddressText(
					RecipientData(contact),
					false
				)

				setAddress(addressText)

				// For example, with the set {"DE"} a contact whose countryIso is "DE" is shown
				// disabled; an empty set disables nobody.
				isDisabled = disabledCountrySet.contains(contact.address.countryIso)

				// The stored birthday string is parsed with the birthday format and shown again in
				// the general date format. The remaining-time text is derived from the raw string,
				// and a blank birthday hides the field entirely.
				if (contact.birthday.isNotBlank()) {
					val birthday = contact.birthday.toLocalDate(DefaultDateTimeFormatter.BIRTHDAY_DATE_FORMATTER)
					val dateText = birthday.format(DefaultDateTimeFormatter.DATE_FORMATTER)
					val resources = CardApplication.instance.resources
					setBirthday(dateText, Birthday.calculateRemaining(contact.birthday, resources))
				} else {
					hideBirthday()
				}
			}


		}

	}

	enum class ClickType { CLICK, LONG_CLICK, SELECT, REMOVE, OVERFLOW, DISABLED, DISABLEDOVERFLOW }
}
