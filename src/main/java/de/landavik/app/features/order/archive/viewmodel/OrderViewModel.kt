/*
 * Holds the state of the order archive screen. queryOrders loads the local orders with images into
 * _orderData, and the sorted list, the draft and per-status lists and their empty flags are
 * LiveData maps over it. Choosing an order sets _selectedOrder, and each selectedOrder field is a
 * map over it, so the detail sheet follows when a synced copy replaces the order. The coroutine
 * actions raise the spinner or progress flag around a use case, send a Left as a one-shot Failure
 * and results as one-shot events. synchronizeOrdersWithServer syncs first and then reloads the
 * local list either way.
 */
package de.landavik.app.features.order.archive.viewmodel

import android.content.Context
import android.net.Uri
import android.text.SpannableStringBuilder
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import de.landavik.app.R
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderAddon
import de.landavik.app.arch.domain.model.orders.OrderEditData
import de.landavik.app.arch.domain.model.orders.OrderStatus
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.billing.InAppPurchaseManager
import de.landavik.app.arch.domain.product.repository.ProductRepository
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.arch.domain.usecase.DeleteOrderUseCase
import de.landavik.app.arch.domain.usecase.DownloadOrderPrintPDF
import de.landavik.app.arch.domain.usecase.GetAllOrderFilesUseCase
import de.landavik.app.arch.domain.usecase.GetSingleOrderUseCase
import de.landavik.app.arch.domain.usecase.GetAllOrdersWithImageUseCase
import de.landavik.app.arch.domain.usecase.GetAllOrdersWithImageUseCaseImpl
import de.landavik.app.arch.domain.usecase.GetOrderEditDataUseCase
import de.landavik.app.arch.domain.usecase.GetOrderShareImageUseCase
import de.landavik.app.arch.domain.usecase.SyncOrdersRemoteUseCase
import de.landavik.app.arch.domain.usecase.SyncSingleOrderRemoteUseCase
import de.landavik.app.features.subscription.getHasSubscriptionFeatures
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.CardModel
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.RecipientData
import de.landavik.app.model.TextModel
import de.landavik.app.utils.SharedPreferencesMgr
import de.landavik.app.utils.time.DateTimeUtils
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.threeten.bp.Instant

/**
 * The order archive and the drafts: the order list per tab, the selected order with the fields of
 * its detail sheet and the actions on an order (load, share, delete, edit, print PDF).
 */
