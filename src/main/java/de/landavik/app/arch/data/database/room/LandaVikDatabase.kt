package de.landavik.app.arch.data.database.room

import androidx.room.Database
import androidx.room.RoomDatabase
import de.landavik.app.arch.data.database.contacts.ContactDao
import de.landavik.app.arch.data.database.contacts.ContactDto
import de.landavik.app.arch.data.database.contacts.RelationDao

/**
 * The app's Room database ("LandaVik_DB"): the address book's contacts. Room's code for it is
 * [LandaVikDatabase_Impl] (written in the generated style, as the build runs no annotation
 * processor).
 */
@Database(entities = [ContactDto::class], version = 1, exportSchema = false)
abstract class LandaVikDatabase : RoomDatabase() {
    abstract fun contactDao(): ContactDao
    abstract fun relationDao(): RelationDao
}
