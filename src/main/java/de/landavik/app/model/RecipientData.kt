/*
 * Carries one address-book recipient between four forms: the Contact domain model (through the
 * nullable-contact constructor), Address (toAddress and fromAddress), an Android Parcel
 * (writeToParcel and CREATOR) and ObjectBox storage, which also holds the contactGroups relation.
 * Every form fills the same flat set of fields, so a field added here must be added to the parcel
 * writer and reader at the same position. Equality and hashing use only id, so copies of one
 * stored recipient compare equal whatever their other fields hold.
 */
package de.landavik.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.arch.domain.model.contacts.Address
import de.landavik.app.arch.domain.model.contacts.Contact
import de.landavik.app.utils.StringUtils
import io.objectbox.BoxStore
import io.objectbox.relation.ToMany
import java.util.Locale
import java.util.Objects

/** Serializable recipient data  */
class RecipientData : Parcelable {
    // Fields, as the ObjectBox cursor (RecipientDataCursor) reads and writes them directly.
    @JvmField var id: Long
    var recipientName: String
    var addressLine1: String
    var addressLine2: String
    var zip: String
    var city: String
    var country: String
    var countryiso: String
    var state: String
    var birthday: String
    var email: String
    var dateAdded: Long
    var dateLastModified: Long
    var contact_id: Int
    /**
     * A String flag rather than a Boolean: the Contact constructor maps true to "1" and false to
     * "0". This default keeps "0" when that constructor returns early on a null contact.
     */
    var birthday_reminder: String = "0"
    var phoneNumber: String
    var relationId: Int
    var isLocalUser: Boolean
    /**
     * Gson reads and writes this field under the key company_name, while the other fields keep
     * their Kotlin names as keys.
     */
    @SerializedName("company_name")
    var companyName: String

    /**
     * Gson skips transient fields by default, so this flag is not part of the JSON form, yet
     * writeToParcel still carries it.
     */
    @Transient var isFloating: Boolean = false

    /** The legacy address book's groups of this recipient, an ObjectBox relation. */
    @JvmField @Transient var contactGroups: ToMany<ContactGroup> = ToMany(this, RecipientData_.contactGroups)

    fun getId(): Long = id

    fun getContactGroups(): ToMany<ContactGroup> = contactGroups

    /** Set by ObjectBox when the recipient is put or read, so that contactGroups reaches its box. */
    @JvmField @Transient var __boxStore: BoxStore? = null

    /**
     * Every field is reset first so that a null contact yields a blank recipient with id 0 rather
     * than a half-filled one.
     */
    constructor(contact: Contact?) {
        this.id = 0L
        this.recipientName = ""
        this.addressLine1 = ""
        this.addressLine2 = ""
        this.zip = ""
        this.city = ""
        this.country = ""
        this.countryiso = ""
        this.state = ""
        this.birthday = ""
        this.email = ""
        this.dateAdded = 0
        this.dateLastModified = 0
        this.contact_id = 0
        this.companyName = ""
        this.phoneNumber = ""
        this.relationId = 0
        this.isLocalUser = false
        this.isFloating = false

        if (contact == null) {
            return
        }

        this.id = contact.id

        // A missing remote id becomes 0, the same value a blank recipient holds.
        this.contact_id = contact.remoteId?.toInt() ?: 0
        this.recipientName = contact.address.name
        this.companyName = contact.address.companyName
        this.addressLine1 = contact.address.firstAddressLine
        this.addressLine2 = contact.address.secondAddressLine
        this.country = contact.address.country
        this.countryiso = contact.address.countryIso
        this.zip = contact.address.zip
        this.city = contact.address.city
        this.state = contact.address.state
        this.dateAdded = contact.dateAdded
        this.dateLastModified = contact.dateLastModified
        this.birthday = contact.birthday
        this.birthday_reminder = if (contact.birthdayReminderEnabled) "1" else "0"
        this.isLocalUser = contact.isLocalUser
        // A null relation id is likewise stored as 0.
        this.relationId = contact.relationId ?: 0
        this.phoneNumber = contact.phoneNumber
        this.email = contact.email
    }

    /**
     * Delegates to the defaulted constructor with id 0, giving a recipient with empty strings,
     * zero dates and both flags false; fromAddress starts from this.
     */
    constructor() : this(0L)

    /**
     * Takes every parceled field, which createFromParcel passes by name. contactGroups and
     * __boxStore are not parameters and start at their initializers.
     */
    constructor(
        id: Long = 0L,
        recipientName: String = "",
        addressLine1: String = "",
        addressLine2: String = "",
        zip: String = "",
        city: String = "",
        country: String = "",
        countryiso: String = "",
        state: String = "",
        birthday: String = "",
        email: String = "",
        dateAdded: Long = 0L,
        dateLastModified: Long = 0L,
        contact_id: Int = 0,
        birthday_reminder: String = "0",
        phoneNumber: String = "",
        relationId: Int = 0,
        isLocalUser: Boolean = false,
        companyName: String = "",
        isFloating: Boolean = false
    ) {
        this.id = id
        this.recipientName = recipientName
        this.addressLine1 = addressLine1
        this.addressLine2 = addressLine2
        this.zip = zip
        this.city = city
        this.country = country
        this.countryiso = countryiso
        this.state = state
        this.birthday = birthday
        this.email = email
        this.dateAdded = dateAdded
        this.dateLastModified = dateLastModified
        this.contact_id = contact_id
        this.birthday_reminder = birthday_reminder
        this.phoneNumber = phoneNumber
        this.relationId = relationId
        this.isLocalUser = isLocalUser
        this.companyName = companyName
        this.isFloating = isFloating
    }

