/*
 * Shows a product's options and add-ons as a sectioned list, collects a shipping date, and hands a
 * payment model to checkout. After the view is created it attaches the adapter, registers
 * observers and sets listeners, then asks the view model to load product data. Two selection
 * trackers are shared between the adapter and the view model: taps go through the view model's
 * click events into a tracker, the tracker reports the selection to the view model, and the view
 * model's selected codes are fed back into the tracker. The upload button starts validation, and
 * its result either opens a dialog or uploads; a payment model emission then opens the checkout
 * activity.
 */
package de.landavik.app.features.order.summary.fragments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import de.landavik.app.R
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.databinding.FragUpsellUploadAbBinding
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.ext.SnackType
import de.landavik.app.features.order.checkout.activity.CheckoutV3Activity
import de.landavik.app.features.order.summary.adapter.OptionAddonSectionAdapter
import de.landavik.app.features.order.summary.adapter.SingleAddonCategoryPredicate
import de.landavik.app.features.order.summary.dialogs.UmbraFrameSelectionBottomSheet
import de.landavik.app.features.order.summary.dialogs.optiondetailsheet.AddonOptionDetailBottomSheet
import de.landavik.app.features.order.summary.viewmodel.BaseUploadViewModel
import de.landavik.app.features.order.summary.viewmodel.CrossSellViewModel
import de.landavik.app.features.shared.selectiontracker.SelectionTracker
import de.landavik.app.utils.dialog.DialogType
import de.landavik.app.utils.dialog.LoadSuccessFailDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class CrossSellFragment : BaseUploadFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: FragUpsellUploadAbBinding? = null
    private val binding get() = _binding!!

    /**
     * Resolved lazily through Koin on first access.
     */
    private val viewModel: CrossSellViewModel by viewModel()

    /**
     * One dialog instance is reused, so the showUploadDialog observer shows and dismisses the same
     * object.
     */
    private val uploadDialog = LoadSuccessFailDialog()

    /**
     * Built with false, unlike the add-on tracker's true; its callback passes the first selected
     * code, or null when the selection is empty, as the selected option code.
     */
    private val optionSelectionTracker =
        SelectionTracker<String>(false) {
            viewModel.setSelectedOptionCode(it.firstOrNull())
        }.apply {
            setOnItemStateChanged { optionCode, isSelected ->
                viewModel.notifyOptionItemStateChanged(optionCode, isSelected)
            }
        }

    /**
     * Filled by the add-on groups observer, which clears it and re-adds each group's option codes
     * whenever the groups change.
     */
    private val singleAddonCategorySelectionPredicate = SingleAddonCategoryPredicate()

    /**
     * Built with true; the whole selection list goes to the view model, the predicate is applied
     * to it, and each newly selected code is also reported through onAddonSelected.
     */
    private val addonSelectionTracker =
        SelectionTracker<String>(true) {
            viewModel.setSelectedAddonCodes(it)
        }.apply {
            setPredicate(singleAddonCategorySelectionPredicate)

            setOnItemSelected {
                viewModel.onAddonSelected(it)
            }
        }

    /**
     * Created with the fragment, so it outlives each view. The fourth callback passes true and the
     * fifth passes false as the first argument of clickAddonOptionDetail.
     */
    private val sectionAdapter =
        OptionAddonSectionAdapter(
            optionSelectionTracker,
            addonSelectionTracker,
            this::showUmbraColorSelection,
            { addonOptionCode -> viewModel.clickAddonOptionDetail(true, addonOptionCode) },
            { optionCode -> viewModel.clickAddonOptionDetail(false, optionCode) }
        )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragUpsellUploadAbBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is a fragment field, so it is detached here to release the old RecyclerView
        // before the binding is dropped.
        binding.recyclerviewOptionsAddons.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached first so that observed data has a target. The query runs last,
        // after the observers are in place.
        setupRecycler()
        registerObservers()
        setListeners()

        viewModel.queryProductData()
    }

    override fun getFragmentTitleResId(): Int {
        return R.string.frag_send_title
    }

    private var umbraColorBottomSheet: UmbraFrameSelectionBottomSheet? = null

    private var progressJob: Job? = null

    /**
     * Only toggles the upload button; the layoutLoading observer calls it to hide the button while
     * the layout is loading.
     */
    private fun showAbSpecifics(show: Boolean) {
        binding.checkoutUploadButton.isVisible = show
    }

    private fun setupRecycler() {
        binding.recyclerviewOptionsAddons.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerviewOptionsAddons.adapter = sectionAdapter
    }

    private fun setListeners() {
        // Upload button action
        binding.checkoutUploadButton.setOnClickListener {
            viewModel.validateProduct(true)
        }

        binding.icDeleteDate.setOnClickListener {
            // 0L is used as "no date" here. The schedule dialog below also falls back to 0L when
            // no timestamp is set.
            viewModel.setSelectedShippingDate(0L)
        }

        binding.icLkw.setOnClickListener {
            showScheduleDialog(viewModel.shippingDateTimestamp.value ?: 0L) { newDate ->
                viewModel.setSelectedShippingDate(newDate)
            }
        }
        binding.txtDate.setOnClickListener {
            // Delegates to the truck icon, so tapping the date text opens the same schedule
            // dialog.
            binding.icLkw.callOnClick()
        }

        binding.icInfoSchedule.setOnClickListener {
            TextDialogFragment()
                .withTag("ScheduleDiag")
                .withTitle(getString(R.string.label_desired_date_noquestion))
                .withText(getString(R.string.info_schedule_text))
                .withRightButton(getString(R.string.diag_button_ok_long), null)
                .show(childFragmentManager)
        }
    }

    private fun registerObservers() {

        // Only the first map entry is used. The update is skipped when the map is null or empty,
        // or when the first key or its localizedName is null; first() cannot throw here because an
        // entry was found.
        viewModel.productOptionGroups.observe(viewLifecycleOwner) { groups ->
            val options = groups?.entries?.firstOrNull()?.value ?: return@observe
            val title = groups.keys.first()?.localizedName ?: return@observe

            sectionAdapter.setOptionSection(title, options)

            sectionAdapter.notifyDataSetChanged()
        }

        // Rebuilds every add-on section from scratch. Groups with a null key are skipped, a null
        // localizedName becomes an empty title, and each group's option codes are registered with
        // the predicate as one category.
        viewModel.productAddonGroups.observe(viewLifecycleOwner) { map ->

            sectionAdapter.clearAddonSections()
            singleAddonCategorySelectionPredicate.clear()

            map?.forEach { (groupTitle, options) ->
                groupTitle ?: return@forEach

                sectionAdapter.addAddonSection(groupTitle.localizedName ?: "", options)

                singleAddonCategorySelectionPredicate
                    .addAddonCategoryCodes(options.map { it.optionCode })
            }

            sectionAdapter.notifyDataSetChanged()
        }

        // Closes the selection round trip: the codes chosen by the view model overwrite the
        // tracker's state, and the adapter redraws its selection marks.
        viewModel.selectedAddonCodes.observe(viewLifecycleOwner) {
            addonSelectionTracker.adaptSelections(it)
            sectionAdapter.notifySelectionChanged()
        }

        viewModel.selectedOptionCode.observe(viewLifecycleOwner) {
            optionSelectionTracker.adaptSelections(listOf(it))
            sectionAdapter.notifySelectionChanged()
        }

        // Option and add-on events call select on a tracker, which in turn fires that tracker's
        // callbacks to the view model. Detail events open a bottom sheet for the code instead.
        viewModel.clickEvent.observe(viewLifecycleOwner) {
            when(it){
                is CrossSellViewModel.ClickEvent.Option -> optionSelectionTracker.select(it.code)
                is CrossSellViewModel.ClickEvent.Addon -> addonSelectionTracker.select(it.code)
                is CrossSellViewModel.ClickEvent.Detail -> {
                    AddonOptionDetailBottomSheet
                        .create(it.code, it.isOption)
                        .show(childFragmentManager, "detailBottomSheet")
                }
            }
        }

        viewModel.totalPrice.observe(viewLifecycleOwner) {
            binding.checkoutUploadButton.setPrice(CurrencyUtils.formatPrice(it))
        }

        viewModel.sumItems.observe(viewLifecycleOwner) {
            binding.checkoutUploadButton.setCount("$it")
        }

        viewModel.unitPrice.observe(viewLifecycleOwner) {
            Timber.d("Empty unit price observer: $it")
        }

        viewModel.totalShipping.observe(viewLifecycleOwner) {
            binding.txtShippingPrice.text = CurrencyUtils.formatPrice(it)
        }

        viewModel.showShippingUi.observe(viewLifecycleOwner) {
            // Uses isInvisible rather than isGone, so the shipping row keeps its space when
            // hidden.
            binding.layoutShippingPrice.isInvisible = !it
        }

        viewModel.shippingDate.observe(viewLifecycleOwner) {
            // The delete icon is hidden for null or blank text. Only null falls back to the "now"
            // label, so a blank string is shown as it is.
            val buttonVisibility = if (it.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.icDeleteDate.visibility = buttonVisibility

            binding.txtDate.text = it
                ?: getString(R.string.label_now)
        }

        // Only true opens the sheet; false emissions are ignored.
        viewModel.showUmbraOptionColorSelection.observe(viewLifecycleOwner) {
            if (it) {
                showUmbraColorSelection()
            }
        }

        viewModel.addonMismatchMessage.observe(viewLifecycleOwner) {
            // An empty message is ignored.
            if (it.isNotEmpty()) showAddonCompatibilityDialog(it)
        }

        // Opens the dialog on every emission, whatever the value.
        viewModel.showAgeVerificationDialog.observe(viewLifecycleOwner) {
            showAddonAgeVerificationDialog()
        }

        viewModel.showProductValidity.observe(viewLifecycleOwner){
            // TextMissing uploads only through the dialog's callback. AddressMissing shows its
            // dialog and does not upload. Any other value uploads at once.
            when(it) {
                BaseUploadViewModel.ProductValidity.TextMissing -> showTextMissingDialog {
                    viewModel.uploadProduct()
                }
                BaseUploadViewModel.ProductValidity.AddressMissing -> showAddressMissingDialog()
                else -> viewModel.uploadProduct()
            }
        }

        viewModel.failure.observe(viewLifecycleOwner) {
            // Timeout gives the connection hint. Api appends its localizedErrorMessage after a
            // "code:" label. Every other failure uses the internet error title.
            val info = when (it) {
                is Failure.Timeout -> getString(R.string.message_check_inet)
                is Failure.Api -> {
                    getString(R.string.label_error_inquiry) +
                            " code: ${it.localizedErrorMessage}"
                }
                else -> getString(R.string.diag_title_internet_error)
            }
            // Snackbar
            val view = requireView()
            val snackbar = Snackbar.make(view, info, Snackbar.LENGTH_LONG)
            snackbar.view.background = ResourcesCompat.getDrawable(
                view.resources,
                SnackType.ERROR.backgroundDrawable,
                null
            )
            // Raises the line limit to 5, so longer API messages can be shown.
            snackbar.view.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 5
            snackbar.setTextColor(Color.WHITE)
            snackbar.show()
            // Stays disabled until dataLoading next emits false, which re-enables the button.
            binding.checkoutUploadButton.isEnabled = false
        }

        viewModel.dataLoading.observe(viewLifecycleOwner) {
            binding.checkoutUploadButton.isEnabled = (!it)
            // Cancels the pending visibility change so a stale one cannot override the newest
            // state. Showing is immediate and hiding waits 500 ms. For example, true at 0 ms shows
            // the bar; false at 100 ms schedules hiding for 600 ms; true at 300 ms cancels that
            // job, so the bar stays visible.
            progressJob?.cancel()
            // Runs in the view lifecycle scope, so the job is cancelled with the view and does not
            // reach a cleared binding.
            progressJob = viewLifecycleOwner.lifecycleScope.launch {
                if (!it) delay(500L)

                binding.linearProgressIndicator.isVisible = it
            }
        }

        // While loading, the white-screen group is gone, the Lottie loader is shown and the upload
        // button is hidden. Starting a load installs the fall-down layout animation and schedules
        // it for the next layout of the list.
        viewModel.layoutLoading.observe(viewLifecycleOwner) {
            binding.groupWhiteScreen.isGone = it
            binding.lottieLoadingWhiteScreen.isVisible = it
            showAbSpecifics(!it)
            if (it) {
                binding.recyclerviewOptionsAddons.layoutAnimation = AnimationUtils.loadLayoutAnimation(
                    requireContext(),
                    R.anim.fall_down_layout_animation
                )

                binding.recyclerviewOptionsAddons.scheduleLayoutAnimation()
            }
        }

        // true shows the transfer spinner, and false dismisses that same dialog instance.
        viewModel.showUploadDialog.observe(viewLifecycleOwner) {
            if (it) {
                uploadDialog
                    .dialogType(
                        DialogType.PersonalizedLoading(
                            getString(R.string.spinner_transfer)
                        )
                    )
                    .showUseThis(childFragmentManager)
            } else {
                uploadDialog.dismissUseThis()
            }
        }

        // The model is cast to Parcelable, which throws if it is not one, and is put under the
        // "CheckoutV2Activity_MODEL" key for CheckoutV3Activity.
        viewModel.paymentModel.observe(viewLifecycleOwner, { checkoutModelV2 ->
            val intent = Intent(
                requireContext(),
                CheckoutV3Activity::class.java
            )
            intent.putExtra("CheckoutV2Activity_MODEL", checkoutModelV2 as Parcelable)
            startActivity(intent)
        })

    }

    /**
     * Keeps a reference so the compatibility and age dialogs can close the sheet. Each call shows
     * a new sheet and replaces the reference.
     */
    private fun showUmbraColorSelection() {
        umbraColorBottomSheet = UmbraFrameSelectionBottomSheet().apply {
            show(childFragmentManager, "UmbraFrame")
        }
    }

    /**
     * The dialog is not cancelable and has no close X, so the user must choose a button. Left
     * denies, and right resolves and closes the frame sheet if it is visible. It is shown on
     * parentFragmentManager, while the schedule info uses childFragmentManager.
     */
    private fun showAddonCompatibilityDialog(text: String) {
        val dialogClickListener = object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
            override fun onLeftButton(dialog: TextDialogFragment, mTag: String) {
                viewModel.denyCompatibility()
            }

            override fun onRightButton(dialog: TextDialogFragment, mTag: String) {
                viewModel.resolveCompatibility()
                if (umbraColorBottomSheet?.isVisible == true) {
                    umbraColorBottomSheet?.dismissAllowingStateLoss()
                }
            }
        }

        TextDialogFragment().withTag("CompError")
            .withTitle(resources.getString(R.string.diag_title_hint))
            .withCancelable(false)
            .withClosingX(false)
            .withText(text)
            .withRightButton(getString(R.string.diag_button_okay), dialogClickListener)
            .withLeftButton(getString(R.string.cancel), dialogClickListener)
            .show(parentFragmentManager)
    }

    /**
     * Same pattern as the compatibility dialog: left denies, and right confirms and closes a
     * visible frame sheet.
     */
    private fun showAddonAgeVerificationDialog() {
        val dialogClickListener = object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
            override fun onLeftButton(dialog: TextDialogFragment, mTag: String) {
                viewModel.denyAgeVerification()
            }

            override fun onRightButton(dialog: TextDialogFragment, mTag: String) {
                viewModel.confirmAgeVerification()
                if (umbraColorBottomSheet?.isVisible == true) {
                    umbraColorBottomSheet?.dismissAllowingStateLoss()
                }
            }
        }

        TextDialogFragment().withTag("AgeVer")
            .withTitle(resources.getString(R.string.label_age_verification))
            .withCancelable(false)
            .withClosingX(false)
            .withText(resources.getString(R.string.diag_age_verification_text))
            .withRightButton(
                getString(R.string.label_age_verification_confirm),
                dialogClickListener
            )
            .withLeftButton(
                getString(R.string.label_age_verification_deny),
                dialogClickListener
            )
            .show(parentFragmentManager)
    }

    companion object {
        /**
         * Sets an empty arguments bundle.
         */
        fun newInstance() = CrossSellFragment().apply { arguments = Bundle() }
    }
}
