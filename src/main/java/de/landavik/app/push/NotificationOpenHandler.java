/*
 * Handles a tapped OneSignal notification. If the notification has a payload, it reports an
 * "opened" tracking event through OneSignalManager and starts NotificationActivity with the
 * payload's body, title and launch URL as extras. If the tap came from an action button with a
 * non-empty ID, it also looks that ID up as a key in the payload's additional data and, when a URL
 * is found there, opens it with an ACTION_VIEW intent. Both intents are started from the
 * application context rather than from an Activity.
 */
package de.landavik.app.push;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.common.base.Strings;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import de.landavik.app.CardApplication;
import de.landavik.app.activities.NotificationActivity;

public class NotificationOpenHandler implements OneSignal.NotificationOpenedHandler {

    public NotificationOpenHandler() {}


    // This fires whenever a notification is opened by tapping on it.
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {

        OSNotification notification = result.notification;
        OSNotificationAction.ActionType actionType = result.action.type;

        if (notification != null) {

            if (notification.payload != null) {

                OneSignalManager.sendTrackPush(notification, "opened");

                Intent startNotificationActivity = new Intent(CardApplication.getInstance(), NotificationActivity.class);
                // NEW_TASK is required because the start comes from the application context.
                // REORDER_TO_FRONT brings an already running NotificationActivity forward instead
                // of stacking a second one.
                startNotificationActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // The receiving activity can only read these values under exactly these key
                // strings.
                startNotificationActivity.putExtra("NotificationActivityMSG", notification.payload.body);
                startNotificationActivity.putExtra("NotificationActivityTITL", notification.payload.title);
                startNotificationActivity.putExtra("NotificationActivityURL", notification.payload.launchURL);
                CardApplication.getInstance().startActivity(startNotificationActivity);

            }
        }

        // Code below is to handle opening a URL if a notification button is used to open a link.
        if (actionType == OSNotificationAction.ActionType.ActionTaken &&
                !Strings.isNullOrEmpty(result.action.actionID)) {
            // This branch runs independently of the one above, so a button tap both opens
            // NotificationActivity and launches the URL.
            if (notification != null && notification.payload != null && notification.payload.additionalData != null) {
                // The button ID is used as a key, so data {"id1": "<url>"} with actionID "id1"
                // yields that URL. optString returns an empty string for a missing key, and the
                // check below skips that case.
                String url = notification.payload.additionalData.optString(result.action.actionID);

                if (!Strings.isNullOrEmpty(url)) {
                    try {
                        // open the URL in a browser
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        CardApplication.getInstance().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
            }

        }

    }

}
