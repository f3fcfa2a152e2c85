/*
 * Tests ContactRepositoryImpl and the address book view models without a database or network. An
 * in-memory DAO keeps the rows in a map, and a fake API answers fixed relation categories. The
 * relation DAO is an empty object, transactions run their block directly, and migration reports 0.
 * JUnit makes a new instance for each test, so each test gets its own empty DAO and repository.
 * LiveData values are read with AppRun.await, given a predicate where the test waits for a certain
 * size.
 */
package de.landavik.app.addressbook

import de.landavik.app.AppRun.await
import de.landavik.app.arch.data.database.contacts.RelationDao
import de.landavik.app.arch.data.database.contacts.legacy.ContactMigration
import de.landavik.app.arch.data.database.room.TransactionProvider
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import de.landavik.app.arch.data.contacts.ContactRepositoryImpl
import de.landavik.app.arch.data.database.contacts.ContactDao
import de.landavik.app.arch.data.database.contacts.ContactDto
import de.landavik.app.arch.data.network.api.ContactApi
import de.landavik.app.arch.data.network.dto.contacts.NetworkContact
import de.landavik.app.arch.data.network.dto.contacts.NetworkContactRelation
import de.landavik.app.arch.data.network.dto.contacts.NetworkContactRelationCategory
import de.landavik.app.arch.domain.model.contacts.Address
import de.landavik.app.arch.domain.model.contacts.Contact
import de.landavik.app.features.addressbook.viewmodel.RelationListViewModel
import de.landavik.app.viewmodels.AddressBookViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The contacts table in memory, with Room's ordering (the database itself is generated code not built here). */
private class MemoryContactDao : ContactDao {
    /**
     * A linked map keeps insertion order, which getRecentlyUsed relies on; getAll sorts on its
     * own.
     */
    val rows = linkedMapOf<Long, ContactDto>()
    /**
     * Ids start at 1, so a stored row never keeps 0, the id that marks a contact as new.
     */
    private var next = 1L
    override suspend fun insert(vararg contacts: ContactDto) { insert(contacts.toList()) }
    override suspend fun insert(contacts: List<ContactDto>): List<Long> = contacts.map {
        // Id 0 takes the next counter value, and any other id writes under that key. Inserting ids
        // 0, 0, 7 stores the keys 1, 2 and 7 and leaves next at 3.
        val id = if (it.id == 0L) next++ else it.id
        // The row is stored as a copy carrying its assigned id, and that id is the element's
        // result in the returned list.
        rows[id] = it.copy(id = id); id
    }
    override suspend fun remove(contact: ContactDto) { rows.remove(contact.id) }
    override suspend fun remove(contacts: List<ContactDto>) { contacts.forEach { rows.remove(it.id) } }
    override suspend fun update(vararg contacts: ContactDto) { update(contacts.toList()) }
    /**
     * Update writes by id, so it also adds a row whose id was not stored yet.
     */
    override suspend fun update(contacts: List<ContactDto>) { contacts.forEach { rows[it.id] = it } }
    override suspend fun removeByLocalId(id: Long) { rows.remove(id) }
    /**
     * Sorts case-insensitively by full name, falling back to the company name when the name is
     * empty. So "anna" comes before "Zoe" even though a plain comparison puts uppercase Z first.
     */
    override suspend fun getAll() = rows.values.sortedBy { it.fullName.ifEmpty { it.companyName }.lowercase() }
    override suspend fun getById(id: Long) = rows[id]
    override suspend fun getById(id: List<Long>) = id.mapNotNull { rows[it] }
    override suspend fun getByRemoteId(remoteId: Long) = rows.values.firstOrNull { it.remoteId == remoteId }
    /**
     * Keeps only rows with a last-used date, in insertion order, not ordered by that date.
     */
    override suspend fun getRecentlyUsed(limit: Int) = rows.values.filter { it.dateLastUsed > 0 }.take(limit)
    override suspend fun count() = rows.size
    /**
     * removeAll on the values view removes the matching entries from the map itself.
     */
    override suspend fun removeByRemoteId(remoteIds: List<Long>) { rows.values.removeAll { it.remoteId in remoteIds } }
}

