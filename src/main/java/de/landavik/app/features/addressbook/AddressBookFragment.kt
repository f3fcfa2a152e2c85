/*
 * Shows the contacts as swipeable pages, one per relation category after a leading "all" page,
 * each a sectioned list with a header and one section per initial. The pager adapter rebuilds
 * every page whenever the categories, the contacts or the search text change. All three are read
 * at bind time through contactsOf. Contacts are reloaded with a sync on every resume. A tap on a
 * contact deletes it from the overflow, adds it to the card's recipients in choose mode, or
 * otherwise opens the add/edit screen.
 */
package de.landavik.app.features.addressbook

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import de.landavik.app.R
import de.landavik.app.addressbook.rework.LegacyAddressBookActivity
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.model.contacts.Contact
import de.landavik.app.data.BackstackService
import de.landavik.app.databinding.FragAddressbookAbBinding
import de.landavik.app.databinding.RecyclerviewAddressbookAbBinding
import de.landavik.app.databinding.RecyclerviewRecipientsHeaderViewBinding
import de.landavik.app.dialogs.AccountBottomSheet
import de.landavik.app.features.addressbook.adapter.recyclersection.BaseContactSection
import de.landavik.app.features.addressbook.adapter.recyclersection.ContactSection
import de.landavik.app.features.addressbook.requestaddress.RequestAddressActivity
import de.landavik.app.features.addressbook.viewmodel.RecipientViewModel
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.RecipientData
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The new address book: a tab per relation category ("all" first), each listing its contacts by
 * initial. Tapping a contact edits it, or in choose mode makes it a recipient of the card.
 */
class AddressBookFragment : Fragment() {

    /**
     * Koin creates the view model scoped to this fragment, so it survives view recreation but not
     * the fragment itself.
     */
    private val recipientViewModel: RecipientViewModel by viewModel()

    private var _binding: FragAddressbookAbBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    /**
     * Read afresh from the arguments on each access. It is null when no key is stored, which the
     * click and header code treat as not choosing.
     */
    private val key: AddressBookKey? get() = arguments?.getParcelable(BaseKey.KEY_ARGUMENT)

    /**
     * Starts empty so every tab first lists all its contacts; each change triggers a full rebind
     * of the pages.
     */
    private val searchText = MutableLiveData("")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragAddressbookAbBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager2>(R.id.viewPagerAddressBookContacts)
        // One adapter serves all tabs; its tabs list and notifyDataSetChanged are the only way
        // pages get updated.
        val pages = ContactPagesAdapter()
        pager.adapter = pages
        // Rebuilds the tabs whenever the pages change
        TabLayoutMediator(binding.tabLayoutAddressBookContacts, pager) { tab, position -> tab.text = pages.tabs[position].second }.attach()

        binding.tbAddressBookContacts.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Id 0 opens the add/edit screen without an existing contact; the toolbar text and the
        // empty-page button pass the same id.
        binding.contactImageFab.setOnClickListener { editContact(0L) }
        binding.txtToolbarAddAddressBookContacts.setOnClickListener { editContact(0L) }
        binding.edTxtAddressBookSearch.doAfterTextChanged { searchText.value = it?.toString().orEmpty() }

