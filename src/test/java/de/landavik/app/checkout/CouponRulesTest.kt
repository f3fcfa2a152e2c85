/*
 * Checks how CouponData derives its type and origin, that it survives a Parcel round trip, and
 * that a tap on the cashback coupon card reaches its click handler. coupon() fills every
 * constructor argument with fixed values and varies only the ones that the rules depend on.
 */
package de.landavik.app.checkout

import android.os.Looper
import android.os.Parcel
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import de.landavik.app.features.order.checkout.ui.CheckoutCashbackCouponItemCard
import de.landavik.app.model.CouponData
import de.landavik.app.model.CouponData.CouponOrigin
import de.landavik.app.model.CouponData.CouponType
import de.landavik.app.ui.base.compose.theme.MPCTheme
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Which discount a redeemed coupon gives, where it came from, and that it survives the trip to the dialog. */
@RunWith(RobolectricTestRunner::class)
class CouponRulesTest {

    private fun coupon(
        percentage: Int = 0, freeRecipients: Int = 0, cashback: Int = 0, amount: String? = null, type: String? = null
    ) = CouponData(true, percentage, freeRecipients, cashback, amount, null, null, null, "Yay", "10% off", type, 7, 1)

    @Test
    fun amountBeatsFreeRecipientsBeatsCashbackBeatsPercentage() {
        assertEquals(CouponType.FREE_AMOUNT, coupon(percentage = 10, freeRecipients = 2, cashback = 5, amount = "3.00").couponType)
        // An empty amount string does not count as an amount, so free recipients take precedence.
        assertEquals(CouponType.FREE_RECIPIENTS, coupon(percentage = 10, freeRecipients = 2, cashback = 5, amount = "").couponType)
        assertEquals(CouponType.CASHBACK, coupon(percentage = 10, cashback = 5).couponType)
        // With every count at zero and no amount, the type falls back to PERCENTAGE.
        assertEquals(CouponType.PERCENTAGE, coupon().couponType)
    }

    @Test
    fun originFollowsTheTypeAndFallsBackToPromoCode() {
        assertEquals(CouponOrigin.WEEKLY_DEAL, coupon(type = "weekly_deal").couponOrigin)
        assertEquals(CouponOrigin.BADGES, coupon(type = "badge_discount").couponOrigin)
        assertEquals(CouponOrigin.CASHBACK_CODE, coupon(type = "cashback").couponOrigin)
        // An unrecognised type string and a null type both map to PROMO_CODE.
        assertEquals(CouponOrigin.PROMO_CODE, coupon(type = "something_new").couponOrigin)
        assertEquals(CouponOrigin.PROMO_CODE, coupon().couponOrigin)
    }

    @Test
    fun parcelKeepsEveryField() {
        val original = coupon(percentage = 15, freeRecipients = 1, cashback = 3, amount = "2.50", type = "weekly_deal")
        val parcel = Parcel.obtain()
        original.writeToParcel(parcel, 0)
        // The parcel is rewound to the start so that createFromParcel reads the fields from the
        // beginning of what was written.
        parcel.setDataPosition(0)
        // The round trip is judged by CouponData's equals.
        assertEquals(original, CouponData.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun aTapOnACashbackCouponCardReachesItsClickHandler() {
        var taps = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MPCTheme { CheckoutCashbackCouponItemCard(name = "Cashback", totalDiscount = "-2.00", imageUrl = "", onClick = { taps++ }) }
        }
        // Idling the looper for 500 ms lets the composition finish before the text node is looked
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // click() finds the node that shows "Cashback" and walks up to its nearest parent with an
        // OnClick action.
        click(activity.window.decorView, "Cashback")
        assertEquals(1, taps)
    }
}
