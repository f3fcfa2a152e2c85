package de.landavik.app.analytics

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's Amplitude tracking. The Amplitude SDK is not available to this build, so user and
 * events are kept by [LocalAnalytics] (a plain local stand-in) under the service name "Amplitude".
 */
object AmplitudeWrapper {

    private const val SERVICE = "Amplitude"

    /** Identifies the user (or the device when logged out); without consent nothing is tracked. */
    @JvmStatic
    fun init(app: Application, loginUid: String?, deviceId: String, hasAppliedForTracking: Boolean) {
        LocalAnalytics.trackingEnabled = hasAppliedForTracking
        LocalAnalytics.setUserAttribute(SERVICE, "device_id", deviceId)
        LocalAnalytics.setUserAttribute(SERVICE, "user_id", loginUid)
    }

    /** One revenue event for the product and one per addon. */
    @JvmStatic
    fun logPurchase(price: Double, itemBundle: Bundle?, params: Bundle, addons: List<Bundle>?, isCredit: Boolean) {
        LocalAnalytics.logEvent(
            SERVICE, "Purchase", mapOf(
                "revenue" to price,
                "productId" to itemBundle?.getString(FirebaseAnalytics.Param.ITEM_ID),
                "category" to itemBundle?.getString(FirebaseAnalytics.Param.ITEM_CATEGORY),
                "currency" to params.getString(FirebaseAnalytics.Param.CURRENCY),
                "paidWithCredit" to isCredit,
            )
        )
        addons?.forEach { addon ->
            LocalAnalytics.logEvent(
                SERVICE, "Purchase Addon", mapOf(
                    "revenue" to addon.getDouble(FirebaseAnalytics.Param.PRICE, 0.0),
                    "productId" to addon.getString(FirebaseAnalytics.Param.ITEM_ID),
                )
            )
        }
    }

    /** The install attribution (campaign, channel, ...) the server worked out, as user properties. */
    @JvmStatic
    fun trackInstallAttribution(attribution: Any?) {
        when (attribution) {
            null -> return
            is Map<*, *> -> attribution.forEach { (k, v) -> LocalAnalytics.setUserAttribute(SERVICE, "attribution_$k", v) }
            else -> LocalAnalytics.setUserAttribute(SERVICE, "attribution", attribution)
        }
    }
}
