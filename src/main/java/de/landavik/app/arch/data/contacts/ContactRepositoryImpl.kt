/*
 * Keeps contacts in Room through ContactDao and mirrors them to ContactApi while the user is
 * logged in. Reads come only from the database; before the first read, getLocalContacts runs the
 * legacy migration once per instance. Each write is saved locally first and then sent, and the
 * backend's answer is inserted again under the same local id. Network failures in put, delete,
 * sync and avatar upload are logged and swallowed, so the local rows stay as saved. The top-level
 * mappers convert between ContactDto, Contact and NetworkContact.
 */
package de.landavik.app.arch.data.contacts

import android.content.Context
import android.net.Uri
import de.landavik.app.arch.data.database.contacts.ContactDao
import de.landavik.app.arch.data.database.contacts.ContactDto
import de.landavik.app.arch.data.database.contacts.RelationDao
import de.landavik.app.arch.data.database.contacts.legacy.ContactMigration
import de.landavik.app.arch.data.database.room.TransactionProvider
import de.landavik.app.arch.data.network.api.ContactApi
import de.landavik.app.arch.data.network.dto.contacts.NetworkContact
import de.landavik.app.arch.domain.model.contacts.Address
import de.landavik.app.arch.domain.model.contacts.Contact
import de.landavik.app.arch.domain.model.contacts.ContactRelation
import de.landavik.app.arch.domain.model.contacts.ContactRelationCategory
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.model.AuthFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Contacts live in Room (ContactDao). For a logged-in user every saved contact is also sent to the
 * backend (mobile/contacts.php), whose answer (with its contact id) replaces the local row.
 */
class ContactRepositoryImpl(
    private val context: Context,
    private val contactApi: ContactApi,
    private val contactDao: ContactDao,
    private val relationDao: RelationDao,
    private val transactionProvider: TransactionProvider,
    private val contactMigration: ContactMigration,
) : ContactRepository {

    /**
     * Null until the first successful load; a failed load stores nothing, so the next call tries
     * again.
     */
    private var relationCategories: List<ContactRelationCategory>? = null

    /**
     * Set even when the migration fails, so a failing migration is attempted only once per
     * instance.
     */
    private var migrated = false

    /** The legacy address book's contacts are taken over before the contacts are first read. */
    override suspend fun getLocalContacts(): List<Contact> {
        if (!migrated) {
            // A failure is logged and the contacts are read anyway.
            runCatching { contactMigration.migrate() }.onFailure { Timber.e(it) }
            migrated = true
        }
        return contactDao.getAll().map { it.toContact() }
    }

    override suspend fun getContactById(id: Long): Contact? = contactDao.getById(id)?.toContact()

    override suspend fun getContactById(ids: List<Long>): List<Contact> {
        // In the order of the ids asked for
        val found = contactDao.getById(ids).associateBy { it.id }
        // Ids without a row are dropped. For example, ids [5, 2, 9] with 9 missing give contacts 5
        // then 2.
        return ids.mapNotNull { found[it]?.toContact() }
    }

    override suspend fun putContact(contact: Contact): Long {
        // A dateAdded of 0 marks a new contact, which gets the current time; every save sets
        // dateLastModified to now.
        val now = System.currentTimeMillis()
        val dto = contact.toDto().copy(
            dateAdded = if (contact.dateAdded == 0L) now else contact.dateAdded,
            dateLastModified = now,
        )
        // The id Room reports for the single inserted row is this contact's local id.
        val id = contactDao.insert(listOf(dto))[0]
        if (AuthFactory.getInstance().userLoggedIn()) {
            try {
                // The answer has no last-used date, so the local dateLastUsed is carried over
                // while the backend's fields and remote id are stored under the local id.
                val remote = contactApi.putContact(dto.toNetwork())
                contactDao.insert(listOf(remote.toDto(id, dto.dateLastUsed)))
            } catch (e: Exception) {
                // Kept locally; the next sync sends it again
                Timber.w(e, "contact not sent")
            }
        }
        // The local id is returned even when the upload failed.
        return id
    }

    override suspend fun deleteContact(contact: Contact) {
        contactDao.removeByLocalId(contact.id)
        // A contact that never reached the backend has no remote id, so deleting the row is all
        // there is to do.
        val remoteId = contact.remoteId ?: return
        try {
            contactApi.deleteContact(remoteId)
        } catch (e: Exception) {
            Timber.w(e, "contact not deleted remotely")
        }
    }

    override suspend fun syncContacts() {
        if (!AuthFactory.getInstance().userLoggedIn()) return
        // One try covers the whole sync, so an error at any step skips the remaining steps until
        // the next sync.
        try {
            // Asks only for changes newer than the newest synced row. For example, synced rows
            // modified at 100 and 250 give since = 250; with none it is 0, which fetches
            // everything.
            val since = contactDao.getAll().filter { it.remoteId != null }.maxOfOrNull { it.dateLastModified } ?: 0L
            // Changed contacts carry local id 0 and dateLastUsed 0; updateByRemoteId applies them
            // in a single transaction.
            val changed = contactApi.getContacts(since).map { it.toDto(0L, 0L) }
            transactionProvider.runAsTransaction { contactDao.updateByRemoteId(changed) }
            // Contacts made while logged out go up now
            contactDao.getAll().filter { it.remoteId == null }.forEach { local ->
                contactDao.insert(listOf(contactApi.putContact(local.toNetwork()).toDto(local.id, local.dateLastUsed)))
            }
        } catch (e: Exception) {
            Timber.w(e, "contact sync failed")
        }
    }

    override suspend fun getCount(): Int = contactDao.count()

    override suspend fun getContactRelationCategories(): List<ContactRelationCategory> {
        // A cached list is returned without a network call.
        relationCategories?.let { return it }
        return try {
            contactApi.getRelationCategories().map { category ->
                ContactRelationCategory(category.id, category.localizedName, category.relations.map {
                    ContactRelation(it.id, it.localizedName, it.iconUrl, it.isLegacy, it.legacyName)
                })
            }.also { relationCategories = it }
        } catch (e: Exception) {
            Timber.w(e)
            // Errors give an empty list, which is not cached.
            emptyList()
        }
    }

    override suspend fun uploadContactAvatar(contact: Contact, image: Uri) {
        // Only contacts known to the backend can get a picture. An unreadable Uri returns
        // silently, and an exception while reading is not caught here.
        val remoteId = contact.remoteId ?: return
        val bytes = context.contentResolver.openInputStream(image)?.use { it.readBytes() } ?: return
        try {
            // The remote id goes as a plain part and the image as the "photo" part. The answer is
            // stored under the local id, so the row takes the avatar URL the backend returns.
            val remote = contactApi.uploadContactAvatar(
                remoteId.toString().toRequestBody(),
                MultipartBody.Part.createFormData("photo", "avatar.jpg", bytes.toRequestBody("image/jpeg".toMediaTypeOrNull())),
            )
            contactDao.insert(listOf(remote.toDto(contact.id, contact.dateLastUsed)))
        } catch (e: Exception) {
            Timber.w(e, "avatar not uploaded")
        }
    }
}

