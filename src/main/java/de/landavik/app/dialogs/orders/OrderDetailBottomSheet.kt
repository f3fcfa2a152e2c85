/*
 * Shows one archived order in a bottom sheet, reading every value from the view model it shares
 * with the host activity and pushing each update into views or the recipient tile adapter. The
 * view is built in a fixed order: the recycler view gets its adapter, then click handlers are
 * wired, then the map is added if its feature flag allows, then the observers are registered.
 * Button taps call back into the view model. Results come back through observers that open the PDF
 * viewer, the subscription screen or the edit tab. Closing the edit tab returns through
 * onActivityResult to the view model.
 */
package de.landavik.app.dialogs.orders

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.text.SpannableStringBuilder

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import de.landavik.app.R
import de.landavik.app.adapter.archive.OrderDetailTileAdapter
import de.landavik.app.analytics.Braze
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.model.orders.OrderEditData
import de.landavik.app.arch.domain.model.orders.OrderStatus
import de.landavik.app.dialogs.AccountBottomSheet
import de.landavik.app.dialogs.OrderDetailOptionsBottomSheet
import de.landavik.app.dialogs.OrderDetailRecipientOptionsBottomSheet
import de.landavik.app.features.order.archive.fragment.OrderLocationMapFragment
import de.landavik.app.features.order.archive.viewmodel.OrderViewModel
import de.landavik.app.features.subscription.SubscriptionActivity
import de.landavik.app.model.RecipientData

import android.graphics.drawable.Drawable

