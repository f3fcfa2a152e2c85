/*
 * Reports each received OneSignal notification that has a payload to OneSignalManager as a
 * "received" tracking event; a null notification or payload is ignored.
 */
package de.landavik.app.push;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

public class NotificationReceiveHandler implements OneSignal.NotificationReceivedHandler {

    public NotificationReceiveHandler() {}

    // This fires when a notification is received.
    @Override
    public void notificationReceived(OSNotification notification) {

        if (notification != null) {
            if (notification.payload != null) {

                OneSignalManager.sendTrackPush(notification, "received");

            }
        }

    }

}
