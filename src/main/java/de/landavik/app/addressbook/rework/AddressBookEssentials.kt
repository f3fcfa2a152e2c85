package de.landavik.app.addressbook.rework

import android.content.Context
import com.landavik.app.countrypicker.Country
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.addressbook.model.ContactWrapper
import de.landavik.app.features.addressbook.countrypicker.CountryPickerUtils
import de.landavik.app.model.ContactGroup
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.RecipientData
import java.text.DateFormatSymbols
import java.util.Calendar
import de.landavik.app.features.addressbook.AddressBookEssentials as Texts

/**
 * Helpers of the legacy address book: address texts, relation filter, the card's unsynced
 * recipients and the values of the birthday pickers.
 */
object AddressBookEssentials {

    @JvmStatic
    fun getSimpleAddressText(recipient: RecipientData, withName: Boolean): String = Texts.getSimpleAddressText(recipient, withName)

    @JvmStatic
    fun getAddressAndNameText(recipient: RecipientData): String = Texts.getAddressAndNameText(recipient)

    @JvmStatic
    fun isContactInRelation(contact: ContactWrapper, relationId: Int): Boolean = contact.recipientData.relationId == relationId

    /** Before a sync: recipients of the card that the backend does not know yet are dropped (the sync gives them new data). */
    @JvmStatic
    fun clearActiveUnSyncedRecipients() {
        PostCardFactory.getCardModel().recipientList.removeAll { it.contact_id == 0 && !it.isLocalUser }
    }

    @JvmStatic
    fun getDaysArray(): Array<String> = (1..31).map { it.toString() }.toTypedArray()

    @JvmStatic
    fun getMonthsArray(): Array<String> = DateFormatSymbols().months.filter { it.isNotEmpty() }.toTypedArray()

    /** This year first, back 120 years. */
    @JvmStatic
    fun getYearsArray(): Array<String> {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        return (year downTo year - 120).map { it.toString() }.toTypedArray()
    }

    /** The stored contact groups; with [withAll] first an "all contacts" entry of group id -1. */
    @JvmStatic
    fun getContactGroups(context: Context, withAll: Boolean): List<ContactGroup> {
        val stored = CardApplication.getInstance().boxStore?.boxFor(ContactGroup::class.java)?.all.orEmpty()
        if (!withAll) return stored
        val all = ContactGroup().apply { groupId = -1; groupName = context.getString(R.string.all_contacts) }
        return listOf(all) + stored
    }

    /** Puts the recipient into [group] only, or into no group. */
    @JvmStatic
    fun setRecipientGroupStorage(recipient: RecipientData, group: ContactGroup?) {
        recipient.contactGroups.clear()
        group?.let { recipient.contactGroups.add(it) }
    }

    /** The country of an imported recipient, found by its ISO code or name. */
    @JvmStatic
    fun getRecipientCountry(recipient: RecipientData): Country? =
        CountryPickerUtils.getRecipientCountry(recipient)?.let { Country(it.name, it.iso, it.iso.lowercase()) }
}
