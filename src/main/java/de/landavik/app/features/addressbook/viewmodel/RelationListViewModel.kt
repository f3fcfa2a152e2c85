package de.landavik.app.features.addressbook.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import de.landavik.app.arch.domain.model.contacts.ContactRelationCategory
import de.landavik.app.arch.domain.repository.ContactRepository

/**
 * Shared by the relation pages of the contact screen: the relation categories and the one
 * relation chosen across all pages.
 */
class RelationListViewModel(private val contactRepository: ContactRepository) : ViewModel() {

    val relationCategories: LiveData<List<ContactRelationCategory>> = liveData {
        emit(contactRepository.getContactRelationCategories())
    }

    private val _selectedRelationId = MutableLiveData<Long?>()
    val selectedRelationId: LiveData<Long?> = _selectedRelationId

    /** null clears the choice. */
    fun relationSelected(relationId: Int?) {
        val id = relationId?.toLong()
        if (id != _selectedRelationId.value) _selectedRelationId.value = id
    }
}
