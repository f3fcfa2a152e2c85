/*
 * Runs the upsell and upload step of sending a card. It shows a preview of the product, lists
 * upsell options, offers voucher and storage-time addons, and shows prices, shipping and the
 * chosen shipping date, all read from UploadViewModel. onViewCreated sets up the recycler adapter
 * and adjusts the card model's addon key, then registers the LiveData observers and the click
 * listeners. The observers push view model state into the views, and the SendFragmentEssentials
 * overrides read the current values of the same LiveData to build checkout queries. Validation
 * results return through failedText, failedMotive and failedAddress, which show dialogs and can
 * move the backstack to earlier screens.
 */
package de.landavik.app.fragments.send

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout

import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.analytics.Braze
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.model.ProductOption
import de.landavik.app.arch.domain.model.ProductOptionInfo
import de.landavik.app.arch.domain.model.orders.OrderType
import de.landavik.app.data.BackstackService
import de.landavik.app.data.ComposeViewGenerator
import de.landavik.app.data.DeeplinkHandler
import de.landavik.app.dialogs.AccountBottomSheet
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.ImageDialogFragment
import de.landavik.app.dialogs.ScheduledPickerDialogFragment
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.dialogs.product.StorageTimeUpgradeDialogFragment
import de.landavik.app.dialogs.product.WunschgutscheinBottomSheet
import de.landavik.app.fragments.SendFragmentEssentials
import de.landavik.app.fragments.keys.ComposeKey
import de.landavik.app.fragments.keys.ImageSelectionKey
import de.landavik.app.model.PostCardFactory
import de.landavik.app.utils.Utils
import de.landavik.app.utils.VibrateUtils
import de.landavik.app.utils.bitmap.ProductShowcaseBitmapGenerator
import de.landavik.app.viewmodels.UploadViewModel
import de.landavik.app.widgets.BaseActivity
import de.landavik.app.widgets.ContentScaleImageView
import de.landavik.app.widgets.ui.ArrowView
import de.landavik.app.widgets.ui.GradientTextView
import de.landavik.app.widgets.ui.StorageTimeIndicator
import de.landavik.app.widgets.ui.WunschgutscheinAddonView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The class implements OnValidationFailed itself, so every validateProduct call here passes this
 * fragment as onValidationFailed. Failures are then handled by the three failed* methods at the
 * end of the class.
 */
