/*
 * Shows one titled group of contacts, with each row's selection state read from an optional
 * SelectionTracker. When the tracker is null, every row is drawn unselected. A full bind fills the
 * card through bindContact, while a bind that carries payloads only refreshes the selection. The
 * header binds sectionTitle into its title view.
 */
package de.landavik.app.features.addressbook.adapter.recyclersection

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.R
import de.landavik.app.arch.domain.model.contacts.Contact
import de.landavik.app.features.shared.selectiontracker.SelectionTracker
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

@Suppress("SpellCheckingInspection")
class ContactSection(
	override val sectionTitle: String,
	override val enableIndex: Boolean = true,
	private val selectionTracker: SelectionTracker<Long>?,
	override val contactClick: (ClickType, contactId: Long, position: Int) -> Unit,
	var contacts: List<Contact>,
	removeMode: Boolean = false
) : BaseContactSection(

	removeMode = removeMode,
	sectionParameters = SectionParameters.builder()
		.itemResourceId(R.layout.recipient_cardview_item)
		.headerResourceId(R.layout.addressbook_recipients_section_title)
		.build()
), IndexedSection {

	/**
	 * Each item position maps straight to an index in contacts, so positions run from 0 to
	 * contacts.size - 1.
	 */
	override fun getContentItemsTotal() =
		contacts.size

	override fun getItemViewHolder(view: View): RecyclerView.ViewHolder =
		ContactSectionViewHolder(view)

	/**
	 * A call with payloads only refreshes the selection state. The payload contents are not inspected.
	 */
	override fun onBindItemViewHolder(
		holder: RecyclerView.ViewHolder?,
		position: Int,
		payloads: MutableList<Any>?
	) {
		// A null or empty payload list falls back to the full bind, so a plain notify still
		// redraws the whole card.
		if (payloads.isNullOrEmpty()) {
			onBindItemViewHolder(holder, position)
			return
		}
		// The holder is cast without a check; it must be a ContactSectionViewHolder created by
		// getItemViewHolder.
		val contact = contacts[position]
		(holder as ContactSectionViewHolder).bindPayload(selected = selectionTracker?.isSelected(contact.id) ?: false)
	}

	override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
		val contact = contacts[position]
		(holder as ContactSectionViewHolder).bindContact(
			contact = contact,
			selected = selectionTracker?.isSelected(contact.id) ?: false
		)
	}

	override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder =
		ContactHeaderViewHolder(view)

	override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
		holder.itemView.findViewById<TextView>(R.id.txtTitleAddressbookRecipientsSection)
			.text =
			sectionTitle
	}

	/**
	 * Declared inner so the base holder can reach this section's contactClick and removeMode.
	 */
	inner class ContactSectionViewHolder(sectionRootView: View) : BaseContactViewHolder(sectionRootView)

	class ContactHeaderViewHolder(sectionRootView: View) : RecyclerView.ViewHolder(sectionRootView)
}
