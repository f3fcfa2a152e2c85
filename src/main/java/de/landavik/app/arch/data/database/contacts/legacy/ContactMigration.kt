package de.landavik.app.arch.data.database.contacts.legacy

/**
 * Moves the contacts of the legacy address book (ObjectBox) into the contacts table once.
 */
interface ContactMigration {
    /** Returns the number of contacts moved; 0 when there was nothing (left) to move. */
    suspend fun migrate(): Int
}
