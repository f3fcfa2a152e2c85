/*
 * Loads the user's badges from BadgeRemoteSource and spreads them over LiveData for the badge
 * screens. It also keeps the raw network badges by id for details that the domain Badge does not
 * carry. queryBadgeCategories builds the sorted categories, highlights, level, statistics and
 * tracking map, then serves any deep link set before the load. setSelectedBadge reads those loaded
 * categories and network badges, so it finds a category and unlock info only after a load has
 * finished, and it restarts the expiry countdown. Navigation requests go out through a LiveEvent,
 * so each one is handled as a single event.
 */
package de.landavik.app.viewmodels

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import de.landavik.app.arch.data.badges.BadgeRemoteSource
import de.landavik.app.arch.data.network.dto.NetworkBadge
import de.landavik.app.arch.data.network.dto.NetworkBadgeCategory
import de.landavik.app.arch.data.network.dto.NetworkBadgeUnlockSuccess
import de.landavik.app.arch.domain.model.badges.Badge
import de.landavik.app.arch.domain.model.badges.BadgeCategory
import de.landavik.app.arch.domain.model.badges.BadgeCategoryAction
import de.landavik.app.arch.domain.model.badges.BadgeCountry
import de.landavik.app.arch.domain.model.badges.BadgeStatistics
import de.landavik.app.arch.domain.model.badges.BadgeType
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import timber.log.Timber

/**
 * The user's badges (rewards): categories, highlights, level and statistics, the badge picked for
 * the detail screen, unlocks not yet shown, and the navigation the badge screens ask for. Shared
 * by the screens of one activity.
 */
class BadgeViewModel : ViewModel() {

    /**
     * One-shot requests that the hosting screen turns into navigation; this class only emits them.
     */
    sealed class BadgeNavigationEvent {
        object ShowBadgeDetail : BadgeNavigationEvent()
        object CloseBadgeSheet : BadgeNavigationEvent()
        object ShowProductSelection : BadgeNavigationEvent()
        object ShareAddressLinks : BadgeNavigationEvent()
        object ShowInviteFriends : BadgeNavigationEvent()
    }

    /** A badge unlocked since the last look, as its success screen shows it. */
    @Parcelize
    data class BadgeUnlockSuccessUi(
        val id: String,
        val trackingId: String,
        val localizedName: String,
        val localizedDescription: String,
        val animationAssetUrl: String,
        val localizedTitle: String,
        val localizedUnlockText: String,
        val localizedUnlockInfoText: String,
        /** Whole percent as text, empty when the unlock brings no discount. */
        val discountPercentage: String,
        val discountPurpose: String,
    ) : Parcelable

    /**
     * Created here rather than injected; every network call of this class goes through it.
     */
    private val source = BadgeRemoteSource()

    private val _badgeCategories = MutableLiveData<List<BadgeCategory>>()
    private val _badgeHighlights = MutableLiveData<List<Badge>>()
    private val _badgeUserLevelAsset = MutableLiveData<String>()
    private val _badgeStatistics = MutableLiveData<BadgeStatistics>()
    private val _allBadgesNameUnlockStatus = MutableLiveData<Map<String, Boolean>>()
    private val _unseenUnlockedUserBadges = MutableLiveData<List<BadgeUnlockSuccessUi>>()
    private val _deeplinkedBadge = MutableLiveData<Badge>()
    private val _deeplinkedShowBadgeOverview = MutableLiveData<Boolean>()
    private val _navigationEvent = LiveEvent<BadgeNavigationEvent>()

    private val _selectedBadge = MutableLiveData<Badge>()
    private val _selectedBadgeCategory = MutableLiveData<BadgeCategory?>()
    private val _selectedBadgeUnlockDescription = MutableLiveData<String>()
    private val _selectedBadgeExpiryTicker = MutableLiveData<String?>()
    private val _selectedBadgeCategoryAction = MutableLiveData<BadgeCategoryAction?>()
    private val _selectedBadgeCountries = MutableLiveData<List<BadgeCountry>>()

