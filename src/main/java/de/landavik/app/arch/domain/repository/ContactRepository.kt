package de.landavik.app.arch.domain.repository

import android.net.Uri
import de.landavik.app.arch.domain.model.contacts.Contact
import de.landavik.app.arch.domain.model.contacts.ContactRelationCategory

/**
 * The address book: contacts stored on the device, kept in step with the user's backend contacts.
 */
interface ContactRepository {
    suspend fun getLocalContacts(): List<Contact>

    suspend fun getContactById(id: Long): Contact?

    suspend fun getContactById(ids: List<Long>): List<Contact>

    /** Stores the contact (id 0 adds it) and returns its local id. */
    suspend fun putContact(contact: Contact): Long

    suspend fun deleteContact(contact: Contact)

    /** Takes over the backend's contacts changed since the last sync and sends local ones it lacks. */
    suspend fun syncContacts()

    suspend fun getCount(): Int

    suspend fun getContactRelationCategories(): List<ContactRelationCategory>

    suspend fun uploadContactAvatar(contact: Contact, image: Uri)
}
