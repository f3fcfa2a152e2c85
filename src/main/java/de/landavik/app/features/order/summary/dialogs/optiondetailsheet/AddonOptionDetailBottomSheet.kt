/*
 * Shows the details of one option or addon in a bottom sheet and lets the user add it, with the
 * item picked by a code and an option flag that create stores in the arguments. Detail data and
 * selection state come from a CrossSellViewModel owned by the parent fragment. Tapping either add
 * icon dismisses the sheet and passes the code back to that view model. The selection LiveData
 * then decides which of the two icons shows. onCreateView inflates the binding, onViewCreated
 * wires adapters, listeners and observers in that order, and onDestroyView drops the binding.
 */
package de.landavik.app.features.order.summary.dialogs.optiondetailsheet

import android.animation.LayoutTransition
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.databinding.BottomsheetAddAddonBinding
import de.landavik.app.features.order.summary.dialogs.optiondetailsheet.adapter.ImageVideoAdapter
import de.landavik.app.features.order.summary.dialogs.optiondetailsheet.adapter.NutritionItemAdapter
import de.landavik.app.features.order.summary.viewmodel.CrossSellViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class AddonOptionDetailBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomsheetAddAddonBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !! operator.
     */
    private val binding: BottomsheetAddAddonBinding get() = _binding!!

    // Shared with the parent fragment, which owns the view model
    private val sharedViewModel: CrossSellViewModel by lazy {
        // requireParentFragment throws if the sheet was not added through a parent fragment's
        // child fragment manager. Because of lazy, that happens on first use in the observers or
        // click handlers, not when the sheet is constructed.
        requireParentFragment().getViewModel<CrossSellViewModel>()
    }

    /**
     * Both adapters belong to the fragment instance, not the view, so they survive view recreation
     * and the observers refill them.
     */
    private val imageVideoAdapter = ImageVideoAdapter()
    private val nutritionAdapter = NutritionItemAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomsheetAddAddonBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireDialog() as BottomSheetDialog).setDismissWithAnimation(true)
        // Animates the wrapper's size changes when the description or nutrition sections are
        // toggled. This relies on the wrapper already having a LayoutTransition, because the
        // getter is not null-checked here.
        binding.constExpandWrapperBottomsheetAddAddon.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        // Adapters are attached before the observers are registered, so any data the observers
        // push lands in a pager and list that can show it.
        initRecycler()
        initViewPager()
        registerListeners()
        registerObservers()
    }

    private fun initViewPager() {
        binding.viewPagerBottomsheetAddAddon.adapter = imageVideoAdapter
        binding.viewPagerBottomsheetAddAddon.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                // Keeps the page indicator on the same page as the pager, whether it was swiped or
                // changed in code.
                binding.pageIndicatorBottomsheetAddAddon.onPageSelected(position)
            }
        })
    }

    private fun initRecycler() {
        binding.expandProductNutritionsInclude.recyclerViewProductNutrition.apply {
            this.layoutManager = LinearLayoutManager(requireContext())
            adapter = nutritionAdapter
        }
    }

    private fun selectOptionAddon(){
        // Dismissing first closes the sheet even if the view model call that follows changes
        // state. The arguments stay readable after the dismiss.
        dismissAllowingStateLoss()
        // A missing code becomes an empty string, and a missing flag is treated as an addon.
        val code = arguments?.getString(CODE, "") ?: ""
        val isOption = arguments?.getBoolean(IS_OPTION) == true
        if (isOption) sharedViewModel.clickSelectOptionCode(code)
        else sharedViewModel.clickSelectAddonCode(code)
    }

    private fun registerListeners() {
        with(binding){
            imgAddAddonBottomsheetAddAddon.setOnClickListener {
                selectOptionAddon()
            }
            imgAddedAddonBottomsheetAddAddon.setOnClickListener {
                selectOptionAddon()
            }
            expandProductDescriptionInclude.constExpandProductDescription.setOnClickListener {
                with(expandProductDescriptionInclude.txtHtmlExpandProductDescription){
                    // Flips the HTML description between VISIBLE and GONE; any other state, such
                    // as INVISIBLE, counts as hidden and becomes VISIBLE.
                    visibility = if(visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }
            expandProductNutritionsInclude.constExpandProductNutrition.setOnClickListener {
                with(expandProductNutritionsInclude.recyclerViewProductNutrition){
                    visibility = if(visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }
            imgCloseBottomsheetAddAddon.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun setDataObserver(){
        // The flag is fixed when the sheet is created, so only one of the two detail streams is
        // ever observed for this sheet.
        if (arguments?.getBoolean(IS_OPTION) == true){
            sharedViewModel.detailOption.observe(viewLifecycleOwner) { detailAddon ->
                binding.txtTitleBottomsheetAddAddon.text = detailAddon.localizedName
                binding.txtDescriptionBottomsheetAddAddon.text = detailAddon.localizedDescription
                binding.txtPriceBottomsheetAddAddon.text =
                    CurrencyUtils.formatPrice(detailAddon.price)
                // The media list is replaced, the indicator count is set, then the whole pager is
                // refreshed. For example, 3 media items give 3 indicator dots.
                imageVideoAdapter.setDataset(detailAddon.media)
                binding.pageIndicatorBottomsheetAddAddon.setCount(detailAddon.media.size)
                imageVideoAdapter.notifyDataSetChanged()

                // Options have no food information, so the whole expandable area is hidden.
                binding.constExpandWrapperBottomsheetAddAddon.visibility = View.GONE
            }

        }else {
            sharedViewModel.detailAddon.observe(viewLifecycleOwner) { detailAddon ->
                binding.txtTitleBottomsheetAddAddon.text = detailAddon.localizedName
                binding.txtDescriptionBottomsheetAddAddon.text = detailAddon.localizedDescription
                binding.txtPriceBottomsheetAddAddon.text =
                    CurrencyUtils.formatPrice(detailAddon.price)
                imageVideoAdapter.setDataset(detailAddon.media)
                binding.pageIndicatorBottomsheetAddAddon.setCount(detailAddon.media.size)
                imageVideoAdapter.notifyDataSetChanged()

                val descriptionText = detailAddon.foodInformation.foodInformation
                val nutritionItems = detailAddon.foodInformation.nutritionList
                // Each section header appears only when its data is non-empty. An empty nutrition
                // list hides the header and leaves the adapter's earlier items in place, unseen.
                binding.expandProductDescriptionInclude.constExpandProductDescription.visibility =
                    if (descriptionText.isNotEmpty()) View.VISIBLE else View.GONE
                binding.expandProductNutritionsInclude.constExpandProductNutrition.visibility =
                    if (nutritionItems.isEmpty()) View.GONE else View.VISIBLE
                if (nutritionItems.isNotEmpty()) {
                    nutritionAdapter.setNutritionItems(nutritionItems)
                    nutritionAdapter.notifyDataSetChanged()
                }
                if (descriptionText.isNotEmpty()) {
                    // Legacy mode separates block-level HTML elements with blank lines in the
                    // rendered text.
                    binding.expandProductDescriptionInclude.txtHtmlExpandProductDescription.setText(
                        HtmlCompat.fromHtml(descriptionText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    )
                }
            }
        }
    }

    private fun setSelectionObserver(){
        if (arguments?.getBoolean(IS_OPTION) == true){
            sharedViewModel.selectedOptionCode.observe(viewLifecycleOwner) { selectedOptionCode ->
                val isSelected = selectedOptionCode == arguments?.getString(CODE, "")
                // The add and added icons are mutually exclusive. INVISIBLE rather than GONE keeps
                // their layout space, so the row does not shift when selection changes.
                binding.imgAddAddonBottomsheetAddAddon.visibility =
                    if (isSelected) View.INVISIBLE else View.VISIBLE
                binding.imgAddedAddonBottomsheetAddAddon.visibility =
                    if (isSelected) View.VISIBLE else View.INVISIBLE
            }
        }else {
            sharedViewModel.selectedAddonCodes.observe(viewLifecycleOwner) { selectedAddonCodes ->
                val isSelected = selectedAddonCodes.contains(arguments?.getString(CODE, ""))
                binding.imgAddAddonBottomsheetAddAddon.visibility =
                    if (isSelected) View.INVISIBLE else View.VISIBLE
                binding.imgAddedAddonBottomsheetAddAddon.visibility =
                    if (isSelected) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    private fun registerObservers() {
        setDataObserver()
        setSelectionObserver()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The behaviour is set up each time the dialog is shown.
            setOnShowListener {
                val bottomSheetDialog = this as BottomSheetDialog
                bottomSheetDialog.behavior.apply {
                    setBottomSheetCallback(bottomSheetBehaviourCallback)
                    // Opening fully expanded with a peek height of 0 means there is no partly
                    // visible collapsed state. Dragging down while hideable ends in
                    // STATE_COLLAPSED or STATE_HIDDEN, and the callback treats both as closing.
                    state = BottomSheetBehavior.STATE_EXPANDED
                    peekHeight = 0
                    isHideable = true
                }
            }
        }
    }

    private val bottomSheetBehaviourCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Timber.d("onStateChanged: $newState")
                // With a peek height of 0, collapsing means the sheet is out of view
                when (newState) {
                    // dismissAllowingStateLoss does not throw if the host's state has already been
                    // saved when the swipe finishes.
                    BottomSheetBehavior.STATE_HIDDEN,
                    BottomSheetBehavior.STATE_COLLAPSED -> dismissAllowingStateLoss()
                    else -> {}
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws, so no observer or listener may touch views once
        // the view is destroyed; observers bound to viewLifecycleOwner stop by then.
        _binding = null
    }

    companion object {
        private const val CODE: String = "option_addon_code"
        private const val IS_OPTION: String = "is_option"

        /**
         * The only shown way to set the arguments: create("abc", true) opens the sheet in option
         * mode for code abc, and isOption false means addon mode.
         */
        fun create(code: String, isOption: Boolean): AddonOptionDetailBottomSheet {
            return AddonOptionDetailBottomSheet().apply {
                arguments = bundleOf(CODE to code, IS_OPTION to isOption)
            }
        }
    }
}