/**
 * The reminder flag is stored as text: "1" or "true" in any case (for example "TRUE") gives true,
 * and any other value gives false.
 */
internal fun ContactDto.toContact() = Contact(
    id = id,
    remoteId = remoteId,
    address = Address(fullName, companyName, streetAndNumber, addressSuffix, countryIso, country, zip, city, state),
    relationId = relationId,
    birthday = birthday,
    birthdayReminderEnabled = birthdayReminderEnabled == "1" || birthdayReminderEnabled.equals("true", true),
    dateAdded = dateAdded,
    dateLastModified = dateLastModified,
    dateLastUsed = dateLastUsed,
    email = email,
    phoneNumber = phoneNumber,
    avatarUrl = avatarUrl,
    isLocalUser = isHomeAddress,
)

/**
 * The flag is always written back as "1" or "0", so a stored "true" becomes "1" on the next save.
 */
internal fun Contact.toDto() = ContactDto(
    id = id, remoteId = remoteId, relationId = relationId,
    dateAdded = dateAdded, dateLastModified = dateLastModified, dateLastUsed = dateLastUsed,
    isHomeAddress = isLocalUser,
    fullName = address.name, companyName = address.companyName,
    streetAndNumber = address.firstAddressLine, addressSuffix = address.secondAddressLine,
    zip = address.zip, city = address.city, state = address.state, country = address.country, countryIso = address.countryIso,
    birthday = birthday, birthdayReminderEnabled = if (birthdayReminderEnabled) "1" else "0",
    email = email, phoneNumber = phoneNumber, avatarUrl = avatarUrl,
)

/**
 * A contact not yet on the backend sends an empty remote id.
 */
internal fun ContactDto.toNetwork() = NetworkContact(
    remoteContactId = remoteId?.toString().orEmpty(),
    dateAdded = dateAdded, dateLastModified = dateLastModified, relationId = relationId, homeAddress = isHomeAddress,
    fullName = fullName, companyName = companyName, streetAndNumber = streetAndNumber, addressSuffix = addressSuffix,
    zip = zip, city = city, state = state, country = country, countryIso = countryIso, birthdayDate = birthday,
    birthdayReminderEnabled = birthdayReminderEnabled, email = email, phoneNumber = phoneNumber, avatarUrl = avatarUrl,
)

/**
 * A remote id that is not a number, such as "", becomes null, which matches what toNetwork sends
 * for unsynced contacts.
 */
internal fun NetworkContact.toDto(localId: Long, dateLastUsed: Long) = ContactDto(
    id = localId, remoteId = remoteContactId.toLongOrNull(), relationId = relationId,
    dateAdded = dateAdded, dateLastModified = dateLastModified, dateLastUsed = dateLastUsed, isHomeAddress = homeAddress,
    fullName = fullName, companyName = companyName, streetAndNumber = streetAndNumber, addressSuffix = addressSuffix,
    zip = zip, city = city, state = state, country = country, countryIso = countryIso, birthday = birthdayDate,
    birthdayReminderEnabled = birthdayReminderEnabled, email = email, phoneNumber = phoneNumber, avatarUrl = avatarUrl,
)
