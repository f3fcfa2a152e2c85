package de.landavik.app.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.landavik.app.arch.domain.billing.InAppPurchaseManager
import de.landavik.app.arch.domain.model.contacts.ContactRelation
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.model.RecipientData
import kotlinx.coroutines.launch

/**
 * The legacy address book's data: the contacts as RecipientData and the legacy relation filter.
 * The Koin registration also hands in the app context and the billing manager, which the legacy
 * screen does not use.
 */
class AddressBookViewModel(
    private val contactRepository: ContactRepository,
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") billingManager: InAppPurchaseManager,
) : ViewModel() {

    private val recipients = MutableLiveData<List<RecipientData>>()
    private val legacyRelations = MutableLiveData<List<ContactRelation>>()

    fun getRecipients(): LiveData<List<RecipientData>> = recipients

    fun getLegacyRelations(): LiveData<List<ContactRelation>> = legacyRelations

    /** sync first takes over the backend's changes (logged-in users only). */
    fun loadContacts(sync: Boolean) {
        viewModelScope.launch {
            if (sync) contactRepository.syncContacts()
            recipients.value = contactRepository.getLocalContacts().map { RecipientData(it) }
        }
    }

    fun loadLegacyRelations() {
        viewModelScope.launch {
            legacyRelations.value = contactRepository.getContactRelationCategories()
                .flatMap { it.relations }
                .filter { it.isLegacy }
        }
    }

    fun deleteRecipient(recipient: RecipientData) {
        viewModelScope.launch {
            contactRepository.getContactById(recipient.id)?.let { contactRepository.deleteContact(it) }
            loadContacts(false)
        }
    }
}
