/*
 * Shows a bottom sheet listing addon options grouped by category, backed by the CrossSellViewModel
 * of the parent fragment. Observers rebuild the adapter's sections whenever the groups change.
 * They also push the view model's selected codes into the selection tracker and show the total
 * price and item count on the checkout button. Selections made in the list flow back through the
 * tracker callback to setSelectedAddonCodes, filtered by a SingleAddonCategoryPredicate that is
 * refilled with each group's option codes. The checkout button calls validateProduct(true). The
 * cancel button dismisses the sheet, and so does dragging it to the hidden or collapsed state.
 */
package de.landavik.app.features.order.summary.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.analytics.VariableManager
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.databinding.BottomsheetProductAddonAbBinding
import de.landavik.app.features.order.summary.adapter.OptionAddonSectionAdapter
import de.landavik.app.features.order.summary.adapter.SingleAddonCategoryPredicate
import de.landavik.app.features.order.summary.viewmodel.CrossSellViewModel
import de.landavik.app.features.shared.selectiontracker.SelectionTracker
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class RecyclerProductAddonBottomSheet : BottomSheetDialogFragment() {
    /**
     * This is lazy because the parent fragment is only reachable once the fragment is attached.
     * requireParentFragment throws if the sheet is not hosted inside a fragment.
     */
    private val viewModel: CrossSellViewModel by lazy {
        this.requireParentFragment().getViewModel()
    }

    /**
     * This tracker's callback does nothing. It fills the adapter's first tracker slot.
     */
    private val emptyTracker: SelectionTracker<String> = SelectionTracker {}
    private val singleAddonCategorySelectionPredicate: SingleAddonCategoryPredicate = SingleAddonCategoryPredicate()

    /**
     * The first argument is true when either cross-sell step 2 variant A or B is active. Every
     * selection change is forwarded to the view model.
     */
    private val selectionTracker: SelectionTracker<String> =
        SelectionTracker(VariableManager.crossSellStep2VersionB() || VariableManager.crossSellStep2VersionA(), { selections -> viewModel.setSelectedAddonCodes(selections) }).apply {
            // This is the same predicate instance that registerObservers clears and refills, so
            // category changes reach the tracker without replacing it.
            predicate = singleAddonCategorySelectionPredicate
            onItemSelected = { itemCode -> viewModel.onAddonSelected(itemCode) }
        }

    /**
     * The two lambdas differ only in the boolean they pass to clickAddonOptionDetail: true for the
     * first, false for the second.
     */
    private val sectionAdapter = OptionAddonSectionAdapter(
        emptyTracker,
        selectionTracker,
        null,
        { addonCode -> viewModel.clickAddonOptionDetail(true, addonCode) },
        { addonCode -> viewModel.clickAddonOptionDetail(false, addonCode) })

    private var _binding: BottomsheetProductAddonAbBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomsheetProductAddonAbBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireDialog() as BottomSheetDialog).dismissWithAnimation = true
        setupRecycler()
        registerListeners()
        registerObservers()
    }

    private fun setupRecycler() {
        binding.recyclerviewAddonsBottomsheetAb.layoutManager =
            LinearLayoutManager(requireContext())
        binding.recyclerviewAddonsBottomsheetAb.adapter = sectionAdapter
    }

    private fun registerListeners() {
        binding.imgCancelAddonsBottomsheetAb.setOnClickListener {
            // Dismissing while allowing state loss avoids an exception if the host state was
            // already saved.
            dismissAllowingStateLoss()
        }

        binding.checkoutUploadButtonAddonsBottomsheetAb.setOnClickListener {
            viewModel.validateProduct(true)
        }
    }

    private fun registerObservers() {
        viewModel.productAddonGroups.observe(viewLifecycleOwner) { groups ->
            sectionAdapter.clearAddonSections()
            // Both the sections and the predicate are emptied first, so categories from an earlier
            // emission do not linger. Groups with a null key are skipped entirely, and their codes
            // never reach the predicate. A null map leaves the list empty.
            singleAddonCategorySelectionPredicate.clear()
            groups?.forEach { group ->
                if (group.key == null) return@forEach
                sectionAdapter.addAddonSection(group.key?.localizedName.orEmpty(), group.value)
                singleAddonCategorySelectionPredicate.addAddonCategoryCodes(group.value.map { item -> item.optionCode })
            }
            // A single full refresh runs after all sections are added, not once per section.
            sectionAdapter.notifyDataSetChanged()
        }

        viewModel.selectedAddonCodes.observe(viewLifecycleOwner) { selectedAddonCodes ->
            selectionTracker.adaptSelections(selectedAddonCodes)
            // The adapter is told about the new selection only after the tracker has taken it
            // over.
            sectionAdapter.notifySelectionChanged()
        }

        viewModel.totalPrice.observe(viewLifecycleOwner) { price ->
            binding.checkoutUploadButtonAddonsBottomsheetAb.price = CurrencyUtils.formatPrice(price)
        }

        viewModel.sumItems.observe(viewLifecycleOwner) { count ->
            binding.checkoutUploadButtonAddonsBottomsheetAb.count = count.toString()
        }
    }

    private val bottomSheetBehaviourCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            // Because peekHeight is 0, the collapsed state leaves nothing visible. So collapsed is
            // treated like hidden, and both close the dialog.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Timber.d("onStateChanged: $newState")
                if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismissAllowingStateLoss()
                }
            }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The behavior is configured in the show listener, once the sheet exists. The sheet opens
        // fully expanded. With peekHeight 0 and hiding allowed, a downward drag ends in collapsed
        // or hidden, and the callback then dismisses the sheet.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = dialog as BottomSheetDialog
            val behaviour = bottomSheet.behavior
            behaviour.addBottomSheetCallback(bottomSheetBehaviourCallback)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.peekHeight = 0
            behaviour.isHideable = true
        }
        return dialog
    }
}
