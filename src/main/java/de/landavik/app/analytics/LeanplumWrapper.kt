package de.landavik.app.analytics

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.leanplum.ActionContext
import com.leanplum.Leanplum
import com.leanplum.LeanplumActivityHelper
import com.leanplum.callbacks.ActionCallback
import com.leanplum.customtemplates.ModalImageText

/**
 * Starts Leanplum (messages, variables, inbox) with the app's message template, and sends it the
 * purchases and the install attribution.
 */
object LeanplumWrapper {

    @JvmStatic
    fun init(app: Application) {
        Leanplum.setApplicationContext(app)
        LeanplumActivityHelper.enableLifecycleCallbacks(app)
        // The app's own message template: an in-app message, or an inbox message's open action, that names it shows it.
        val modal = ModalImageText()
        Leanplum.defineAction(modal.name, Leanplum.ACTION_KIND_MESSAGE or Leanplum.ACTION_KIND_ACTION, modal.createActionArgs(app),
            object : ActionCallback() {
                override fun onResponse(context: ActionContext): Boolean = modal.present(context)
            })
    }

    /** Starts the session as the logged in user, else anonymously with the device id. */
    @JvmStatic
    fun start(app: Application, loginUid: String?, deviceId: String) {
        Leanplum.setDeviceId(deviceId)
        if (loginUid.isNullOrEmpty()) Leanplum.start(app) else Leanplum.start(app, loginUid)
    }

    @JvmStatic
    fun logPurchase(price: Double, itemBundle: Bundle?, params: Bundle, addons: List<Bundle>?, isCredit: Boolean) {
        val attributes = mapOf(
            "product" to itemBundle?.getString(FirebaseAnalytics.Param.ITEM_ID).orEmpty(),
            "category" to itemBundle?.getString(FirebaseAnalytics.Param.ITEM_CATEGORY).orEmpty(),
            "addons" to addons.orEmpty().joinToString(",") { it.getString(FirebaseAnalytics.Param.ITEM_ID).orEmpty() },
            "credit" to isCredit,
        )
        Leanplum.trackPurchase(
            Leanplum.PURCHASE_EVENT_NAME,
            price,
            params.getString(FirebaseAnalytics.Param.CURRENCY),
            attributes
        )
    }

    @JvmStatic
    fun trackInstallAttribution(attribution: Any?) {
        when (attribution) {
            null -> return
            is Map<*, *> -> Leanplum.setUserAttributes(attribution.entries.associate { "attribution_${it.key}" to it.value })
            else -> Leanplum.setUserAttributes(mapOf<String, Any>("attribution" to attribution.toString()))
        }
    }
}
