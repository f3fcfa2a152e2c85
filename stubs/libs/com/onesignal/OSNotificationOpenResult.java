// Stand-in for com.onesignal.OSNotificationOpenResult (OneSignal v3), written from the app's callers.
package com.onesignal;

public class OSNotificationOpenResult {
  public OSNotification notification;
  public OSNotificationAction action;

  public OSNotificationOpenResult() {
  }

  public OSNotificationOpenResult(OSNotification notification, OSNotificationAction action) {
    this.notification = notification;
    this.action = action;
  }
}