class OrderViewModel(
    private val syncOrdersRemoteUseCase: SyncOrdersRemoteUseCase,
    private val syncSingleOrderUseCase: SyncSingleOrderRemoteUseCase,
    private val getAllOrderFilesUseCase: GetAllOrderFilesUseCase,
    private val getAllOrdersWithImageUseCase: GetAllOrdersWithImageUseCase,
    private val getOrderShareImageUseCase: GetOrderShareImageUseCase,
    private val getOrderEditDataUseCase: GetOrderEditDataUseCase,
    private val getSavedOrderUseCase: GetSingleOrderUseCase,
    private val deleteOrderUseCase: DeleteOrderUseCase,
    private val downloadOrderPrintPDF: DownloadOrderPrintPDF,
    private val contactRepository: ContactRepository,
    private val productRepository: ProductRepository,
    private val billingManager: InAppPurchaseManager,
    private val context: Context,
) : ViewModel() {

    /**
     * One list row; the localized product name is computed once when the orders are queried.
     */
    data class OrderListItem(
        val orderWithImage: GetAllOrdersWithImageUseCaseImpl.OrderWithImage,
        val productName: String,
    )

    /**
     * One-shot messages to the screen that are not failures.
     */
    sealed class UserNotification {
        object LoadedOrderNeedsSubscription : UserNotification()
    }

    /**
     * Read once at construction; refreshLogin must be called after a login change for the
     * login-bound flags to follow.
     */
    private val _loggedIn = MutableLiveData(AuthFactory.getInstance().userLoggedIn())
    /**
     * Holds the tab tag; only the value "scheduled" changes what the flags below show.
     */
    private val _selectedTab = MutableLiveData("all")

    private val _showProgress = MutableLiveData(false)
    val showProgressLiveData: LiveData<Boolean> = _showProgress
    private val _showSpinner = MutableLiveData(false)
    val showSpinnerLiveData: LiveData<Boolean> = _showSpinner

    /**
     * A LiveEvent delivers a value only to observers present when it is set, so a recreated screen
     * does not show the same error again.
     */
    private val _failure = LiveEvent<Failure>()
    val failureLiveData: LiveData<Failure> = _failure

    private val _notification = LiveEvent<UserNotification>()
    val notificationLiveData: LiveData<UserNotification> = _notification

    /** Without a subscription the list marks the orders that need one to be loaded again. */
    val showOverviewLoadOrderSubscription: LiveData<Boolean> = billingManager.subscriptionActiveStateFlow.asLiveData().map { !it }

    /**
     * Has no initial value, so none of the derived lists emits until queryOrders sets it.
     */
    private val _orderData = MutableLiveData<List<OrderListItem>>()

    private val _selectedOrder = MutableLiveData<Order>()
    val selectedOrderLiveData: LiveData<Order> = _selectedOrder

    private val _loadedOrderEvent = LiveEvent<Unit>()
    val loadedOrderEvent: LiveData<Unit> = _loadedOrderEvent

    private val _selectedOrderShareUri = LiveEvent<String>()
    val selectedOrderShareUri: LiveData<String> = _selectedOrderShareUri

    private val _selectedOrderEditData = LiveEvent<OrderEditData>()
    val selectedOrderEditData: LiveData<OrderEditData> = _selectedOrderEditData

    private val _selectedOrderPrintPdf = LiveEvent<Uri>()
    /** The print PDF of the selected order, readable by a viewer through the app's file provider. */
    val selectedOrderPrintPdf: LiveData<Uri> = _selectedOrderPrintPdf

    private val _printPdfNeedsSubscription = LiveEvent<Unit>()
    val printPdfNeedsSubscription: LiveData<Unit> = _printPdfNeedsSubscription

    /** Newest first; orders without an ordered time (fresh drafts) on top. */
    private val allOrdersSorted = _orderData.map { items ->
        items.sortedByDescending { it.orderWithImage.order.status.orderedTimestamp.takeIf { t -> t != 0L } ?: Long.MAX_VALUE }
    }

    /**
     * Drafts appear only in draftOrders; the scheduled, sent and processing lists are all cut from
     * this non-draft list.
     */
    val nonDraftOrders = allOrdersSorted.map { items -> items.filter { it.status != OrderStatus.Draft } }
    val draftOrders = allOrdersSorted.map { items -> items.filter { it.status == OrderStatus.Draft } }
    val scheduledOrdersLiveData = nonDraftOrders.map { items -> items.filter { it.status == OrderStatus.Scheduled } }
    val sentOrdersLiveData = nonDraftOrders.map { items -> items.filter { it.status == OrderStatus.Sent } }
    /**
     * Printing orders are shown together with Processing ones.
     */
    val processingOrdersLiveData = nonDraftOrders.map { items ->
        items.filter { it.status == OrderStatus.Processing || it.status == OrderStatus.Printing }
    }

    /**
     * Counts every non-draft order, not only those of the selected tab.
     */
    val ordersEmpty = nonDraftOrders.map { it.isEmpty() }
    val draftOrdersEmpty = draftOrders.map { it.isEmpty() }

    /**
     * The tabs and the status line show just while the user is logged in.
     */
    val showOrderTabs: LiveData<Boolean> = _loggedIn
    val showOrderStatus: LiveData<Boolean> = _loggedIn
    /** True (logged in) hides the lock over the order's map. */
    val showMapLoginOverlay: LiveData<Boolean> = _loggedIn

    /** The scheduled tab offers to plan a card; its explanation shows while nothing is scheduled. */
    val showScheduleButton: LiveData<Boolean> = _selectedTab.map { it == "scheduled" }

    /**
     * Reacts to both the tab and the scheduled list: true only on the "scheduled" tab when no
     * scheduled order exists, and also while that list has no value yet, since isNullOrEmpty
     * counts null as empty.
     */
    val showScheduleInfoOverlay: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        fun update() {
            value = _selectedTab.value == "scheduled" && scheduledOrdersLiveData.value.isNullOrEmpty()
        }
        addSource(_selectedTab) { update() }
        addSource(scheduledOrdersLiveData) { update() }
    }

    /** The edit link is open until the order's deadline (epoch seconds). */
    val selectedOrderHasActiveDeadline = _selectedOrder.map { it.status.editDeadlineTimestamp > Instant.now().epochSecond }

    /** The time left until the selected order's edit deadline (hh:mm:ss), each second while observed. */
    val selectedOrderDeadlineCountdown: LiveData<SpannableStringBuilder> = _selectedOrder.switchMap { order ->
        liveData {
            // switchMap cancels this loop when another order is selected. The do-while emits at
            // least once, so a passed deadline shows 00:00:00, and it stops after emitting zero.
            do {
                // Clamped at zero so a passed deadline never prints negative numbers.
                val secondsLeft = maxOf(order.status.editDeadlineTimestamp - Instant.now().epochSecond, 0L)
                // Hours are not wrapped at 24: 3725 seconds give 01:02:05, 90000 seconds give
                // 25:00:00.
                emit(SpannableStringBuilder(String.format("%02d:%02d:%02d", secondsLeft / 3600, secondsLeft % 3600 / 60, secondsLeft % 60)))
                delay(1000)
            } while (secondsLeft > 0)
        }
    }

    private val dateTimeUtils = DateTimeUtils()

    val selectedOrderStatus: LiveData<OrderStatus> = _selectedOrder.map { it.status.currentStatus }
    val selectedOrderOrderedDate = _selectedOrder.map { dateTimeUtils.formatDate(it.status.orderedTimestamp) }

    /** The sent date, else the planned one; empty while the order has neither. */
    val selectedOrderSentScheduledDate = _selectedOrder.map { order ->
        val date = order.status.sentTimestamp.takeIf { it > 0 } ?: order.status.scheduledTimestamp
        // A zero or negative timestamp means neither date is set, giving an empty string instead
        // of a formatted epoch.
        if (date > 0) dateTimeUtils.formatDate(date) else ""
    }

    /**
     * Falls back to the thumbnail when the order has no full image URL.
     */
    val selectedOrderFullImageUrl = _selectedOrder.map { it.fullAssetUrl.ifEmpty { it.thumbAssetUrl } }

    /** Each recipient with the job id of its card. */
    val selectedOrderRecipients: LiveData<List<Pair<String, RecipientData>>> = _selectedOrder.map { order ->
        order.data.mapNotNull { data -> RecipientData.fromAddress(data.recipient.address)?.let { data.jobId to it } }
    }

    val selectedOrderProductName = _selectedOrder.map { getOrderProductName(it.type) }
    /**
     * A store id of zero or less means no design and gives an empty string.
     */
    val selectedOrderDesignId = _selectedOrder.map { it.storeId.takeIf { id -> id > 0 }?.toString().orEmpty() }

    /** The voucher added to the order, empty without one. */
    val selectedOrderAddonName = _selectedOrder.map { order ->
        when (listOf(OrderAddon.Voucher15, OrderAddon.Voucher25, OrderAddon.Voucher50).firstOrNull { it.remoteOptionCode in order.addonCodes }) {
            // The check runs in the order 15, 25, 50, so if several voucher codes are present the
            // first match wins; the amount is passed into the label string as its argument.
            OrderAddon.Voucher15 -> context.getString(R.string.label_wunschgutschein_betrag_last, "15€")
            OrderAddon.Voucher25 -> context.getString(R.string.label_wunschgutschein_betrag_last, "25€")
            OrderAddon.Voucher50 -> context.getString(R.string.label_wunschgutschein_betrag_last, "50€")
            else -> ""
        }
    }

    /** The video of a video card, empty for other orders. */
    val selectedOrderVideoUrl = _selectedOrder.map { it.data.firstOrNull()?.properties?.videoUrl.orEmpty() }

    /**
     * Shortcut used by the status filters above.
     */
    private val OrderListItem.status get() = orderWithImage.order.status.currentStatus

    /**
     * Drives showScheduleButton and showScheduleInfoOverlay.
     */
    fun setSelectedTab(tag: String) {
        _selectedTab.value = tag
    }

    /**
     * Updates all three login-bound flags at once, since they share _loggedIn.
     */
    fun refreshLogin() {
        _loggedIn.value = AuthFactory.getInstance().userLoggedIn()
    }

    /**
     * Replaces the whole list, which recomputes every derived list and empty flag.
     */
    fun queryOrders() {
        viewModelScope.launch {
            _orderData.value = getAllOrdersWithImageUseCase().map {
                OrderListItem(it, getOrderProductName(it.order.type))
            }
        }
    }

    /**
     * Passes the last sync time to the use case; when the result asks for it, the current epoch
     * second becomes the next last sync time. A failure is reported but the local list is still
     * reloaded.
     */
    fun synchronizeOrdersWithServer() {
        viewModelScope.launch {
            _showSpinner.value = true
            syncOrdersRemoteUseCase(AuthFactory.getInstance().userLoggedIn(), SharedPreferencesMgr.getOrderLastSync()).fold({
                _failure.value = it
            }, { refreshTime ->
                if (refreshTime) SharedPreferencesMgr.setOrderLastSync(Instant.now().epochSecond)
            })
            // Local orders (drafts, unsynced ones) are shown also when the sync failed
            queryOrders()
            _showSpinner.value = false
        }
    }

    /**
     * The local copy is shown at once; the synced copy replaces it only when it is not equal, so
     * an unchanged order does not re-emit and restart the countdown and the other detail maps.
     */
    fun showOrderDetails(order: Order) {
        _selectedOrder.value = order
        viewModelScope.launch {
            _showProgress.value = true
            syncSingleOrderUseCase(order).fold({ _failure.value = it }, { updated ->
                if (updated != order) _selectedOrder.value = updated
            })
            _showProgress.value = false
        }
    }

    /**
     * Makes the order the card being made (product, option, add-ons, recipients, texts, planned
     * date) and hands it to the main screen, which continues with style and image. A draft keeps
     * its local id, so saving it again replaces it.
     */
    fun loadOrder(order: Order) {
        // Reads the subscription state's current value; without an active subscription, an order
        // that uses subscription features only triggers the notification and nothing else changes.
        if (order.getHasSubscriptionFeatures() && !billingManager.subscriptionActiveStateFlow.value) {
            _notification.value = UserNotification.LoadedOrderNeedsSubscription
            return
        }
        // A fresh CardModel gets new ArrayList copies of the order's lists, so editing the card
        // leaves the order's own lists untouched.
        val card = CardModel()
        card.type = order.type
        card.option = order.option
        card.addonCodes = ArrayList(order.addonCodes)
        // Only drafts carry their local id over.
        if (order.status.currentStatus == OrderStatus.Draft) card.localId = order.localId
        // Addresses that fromAddress cannot turn into RecipientData are dropped.
        card.recipientList = ArrayList(order.data.mapNotNull { RecipientData.fromAddress(it.recipient.address) })
        card.setHasArchiveRecipients(card.recipientList.isNotEmpty())
        // The texts come from the first data entry only; an order without data keeps the card's
        // default text model.
        order.data.firstOrNull()?.let { card.textModel = TextModel.fromOrderProperties(it.properties) }
        card.scheduledTimestamp = order.status.scheduledTimestamp
        // A store id of zero or less becomes null.
        card.storeId = order.storeId.takeIf { it > 0 }?.toString()
        card.isAdjustingPositionForFrontText = order.isAdjustingPositionForFrontText
        // Hands the card over to PostCardFactory, from where the main screen takes it.
        PostCardFactory.setCardModel(card)

        // The order is selected before the event fires, so the observer of loadedOrderEvent can
        // read it.
        _selectedOrder.value = order
        _loadedOrderEvent.value = Unit
    }

    fun shareOrder(order: Order) {
        viewModelScope.launch {
            _showSpinner.value = true
            // On success the share image's content Uri goes out as a one-shot event.
            getOrderShareImageUseCase(order).fold({ _failure.value = it }, { _selectedOrderShareUri.value = it.contentUri })
            _showSpinner.value = false
        }
    }

    /** After the edit page: the selected order is fetched again, with what was changed there. */
    fun onEditOrderActivityResult() {
        // Does nothing when no order is selected.
        _selectedOrder.value?.let { showOrderDetails(it) }
    }

    /** Makes the print PDF of the selected order; premium subscribers only, others are offered the subscription. */
    fun downloadSelectedOrderPrintPdf() {
        // Without a selected order nothing happens; this check runs before any coroutine is
        // launched.
        val order = _selectedOrder.value ?: return
        viewModelScope.launch {
            // Compared with != true, so a null answer counts as no premium subscription.
            if (billingManager.hasActivePremiumSubscription() != true) {
                _printPdfNeedsSubscription.value = Unit
                return@launch
            }
            _showSpinner.value = true
            // The file path is turned into a content Uri with the authority packageName +
            // ".fileprovider", which must match a FileProvider declared with that authority.
            downloadOrderPrintPDF(order).fold({ _failure.value = it }, { pdf ->
                _selectedOrderPrintPdf.value = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(pdf.path!!))
            })
            _showSpinner.value = false
        }
    }

    /**
     * Fetches the edit data of one card by its job id, the id paired with each recipient in
     * selectedOrderRecipients.
     */
    fun queryEditOrderData(jobId: String) {
        viewModelScope.launch {
            _showSpinner.value = true
            getOrderEditDataUseCase(jobId).fold({ _failure.value = it }, { _selectedOrderEditData.value = it })
            _showSpinner.value = false
        }
    }

    /**
     * After a successful delete the list is queried again, so the deleted order leaves every tab.
     */
    fun deleteOrder(order: Order) {
        viewModelScope.launch {
            _showSpinner.value = true
            deleteOrderUseCase(order, AuthFactory.getInstance().userLoggedIn()).fold({ _failure.value = it }, { queryOrders() })
            _showSpinner.value = false
        }
    }

    /**
     * Only the listed types have their own name; every other type, plain postcards included, gets
     * product_postcard. Poster orders are named with the framed print string.
     */
    private fun getOrderProductName(type: ProductType): String = context.getString(
        when (type) {
            ProductType.PhotoBox -> R.string.product_photo_prints
            ProductType.PostcardSet -> R.string.product_postcard_bulk
            ProductType.GreetingCard -> R.string.product_greetingcard
            ProductType.GreetingCardSet -> R.string.product_greetingcard_bulk
            ProductType.Poster -> R.string.product_framed_print
            ProductType.UmbraFrameA6 -> R.string.product_umbraframe
            ProductType.AudioCard -> R.string.product_audio_card
            ProductType.VideoCard -> R.string.product_video_card
            else -> R.string.product_postcard
        }
    )
}
