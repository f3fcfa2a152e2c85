/*
 * Fills and saves the legacy contact form whose views and bottom sheets come from
 * BaseAddressBookAddAct. onCreate loads the legacy relations into the group picker, then either
 * copies a stored contact into the form or builds an address from an imported phone contact and
 * the device country. The group and birthday sheets write their choices back through
 * parseGroupInput and the close callbacks. validateAndSaveRecipient marks empty mandatory fields
 * and stops when the address is invalid; otherwise it stores the contact, posts REFRESH and
 * closes.
 */
package de.landavik.app.addressbook.rework

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.landavik.app.R
import de.landavik.app.addressbook.AddressEvent
import de.landavik.app.arch.domain.model.contacts.Address
import de.landavik.app.arch.domain.model.contacts.Contact
import de.landavik.app.arch.domain.model.contacts.ContactRelation
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.features.addressbook.countrypicker.CountryPickerUtils
import java.util.Locale
import kotlinx.coroutines.launch
import net.cachapa.expandablelayout.ExpandableLayout
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

/**
 * The legacy form to add or edit a contact: RECIPIENT_ID edits a stored contact, RECIPIENT_IMPORT_URI
 * prefills it from a contact of the phone, RECIPIENT_PRE_GROUP_ID preselects a relation. Saving
 * needs a name or company, street, zip, city and country.
 */
class AddressBookAddActivity : BaseAddressBookAddAct() {

    companion object {
        const val RECIPIENT_ID = "recipientId"
        const val RECIPIENT_PRE_GROUP_ID = "recipientPreGroupId"
        const val RECIPIENT_IMPORT_URI = "recipientImportUri"
    }

    private val contactRepository: ContactRepository by inject()
    private var contact: Contact? = null
    private var relations: List<ContactRelation> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A peekHeight of 0 keeps the collapsed birthday, group and log-in sheets fully hidden.
        mBottomSheetBehaviorBDay = BottomSheetBehavior.from(mBottomSheetBDay).apply { peekHeight = 0 }
        mBottomSheetBehaviorGroup = BottomSheetBehavior.from(mBottomSheetGroup).apply { peekHeight = 0 }
        mBottomSheetBehaviorLogIn = BottomSheetBehavior.from(mBottomSheetLogIn).apply { peekHeight = 0 }

