// Stand-in for com.onesignal.OSNotification (OneSignal v3), written from the app's callers.
package com.onesignal;

public class OSNotification {
  public OSNotificationPayload payload;

  public OSNotification() {
  }

  public OSNotification(OSNotificationPayload payload) {
    this.payload = payload;
  }
}