    val badgeCategories: LiveData<List<BadgeCategory>> = _badgeCategories
    /** All badges, unlocked first, then by progress. */
    val badgeHighlights: LiveData<List<Badge>> = _badgeHighlights
    /** Picture of the user's badge level; empty when there is none. */
    val badgeUserLevelAsset: LiveData<String> = _badgeUserLevelAsset
    val badgeStatistics: LiveData<BadgeStatistics> = _badgeStatistics
    /** Each badge's (English) name and whether it is unlocked, for tracking. */
    val allBadgesNameUnlockStatus: LiveData<Map<String, Boolean>> = _allBadgesNameUnlockStatus
    val unseenUnlockedUserBadges: LiveData<List<BadgeUnlockSuccessUi>> = _unseenUnlockedUserBadges
    /** The badge a deep link named, once the badges are loaded. */
    val deeplinkedBadge: LiveData<Badge> = _deeplinkedBadge
    /** True once the badges are loaded when a deep link asked for the overview. */
    val deeplinkedShowBadgeOverview: LiveData<Boolean> = _deeplinkedShowBadgeOverview
    val navigationEvent: LiveData<BadgeNavigationEvent> = _navigationEvent

    val selectedBadge: LiveData<Badge> = _selectedBadge
    val selectedBadgeCategory: LiveData<BadgeCategory?> = _selectedBadgeCategory
    /** How the selected badge is unlocked; empty when the backend gives no text. */
    val selectedBadgeUnlockDescription: LiveData<String> = _selectedBadgeUnlockDescription
    /** Time left until the selected badge expires ("2d 03:15:09"); null when it does not expire. */
    val selectedBadgeExpiryTicker: LiveData<String?> = _selectedBadgeExpiryTicker
    val selectedBadgeCategoryAction: LiveData<BadgeCategoryAction?> = _selectedBadgeCategoryAction
    val selectedBadgeCountries: LiveData<List<BadgeCountry>> = _selectedBadgeCountries

    /**
     * Stays set until a successful load consumes it; a failed load leaves it for the next attempt.
     */
    private var deeplinkedBadgeId: String? = null
    private var showOverviewAfterLoad = false
    /**
     * Keyed the same way as Badge.id (the text id parsed to Int, 0 when it does not parse), so
     * setSelectedBadge can look up badge.id directly.
     */
    private var networkBadges: Map<Int, NetworkBadge> = emptyMap()
    /**
     * The running countdown for the selected badge; each new selection replaces it.
     */
    private var tickerJob: Job? = null

    fun setDeeplinkedBadgeId(badgeId: String?) {
        deeplinkedBadgeId = badgeId
    }

    fun setShowBadgeOverviewAfterLoad() {
        showOverviewAfterLoad = true
    }

