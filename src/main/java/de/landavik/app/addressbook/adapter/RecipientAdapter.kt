/*
 * Backs the legacy address book list with a sectioned adapter: contacts sit at item positions, and
 * letter rows are inserted wherever two neighbours have different initials. The same initials
 * build the fast-scroll index. Letter rows only group contacts correctly when the list is sorted,
 * as sortAlphabetically does with the same name-or-company key, and after the list changes
 * notifyDataChanged redraws it. Group mode and the selected-check flag only change how rows are
 * drawn; every click leaves the adapter as an AddressEvent carrying the item position.
 */
package de.landavik.app.addressbook.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zhukic.sectionedrecyclerview.SectionedRecyclerViewAdapter
import de.landavik.app.R
import de.landavik.app.addressbook.AddressEvent
import de.landavik.app.addressbook.model.ContactWrapper
import de.landavik.app.databinding.AddressbookItemNewBinding
import de.landavik.app.features.addressbook.AddressBookEssentials
import org.greenrobot.eventbus.EventBus

/**
 * The legacy address book list: contacts by initial with a letter row before each group. Rows
 * post AddressEvents (tap = SELECTED, edit = EDIT, long tap = DELETE, the cross in a group =
 * REMOVEGROUP); the fast-scroll index uses the initials.
 */
class RecipientAdapter(
    private val wrappers: List<ContactWrapper>,
    private var showSelectedCheck: Boolean,
) : SectionedRecyclerViewAdapter<RecipientAdapter.LetterHolder, RecipientAdapter.ContactHolder>(), SectionIndexer {

    companion object {
        /**
         * The letter of a contact is the first character of its name, or of its company when the
         * name is blank, trimmed and uppercased; an empty value or a first character that is not a
         * letter gives '#'. For example "anna" gives 'A' and " 12 Apes" gives '#'.
         */
        private fun initial(wrapper: ContactWrapper): Char =
            wrapper.recipientData.recipientName.ifBlank { wrapper.recipientData.companyName }.trim()
                .firstOrNull()?.uppercaseChar()?.takeIf { it.isLetter() } ?: '#'

        @JvmStatic
        fun sortAlphabetically(list: MutableList<ContactWrapper>) {
            // Sorts in place, ignoring case, by the same name-or-company key that initial reads.
            list.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) {
                it.recipientData.recipientName.ifBlank { it.recipientData.companyName }.trim()
            })
        }
    }

    private var inGroupMode = false

    fun setInGroupMode(inGroupMode: Boolean) {
        this.inGroupMode = inGroupMode
    }

    fun setShowSelectedCheck(show: Boolean) {
        showSelectedCheck = show
        notifyDataChanged()
    }

    class LetterHolder(view: View) : RecyclerView.ViewHolder(view) {
        val letter: TextView = view.findViewById(R.id.txt_letter)
    }

    class ContactHolder(val binding: AddressbookItemNewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A letter row goes after itemPosition only when the next contact's initial differs, so a
     * sorted list gets one row per run of equal initials.
     */
    override fun onPlaceSubheaderBetweenItems(itemPosition: Int): Boolean =
        initial(wrappers[itemPosition]) != initial(wrappers[itemPosition + 1])

    override fun onCreateSubheaderViewHolder(parent: ViewGroup, viewType: Int) =
        LetterHolder(LayoutInflater.from(parent.context).inflate(R.layout.addressbook_alphabet_seperator, parent, false))

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int) =
        ContactHolder(AddressbookItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * nextItemPosition is the first contact under this row, so the row shows that contact's
     * initial.
     */
    override fun onBindSubheaderViewHolder(subheaderHolder: LetterHolder, nextItemPosition: Int) {
        subheaderHolder.letter.text = initial(wrappers[nextItemPosition]).toString()
    }

    override fun onBindItemViewHolder(holder: ContactHolder, itemPosition: Int) {
        val wrapper = wrappers[itemPosition]
        val recipient = wrapper.recipientData
        holder.binding.name.text = recipient.recipientName.ifBlank { recipient.companyName }
        holder.binding.address.text = AddressBookEssentials.getSimpleAddressText(recipient, false)
        holder.binding.avatarCheckedProccess.visibility = if (showSelectedCheck && wrapper.isCurrentlyActive) View.VISIBLE else View.GONE
        holder.binding.avatarCheckedDelete.visibility = if (inGroupMode) View.VISIBLE else View.GONE

        // Item positions are read at click time; subheaders shift adapter positions
        fun post(type: AddressEvent.EventType) {
            // A click after the row has left the list has no position and posts nothing. Otherwise
            // the adapter position, which counts letter rows, is turned into the wrapper index
            // that the event's receivers use, e.g. AddGroupActivity.
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) EventBus.getDefault().post(AddressEvent(type, getItemPosition(adapterPosition)))
        }
        holder.binding.contactItem.setOnClickListener { post(AddressEvent.EventType.SELECTED) }
        // Returning true consumes the long tap, so no SELECTED click follows it.
        holder.binding.contactItem.setOnLongClickListener { post(AddressEvent.EventType.DELETE); true }
        holder.binding.edit.setOnClickListener { post(AddressEvent.EventType.EDIT) }
        holder.binding.avatarCheckedDelete.setOnClickListener { post(AddressEvent.EventType.REMOVEGROUP) }
    }

    override fun getItemSize(): Int = wrappers.size

    // The index bar's letters
    private fun sections(): List<Char> = wrappers.map { initial(it) }.distinct()

    /**
     * Sections are the distinct initials in list order, recomputed on every call; with a sorted
     * list, section k is the k-th letter run.
     */
    override fun getSections(): Array<Any> = sections().map { it.toString() }.toTypedArray()

    /**
     * Maps a section to the adapter position of its first contact, a position that includes the
     * letter rows before it; an unknown section index gives 0.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        val letter = sections().getOrNull(sectionIndex) ?: return 0
        return getAdapterPosition(wrappers.indexOfFirst { initial(it) == letter }.coerceAtLeast(0))
    }

    /**
     * The reverse of getPositionForSection: the adapter position becomes an item position clamped
     * into the list, and the section of that contact's initial is returned; an empty list gives 0.
     */
    override fun getSectionForPosition(position: Int): Int {
        val item = getItemPosition(position).coerceIn(0, (wrappers.size - 1).coerceAtLeast(0))
        return if (wrappers.isEmpty()) 0 else sections().indexOf(initial(wrappers[item])).coerceAtLeast(0)
    }
}
