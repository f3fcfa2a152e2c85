package de.landavik.app.push

import com.google.firebase.messaging.RemoteMessage
import com.leanplum.LeanplumPushFirebaseMessagingService

// Your service needs to implement LeanplumPushFirebaseMessagingService to handle Leanplum notifications.
class LeanplumPushFirebaseService : LeanplumPushFirebaseMessagingService() {
    /**
     * Only delegates; any added handling must keep the super call so Leanplum messages are still
     * processed.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
    }
}