    fun queryBadgeCategories() {
        viewModelScope.launch {
            // A failure is logged and leaves every LiveData at its previous value. Cancellation is
            // rethrown, so the coroutine ends when the scope is cleared.
            val data = try {
                source.getBadges()
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                Timber.e(e)
                return@launch
            }
            // Categories without a sortOrder count as 0, so they come before those with positive
            // orders.
            val networkCategories = data.categories.orEmpty().sortedBy { it.sortOrder ?: 0 }
            networkBadges = networkCategories.flatMap { it.badges.orEmpty() }
                .associateBy { it.id?.toIntOrNull() ?: 0 }
            // toCategory keeps this sorted order, and so does the flattened badge list built from
            // it.
            val categories = networkCategories.map(::toCategory)
            val badges = categories.flatMap { it.badges }

            _badgeCategories.value = categories
            // Unlocked badges come first; within each group, the higher completion ratio comes
            // first, e.g. 3/4 (0.75) before 1/2 (0.5). A maxProgress of 0 counts as 0.0, which
            // avoids dividing by zero.
            _badgeHighlights.value = badges.sortedWith(
                compareByDescending<Badge> { it.unlocked }
                    .thenByDescending { if (it.maxProgress > 0) it.currentProgress.toDouble() / it.maxProgress else 0.0 }
            )
            // The string is empty when the backend sends no user info or no URL.
            _badgeUserLevelAsset.value = data.userInfo?.levelAssetUrl.orEmpty()
            // Statistics are published only when present; each missing counter becomes 0.
            data.statistics?.let {
                _badgeStatistics.value = BadgeStatistics(
                    cards = it.cards ?: 0, cities = it.cities ?: 0, countries = it.countries ?: 0,
                    contacts = it.contacts ?: 0, friends = it.friends ?: 0, cardsPeriod = it.cardsPeriod ?: 0,
                )
            }
            // Keyed by name, so when two badges share a name only the last one's status remains.
            _allBadgesNameUnlockStatus.value = badges.associate { it.name to it.unlocked }

            // Served only once data exists. The id is compared with Badge.id as text and is
            // cleared even when no badge matches.
            deeplinkedBadgeId?.let { id ->
                badges.firstOrNull { it.id.toString() == id }?.let { _deeplinkedBadge.value = it }
                deeplinkedBadgeId = null
            }
            // Reset so the overview is requested once for each call of
            // setShowBadgeOverviewAfterLoad.
            if (showOverviewAfterLoad) {
                showOverviewAfterLoad = false
                _deeplinkedShowBadgeOverview.value = true
            }
        }
    }

