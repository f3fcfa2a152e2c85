package de.landavik.app.b

import de.landavik.app.arch.data.deals.DealBadgeRepositoryImpl
import de.landavik.app.arch.data.deals.DealRepositoryImpl
import de.landavik.app.arch.data.network.deal.api.DealsApi
import de.landavik.app.arch.data.network.deal.response.DealBadgeResponse
import de.landavik.app.arch.data.network.deal.response.DealResponse
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

/** A4: the weekly deal is locked until unlocked and then carries its discount; the gift badge. */
class WeeklyDealTest {

    /** The weekly deal backend: locked until unlocked. */
    private class Deals(val offline: Boolean = false) : DealsApi {
        var unlocked = false
        override suspend fun queryDealBadge(type: String, passthroughAbParameter: String) =
            if (offline) throw IOException("offline") else DealBadgeResponse(true, "promo7", "1", "Gift", "A gift for you")
        override suspend fun queryWeeklyDeal(credentialsAvailable: String, action: String?, leanplumParam: String?) =
            DealResponse(true, dealStart = 1, dealEnd = Long.MAX_VALUE / 2000, userDealID = 3, dealPercentage = 20,
                dealProduct = "postcard", dealIsUnlocked = if (unlocked) 1 else 0, bgLocked = "locked.png")
        override suspend fun unlockWeeklyDeal(credentialsAvailable: String, action: String) {
            unlocked = true
        }
    }

    @Test
    fun unlockingTheDealMakesItsDiscountUsable() = runBlocking {
        val repository = DealRepositoryImpl(Deals())
        val locked = (repository.getWeeklyDeal(null, "default") as Either.Right).b
        assertFalse(locked.dealIsUnlocked)
        assertTrue(locked.isRunning)

        repository.unlockWeeklyDeal()
        val unlocked = (repository.getWeeklyDeal(null, "default") as Either.Right).b
        assertTrue(unlocked.dealIsUnlocked)
        assertEquals(20, unlocked.dealPercentage)
        assertEquals("postcard", unlocked.dealProduct)
    }

    @Test
    fun aPromotionGivesAValidGiftBadge() = runBlocking {
        val badge = (DealBadgeRepositoryImpl(Deals()).getDealBadge("get_promo_batch", "default") as Either.Right).b
        assertTrue(badge.isValid())
        assertEquals("Gift", badge.dialogTitle)
    }

    @Test
    fun noConnectionGivesANetworkFailureInsteadOfABadge() = runBlocking {
        val result = DealBadgeRepositoryImpl(Deals(offline = true)).getDealBadge("get_promo_batch", "default")
        assertEquals(Failure.Network, (result as Either.Left).a)
    }
}