        lifecycleScope.launch {
            relations = contactRepository.getContactRelationCategories().flatMap { it.relations }.filter { it.isLegacy }
            // With no legacy relations the picker is left unset. Otherwise its bounds match the
            // relation indexes, so picker value i stands for relations[i].
            if (relations.isNotEmpty()) {
                mGroupPicker.minValue = 0
                mGroupPicker.maxValue = relations.size - 1
                mGroupPicker.displayedValues = relations.map { it.localizedLegacyName }.toTypedArray()
            }

            // An id of 0 or less means a new contact; a positive id that is not found also leaves
            // contact null and takes the add path below.
            val id = intent.getLongExtra(RECIPIENT_ID, 0L)
            contact = if (id > 0) contactRepository.getContactById(id) else null
            val current = contact
            if (current != null) {
                fill(current.address)
                contactRelation = relations.firstOrNull { it.id == current.relationId }
                m_sBirthday = current.birthday
                mBirthdayReminderCheck.isChecked = current.birthdayReminderEnabled
                // The stored birthday string is parsed into the pickers only when one is set.
                if (m_sBirthday.isNotEmpty()) parseBirthdayString()
            } else {
                // A missing or unknown pre-group id matches no relation, so the contact starts in
                // no group.
                contactRelation = relations.firstOrNull { it.id == intent.getIntExtra(RECIPIENT_PRE_GROUP_ID, 0) }
                val imported = intent.getParcelableExtra<Uri>(RECIPIENT_IMPORT_URI)?.let { LegacyAddressBookFragment.getRecipientFromAddressBook(it) }
                // The imported contact's country is used when it can be found, and otherwise the
                // country of the device locale; if neither resolves, the country name and ISO code
                // stay empty.
                val country = imported?.let { CountryPickerUtils.getRecipientCountry(it) }
                    ?: CountryPickerUtils.getCountryByISO(Locale.getDefault().country)
                fill(Address(
                    name = imported?.recipientName.orEmpty(), firstAddressLine = imported?.addressLine1.orEmpty(),
                    zip = imported?.zip.orEmpty(), city = imported?.city.orEmpty(), state = imported?.state.orEmpty(),
                    countryIso = country?.iso.orEmpty(), country = country?.name.orEmpty(),
                ))
            }
            // Called directly so the group label and delete button match the loaded relation
            // without the sheet being opened.
            onBottomSheetGroupClose()
        }
    }

    /** Once the address part is open, typing continues in its first line. */
    override fun onExpansionUpdate(expansionFraction: Float, state: Int) {
        if (state == ExpandableLayout.EXPANDED) mAddressLine1View.requestFocus()
    }

    private fun fill(address: Address) {
        mNameView.setText(address.name)
        mCompanyView.setText(address.companyName)
        mAddressLine1View.setText(address.firstAddressLine)
        mAddressLine2View.setText(address.secondAddressLine)
        mZipView.setText(address.zip)
        mCityView.setText(address.city)
        mStateView.setText(address.state)
        // An ISO code with no known country leaves the country view as it was.
        CountryPickerUtils.getCountryByISO(address.countryIso)?.let { onSelectCountry(it) }
    }

    override fun parseGroupInput() {
        // A picker value outside the relation list clears the relation.
        contactRelation = relations.getOrNull(mGroupPicker.value)
    }

    override fun onBottomSheetGroupClose() {
        mTextGroupFront.text = contactRelation?.localizedLegacyName ?: getString(R.string.all_contacts)
        mDeleteGroup.visibility = if (contactRelation == null) View.GONE else View.VISIBLE
    }

    override fun onBottomSheetBDayClose() {
        // Without a parsed birthday date the label is emptied; the delete button follows the
        // birthday string, not the date.
        mTextBdayFront.text = m_dBirthday?.let { parseBirthdayStringLocale(it) } ?: ""
        mDeleteBirthday.visibility = if (m_sBirthday.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * While the state spinner is shown, the part of the selected entry before " - " is kept, so
     * "BY - Bavaria" gives "BY"; otherwise the typed state is used, trimmed.
     */
    private fun state(): String =
        if (mStateSpinner.visibility == View.VISIBLE) (mStateSpinner.selectedItem as? String)?.substringBefore(" - ").orEmpty()
        else mStateView.text.toString().trim()

    override fun validateAndSaveRecipient() {
        val name = mNameView.text.toString().trim()
        val company = mCompanyView.text.toString().trim()
        val missing = getString(R.string.label_field_mandatory)
        // Each mandatory field has its error set or cleared on every attempt, so fields that have
        // been fixed lose their error; the country gets no error mark here.
        mNameLayout.error = if (name.isEmpty() && company.isEmpty()) missing else null
        mAddress1Layout.error = if (mAddressLine1View.text.isNullOrBlank()) missing else null
        mZipLayout.error = if (mZipView.text.isNullOrBlank()) missing else null
        mCityLayout.error = if (mCityView.text.isNullOrBlank()) missing else null
        // The country's ISO code is read from the country view's tag, and a missing tag becomes an
        // empty code.
        val countryIso = mCountryView.tag as? String
        val address = Address(
            name, company, mAddressLine1View.text.toString().trim(), mAddressLine2View.text.toString().trim(),
            countryIso.orEmpty(), mCountryView.text.toString(), mZipView.text.toString().trim(), mCityView.text.toString().trim(), state(),
        )
        // Address.isValid decides whether saving goes on; expanding the collapsed address part
        // shows the fields that were marked.
        if (!address.isValid) {
            if (!mAddressExpandable.isExpanded) mAddressExpandable.expand()
            return
        }

        // A new contact starts from a blank Contact with id 0, while an edited one keeps its other
        // fields through copy.
        val base = contact ?: Contact(0L, null, address, null, "", false, 0L, 0L, 0L, "", "", "", false)
        // The reminder is stored as enabled only when a birthday is set.
        val updated = base.copy(address = address, relationId = contactRelation?.id, birthday = m_sBirthday,
            birthdayReminderEnabled = m_sBirthday.isNotEmpty() && mBirthdayReminderCheck.isChecked)
        lifecycleScope.launch {
            contactRepository.putContact(updated)
            EventBus.getDefault().post(AddressEvent(AddressEvent.EventType.REFRESH))
            finish()
        }
    }
}
