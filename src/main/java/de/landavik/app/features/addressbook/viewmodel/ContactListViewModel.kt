/*
 * Holds contact list state. Callers push categories, the chosen category id, contacts, selected
 * ids and the home address through the setters, and the public LiveData derive from them. The
 * chain runs from the category to its relation ids, then to the filtered contacts, which feed
 * sectioning, the all-selected flag and the select-all event. The map steps compute only while
 * something observes them, and the setters use setValue, so they must be called on the main
 * thread.
 */
package de.landavik.app.features.addressbook.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.hadilq.liveevent.LiveEvent
import de.landavik.app.arch.domain.model.contacts.Contact
import de.landavik.app.arch.domain.model.contacts.ContactRelationCategory
import de.landavik.app.ext.combine

class ContactListViewModel : ViewModel() {
    private val _relationCategories = MutableLiveData<List<ContactRelationCategory>>()
    private val _currentRelationCategoryId = MutableLiveData<Int?>()
    private val _selectAllContactsEvent = LiveEvent<Boolean>()

    private val _selectedContactIds = MutableLiveData<Set<Long>>()
    private val _contacts = MutableLiveData<List<Contact>>()
    private val _homeAddress = MutableLiveData<Contact?>()

    /**
     * This is null when no category id is set or none matches, which means no filtering. A
     * matching category without relations gives an empty set, which hides every contact.
     */
    val currentRelationIds = _relationCategories.combine(_currentRelationCategoryId).map { (relationCategories, currentRelationCategoryId) ->
        return@map (relationCategories ?: emptyList())
            .find { currentRelationCategoryId != null && it.id == currentRelationCategoryId }
            ?.relations
            ?.map { relation -> relation.id }
            ?.toSet()
    }

    val categorisedContacts = currentRelationIds.combine(_contacts).map { (relationIds, contacts) ->
        return@map (contacts ?: emptyList())
            .filter { relationIds == null || relationIds.contains(it.relationId) }
    }

    /**
     * Keyed by the upper-cased first letter of the full name, with '#' for an empty name; for
     * example, "anna" goes under 'A'.
     */
    val sectionedContacts = categorisedContacts.map { contacts ->
        contacts.groupByTo(mutableMapOf()) { Character.toUpperCase(it.fullName.ifEmpty { "#" }.first()) }
    }

    /**
     * The home address is read as a snapshot and is not a source, so setting it alone does not
     * recompute this. An empty list counts as not all selected.
     */
    val allContactsSelected = categorisedContacts.combine(_selectedContactIds).map { (contacts, selectedContactIds) ->
        val contactsWithHomeAddress = (contacts ?: emptyList()) + listOfNotNull(_homeAddress.value)

        return@map when (contactsWithHomeAddress.isEmpty()) {
            true -> false
            else -> contactsWithHomeAddress.all { it.id in (selectedContactIds ?: emptySet()) }
        }
    }

    /**
     * Pairs the requested state with the ids of the visible contacts plus the home address, read
     * from their latest values when the event fires.
     */
    val toggledContactSelection = _selectAllContactsEvent.map { selectAll ->
        val homeAddressId = _homeAddress.value?.id

        val contactIds = categorisedContacts.value
            ?.asSequence()
            ?.map { it.id }
            ?.toMutableSet()
            ?: mutableSetOf()

        homeAddressId?.let { contactIds += it }

        return@map selectAll to contactIds
    }

    /**
     * Requests the inverse of the flag: if all are selected it sends false to clear, otherwise
     * true. If no flag has been computed yet, it sends false.
     */
    fun toggleAllContactSelection() = _selectAllContactsEvent.setValue(allContactsSelected.value?.not() ?: false)

    fun setRelationCategories(categories: List<ContactRelationCategory>) = _relationCategories.setValue(categories)

    fun setRelationCategoryId(categoryId: Int?) = _currentRelationCategoryId.setValue(categoryId)

    fun setSelectedContacts(selectedContacts: Set<Long>) = _selectedContactIds.setValue(selectedContacts)

    fun setContacts(contacts: List<Contact>) = _contacts.setValue(contacts)

    fun setHomeAddress(homeAddress: Contact?) = _homeAddress.setValue(homeAddress)
}
