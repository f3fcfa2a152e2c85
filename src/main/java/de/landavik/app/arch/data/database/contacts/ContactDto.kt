package de.landavik.app.arch.data.database.contacts

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the contacts table (Room). id 0 lets the database choose the key on insert.
 */
@Entity(tableName = "contacts")
data class ContactDto(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "local_id") val id: Long,
    @ColumnInfo(name = "remote_id") val remoteId: Long?,
    @ColumnInfo(name = "relation_id") val relationId: Int?,
    val dateAdded: Long,
    val dateLastModified: Long,
    val dateLastUsed: Long,
    val isHomeAddress: Boolean,
    @ColumnInfo(name = "name") val fullName: String,
    @ColumnInfo(name = "company_name") val companyName: String,
    val streetAndNumber: String,
    val addressSuffix: String,
    val zip: String,
    val city: String,
    val state: String,
    val country: String,
    @ColumnInfo(name = "country_iso") val countryIso: String,
    val birthday: String,
    @ColumnInfo(name = "birthday_reminder") val birthdayReminderEnabled: String,
    val email: String,
    @ColumnInfo(name = "phone_number") val phoneNumber: String,
    @ColumnInfo(name = "avatar_url") val avatarUrl: String,
)
