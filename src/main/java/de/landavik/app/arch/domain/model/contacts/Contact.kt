/*
 * Holds one contact record: address, optional remote and relation ids, timestamps, contact details
 * and a local-user flag.
 */
package de.landavik.app.arch.domain.model.contacts

data class Contact(

    val id: Long,

    val remoteId: Long?,
    var address: Address,
    var relationId: Int?,

    var birthday: String,
    val birthdayReminderEnabled: Boolean,

    val dateAdded: Long,

    var dateLastModified: Long,

    var dateLastUsed: Long,

    var email: String,
    var phoneNumber: String,

    var avatarUrl: String,

    val isLocalUser: Boolean
) {

    /**
     * Recomputed from address on every read.
     */
    val fullName: String get() = address.nameOrCompany
}