    fun toAddress(): Address {
        // Arguments are positional, so their order, with countryiso ahead of country, has to
        // follow the Address constructor's parameters. Contact and date fields are left out.
        return Address(recipientName,
            companyName,
            addressLine1,
            addressLine2,
            countryiso,
            country,
            zip,
            city,
            state)
    }

    /**
     * Falls back to the company when no person is named: recipientName "" with companyName "Garden
     * Club" yields "Garden Club", and if both are empty the result is "".
     */
    val name: String
        get() = if (recipientName.isEmpty()) companyName else recipientName

    /** "1" switches the birthday reminder on, "0" off. */
    fun setBirthdayReminder(birthdayReminder: String) {
        birthday_reminder = birthdayReminder
    }

    /** null clears the country code. */
    fun setCountryISO(countryIso: String?) {
        countryiso = countryIso ?: ""
    }

    /** Makes [contactGroup] the recipient's only group of the legacy address book. */
    fun setContactGroup(contactGroup: ContactGroup) {
        // Clearing before adding leaves exactly one group. In ObjectBox the ToMany change reaches
        // the store when this recipient is put.
        contactGroups.clear()
        contactGroups.add(contactGroup)
    }

    fun hasNationalShipping(): Boolean {
        // Matches on the country name field, not countryiso. An empty name returns false without
        // reading resources.
        if (this.country.length > 0) {
            val countryArray: Array<String> = CardApplication.getInstance().getResources().getStringArray(R.array.national_shipping_countries)
            for (countryCode in countryArray) {
                // Both sides are lowercased with the default locale, so an entry that differs only
                // in letter case, such as "Austria" against "AUSTRIA", still counts as national.
                if (countryCode.lowercase(Locale.getDefault()) == this.country.lowercase(Locale.getDefault())) {
                    return true
                }
            }
        }
        return false
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Comparing javaClass means a subclass instance never equals a plain RecipientData, even
        // with the same id.
        if (o == null || javaClass != o.javaClass) return false

        val that = o as RecipientData

        // Only id counts: two unsaved recipients, both with id 0, are equal even with different
        // names.
        return id == that.id
    }

    override fun hashCode(): Int {
        // Hashes only id to stay consistent with equals.
        return Objects.hash(id)
    }

    override fun toString(): String {
        return StringUtils.getLogString(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must mirror the reads in createFromParcel one for one. Booleans go out
        // as 1 or 0 ints, and contactGroups and __boxStore are not written, so the relation is not
        // carried across.
        dest.writeLong(this.id)
        dest.writeString(this.recipientName)
        dest.writeString(this.addressLine1)
        dest.writeString(this.addressLine2)
        dest.writeString(this.zip)
        dest.writeString(this.city)
        dest.writeString(this.country)
        dest.writeString(this.countryiso)
        dest.writeString(this.state)
        dest.writeString(this.birthday)
        dest.writeString(this.email)
        dest.writeLong(this.dateAdded)
        dest.writeLong(this.dateLastModified)
        dest.writeInt(this.contact_id)
        dest.writeString(this.birthday_reminder)
        dest.writeString(this.phoneNumber)
        dest.writeInt(this.relationId)
        dest.writeInt(if (this.isLocalUser) 1 else 0)
        dest.writeString(this.companyName)
        dest.writeInt(if (this.isFloating) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipientData?> = object : Parcelable.Creator<RecipientData?> {
            override fun createFromParcel(source: Parcel): RecipientData {
                // Reads fields in writeToParcel's order. Each readString()!! throws a
                // NullPointerException if the parcel holds a null string at that spot.
                return RecipientData(
                    id = source.readLong(),
                    recipientName = source.readString()!!,
                    addressLine1 = source.readString()!!,
                    addressLine2 = source.readString()!!,
                    zip = source.readString()!!,
                    city = source.readString()!!,
                    country = source.readString()!!,
                    countryiso = source.readString()!!,
                    state = source.readString()!!,
                    birthday = source.readString()!!,
                    email = source.readString()!!,
                    dateAdded = source.readLong(),
                    dateLastModified = source.readLong(),
                    contact_id = source.readInt(),
                    birthday_reminder = source.readString()!!,
                    phoneNumber = source.readString()!!,
                    relationId = source.readInt(),
                    isLocalUser = source.readInt() != 0,
                    companyName = source.readString()!!,
                    isFloating = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<RecipientData?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromAddress(address: Address): RecipientData? {
            // An address that reports itself empty gives null instead of a blank recipient, so
            // callers must handle null.
            if (address.isEmpty()) {
                return null
            }
            // Only address fields are copied. id stays 0, and email, phone, birthday and dates
            // keep their defaults.
            val data = RecipientData()
            data.recipientName = address.name
            data.companyName = address.companyName
            data.addressLine1 = address.firstAddressLine
            data.addressLine2 = address.secondAddressLine
            data.country = address.country
            data.countryiso = address.countryIso
            data.zip = address.zip
            data.city = address.city
            data.state = address.state
            return data
        }
    }
}