/** mobile/contacts.php as the backend replacement answers it. */
private class FakeContactApi : ContactApi {
    /**
     * Mother and Best friend have a non-empty fourth field and a true flag, and they show in the
     * legacy filter as Mom and Friend. Sister has neither and does not show.
     */
    override suspend fun getRelationCategories(action: String) = listOf(
        NetworkContactRelationCategory(1, "Family", listOf(NetworkContactRelation(11, "Mother", "", "Mom", true),
            NetworkContactRelation(12, "Sister", "", "", false))),
        NetworkContactRelationCategory(2, "Friends", listOf(NetworkContactRelation(21, "Best friend", "", "Friend", true))),
    )
    override suspend fun getContacts(since: Long, credentials: String, action: String) = emptyList<NetworkContact>()
    override suspend fun deleteContact(contactId: Long, credentials: String, action: String) {}
    /**
     * Echoes the saved contact back with remote id "99".
     */
    override suspend fun putContact(contact: NetworkContact) = contact.copy(remoteContactId = "99")
    /**
     * No tested path uploads an avatar, so a call throws.
     */
    override suspend fun uploadContactAvatar(contactId: RequestBody, photo: MultipartBody.Part) = throw UnsupportedOperationException()
}

/**
 * All fields except name and relation are fixed, so contacts differ only in those two.
 */
private fun contact(name: String, relationId: Int? = null) =
    Contact(0L, null, Address(name = name, firstAddressLine = "Weg 1", zip = "10115", city = "Berlin", countryIso = "DE", country = "Germany"),
        relationId, "", false, 0L, 0L, 0L, "", "", "", false)

/** A collaborator the tested path does not call. */
private inline fun <reified T> notUsed(): T =
    java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

/**
 * The Robolectric runner supplies the application context and main looper that the view models
 * use.
 */
@RunWith(RobolectricTestRunner::class)
class AddressBookContactsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val dao = MemoryContactDao()
    private val repository = ContactRepositoryImpl(
        context, FakeContactApi(), dao, object : RelationDao {},
        object : TransactionProvider { override suspend fun <R> runAsTransaction(block: suspend () -> R): R = block() },
        object : ContactMigration { override suspend fun migrate(): Int = 0 },
    )

    /** The legacy book lists the stored contacts A-Z as recipients and deletes one on request. */
    @Test
    fun addressBookListsAndDeletesContacts() = runBlocking<Unit> {
        // Zoe is inserted before anna, so the A-Z order asserted below comes from the DAO's
        // case-insensitive sort, not from insertion.
        repository.putContact(contact("Zoe"))
        repository.putContact(contact("anna"))
        // The third collaborator throws on any call, so loading and deleting must never use it.
        val viewModel = AddressBookViewModel(repository, context, notUsed())

        viewModel.loadContacts(false)
        // The await lasts until both contacts are in the list.
        val recipients = viewModel.getRecipients().await { it.size == 2 }
        assertEquals(listOf("anna", "Zoe"), recipients.map { it.recipientName })
        // Ids above 0 show that every contact went through the DAO's counter.
        assertTrue(recipients.all { it.id > 0 })

        // recipients[0] is anna; after deleting it, one row remains both in the view model's list
        // and in the repository's count.
        viewModel.deleteRecipient(recipients[0])
        assertEquals(listOf("Zoe"), viewModel.getRecipients().await { it.size == 1 }.map { it.recipientName })
        assertEquals(1, repository.getCount())
    }

    /** The relation filter of the legacy book has the legacy relations only; the new book gets all categories. */
    @Test
    fun relationsFromTheBackend() = runBlocking<Unit> {
        val viewModel = AddressBookViewModel(repository, context, notUsed())
        viewModel.loadLegacyRelations()
        // Mom comes before Friend, following the category order the fake API answers.
        assertEquals(listOf("Mom", "Friend"), viewModel.getLegacyRelations().await().map { it.toString() })

        val relations = RelationListViewModel(repository)
        // No load is called here, so the view model fetches the categories by itself; ids 1 and 2
        // are the two categories.
        assertEquals(listOf(1, 2), relations.relationCategories.await().map { it.id })
        // 21 is Best friend; the selection is held as a Long.
        relations.relationSelected(21)
        assertEquals(21L, relations.selectedRelationId.await())
    }

    /** A saved contact keeps its fields and gets dates; ids in the order asked for. */
    @Test
    fun savedContactIsStored() = runBlocking<Unit> {
        // Relation 11 is Mother; the birthday is set through the property after construction.
        val id = repository.putContact(contact("Erika", relationId = 11).apply { birthday = "17/12/1990" })
        val stored = repository.getContactById(id)!!
        assertEquals("Erika", stored.fullName)
        assertEquals(11, stored.relationId)
        assertEquals("17/12/1990", stored.birthday)
        // A dateAdded above 0 shows that saving stamped a date.
        assertTrue(stored.dateAdded > 0)
        val other = repository.putContact(contact("Max"))
        // The list lookup answers in the order of the ids given, so Max comes first though it was
        // saved later.
        assertEquals(listOf("Max", "Erika"), repository.getContactById(listOf(other, id)).map { it.fullName })
    }
}
