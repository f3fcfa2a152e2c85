/*
 * Loads the address book from the repository, optionally syncing first. It splits the local
 * contacts into the user's own address and everyone else, then fetches the relation categories.
 * Each load replaces all three LiveData values in that order, and a delete triggers a reload
 * without sync.
 */
package de.landavik.app.features.addressbook.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.landavik.app.arch.domain.model.contacts.Contact
import de.landavik.app.arch.domain.model.contacts.ContactRelationCategory
import de.landavik.app.arch.domain.repository.ContactRepository
import kotlinx.coroutines.launch

/**
 * The data of the new address book: the contacts (the user's own address apart) and the relation
 * categories its tabs show.
 */
class RecipientViewModel(private val contactRepository: ContactRepository) : ViewModel() {

    private val _contacts = MutableLiveData<List<Contact>>()
    val contacts: LiveData<List<Contact>> = _contacts

    private val _homeAddress = MutableLiveData<Contact?>()
    val homeAddress: LiveData<Contact?> = _homeAddress

    private val _relationCategories = MutableLiveData<List<ContactRelationCategory>>()
    val relationCategories: LiveData<List<ContactRelationCategory>> = _relationCategories

    /** sync first takes over the backend's changes (logged-in users only). */
    fun load(sync: Boolean) {
        viewModelScope.launch {
            // It runs sequentially in the coroutine, so the local read below sees the synced data.
            if (sync) contactRepository.syncContacts()
            val all = contactRepository.getLocalContacts()
            // The first contact marked as the local user becomes the home address, or null when
            // there is none.
            _homeAddress.value = all.firstOrNull { it.isLocalUser }
            // Every local-user entry is removed, so the address book never lists the user's own
            // address.
            _contacts.value = all.filter { !it.isLocalUser }
            // Categories are set after the contacts, so observers may see the new contacts before
            // the new categories.
            _relationCategories.value = contactRepository.getContactRelationCategories()
        }
    }

    fun delete(contact: Contact) {
        viewModelScope.launch {
            contactRepository.deleteContact(contact)
            // This reload skips the sync and reads only the local contacts after the deletion.
            load(false)
        }
    }
}