        recipientViewModel.relationCategories.observe(viewLifecycleOwner) { categories ->
            pages.tabs = listOf<Pair<Int?, String>>(null to getString(R.string.all_contacts)) + categories.map { it.id to it.localizedName }
            pages.notifyDataSetChanged()
        }
        // The emitted list is ignored here because contactsOf reads the view model's current value
        // during the rebind.
        recipientViewModel.contacts.observe(viewLifecycleOwner) { pages.notifyDataSetChanged() }
        searchText.observe(viewLifecycleOwner) { pages.notifyDataSetChanged() }
    }

    override fun onResume() {
        super.onResume()
        // Also after the add/edit screen closes
        recipientViewModel.load(sync = true)
    }

    /** The contacts of a tab: all, or those whose relation belongs to the category; filtered by the search text. */
    private fun contactsOf(categoryId: Int?): List<Contact> {
        // This is null when no category has the given id; such a tab then shows no contacts at all
        // instead of every contact.
        val relationIds = recipientViewModel.relationCategories.value.orEmpty()
            .firstOrNull { it.id == categoryId }?.relations?.map { it.id }?.toSet()
        // Trimmed and matched ignoring case against full name or city; for example, " berl "
        // matches a contact whose city is "Berlin".
        val query = searchText.value.orEmpty().trim()
        return recipientViewModel.contacts.value.orEmpty()
            .filter { categoryId == null || (relationIds != null && it.relationId in relationIds) }
            .filter { query.isEmpty() || it.fullName.contains(query, true) || it.address.city.contains(query, true) }
    }

    private fun onContactClick(type: BaseContactSection.ClickType, contactId: Long) {
        // A click whose id is no longer in the loaded list, for instance after a reload, does
        // nothing.
        val contact = recipientViewModel.contacts.value.orEmpty().firstOrNull { it.id == contactId } ?: return
        // Copied to a local value so the null check in the when branch smart-casts it; the
        // property re-reads the arguments on each access.
        val key = key
        when {
            // The overflow action deletes even in choose mode; the view model reloads the list
            // afterwards.
            type == BaseContactSection.ClickType.OVERFLOW -> recipientViewModel.delete(contact)
            key?.isChoosing == true -> {
                // A contact outside the host's country list is refused, as in the legacy book.
                val countries = requireActivity().intent.getStringArrayListExtra(LegacyAddressBookActivity.RESTRICT_TO_COUNTRIES)
                // An absent or empty extra means no country restriction.
                if (!countries.isNullOrEmpty() && contact.address.countryIso !in countries) {
                    Toast.makeText(requireContext(), R.string.dbm_delivery_only_germany, Toast.LENGTH_LONG).show()
                    return
                }
                val card = PostCardFactory.getCardModel()
                // Adding is skipped when the card already holds this contact, so picking it twice
                // does not duplicate the recipient.
                if (card.recipientList.none { it.id == contact.id }) card.recipientList.add(RecipientData(contact))
                // It goes to the flow's next screen when the key names one, and otherwise simply
                // goes back.
                key.nextFragKey?.let { BackstackService.getBackstack(requireContext()).goTo(it) }
                    ?: requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> editContact(contact.id)
        }
    }

    private fun editContact(contactId: Long) {
        startActivity(Intent(requireContext(), AddEditContactActivity::class.java).putExtra(AddEditContactActivity.CONTACT_ID, contactId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here.
        _binding = null
    }

    /** The book's header: "request address" (ask a friend for theirs) where Leanplum's addressHeaderShowReqAddress* allows it. */
    private inner class HeaderSection : Section(SectionParameters.builder().itemResourceId(R.layout.recyclerview_recipients_header_view).build()) {
        /**
         * The header is always exactly one row.
         */
        override fun getContentItemsTotal() = 1

        override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val header = RecyclerviewRecipientsHeaderViewBinding.bind(holder.itemView)
            // Visibility is recomputed on every bind and depends on whether the screen is
            // choosing.
            header.cardRequestAddress.isVisible = VariableManager.addressBookShowRequestAddress(key?.isChoosing == true)
            // A guest logs in first: the link and its text carry the user's friends code and name.
            header.cardRequestAddress.setOnClickListener {
                AccountBottomSheet { startActivity(Intent(requireContext(), RequestAddressActivity::class.java)) }.showIfLoggedOut(parentFragmentManager)
            }
        }
    }

    private inner class ContactPagesAdapter : RecyclerView.Adapter<ContactPagesAdapter.Page>() {
        /**
         * A single untitled placeholder tab lets the pager show one page before the categories
         * arrive.
         */
        var tabs: List<Pair<Int?, String>> = listOf(null to "")

        inner class Page(val binding: RecyclerviewAddressbookAbBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Page(RecyclerviewAddressbookAbBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * Each bind builds a fresh sectioned adapter: the header first, then the grouped contacts.
         */
        override fun onBindViewHolder(holder: Page, position: Int) {
            val contacts = contactsOf(tabs[position].first)
            val sections = SectionedRecyclerViewAdapter()
            sections.addSection(HeaderSection())
            // Names are grouped by their upper-cased first character, an empty name counting as
            // "#", and sorted by character code. For example, "anna", "Bernd" and "" give sections
            // "#", "A", "B", because "#" sorts before letters.
            contacts.groupBy { it.fullName.ifEmpty { "#" }.first().uppercaseChar() }.toSortedMap().forEach { (initial, list) ->
                sections.addSection(ContactSection(initial.toString(), true, null, { type, id, _ -> onContactClick(type, id) }, list))
            }
            holder.binding.recyclerViewAddressBookContacts.layoutManager = LinearLayoutManager(holder.itemView.context)
            holder.binding.recyclerViewAddressBookContacts.adapter = sections
            // The empty view appears when the filtered list is empty; the header section is still
            // added then.
            holder.binding.constEmptyAddressBookContacts.isVisible = contacts.isEmpty()
            holder.binding.btnAddAddressEmpty.setOnClickListener { editContact(0L) }
        }

        override fun getItemCount() = tabs.size
    }
}