class UploadFragment :
    SendFragmentEssentials(),
    SendFragmentEssentials.OnValidationFailed {

    /**
     * The view model is provided by Koin. Each observer in registerObservers watches one of its
     * LiveData fields, and the checkout overrides read the current .value of those fields, which
     * is null until the field has emitted.
     */
    private val uploadViewModel: UploadViewModel by viewModel()

    /**
     * Lifecycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call is needed for onCreateOptionsMenu to be called. The menu is only used there to
        // let the host activity disable its bottom bar.
        setHasOptionsMenu(true)
    }

    /**
     * Nothing is inflated into the menu. If the activity is not a BaseActivity, the safe cast
     * yields null and the call is skipped.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (activity as? BaseActivity)?.disableBottomBar(menu)
    }

    /**
     * Lifecycle
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.frag_upsell_upload, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Arrow view
        val bottomBar = activity as? BaseActivity
        // The activity's right arrow is switched off. Checkout is reached through the layout's own
        // ArrowView, whose click listener is set by the checkTextWritten observer.
        bottomBar?.disableRightArrow()

        // Show Back Arrow
        bottomBar?.showLeftArrow {
            // The back arrow goes back one step in the backstack obtained for the hosting
            // activity.
            BackstackService.getBackstack(activity).goBack()
        }

        // UpsellList
        val upsellRecycler = requireView().findViewById<RecyclerView>(R.id.recyclerview)
        upsellRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The first lambda passes a tapped option to the view model. The second opens the info
        // dialog for that option. Rows are filled later by setupUpsellRecycler, and the highlight
        // is set by setSelectedUpsellRecycler.
        upsellRecycler.adapter = UpsellItemAdapter(
            {
                uploadViewModel.setSelectedProductOption(it)
            },
            {
                showUpsellInfoDialog(it)
            }
        )

        // The ArrowView stays disabled until visibleProductOptions emits and its delayed block
        // sets isEnabled to true.
        requireView().findViewById<ArrowView>(R.id.arrowView)?.isEnabled = false

        // The coupon label is shown whenever a deeplink coupon code is set; an empty code hides it
        // with GONE.
        requireView().findViewById<TextView>(R.id.text_coupon_active)?.visibility =
            if (DeeplinkHandler.couponcode.isNotEmpty()) View.VISIBLE else View.GONE
        // The end price starts at "0.00" passed through formatPrice and is overwritten when
        // finalPrice emits.
        requireView().findViewById<TextView>(R.id.txt_end_price).text =
            CardApplication.getInstance().formatPrice("0.00")

        // When a coupon is active and the hide-price flag is set, the total, the end price and
        // txt_mwst become INVISIBLE, so they keep their layout space. The coupon label is then set
        // to GONE, overriding the visibility chosen a few lines above.
        if (DeeplinkHandler.couponcode.isNotEmpty() && VariableManager.upsellScreen_hidePrice) {
            requireView().findViewById<TextView>(R.id.txt_total_price)?.visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.txt_end_price)?.visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.txt_mwst)?.visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.text_coupon_active)?.visibility = View.GONE
        }

        // getCardModel may return null. In that case both the draft icon update and the addon key
        // adjustment below are skipped.
        val cardModel = PostCardFactory.getCardModel()
        cardModel?.let { cm ->
            requireView().findViewById<ImageView>(R.id.ic_save_draft).visibility =
                if (cm.isAudioCard || cm.isVideoCard || cm.isPostcardSet)
                    // The draft icon is hidden for audio, video and postcard-set cards. INVISIBLE
                    // keeps its space in the layout.
                    View.INVISIBLE else View.VISIBLE

            // When the card has qrData, an addon key that does not contain "Video" is replaced by
            // a storage-time key. For example, any voucher key becomes "VideoShort1" when short
            // storage time is enabled, and "VideoShort2" otherwise. A null key stays null.
            cm.qrData?.let { _ ->
                cm.addonKeyName?.let { addonName ->
                    if (!addonName.contains("Video")) {
                        cm.addonKeyName = if (VariableManager.isStorageTimeShortEnabled())
                            "VideoShort1"
                        else
                            "VideoShort2"
                    }
                }
            }
            // qrData?.let {} yields Unit when qrData exists, so the elvis branch runs only when
            // qrData is null. In that case a key containing "Video" is cleared to an empty string,
            // while other keys are kept.
            cm.qrData?.let {} ?: cm.addonKeyName?.let { addonKeyName ->
                if (addonKeyName.contains("Video"))
                    cm.addonKeyName = ""
            }
        }

        // Observers are registered before the listeners are set. The ArrowView click handler is
        // not set in setListener; it is set by the checkTextWritten observer.
        registerObservers()
        setListener()

        // Show product image
        setShowcaseProductImage()

        // Start placeholder animation
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerFrameLayout).startShimmer()
    }

    /**
     * The method shows the progress bar, produces the card bitmap on Dispatchers.IO, and then,
     * back on the main dispatcher, wraps it in a showcase image for the card's order type before
     * hiding the bar again.
     */
    private fun setShowcaseProductImage() {
        viewLifecycleOwner.lifecycleScope.launch {

            // Show and start progress bar
            val progressBar = requireView().findViewById<ProgressBar>(R.id.progress_image)
            progressBar.visibility = View.VISIBLE

            // Throws if there is no card model. The image work runs in the view's lifecycleScope.
            val order = PostCardFactory.getCardModel()!!
            // If archiveName is set, the stored finalImage is used as it is. Otherwise a single
            // upload bitmap is generated from the card model with the argument true. In both
            // branches a null bitmap makes !! throw.
            val finalBitmap = withContext(Dispatchers.IO) {
                order.archiveName?.let {
                    order.finalImage!!
                } ?: ComposeViewGenerator(PostCardFactory.getCardModel()!!).generateSingleUploadBitmapSuspend(
                    true
                )!!
            }
            // The generator is built after withContext returns. So createBitmap and setImageBitmap
            // run on the lifecycleScope's main dispatcher, not on IO.
            val bitmapGenerator = ProductShowcaseBitmapGenerator(
                resources.assets,
                order.type,
                finalBitmap
            )
            requireView().findViewById<ContentScaleImageView>(R.id.image_product)
                .setImageBitmap(bitmapGenerator.createBitmap())
            requireView().findViewById<ProgressBar>(R.id.progress_image).visibility = View.GONE
        }
    }

    /**
     * Wrapping the body in with(uploadViewModel) makes bare names such as
     * setSelectedProductOption, setSelectedStorageTime and the LiveData fields resolve to the view
     * model. Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
     * and is added again when the view is recreated.
     */
    private fun registerObservers() = with(uploadViewModel) {
        // Observer for extras recyclerview
        visibleProductOptions.observe(viewLifecycleOwner, Observer {
            // Each emission waits 500 ms, then fills the list, stops and hides the shimmer, and
            // enables the ArrowView. Because the coroutine runs in the view's scope, a pending
            // delay is cancelled along with the view.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500L)
                setupUpsellRecycler(it)
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerFrameLayout)
                    .stopShimmer()
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerFrameLayout).visibility =
                    View.GONE
                requireView().findViewById<ArrowView>(R.id.arrowView).isEnabled = true
                // The no-extras placeholder appears for the same three card kinds that hide the
                // draft icon. getCardModel must be non-null here, or !! throws.
                requireView().findViewById<ConstraintLayout>(R.id.placeholder_no_extras).visibility =
                    PostCardFactory.getCardModel()!!.let {
                        if (it.isAudioCard || it.isVideoCard || it.isPostcardSet) View.VISIBLE else View.GONE
                    }

                // Postcard sets also replace the placeholder text with the packed-with-love label.
                if (PostCardFactory.getCardModel()?.type == OrderType.PostcardSet) {
                    requireView().findViewById<TextView>(R.id.txt_upsell_no_extras)?.text = getString(R.string.label_packed_with_love)
                }
            }
        })

        // Each emission replaces the ArrowView click listener, so a click uses the latest hasText.
        // Only missingAuthor varies; the other flags are fixed, and a successful validation calls
        // checkout().
        checkTextWritten.observe(viewLifecycleOwner, Observer { hasText ->
            requireView().findViewById<ArrowView>(R.id.arrowView)?.setOnClickListener {
                validateProduct(
                    cardModel = PostCardFactory.getCardModel(),
                    missingPOB = true,
                    missingAuthor = hasText,
                    missingRecipient = true,
                    onValidationFailed = this@UploadFragment,
                    onValidationSuccess = object : OnValidationSuccess {
                        override fun execute() {
                            checkout()
                        }
                    }
                )
            }
        })

        // Show Wunschgutschein Addon
        wunschgutscheinAddonVisible.observe(viewLifecycleOwner, Observer {
            // The voucher addon view is shown or hidden after the same 500 ms delay used for the
            // options list.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500L)
                requireView().findViewById<WunschgutscheinAddonView>(R.id.wunschgutschein_addon_view).visibility =
                    if (it) View.VISIBLE else View.GONE
            }
        })

        // Show MoreStorageTime Addon
        storageTimeAddonVisible.observe(viewLifecycleOwner, Observer {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500L)
                requireView().findViewById<StorageTimeIndicator>(R.id.layout_more_storage_time).visibility =
                    if (it) View.VISIBLE else View.GONE
            }
        })
        // Each emission installs a new click listener that captures the latest list. A tap opens
        // the upgrade dialog for the entry at index 1, so the list needs at least two entries or
        // the tap throws.
        storageTimeAddons.observe(viewLifecycleOwner, Observer {
            val moreStorageTimeOption = it
            // More Storage Time
            requireView().findViewById<StorageTimeIndicator>(R.id.layout_more_storage_time)
                .setOnClickListener {
                    showStorageTimeUpgradeDialog(moreStorageTimeOption[1])
                }
        })
        // A null pre-selection is ignored. A non-null one is handed to the view model's
        // setSelectedProductOption.
        preSelectedProductOption.observe(viewLifecycleOwner, Observer {
            it?.let { productOption ->
                setSelectedProductOption(productOption)
            }
        })
        // Pre-selected addons are routed by key: a key containing "Video" goes to
        // setSelectedStorageTime, and any other key goes to setSelectedWunschgutschein.
        preSelectedProductAddon.observe(viewLifecycleOwner, Observer {
            it?.let { productOption ->
                if (productOption.keyName.contains("Video"))
                    setSelectedStorageTime(productOption)
                else
                    setSelectedWunschgutschein(productOption)
            }
        })
        // A null option sends an empty key, so the recycler highlights nothing. The preview scale
        // comes from the key: "Premium" and "Envelope" give 0.6, "XL" gives 0.8, and any other key
        // or null gives 1.0.
        selectedProductOption.observe(viewLifecycleOwner, Observer {
            val selectedProductKeyName = it?.keyName ?: ""
            setSelectedUpsellRecycler(selectedProductKeyName)
            requireView().findViewById<ContentScaleImageView>(R.id.image_product).setScaleFactor(
                when (it?.keyName) {
                    "Premium", "Envelope" -> 0.6f
                    "XL" -> 0.8f
                    else -> 1.0f
                }
            )
        })
        // The same addon value, whether null or not, goes to both the voucher view and the
        // storage-time indicator, whatever kind of addon it is.
        selectedProductAddon.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<WunschgutscheinAddonView>(R.id.wunschgutschein_addon_view)
                .setSelectedAddon(it)
            requireView().findViewById<StorageTimeIndicator>(R.id.layout_more_storage_time)
                .setStorageTimeOption(it)
        })
        // Both observer objects have empty onChanged bodies, so these two LiveData stay observed
        // without touching any view. getProductQuery reads productPrice.value directly.
        productPrice.observe(viewLifecycleOwner, ProductPriceObserver)
        productPriceList.observe(viewLifecycleOwner, ProductPriceListObserver)

        finalPrice.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.txt_end_price)?.text =
                CardApplication.getInstance().formatPrice(it)
        })
        // Shipping is compared as the exact string "0.00". That value makes the row INVISIBLE, and
        // any other string shows it. getFinalShipping uses the same comparison.
        shippingPrice.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<ConstraintLayout>(R.id.layout_shipping_price).visibility =
                if (it == "0.00") View.INVISIBLE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.txt_shipping_price).text =
                CardApplication.getInstance().formatPrice(it)
        })
        // A null date shows the "now" label. The delete icon appears only for a non-blank string,
        // so an empty string gives an empty label and no delete icon.
        shippingDate.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<ImageView>(R.id.ic_delete_date)?.visibility =
                if (it?.isNotBlank() == true) View.VISIBLE else View.GONE
            requireView().findViewById<GradientTextView>(R.id.txt_date).text =
                it ?: getString(R.string.label_now)
        })
        // Failure.Timeout shows the check-internet message. Every other failure shows the generic
        // internet error title as a short toast.
        error.observe(viewLifecycleOwner, Observer {
            val errorMsg = when (it) {
                is Failure.Timeout -> getString(R.string.message_check_inet)
                else -> getString(R.string.diag_title_internet_error)
            }
            Toast.makeText(
                requireContext(),
                errorMsg,
                Toast.LENGTH_SHORT
            ).show()
        })
    }

    /**
     * These listeners do not depend on LiveData. The draft icon validates with only missingPOB set
     * to true, and on success it gives short vibration feedback and then calls saveDraft().
     */
    private fun setListener() {
        requireView().findViewById<ImageView>(R.id.ic_save_draft)?.setOnClickListener {
            validateProduct(
                cardModel = PostCardFactory.getCardModel(),
                missingPOB = true,
                missingAuthor = false,
                missingRecipient = false,
                onValidationFailed = this@UploadFragment,
                onValidationSuccess = object : OnValidationSuccess {
                    override fun execute() {
                        VibrateUtils.vibrateShortFeedback()
                        saveDraft()
                    }
                }
            )
        }
        requireView().findViewById<ImageView>(R.id.ic_delete_date)?.setOnClickListener {
            // Passing timestamp 0 clears the chosen date. 0 is also the value onScheduleClick
            // passes to the picker when no timestamp is stored.
            uploadViewModel.setSelectedShippingDate(0)
        }
        // The truck icon and the date label both lead to onScheduleClick, so both are subject to
        // the login check there.
        requireView().findViewById<ImageView>(R.id.ic_lkw)?.setOnClickListener {
            onScheduleClick()
        }
        requireView().findViewById<GradientTextView>(R.id.txt_date).setOnClickListener {
            onScheduleClick()
        }
        // The info icon opens a text dialog with a single OK button and a null listener.
        requireView().findViewById<ImageView>(R.id.ic_info_schedule).setOnClickListener {
            TextDialogFragment()
                .withTag("ScheduleDiag")
                .withTitle(getString(R.string.label_desired_date_noquestion))
                .withText(getString(R.string.info_schedule_text))
                .withRightButton(getString(R.string.diag_button_ok_long), null)
                .show(childFragmentManager)
        }
        // The voucher view's two callbacks: tapping the addon opens the voucher bottom sheet in
        // childFragmentManager, and deleting it clears the selection by passing null.
        requireView().findViewById<WunschgutscheinAddonView>(R.id.wunschgutschein_addon_view)
            .onClickAddon = {
                val wunschgutscheinBottomSheet = WunschgutscheinBottomSheet()
                wunschgutscheinBottomSheet.show(childFragmentManager, "wunschgutscheinBottomSheet")
            }
        requireView().findViewById<WunschgutscheinAddonView>(R.id.wunschgutschein_addon_view)
            .onDeleteAddon = {
                uploadViewModel.setSelectedWunschgutschein(null)
            }
    }

    /**
     * UI Helpers
     */
    internal fun setupUpsellRecycler(productOptionList: List<ProductOption>) {
        // The whole adapter dataset is replaced and every row redrawn. The cast assumes the
        // UpsellItemAdapter set in onViewCreated is still attached.
        val upsellRecycler = requireView().findViewById<RecyclerView>(R.id.recyclerview)
        (upsellRecycler.adapter as UpsellItemAdapter).upsellItemDataset = productOptionList
        upsellRecycler.adapter?.notifyDataSetChanged()
    }

    /**
     * The key to highlight is stored on the adapter, with an empty string meaning none. All rows
     * are redrawn so that both the old and the new selection update.
     */
    private fun setSelectedUpsellRecycler(upsellKeyName: String) {
        val upsellRecycler = requireView().findViewById<RecyclerView>(R.id.recyclerview)
        (upsellRecycler.adapter as UpsellItemAdapter).selectedUpsellKey = upsellKeyName
        upsellRecycler.adapter?.notifyDataSetChanged()
    }

    /**
     * SendFragmentEssentials methods
     */
    override fun getProductQuery(): PaymentHelper.ProductPriceQuery? {
        // The query is null until productPrice has a value. After that it carries the price's
        // baseCode as productCode, plus its name.
        val productPrice = uploadViewModel.productPrice.value
        return productPrice?.let {
            PaymentHelper().ProductPriceQuery().apply {
                productCode = it.baseCode
                name = it.name
            }
        }
    }

    /**
     * Reports the unitPrice snapshot from the view model; it is null until unitPrice has emitted.
     */
    override fun getFinalPrice() = uploadViewModel.unitPrice.value

    /**
     * A shipping price of exactly "0.00" is reported as null, matching the observer that hides the
     * shipping row for that value. Any other value, including null, is returned unchanged.
     */
    override fun getFinalShipping(): String? {
        var shipping = uploadViewModel.shippingPrice.value
        if (shipping == "0.00")
            shipping = null

        return shipping
    }

    /**
     * Builds at most two option queries from the current selections: the addon first, then the
     * upsell option, each added only when it is non-null. With nothing selected the result is an
     * empty list.
     */
    override fun getOptionQuerys(): List<PaymentHelper.ProductOptionsQuery> {
        val upsellProductOptionCode = uploadViewModel.selectedProductOption.value
        val addonProductOptionCode = uploadViewModel.selectedProductAddon.value

        val list = mutableListOf<PaymentHelper.ProductOptionsQuery>()
        addonProductOptionCode?.let {
            val addon = PaymentHelper().ProductOptionsQuery()
            addon.optionCode = addonProductOptionCode.optionCode
            list.add(addon)
        }
        upsellProductOptionCode?.let {
            val upsellOption = PaymentHelper().ProductOptionsQuery()
            upsellOption.optionCode = it.optionCode
            list.add(upsellOption)
        }

        return list
    }

    /**
     * Returns null when no addon is selected or the addon has no price. Otherwise it returns the
     * price's toString().
     */
    override fun getAddonPrice(): String? {
        return uploadViewModel.selectedProductAddon.value?.price?.toString()
    }

    /**
     * Keys are checked in order. A key containing "Voucher" gives the fixed name
     * "Wunschgutschein", even if it also contains "Video". A "Video" key gives the storage-time
     * title formatted with 3 when short storage is enabled, and with 6 otherwise. Any other key,
     * or no addon, gives null.
     */
    override fun getAddonName(): String? {
        return when {
            uploadViewModel.selectedProductAddon.value?.keyName?.contains("Voucher") == true -> {
                "Wunschgutschein"
            }

            uploadViewModel.selectedProductAddon.value?.keyName?.contains("Video") == true -> {
                getString(
                    R.string.diag_more_storage_time_title,
                    if (VariableManager.isStorageTimeShortEnabled()) 3 else 6
                )
            }

            else -> null
        }
    }

    override fun getFragmentTitleResId() = R.string.frag_send_title

    /**
     * The dialog shows the option's price, which must be non-null or !! throws. The listeners
     * given for the left and the right button are identical: onLeftButton clears the storage time
     * with null and onRightButton selects upgrade.
     */
    internal fun showStorageTimeUpgradeDialog(upgrade: ProductOption) {
        StorageTimeUpgradeDialogFragment(upgrade.price!!.toString())
            .withTag("StorageTime")
            .withLeftButton("",
                object : BaseDialogFragment.OnClickListener<StorageTimeUpgradeDialogFragment> {
                    override fun onLeftButton(dialog: StorageTimeUpgradeDialogFragment, mTag: String) {
                        uploadViewModel.setSelectedStorageTime(null)
                    }

                    override fun onRightButton(dialog: StorageTimeUpgradeDialogFragment, mTag: String) {
                        uploadViewModel.setSelectedStorageTime(upgrade)
                    }
                })
            .withRightButton("",
                object : BaseDialogFragment.OnClickListener<StorageTimeUpgradeDialogFragment> {
                    override fun onLeftButton(dialog: StorageTimeUpgradeDialogFragment, mTag: String) {
                        uploadViewModel.setSelectedStorageTime(null)
                    }

                    override fun onRightButton(dialog: StorageTimeUpgradeDialogFragment, mTag: String) {
                        uploadViewModel.setSelectedStorageTime(upgrade)
                    }
                })
            .show(childFragmentManager)
    }

    /**
     * The method logs the viewed info through the analytics helper using keyName, then shows the
     * option's image, title and text with a single OK button.
     */
    private fun showUpsellInfoDialog(infoData: ProductOptionInfo) {
        Braze.viewedUpsellingInfo(infoData.keyName)
        ImageDialogFragment()
            .withTag("TexErr")
            .withImage(infoData.infoImageRes)
            .withTitle(infoData.infoTitle)
            .withText(infoData.infoText)
            .withRightButton(getString(R.string.diag_button_ok_long), null)
            .show(childFragmentManager)
    }

    /**
     * Scheduling requires a logged-in user. A logged-out user gets a login prompt whose login
     * button opens AccountBottomSheet with a callback that calls this fragment's onResume(). A
     * logged-in user gets the date picker.
     */
    private fun onScheduleClick() {
        if (!Utils.userLoggedIn()) {
            ImageDialogFragment()
                .withTag("MultiLogin")
                .withTitle(getString(R.string.pls_login))
                .withText(getString(R.string.label_only_registered))
                .withImage(R.drawable.ic_user_locked)
                .withImageMaxSize(false)
                .withLeftButton(getString(R.string.cancel), null)
                .withRightButton(getString(R.string.login),
                    object : BaseDialogFragment.OnClickListener<ImageDialogFragment> {
                        override fun onLeftButton(
                            dialog: ImageDialogFragment,
                            mTag: String,
                        ) {
                        }

                        override fun onRightButton(
                            dialog: ImageDialogFragment,
                            mTag: String,
                        ) {
                            AccountBottomSheet { onResume() }.showIfLoggedOut(parentFragmentManager)
                        }
                    })
                .show(childFragmentManager)

        } else {
            ScheduledPickerDialogFragment().apply {
                // The picker starts from the stored shipping timestamp, or from 0 when none is
                // stored.
                setInitialDateTimestamp(uploadViewModel.shippingDateTimestamp.value ?: 0)
                setPickListener(object : ScheduledPickerDialogFragment.OnScheduledPickListener {
                    override fun onScheduled(date: String, dateStamp: Long) {
                        // Only the timestamp is passed on to the view model; the picker's date
                        // string is not used here.
                        uploadViewModel.setSelectedShippingDate(dateStamp)
                    }

                    // Cancelling the picker leaves the current shipping date unchanged.
                    override fun onScheduleCanceled() {

                    }
                })
            }.show(childFragmentManager, "pick")
        }
    }

    /**
     * Validation callbacks
     */

    override fun failedText(onValidationSuccess: OnValidationSuccess) {
        // The no-text prompt is shown: "yes" runs the pending success action and "no" opens the
        // compose screen. Both listeners map onLeftButton to compose and onRightButton to
        // onValidationSuccess. Like the other validation dialogs, it is shown on
        // parentFragmentManager, not childFragmentManager.
        TextDialogFragment()
            .withTag("TexErr")
            .withTitle(getString(R.string.diag_title_hint))
            .withText(getString(R.string.warning_no_text))
            .withRightButton(getString(R.string.yes), object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
                override fun onLeftButton(dialog: TextDialogFragment, mTag: String) {
                    BackstackService.getBackstack(activity).goTo(ComposeKey.create())
                }

                override fun onRightButton(dialog: TextDialogFragment, mTag: String) {
                    onValidationSuccess.execute()
                }
            })
            .withLeftButton(getString(R.string.no), object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
                override fun onLeftButton(dialog: TextDialogFragment, mTag: String) {
                    BackstackService.getBackstack(activity).goTo(ComposeKey.create())
                }

                override fun onRightButton(dialog: TextDialogFragment, mTag: String) {
                    onValidationSuccess.execute()
                }
            })
            .show(parentFragmentManager)
    }

    /**
     * Shown when the card has no image. "Yes" opens image selection; "no" has a null listener, so
     * no navigation follows.
     */
    override fun failedMotive() {
        TextDialogFragment()
            .withTag("PersErr")
            .withTitle(resources.getString(R.string.diag_title_oops))
            .withText(getString(R.string.error_no_image))
            .withRightButton(getString(R.string.yes), object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
                override fun onLeftButton(dialog: TextDialogFragment, mTag: String) {}
                override fun onRightButton(dialog: TextDialogFragment, mTag: String) {
                    BackstackService.getBackstack(activity).goTo(ImageSelectionKey.create())
                }
            })
            .withLeftButton(getString(R.string.no), null)
            .show(parentFragmentManager)
    }

    /**
     * Shown when the card has no recipient. "Yes" opens the compose screen; "no" has a null
     * listener and triggers no navigation.
     */
    override fun failedAddress() {
        TextDialogFragment()
            .withTag("RecErr")
            .withTitle(getString(R.string.diag_title_oops))
            .withText(getString(R.string.error_no_recipient))
            .withRightButton(getString(R.string.yes), object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
                override fun onLeftButton(dialog: TextDialogFragment, mTag: String) {}
                override fun onRightButton(dialog: TextDialogFragment, mTag: String) {
                    BackstackService.getBackstack(activity).goTo(ComposeKey.create())
                }
            })
            .withLeftButton(getString(R.string.no), null)
            .show(parentFragmentManager)
    }
}
