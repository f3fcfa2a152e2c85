package de.landavik.app.addressbook

/**
 * EventBus message between the legacy address book's rows, its fragment and the contact sync.
 * adapterPosition is the row's item position (separators not counted).
 */
class AddressEvent @JvmOverloads constructor(
    val eventType: EventType,
    val adapterPosition: Int = -1,
) {
    enum class EventType { REFRESH, REFRESHGROUPS, SELECTED, EDIT, DELETE, REMOVEGROUP }

    private var sync = false

    /** Whether a REFRESH should sync with the backend first. */
    fun shouldSync(): Boolean = sync

    fun setShouldSync(sync: Boolean) {
        this.sync = sync
    }
}
