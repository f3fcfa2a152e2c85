/*
 * Holds the main activity's shared data and one-shot events, filled from repositories in
 * coroutines tied to this view model. loadAllData is the entry point: it publishes the login state
 * and migrates legacy contacts before loading the deal badge and cashback. It starts the weekly
 * deal and design carousel loads in coroutines of their own. The Leanplum inbox callback is
 * registered on creation and removed in onCleared, and it posts three filtered, priority-sorted
 * lists. Draft saving drives a small state for the toolbar notice, and the local order saves build
 * the list of image files handed to the save use case.
 */
package de.landavik.app.viewmodels

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.leanplum.Leanplum
import com.leanplum.callbacks.InboxChangedCallback
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.data.database.contacts.legacy.ContactMigration
import de.landavik.app.arch.domain.appimages.AppImagesRepository
import de.landavik.app.arch.domain.cashback.CashbackRepository
import de.landavik.app.arch.domain.cashback.model.Cashback
import de.landavik.app.arch.domain.deals.DealBadgeRepository
import de.landavik.app.arch.domain.deals.DealRepository
import de.landavik.app.arch.domain.deals.model.DealBadgeModel
import de.landavik.app.arch.domain.deals.model.DealModel
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.designs.DesignSlider
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderFileType
import de.landavik.app.arch.domain.repository.DesignRepository
import de.landavik.app.arch.domain.usecase.SaveOrderAndFilesUseCase
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.CardModel
import de.landavik.app.model.lp.LeanplumInboxMessageDelegate
import de.landavik.app.model.lp.LeanplumInboxMessageDelegate.InboxJsonCategories
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The main activity's shared state: the weekly deal and gift badge, the design carousel and the
 * design store navigation it raises, the user's cashback, the Leanplum inbox messages of the home's
 * inbox rows, and the local draft saving with its toolbar notice.
 */
