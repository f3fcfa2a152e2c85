package de.landavik.app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's Facebook app events. The Facebook SDK is not available to this build, so the events
 * are kept by [LocalAnalytics] (a plain local stand-in) under the service name "Facebook".
 */
class Facebook {
    companion object {

        /** Without the user's consent no event is recorded. */
        fun init(hasAppliedForTracking: Boolean) {
            enabled = hasAppliedForTracking
        }

        private var enabled = false

        /** The standard purchase event: amount and currency of the order, its product as content. */
        fun logPurchase(itemBundle: Bundle?, params: Bundle) {
            if (!enabled) return
            LocalAnalytics.logEvent(
                "Facebook", "fb_mobile_purchase", mapOf(
                    "value" to params.getDouble(FirebaseAnalytics.Param.VALUE, 0.0),
                    "fb_currency" to params.getString(FirebaseAnalytics.Param.CURRENCY),
                    "fb_content_id" to itemBundle?.getString(FirebaseAnalytics.Param.ITEM_ID),
                    "fb_content_type" to itemBundle?.getString(FirebaseAnalytics.Param.ITEM_CATEGORY),
                )
            )
        }

        @JvmStatic
        fun trackInitiatedCheckout(price: Double?, checkoutName: String?, recipientAmount: Int?) {
            if (!enabled) return
            LocalAnalytics.logEvent(
                "Facebook", "fb_mobile_initiated_checkout", mapOf(
                    "value" to (price ?: 0.0),
                    "fb_content_id" to checkoutName,
                    "fb_num_items" to (recipientAmount ?: 1),
                )
            )
        }
    }
}
