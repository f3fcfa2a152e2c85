/*
 * Holds one contact being added or edited and derives form state from it as LiveData. The contact
 * comes from loadOrCreateContact, which either fetches it from ContactRepository or builds a new
 * one, and setters update it later. Country, state fields, relation and relation visibility are
 * all recomputed from each contact emission, and the state fields and stateSelection also depend
 * on the resolved country. save and uploadAvatar only act once a contact has been loaded or
 * created.
 */
package de.landavik.app.features.addressbook.viewmodel

import android.content.Context
import android.net.Uri

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import de.landavik.app.analytics.Braze
import de.landavik.app.arch.domain.model.contacts.Address
import de.landavik.app.arch.domain.model.contacts.Contact
import de.landavik.app.arch.domain.model.contacts.ContactRelation
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.ext.invalidate
import de.landavik.app.features.addressbook.States
import de.landavik.app.features.addressbook.countrypicker.CountryData
import de.landavik.app.features.addressbook.countrypicker.CountryPickerUtils
import de.landavik.app.features.addressbook.dialogs.SendAsProductBottomSheet

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddEditContactViewModel(
    private val context: Context,
    private val contactRepository: ContactRepository
) : ViewModel() {

    /**
     * Written by setFromValidity and checkFormValidity, and read only through saveEnabled.
     */
    private val _formValid: MutableLiveData<Boolean> = MutableLiveData()
    private val _contact: MutableLiveData<Contact> = MutableLiveData()

    val contact: LiveData<Contact>
        get() = _contact

    /**
     * Whichever source emitted last decides the value, so a new contact emission replaces the form
     * result with address.isValid until the form is checked again.
     */
    val saveEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(_formValid) { formValid ->
            value = formValid
        }
        addSource(_contact) { contact ->
            value = contact.address.isValid
        }
    }

    /**
     * Does nothing while no contact is loaded.
     */
    fun uploadAvatar(image: Uri) {
        viewModelScope.launch {
            _contact.value?.let { contactRepository.uploadContactAvatar(it, image) }
        }
    }

    /**
     * Each contact emission reloads the country list on the IO dispatcher and emits the first
     * country whose ISO code or name matches, ignoring case, or null if none matches.
     */
    val country: LiveData<CountryData?> = Transformations.switchMap(_contact) { contact ->
        liveData(Dispatchers.IO) {
            val coutries = CountryPickerUtils.loadCountryData()

            emit(coutries.firstOrNull {
                it.iso.equals(contact.address.countryIso, true)
                        || it.name.equals(contact.address.country, true)
            })
        }
    }

    /**
     * The relation picker is hidden when the contact is the local user.
     */
    val showRelationSelection: LiveData<Boolean> = Transformations.map(_contact) { contact ->
        !contact.isLocalUser
    }
    /**
     * A null country also gives true, because null is not in the list; "de" becomes "DE" and gives
     * false.
     */
    val showOptionalStateField = Transformations.map(country) { country ->
        country?.iso?.uppercase(Locale.US) !in listOf(
            "US",
            "CA",
            "AU",
            "DE"
        )
    }

    val showStateDropDownField =
        Transformations.map(country) { country ->
            country?.iso?.uppercase(Locale.US) in listOf("US", "CA", "AU")
        }

    /**
     * Reads the contact's stored state when the country emits. If that state has at least two
     * characters and the ISO has states, it picks the first entry whose first three characters
     * contain it, for example "NY", or "" if none does. Otherwise the stored state is returned
     * unchanged.
     */
    val stateSelection = Transformations.map(country) { country ->
        val iso = country?.iso.orEmpty()
        val state = _contact.value?.address?.state.orEmpty()

        val states = States.getStatesByIso(context, iso)

        if (state.length >= 2 && states.isNotEmpty()) {
            states.firstOrNull { it.subSequence(0, 3).contains(state) }.orEmpty()
        } else {
            state
        }
    }

    fun setFromValidity(valid: Boolean) {
        _formValid.value = valid
    }

    fun checkFormValidity(
        name: String?,
        company: String?,
        firstAddressLine: String?,
        zip: String?,
        city: String?,
        state: String?,
        country: String?,
    ) {
        // A name or a company is enough. State is required only while the dropdown is shown, so a
        // blank state fails for US but passes for DE.
        _formValid.value = (!name.isNullOrBlank() || !company.isNullOrBlank())
                && !firstAddressLine.isNullOrBlank()
                && !zip.isNullOrBlank()
                && !city.isNullOrBlank()
                && !country.isNullOrBlank()
                && !(state.isNullOrBlank() && showStateDropDownField.value == true)
    }

    /**
     * Copies only email, birthday, phone number and address; a null import is ignored.
     */
    fun importedContact(contact: Contact?) {
        contact ?: return

        _contact.invalidate {
            this.email = contact.email
            this.birthday = contact.birthday
            this.phoneNumber = contact.phoneNumber
            this.address = contact.address
        }
    }

    fun setAddress(address: Address?) {
        address ?: return

        _contact.invalidate {
            this.address = address
        }
    }

    fun setFormData(
        name: String?,
        companyName: String?,
        firstAddressLine: String?,
        secondAddressLine: String?,
        zip: String?,
        city: String?,
        state: String?,
        phone: String?,
        email: String?,
    ) {
        // Changes the current contact in place without assigning _contact.value, so the derived
        // LiveData are not recomputed from these edits.
        _contact.value?.apply {
            address.name = name.orEmpty()
            address.companyName = companyName.orEmpty()
            address.firstAddressLine = firstAddressLine.orEmpty()
            address.secondAddressLine = secondAddressLine.orEmpty()
            address.zip = zip.orEmpty()
            address.city = city.orEmpty()
            address.state = state.orEmpty()
            phoneNumber = phone.orEmpty()
            this.email = email.orEmpty()
        }
    }

    fun setCountry(selectedCountry: CountryData) {
        _contact.invalidate {
            // Replaces the address with a copy that carries the new ISO code and name, keeping the
            // other address fields.
            address = address.copy(
                countryIso = selectedCountry.iso,
                country = selectedCountry.name
            )
        }
    }

    /**
     * Fetches the relation categories on every contact emission and emits the relation whose id
     * matches the contact's relationId, or null.
     */
    val relation: LiveData<ContactRelation?> = Transformations.switchMap(_contact) { contact ->
        liveData {
            val categories = contactRepository.getContactRelationCategories()
            emit(categories.flatMap { it.relations }.firstOrNull { relation ->
                relation.id == contact.relationId
            })
        }
    }

    fun setRelationId(relationId: Int?) {
        _contact.invalidate { this.relationId = relationId }
    }

    fun setBirthday(birthday: String) {
        _contact.invalidate { this.birthday = birthday }
    }

    fun save() {
        viewModelScope.launch {
            _contact.value?.apply {
                // Analytics events fire only for contacts with id 0L, before the repository write.
                if (id == 0L) {
                    if (isLocalUser) {
                        Braze.savedHomeAddress()
                    } else {
                        Braze.savedRecipientEvent()
                    }
                }

                contactRepository.putContact(this)
            }
        }
    }

    fun reload() {
        viewModelScope.launch {
            // Refetches by the current id; with no contact loaded, the value stays null.
            _contact.value = _contact.value?.let { contactRepository.getContactById(it.id) }
        }
    }

    fun openSendAsBottomSheet(fragmentManager: FragmentManager) {
        // Falls back to 0L when no contact is loaded.
        val contactId = contact.value?.id ?: 0L
        SendAsProductBottomSheet.newInstance(listOf(contactId))
            .show(fragmentManager, "sendAsBottomSheet")
    }

    private fun createContact(relationId: Int?, localUser: Boolean) {
        viewModelScope.launch {
            // The default country comes from the device locale, and Germany is used when no
            // country matches it.
            val country = CountryPickerUtils.getCountryByISO(Locale.getDefault().country)
            _contact.value = Contact(
                0L,
                null,
                Address(
                    countryIso = country?.iso ?: "DE",
                    country = country?.name ?: "Deutschland"
                ),
                relationId,
                "",
                true,
                0L,
                0L,
                0L,
                "",
                "",
                "",
                localUser
            )
        }
    }

    fun loadContact(id: Long) {
        viewModelScope.launch {
            _contact.value = contactRepository.getContactById(id)
        }
    }

    fun loadOrCreateContact(id: Long, relationId: Int, localUser: Boolean) {
        // Non-positive ids create a new contact, and a non-positive relationId is passed as null,
        // so id 0 with relationId 0 creates a contact without a relation.
        if (id > 0) {
            loadContact(id)
        } else {
            createContact(
                if (relationId > 0) relationId else null,
                localUser
            )
        }
    }
}
