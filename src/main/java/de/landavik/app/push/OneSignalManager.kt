package de.landavik.app.push

import android.app.Application
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.onesignal.OSNotification
import com.onesignal.OneSignal
import de.landavik.app.R
import de.landavik.app.analytics.Braze

/**
 * Push messages through OneSignal: registers the open/receive handlers, turns the device's push
 * subscription on or off and gives the player id the backend sends pushes to.
 */
class OneSignalManager private constructor() {

    fun init(app: Application) {
        OneSignal.startInit(app)
            .setNotificationOpenedHandler(NotificationOpenHandler())
            .setNotificationReceivedHandler(NotificationReceiveHandler())
            .init()
    }

    /** The OneSignal player id of this device, null while OneSignal has assigned none. */
    fun getPlayerID(): String? =
        OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId

    fun isPushEnabled(): Boolean =
        OneSignal.getPermissionSubscriptionState().subscriptionStatus.subscribed

    fun enablePush(enable: Boolean) {
        OneSignal.setSubscription(enable)
    }

    /** Asks the user to turn push on; the listener gets the answer after push was switched accordingly. */
    fun showEnablePushDialog(fragmentManager: FragmentManager, listener: OnPushDialogResult) {
        EnablePushDialog().also { it.listener = listener }.show(fragmentManager, "EnablePushDialog")
    }

    fun interface OnPushDialogResult {
        fun onResult(enabled: Boolean)
    }

    class EnablePushDialog : DialogFragment() {
        var listener: OnPushDialogResult? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.push_enable_title)
                .setMessage(R.string.push_enable_message)
                .setPositiveButton(R.string.yes) { _, _ -> answer(true) }
                .setNegativeButton(R.string.no) { _, _ -> answer(false) }
                .create()

        private fun answer(enabled: Boolean) {
            getInstance().enablePush(enabled)
            listener?.onResult(enabled)
        }
    }

    companion object {
        private val sharedInstance by lazy { OneSignalManager() }

        @JvmStatic
        fun getInstance(): OneSignalManager = sharedInstance

        /** Records that a push [event] ("received" or "opened") happened for [notification]. */
        @JvmStatic
        fun sendTrackPush(notification: OSNotification, event: String) {
            val payload = notification.payload ?: return
            Braze.trackPush(event, payload.title, payload.launchURL)
        }
    }
}
