/*
 * Runs the badge view model against a backend rule that starts signed out. One test registers a
 * fresh account, waits for the sign-in and loads the badge categories, then checks the values the
 * view model derives from them and from a badge picked by the user. The other test calls the
 * expiry text as a pure function. In the first test the order matters: the deep-link id, the
 * overview flag and the observers are all set before queryBadgeCategories runs.
 */
package de.landavik.app.badges

import org.junit.Rule
import de.landavik.app.account.loggedOutBackend
import de.landavik.app.account.GTestApp
import de.landavik.app.account.settleUntil
import de.landavik.app.activities.login.RegisterViewModel
import de.landavik.app.arch.domain.model.badges.BadgeCategoryAction
import de.landavik.app.model.AuthFactory
import de.landavik.app.viewmodels.BadgeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A signed-in user's badges load by category with level and statistics; picking a badge
 * gives its category's action; a deep-linked badge is handed out once loaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GTestApp::class)
class BadgesTest {

    /**
     * A JUnit rule, so its backend is set up before each test and torn down after it.
     */
    @get:Rule
    val backend = loggedOutBackend()

    @Test
    fun badgesOfSignedInUser() {
        // System.nanoTime() in the address makes each run register an account that was not
        // registered before.
        RegisterViewModel().registerClick("g.badges.${System.nanoTime()}@example.org", "secret12", "Ann", "Test", null, true, false)
        settleUntil { AuthFactory.getInstance().userLoggedIn() }

        val viewModel = BadgeViewModel()
        viewModel.setDeeplinkedBadgeId("21")
        viewModel.setShowBadgeOverviewAfterLoad()
        // Each LiveData read below gets an observer first, so a value that is computed only while
        // the LiveData is active is there to read.
        viewModel.badgeHighlights.observeForever {}
        viewModel.badgeUserLevelAsset.observeForever {}
        viewModel.badgeStatistics.observeForever {}
        viewModel.deeplinkedShowBadgeOverview.observeForever {}
        viewModel.queryBadgeCategories()
        // The deep-linked badge is set only once loading ends, so waiting for it also means the
        // categories, highlights, level and statistics below are in place.
        settleUntil { viewModel.deeplinkedBadge.value != null }

        val categories = viewModel.badgeCategories.value!!
        assertEquals(listOf("Card writer", "Networker"), categories.map { it.localizedName })
        assertEquals(3, viewModel.badgeHighlights.value!!.size)
        assertTrue(viewModel.badgeHighlights.value!!.none { it.unlocked })
        assertEquals(0, viewModel.badgeStatistics.value!!.cards)
        assertTrue(viewModel.badgeUserLevelAsset.value!!.isNotEmpty())
        assertEquals(21, viewModel.deeplinkedBadge.value!!.id)
        assertEquals(true, viewModel.deeplinkedShowBadgeOverview.value)

        // single() fails the test unless the second category holds exactly one badge.
        val networker = categories[1].badges.single()
        viewModel.setSelectedBadge(networker)
        assertEquals("0/5", networker.completionProgressLabel)
        assertEquals(BadgeCategoryAction.Contacts, viewModel.selectedBadgeCategoryAction.value)
        assertEquals("Networker", viewModel.selectedBadgeCategory.value!!.localizedName)
        assertNull(viewModel.selectedBadgeExpiryTicker.value)
        viewModel.setSelectedBadge(categories[0].badges.first())
        assertEquals(BadgeCategoryAction.Default, viewModel.selectedBadgeCategoryAction.value)
    }

    @Test
    fun expiryCountdown() {
        val now = 1_700_000_000_000L
        // Both an expiry of zero and an expiry one second in the past give null. The expiry is in
        // seconds while now is in milliseconds, hence now / 1000.
        assertNull(BadgeViewModel.expiryText(0, now))
        assertNull(BadgeViewModel.expiryText(now / 1000 - 1, now))
        // 65 seconds ahead gives 00:01:05. The next case is 2 * 86400 + 3 * 3600 seconds ahead and
        // gains a day prefix, 2d 03:00:00.
        assertEquals("00:01:05", BadgeViewModel.expiryText(now / 1000 + 65, now))
        assertEquals("2d 03:00:00", BadgeViewModel.expiryText(now / 1000 + 2 * 86400 + 3 * 3600, now))
    }
}