    /**
     * On failure the previously published list stays as it was.
     */
    fun queryUnseenUnlockedBadges() {
        viewModelScope.launch {
            try {
                _unseenUnlockedUserBadges.value = source.getUnseenUnlocked().map(::toUnlockSuccessUi)
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /** Marks the unlock of [badgeId] as shown, so it does not come again. */
    fun setBadgeSeen(badgeId: String) {
        // The result is only logged, so a failed call leaves the unlock to come back from
        // queryUnseenUnlockedBadges.
        viewModelScope.launch {
            try {
                source.setSeen(badgeId)
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /** Selects [badge] for the detail screen, with its category and unlock details. */
    fun setSelectedBadge(badge: Badge) {
        _selectedBadge.value = badge
        // Null when categories are not loaded yet or no category holds the badge; the action is
        // then null and the countries list empty.
        val category = _badgeCategories.value?.firstOrNull { c -> c.badges.any { it.id == badge.id } }
        _selectedBadgeCategory.value = category
        _selectedBadgeCategoryAction.value = category?.actionType
        _selectedBadgeCountries.value = category?.countries.orEmpty()
        // Read from the raw network badges, because Badge carries no unlock info.
        val unlockInfo = networkBadges[badge.id]?.unlockInfo
        _selectedBadgeUnlockDescription.value = unlockInfo?.description.orEmpty()
        // A missing or non-numeric expiration timestamp becomes 0, which means no ticker.
        startExpiryTicker(unlockInfo?.expirationTimestamp?.toLongOrNull() ?: 0L)
    }

    /** Selects [badge] and opens its detail screen. */
    fun showBadgeDetail(badge: Badge) {
        setSelectedBadge(badge)
        // The selection is set first, so the detail screen already finds its badge when it opens.
        _navigationEvent.value = BadgeNavigationEvent.ShowBadgeDetail
    }

    fun closeBadgeSheet() {
        _navigationEvent.value = BadgeNavigationEvent.CloseBadgeSheet
    }

    fun showInviteFriends() {
        _navigationEvent.value = BadgeNavigationEvent.ShowInviteFriends
    }

    fun shareAddressLink() {
        _navigationEvent.value = BadgeNavigationEvent.ShareAddressLinks
    }

    fun showProductSelection() {
        _navigationEvent.value = BadgeNavigationEvent.ShowProductSelection
    }

    /** Counts down to [expiresAtSeconds] (epoch seconds) once a second; 0 or past: no ticker. */
    private fun startExpiryTicker(expiresAtSeconds: Long) {
        // Stops the previous selection's countdown before the new badge's value is published.
        tickerJob?.cancel()
        _selectedBadgeExpiryTicker.value = expiryText(expiresAtSeconds, System.currentTimeMillis())
        // For a badge that has already expired or never expires, null is published and no loop
        // starts.
        if (_selectedBadgeExpiryTicker.value == null) return
        tickerJob = viewModelScope.launch {
            while (isActive) {
                // Updates once a second; the loop ends when expiryText returns null or the scope
                // is cancelled.
                delay(1000)
                val text = expiryText(expiresAtSeconds, System.currentTimeMillis())
                _selectedBadgeExpiryTicker.value = text
                if (text == null) break
            }
        }
    }

    private fun toCategory(category: NetworkBadgeCategory) = BadgeCategory(
        id = category.id?.toIntOrNull() ?: 0,
        actionType = when (category.actionType) {
            "friends" -> BadgeCategoryAction.Friends
            "contacts" -> BadgeCategoryAction.Contacts
            else -> BadgeCategoryAction.Default
        },
        localizedName = category.displayName.orEmpty(),
        countries = category.displayCountries?.map {
            BadgeCountry(it.iso.orEmpty(), it.localizedName.orEmpty(), it.flagAssetUrl.orEmpty())
        },
        badges = category.badges.orEmpty().map(::toBadge),
    )

    /**
     * The progress label is always current/max, e.g. 2/5, or 0/0 when there is no unlock info.
     */
    private fun toBadge(badge: NetworkBadge): Badge {
        val info = badge.unlockInfo
        val current = info?.currentProgress ?: 0
        val max = info?.maxProgress ?: 0
        return Badge(
            id = badge.id?.toIntOrNull() ?: 0,
            name = badge.name.orEmpty(),
            localizedName = badge.localizedName.orEmpty(),
            localizedDescription = badge.localizedDescription.orEmpty(),
            completionProgressLabel = "$current/$max",
            unlocked = info?.unlocked ?: false,
            lockedAssetUrl = badge.assets?.lockedAssetUrl.orEmpty(),
            unlockedAssetUrl = badge.assets?.unlockedAssetUrl.orEmpty(),
            currentProgress = current,
            maxProgress = max,
            type = BadgeType.from(info?.type),
        )
    }

    /**
     * A discount of exactly "0" is treated as no discount, so the percentage field stays empty.
     */
    private fun toUnlockSuccessUi(unlock: NetworkBadgeUnlockSuccess) = BadgeUnlockSuccessUi(
        id = unlock.id.orEmpty(),
        trackingId = unlock.badgeTrackingId.orEmpty(),
        localizedName = unlock.localizedName.orEmpty(),
        localizedDescription = unlock.localizedDescription.orEmpty(),
        animationAssetUrl = unlock.animationAssetUrl.orEmpty(),
        localizedTitle = unlock.localizedTitle.orEmpty(),
        localizedUnlockText = unlock.localizedUnlockText.orEmpty(),
        localizedUnlockInfoText = unlock.localizedUnlockInfoText.orEmpty(),
        discountPercentage = unlock.unlockedDiscountInfo?.unlockedDiscountPercentage
            ?.takeUnless { it == "0" }.orEmpty(),
        discountPurpose = unlock.unlockedDiscountInfo?.unlockedDiscountPurpose.orEmpty(),
    )

    companion object {
        /** "1d 02:03:04" (days only when there are some) left until [expiresAtSeconds]; null when none. */
        fun expiryText(expiresAtSeconds: Long, nowMillis: Long): String? {
            // Zero or negative means the badge has no expiry.
            if (expiresAtSeconds <= 0) return null
            val left = expiresAtSeconds - TimeUnit.MILLISECONDS.toSeconds(nowMillis)
            if (left <= 0) return null
            // Example: 100000 s left gives 1 day, and the remaining 13600 s give 03:46:40, so the
            // text is "1d 03:46:40". Under 86400 s only the time part is shown.
            val days = left / 86400
            val time = "%02d:%02d:%02d".format((left % 86400) / 3600, (left % 3600) / 60, left % 60)
            return if (days > 0) "${days}d $time" else time
        }
    }
}