import kotlinx.android.synthetic.main.bottomsheet_order_detail.*
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class OrderDetailBottomSheet : BaseOrderDetailBottomSheet() {

    /**
     * Scoped to the activity through Koin, so the selected order set by the screen that opened
     * this sheet is what every observer and click handler here reads.
     */
    internal val orderViewModel: OrderViewModel by activityViewModel()

    /**
     * Each recipient tile passes its job id. The options sheet reads the deadline flag at tap
     * time, and edit is offered only when that value is exactly true, so null counts as no
     * deadline.
     */
    private val orderTileAdapter = OrderDetailTileAdapter { jobId ->
        OrderDetailRecipientOptionsBottomSheet(
            onContactSupportClick = { launchSupportDialog(jobId) },
            onEditRecipientClick = { orderViewModel.queryEditOrderData(jobId) },
            showEdit = orderViewModel.selectedOrderHasActiveDeadline.value == true
        ).show(childFragmentManager, "recipientOptionsSheet")
    }

    // region Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bottomsheet_order_detail, container, false)

    /**
     * The adapter is attached before the observers, so the first recipient, product, addon and
     * design values land in an adapter the list already uses.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = orderTileAdapter

        setListeners()
        loadGoogleMapFragment()
        registerObservers()

        // Logged on every view creation, so recreating the view logs the event again.
        Braze.openedArchiveDetails()
    }

    // endregion

    private fun loadGoogleMapFragment() {
        // With no selected order the map fragment still gets created, with an empty job id.
        if (VariableManager.archiveMapFeatureEnabled.value()) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            val jobId = orderViewModel.selectedOrderLiveData.value?.jobId ?: ""
            fragmentTransaction.replace(R.id.map_bottomsheet, OrderLocationMapFragment.newInstance(jobId))
            fragmentTransaction.commit()
        } else {
            layout_map.visibility = View.GONE
        }
    }

    private fun setListeners() {
        // Exactly one of the two layouts is shown: the single options text or the row of separate
        // buttons.
        txt_options.isVisible = !VariableManager.archiveThreeButtonsEnabled.value()
        fabs_layout.isVisible = VariableManager.archiveThreeButtonsEnabled.value()

        // Read once when the view is created. Later changes to the selected order do not update
        // the options sheet's flag or the visibility of the buttons. A null order or flag counts
        // as not loadable.
        val orderIsRestoreable = orderViewModel.selectedOrderLiveData.value?.loadable ?: false
        // These lambdas read the selected order at tap time and do nothing if it is null.
        val onUseAsTemplate: () -> Unit = { orderViewModel.selectedOrderLiveData.value?.let { orderViewModel.loadOrder(it) } }
        val onShare: () -> Unit = { orderViewModel.selectedOrderLiveData.value?.let { orderViewModel.shareOrder(it) } }
        val onDelete: () -> Unit = { launchDeleteConfirmDialog() }

        txt_options.setOnClickListener {
            OrderDetailOptionsBottomSheet(
                onUseAsTemplateClick = onUseAsTemplate,
                onShareClick = onShare,
                onDeleteClick = onDelete,
                loadable = orderIsRestoreable
            ).show(childFragmentManager, "orderOptions")
        }

        // The separate buttons are wired only when that layout is shown. If the order is not
        // loadable, share and load are hidden and only delete stays.
        if (fabs_layout.isVisible) {
            layout_load.setOnClickListener { onUseAsTemplate() }
            layout_delete.setOnClickListener { onDelete() }
            layout_share.setOnClickListener { onShare() }

            if (!orderIsRestoreable) {
                layout_share.visibility = View.GONE
                layout_load.visibility = View.GONE
            }
        }

        // The print PDF: its button and both of its icons
        listOf(layout_download, fab_download, fab_cloud).forEach { it.setOnClickListener { orderViewModel.downloadSelectedOrderPrintPdf() } }
        // Only asks the view model. The edit URL arrives later through the selectedOrderEditData
        // observer, which opens the tab.
        fab_pen.setOnClickListener { orderViewModel.selectedOrderLiveData.value?.let { orderViewModel.queryEditOrderData(it.jobId) } }

        img_cancel.setOnClickListener { dismiss() }
    }

    private fun registerObservers() {

        // Each non-empty URL sets a new click listener that captures that URL. An empty URL only
        // hides the button.
        orderViewModel.selectedOrderVideoUrl.observe(viewLifecycleOwner, Observer { videoUrl: String ->

            btn_watch_video.visibility = if (videoUrl.isNotEmpty()) View.VISIBLE else View.GONE

            if (videoUrl.isNotEmpty()) {
                btn_watch_video.setOnClickListener {
                    val intentBuilder = CustomTabsIntent.Builder()
                    intentBuilder.setToolbarColor(Color.WHITE)
                    val customTabsIntent = intentBuilder.build()
                    customTabsIntent.intent.data = Uri.parse(videoUrl)
                    startActivity(customTabsIntent.intent)
                }
            }
        })

        // A true value hides the lock overlay. A false value shows it and makes a tap open the
        // account sheet. After signing in, that sheet dismisses this one, even after state is
        // saved, then syncs orders and refreshes the login.
        orderViewModel.showMapLoginOverlay.observe(viewLifecycleOwner) { isLoggedIn ->
            map_foreground_lock_bottomsheet.visibility = if (isLoggedIn) View.GONE else View.VISIBLE

            if (!isLoggedIn) {
                map_foreground_lock_bottomsheet.setOnClickListener {
                    val sheet = AccountBottomSheet(afterAuthAction = {
                        dismissAllowingStateLoss()
                        orderViewModel.synchronizeOrdersWithServer()
                        orderViewModel.refreshLogin()
                    })
                    sheet.showIfLoggedOut(childFragmentManager)
                }
            }
        }

        // The print PDF is for premium subscribers: the plus chip marks it for the others, whom a
        // tap leads to the subscription.
        orderViewModel.showOverviewLoadOrderSubscription.observe(viewLifecycleOwner) { locked: Boolean ->
            ic_plus_download.isVisible = locked
        }
        // The emitted value is ignored. Each emission opens the subscription screen and logs the
        // click with its source label.
        orderViewModel.printPdfNeedsSubscription.observe(viewLifecycleOwner) {
            startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
            Braze.clickedSubscription("Download PDF (Archive)")
        }
        // The read grant lets whichever viewer app handles ACTION_VIEW open the URI.
        orderViewModel.selectedOrderPrintPdf.observe(viewLifecycleOwner) { pdf: Uri ->
            startActivity(Intent(Intent.ACTION_VIEW, pdf).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }

        orderViewModel.showOrderStatus.observe(viewLifecycleOwner) { show: Boolean ->
            orderStatusCircles.isVisible = show
        }

        // The loading animation is shown before each load and hidden when it fails or succeeds.
        // Returning false leaves Glide to finish normally, setting the image or its error
        // handling, with a cross-fade into img_product.
        orderViewModel.selectedOrderFullImageUrl.observe(viewLifecycleOwner, Observer { imageURL: String? ->
            lottieLoading.visibility = View.VISIBLE

            Glide.with(this)
                .load(imageURL)
                .listener(object : RequestListener<Drawable> {
                    // Hides the animation so it does not spin forever on a broken or null URL.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        lottieLoading.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        lottieLoading.visibility = View.GONE
                        return false
                    }

                })
                .transition(DrawableTransitionOptions.withCrossFade())
                .fitCenter()
                .into(img_product)
        })

        // Every adapter field update is followed by a full rebind, because the adapter is given no
        // item positions that changed.
        orderViewModel.selectedOrderRecipients.observe(viewLifecycleOwner) { recipientJobPairList: List<Pair<String, RecipientData>> ->
            orderTileAdapter.recipientDataSet = recipientJobPairList
            orderTileAdapter.notifyDataSetChanged()
        }

        orderViewModel.selectedOrderProductName.observe(viewLifecycleOwner) { productName ->
            orderTileAdapter.productName = productName
            orderTileAdapter.notifyDataSetChanged()
        }

        orderViewModel.selectedOrderAddonName.observe(viewLifecycleOwner) { addonName ->
            orderTileAdapter.addonName = addonName
            orderTileAdapter.notifyDataSetChanged()
        }

        orderViewModel.selectedOrderDesignId.observe(viewLifecycleOwner) { designId: String ->
            orderTileAdapter.designId = designId
            orderTileAdapter.notifyDataSetChanged()
        }

        // The status circles take status, ordered date and sent or scheduled date from three
        // separate streams, so each one updates on its own.
        orderViewModel.selectedOrderStatus.observe(viewLifecycleOwner) { status: OrderStatus ->
            orderStatusCircles.setOrderStatus(status)
        }

        orderViewModel.selectedOrderOrderedDate.observe(viewLifecycleOwner) { ordered: String ->
            orderStatusCircles.setCreatedOrderedDate(ordered)
        }

        // The same value also decides, at tap time, whether recipient tiles offer editing.
        orderViewModel.selectedOrderHasActiveDeadline.observe(viewLifecycleOwner) { hasDeadline: Boolean ->
            option_title_group.isVisible = hasDeadline
        }

        orderViewModel.selectedOrderDeadlineCountdown.observe(viewLifecycleOwner) { countdown: SpannableStringBuilder ->
            txt_countdown.text = countdown
        }

        orderViewModel.selectedOrderSentScheduledDate.observe(viewLifecycleOwner) { sentScheduledDate: String ->
            orderStatusCircles.setSentScheduledDate(sentScheduledDate)
        }

        // Platform and token are appended as a fresh query string, giving
        // "<url>?platform=Android&jwt=<token>". This assumes data.url carries no query of its own.
        orderViewModel.selectedOrderEditData.observe(viewLifecycleOwner) { data: OrderEditData ->
            val urlString = "${data.url}?platform=Android&jwt=${data.authToken}"
            val intentBuilder = CustomTabsIntent.Builder()
            intentBuilder.setToolbarColor(Color.WHITE)
            val customTabsIntent = intentBuilder.build()
            customTabsIntent.intent.data = Uri.parse(urlString)
            // Request code 0 is answered in onActivityResult
            startActivityForResult(customTabsIntent.intent, 0)
        }
    }

    // Only request code 0 is forwarded to the view model. Only the edit tab is started with code 0,
    // so closing it reaches onEditOrderActivityResult.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode and data are not examined, so any return from the edit tab triggers the view
        // model, however the tab was closed.
        if (requestCode == 0) {
            orderViewModel.onEditOrderActivityResult()
        }
    }
}
