/*
 * Room DAO for the contacts table of ContactDto. It covers inserts, updates and deletes by primary
 * key, lookups by local or remote id, and the sorted and recently used lists. Both insert methods
 * replace on conflict, so a row carrying an existing local_id overwrites that row.
 */
package de.landavik.app.arch.data.database.contacts

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

/**
 * The contacts table; ContactDao_Impl is Room's implementation.
 */
@Dao
interface ContactDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg contacts: ContactDto)

    /**
     * Returns the row ids in the order of the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(contacts: List<ContactDto>): List<Long>

    @Delete
    suspend fun remove(contact: ContactDto)

    @Delete
    suspend fun remove(contacts: List<ContactDto>)

    @Update
    suspend fun update(vararg contacts: ContactDto)

    @Update
    suspend fun update(contacts: List<ContactDto>)

    /** Each backend contact replaces the local row with its remote id (keeping the local id), or is added. */
    @Transaction
    suspend fun updateByRemoteId(contacts: List<ContactDto>) {
        contacts.forEach { contact ->
            val local = contact.remoteId?.let { getByRemoteId(it) }
            // Copying the local id makes the replacing insert overwrite the existing row instead
            // of adding a second one, and the local dateLastUsed is kept as well. Contacts without
            // a remote id, or with no matching row, are inserted as given, so id 0 gets a new key.
            // The whole loop runs as one transaction.
            insert(if (local != null) contact.copy(id = local.id, dateLastUsed = local.dateLastUsed) else contact)
        }
    }

    @Query("DELETE FROM contacts WHERE local_id = ?")
    suspend fun removeByLocalId(id: Long)

    /**
     * Sorts by name, or by company_name when the name is empty, ignoring case. A contact with an
     * empty name and company "zeta" sorts after one named "Bert".
     */
    @Query("SELECT * FROM contacts ORDER BY COALESCE(NULLIF(name, ''), company_name) COLLATE NOCASE ASC")
    suspend fun getAll(): List<ContactDto>

    @Query("SELECT * FROM contacts WHERE local_id = ?")
    suspend fun getById(id: Long): ContactDto?

    @Query("SELECT * FROM contacts WHERE local_id IN (:id)")
    suspend fun getById(id: List<Long>): List<ContactDto>

    @Query("SELECT * FROM contacts WHERE remote_id = ?")
    suspend fun getByRemoteId(remoteId: Long): ContactDto?

    @Query("SELECT * FROM contacts WHERE dateLastUsed > 0 AND isHomeAddress = 0 ORDER BY dateLastUsed DESC LIMIT ?")
    suspend fun getRecentlyUsed(limit: Int): List<ContactDto>

    /**
     * Counts all rows, home address included.
     */
    @Query("SELECT COUNT(local_id) FROM contacts")
    suspend fun count(): Int

    @Query("DELETE FROM contacts WHERE remote_id IN (:remoteIds)")
    suspend fun removeByRemoteId(remoteIds: List<Long>)
}