class MainViewModel(
    private val dealRepository: DealRepository,
    private val dealBadgeRepository: DealBadgeRepository,
    private val appImagesRepository: AppImagesRepository,
    private val designRepository: DesignRepository,
    private val contactMigration: ContactMigration,
    private val saveOrderUseCaseFiles: SaveOrderAndFilesUseCase,
    private val cashbackRepository: CashbackRepository,
    private val context: Context,
) : ViewModel() {

    /**
     * Emitted by home elements; the activity opens the store, a search, a single design or a
     * category.
     */
    sealed class DesignStoreNavigationEvent {
        object Show : DesignStoreNavigationEvent()
        data class Search(val searchTag: String) : DesignStoreNavigationEvent()
        data class ShowDesign(val cardId: String) : DesignStoreNavigationEvent()
        data class ShowCategory(val categoryId: String) : DesignStoreNavigationEvent()
    }

    /**
     * Hidden, Visible with a spinner while saving, or Visible without a spinner after a successful
     * save.
     */
    sealed class SaveDraftNotificationState {
        object Hidden : SaveDraftNotificationState()
        data class Visible(val showProgress: Boolean) : SaveDraftNotificationState()
    }

    private val _designStoreNavigation = LiveEvent<DesignStoreNavigationEvent>()
    val designStoreNavigation: LiveData<DesignStoreNavigationEvent> get() = _designStoreNavigation

    /**
     * Starts hidden. overwriteDraftOrderLocal makes it visible, and hideSaveDraftNotification or a
     * failed save hide it.
     */
    private val _saveDraftNotificationState = MutableLiveData<SaveDraftNotificationState>(SaveDraftNotificationState.Hidden)
    val saveDraftNotificationStateTest: LiveData<SaveDraftNotificationState> get() = _saveDraftNotificationState

    private val _dealBadge = MutableLiveData<DealBadgeModel>()
    val dealBadge: LiveData<DealBadgeModel> get() = _dealBadge

    private val _weeklyDeal = MutableLiveData<DealModel>()
    val weeklyDeal: LiveData<DealModel> get() = _weeklyDeal

    /**
     * Carries failures of the deal badge, the design carousel and draft saving; weekly deal and
     * cashback failures are not emitted.
     */
    private val _failure = LiveEvent<Failure>()
    val failure: LiveData<Failure> get() = _failure

    /**
     * The login state at the last loadAllData, for the navigation header.
     */
    private val _refreshNavHeaderByLogin = MutableLiveData<Boolean>()
    val refreshNavHeaderByLogin: LiveData<Boolean> get() = _refreshNavHeaderByLogin

    /**
     * Stays null until a cashback load succeeds.
     */
    private val _cashback = MutableLiveData<Cashback?>()
    val cashback: LiveData<Cashback?> get() = _cashback

    private val _designHighlightSlider = MutableLiveData<List<DesignSlider>>()
    val designHighlightSlider: LiveData<List<DesignSlider>> get() = _designHighlightSlider

    private val _defaultAppInboxMessages = MutableLiveData<List<LeanplumInboxMessageDelegate>>(emptyList())
    val defaultAppInboxMessages: LiveData<List<LeanplumInboxMessageDelegate>> get() = _defaultAppInboxMessages

    private val _newUserAppInboxMessages = MutableLiveData<List<LeanplumInboxMessageDelegate>>(emptyList())
    val newUserAppInboxMessages: LiveData<List<LeanplumInboxMessageDelegate>> get() = _newUserAppInboxMessages

    private val _secondaryAppInboxMessages = MutableLiveData<List<LeanplumInboxMessageDelegate>>(emptyList())
    val secondaryAppInboxMessages: LiveData<List<LeanplumInboxMessageDelegate>> get() = _secondaryAppInboxMessages

    /** Sorts Leanplum's inbox into the rows by each message's category, by priority within a row. */
    private val inboxChanged = object : InboxChangedCallback() {
        override fun inboxChanged() {
            // sortedBy is stable, so messages with equal priority keep the inbox order. Messages
            // whose category matches none of the three rows are dropped. postValue lets this run
            // on any thread, including the direct call in init.
            val messages = Leanplum.getInbox().allMessages().map(::LeanplumInboxMessageDelegate).sortedBy { it.getPriority() }
            _defaultAppInboxMessages.postValue(messages.filter { it.getCategory() == InboxJsonCategories.MESSAGE_CATEGORY_DEFAULT })
            _newUserAppInboxMessages.postValue(messages.filter { it.getCategory() == InboxJsonCategories.MESSAGE_CATEGORY_NEW })
            _secondaryAppInboxMessages.postValue(messages.filter { it.getCategory() == InboxJsonCategories.MESSAGE_CATEGORY_SECONDARY })
        }
    }

    init {
        // Registered before the manual call, so later changes arrive through the callback; the
        // manual call fills the rows from the current inbox.
        Leanplum.getInbox().addChangedHandler(inboxChanged)
        inboxChanged.inboxChanged()
    }

    override fun onCleared() {
        // The anonymous callback refers to this view model, so unregistering keeps Leanplum from
        // holding it after it is cleared.
        Leanplum.getInbox().removeChangedHandler(inboxChanged)
    }

    /**
     * Loads what the main screen shows (deal badge, weekly deal, cashback and the design carousel)
     * and moves contacts of the legacy address book into the contacts table.
     */
    fun loadAllData() {
        // Read once, before the coroutine, and reused for the cashback request.
        val loggedIn = AuthFactory.getInstance().userLoggedIn()
        _refreshNavHeaderByLogin.value = loggedIn
        viewModelScope.launch {
            // Runs first in this coroutine, so the migration finishes before the deal badge
            // request. A migration failure is only logged, and the loading goes on.
            runCatching { contactMigration.migrate() }.onFailure { Timber.e(it) }
            when (val badge = dealBadgeRepository.getDealBadge("get_promo_batch", VariableManager.deal_ab_requestParameter)) {
                is Either.Right -> _dealBadge.value = badge.b
                is Either.Left -> _failure.value = badge.a
            }
            // A cashback failure leaves the previous value in place.
            when (val cashback = cashbackRepository.getCashback(loggedIn)) {
                is Either.Right -> _cashback.value = cashback.b
                is Either.Left -> Unit
            }
        }
        // Started outside the coroutine above, so these loads do not wait for the migration.
        refreshWeeklyDeal()
        queryDesignHighlightSlider()
    }

    fun refreshWeeklyDeal() {
        // When deal_disabled is set, nothing is requested and weeklyDeal keeps its last value.
        if (VariableManager.deal_disabled) return
        viewModelScope.launch {
            when (val deal = dealRepository.getWeeklyDeal(null, VariableManager.deal_ab_requestParameter)) {
                is Either.Right -> _weeklyDeal.value = deal.b
                is Either.Left -> Unit
            }
        }
    }

    /** Unlocks the weekly deal (slide to unlock) and reloads it. */
    fun unlockWeeklyDeal() {
        viewModelScope.launch {
            // The unlock result is not checked; the deal is reloaded either way.
            dealRepository.unlockWeeklyDeal()
            refreshWeeklyDeal()
        }
    }

    fun queryDesignHighlightSlider() {
        viewModelScope.launch {
            when (val slider = designRepository.getDesignSlider()) {
                is Either.Right -> _designHighlightSlider.value = slider.b
                is Either.Left -> _failure.value = slider.a
            }
        }
    }

    fun showDesignStore() {
        _designStoreNavigation.value = DesignStoreNavigationEvent.Show
    }

    fun showDesignCategory(categoryId: String) {
        _designStoreNavigation.value = DesignStoreNavigationEvent.ShowCategory(categoryId)
    }

    fun searchDesign(tag: String) {
        _designStoreNavigation.value = DesignStoreNavigationEvent.Search(tag)
    }

    fun showDesign(cardId: String) {
        _designStoreNavigation.value = DesignStoreNavigationEvent.ShowDesign(cardId)
    }

    fun hideSaveDraftNotification() {
        _saveDraftNotificationState.value = SaveDraftNotificationState.Hidden
    }

    /**
     * Saves [card] as a local draft, replacing its earlier copy, and shows the toolbar notice
     * (with progress while saving).
     */
    fun overwriteDraftOrderLocal(card: CardModel) {
        _saveDraftNotificationState.value = SaveDraftNotificationState.Visible(showProgress = true)
        viewModelScope.launch {
            // Only the final image is stored as a file with the draft.
            val result = saveOrderUseCaseFiles(card.toOrder(null, null, null), listOf(OrderFileType.FinalImage to card.finalImage))
            // On success, the notice stays visible without a spinner; on failure, the failure is
            // emitted and the notice is hidden.
            if (result is Either.Right) card.localId = result.b
            if (result is Either.Left) _failure.value = result.a
            _saveDraftNotificationState.value = if (result is Either.Right) SaveDraftNotificationState.Visible(showProgress = false) else SaveDraftNotificationState.Hidden
        }
    }

    /** Stores an ordered card locally with its images. */
    fun saveCardOrderLocal(order: Order, finalImage: Bitmap?, insideImage: Bitmap?, signatureImage: Bitmap?, indexedImages: List<Bitmap>?) {
        // The final image is always listed, even when null. The other images are added only when
        // present, each indexed image with its position, e.g. three pictures give IndexedImage(0),
        // (1) and (2).
        val files = mutableListOf<Pair<OrderFileType, Bitmap?>>(OrderFileType.FinalImage to finalImage)
        insideImage?.let { files += OrderFileType.FoldingInsideImage(false) to it }
        signatureImage?.let { files += OrderFileType.FoldingSignatureImage(false) to it }
        indexedImages?.forEachIndexed { i, bitmap -> files += OrderFileType.IndexedImage(i) to bitmap }
        // The save result is not observed, so nothing is reported to the UI.
        viewModelScope.launch { saveOrderUseCaseFiles(order, files) }
    }

    /** Stores a photo box order locally with its first picture ([thumbnailPath]) as image. */
    fun saveBoxOrderLocal(order: Order, thumbnailPath: String?) {
        viewModelScope.launch {
            // A null path, or a file that BitmapFactory cannot decode, gives a null image that is
            // still passed as FinalImage.
            val thumbnail = thumbnailPath?.let { BitmapFactory.decodeFile(it) }
            saveOrderUseCaseFiles(order, listOf(OrderFileType.FinalImage to thumbnail))
        }
    }
}
