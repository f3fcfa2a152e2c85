/*
 * Bottom sheet for choosing the contact's relation, with one pager page per relation category. It
 * bridges two view models: the activity-scoped add/edit contact model, which it seeds from and
 * writes back to, and its own relation model, which the page fragments share. Pages and tabs are
 * rebuilt whenever the categories arrive. Save copies the current selection into the contact,
 * while cancel leaves the contact unchanged.
 */
package de.landavik.app.features.addressbook.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import de.landavik.app.databinding.BottomsheetAddressbookRelationshipBinding
import de.landavik.app.features.addressbook.viewmodel.AddEditContactViewModel
import de.landavik.app.features.addressbook.viewmodel.RelationListViewModel
import de.landavik.app.features.addressbook.viewpager.RelationListPagerFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The relationship of the contact on the add/edit screen: one page of relations per category, the
 * contact's relation chosen at the start. Saving hands the chosen one (or none) to the contact.
 */
class RelationshipBottomSheet : BottomSheetDialogFragment() {

    /**
     * Scoped to the hosting activity, so the add/edit screen sees the relation set here.
     */
    private val contactViewModel: AddEditContactViewModel by activityViewModel()

    /** Shared with the pages, which are this sheet's children. */
    private val relationViewModel: RelationListViewModel by viewModel()

    private var _binding: BottomsheetAddressbookRelationshipBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomsheetAddressbookRelationshipBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The selection is seeded only on first creation. After recreation the view model keeps
        // the user's pending choice, and seeding again would overwrite it with the saved relation.
        if (savedInstanceState == null) relationViewModel.relationSelected(contactViewModel.contact.value?.relationId)

        relationViewModel.relationCategories.observe(viewLifecycleOwner) { categories ->
            binding.viewPagerRelationship.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount() = categories.size
                // Each page receives only its category id and finds its relations and the
                // selection through the shared view model.
                override fun createFragment(position: Int) = RelationListPagerFragment.create(categories[position].id)
            }
            TabLayoutMediator(binding.tabs, binding.viewPagerRelationship) { tab, position ->
                tab.text = categories[position].localizedName
            }.attach()
        }
        binding.imgCancelRelationship.setOnClickListener { dismiss() }
        binding.btnSaveRelationship.setOnClickListener {
            // The selected Long id is narrowed to Int; no selection passes null, which clears the
            // contact's relation.
            contactViewModel.setRelationId(relationViewModel.selectedRelationId.value?.toInt())
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
