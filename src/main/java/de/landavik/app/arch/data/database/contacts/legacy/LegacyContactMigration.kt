/*
 * Moves the legacy ObjectBox RecipientData records into the Room contacts table on the IO
 * dispatcher, then empties the box, so a later call finds nothing and returns 0. Each record
 * becomes a new contact with a fresh local id.
 */
package de.landavik.app.arch.data.database.contacts.legacy

import android.content.Context
import de.landavik.app.CardApplication
import de.landavik.app.arch.data.database.contacts.ContactDao
import de.landavik.app.arch.data.database.contacts.ContactDto
import de.landavik.app.model.RecipientData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies every RecipientData of the ObjectBox store into Room and empties the box, so a second
 * run finds nothing to do.
 */
class LegacyContactMigration(private val context: Context, private val contactDao: ContactDao) : ContactMigration {

    override suspend fun migrate(): Int = withContext(Dispatchers.IO) {
        val box = CardApplication.getInstance().getBoxStore().boxFor(RecipientData::class.java)
        val legacy = box.all
        if (legacy.isEmpty()) return@withContext 0
        // Inserting comes before removeAll, so a failing insert leaves the legacy records in place
        // for another run.
        contactDao.insert(legacy.map { it.toDto() })
        box.removeAll()
        legacy.size
    }

    /**
     * Id 0 lets Room choose the key. A contact_id or relationId of zero or below becomes null.
     * dateLastUsed starts at 0, so migrated contacts stay out of getRecentlyUsed, which requires a
     * value above 0.
     */
    private fun RecipientData.toDto() = ContactDto(
        id = 0L, remoteId = contact_id.takeIf { it > 0 }?.toLong(), relationId = relationId.takeIf { it > 0 },
        dateAdded = dateAdded, dateLastModified = dateLastModified, dateLastUsed = 0L, isHomeAddress = isLocalUser,
        fullName = recipientName, companyName = companyName, streetAndNumber = addressLine1, addressSuffix = addressLine2,
        zip = zip, city = city, state = state, country = country, countryIso = countryiso, birthday = birthday,
        birthdayReminderEnabled = birthday_reminder, email = email, phoneNumber = phoneNumber, avatarUrl = "",
    )
}
