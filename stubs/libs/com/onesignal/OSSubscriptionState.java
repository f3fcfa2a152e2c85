// Stand-in for com.onesignal.OSSubscriptionState (OneSignal v3), written from the app's callers.
package com.onesignal;

public class OSSubscriptionState {
  private final String userId;
  private final boolean subscribed;

  OSSubscriptionState(String userId, boolean subscribed) {
    this.userId = userId;
    this.subscribed = subscribed;
  }

  public String getUserId() {
    return userId;
  }

  public boolean getSubscribed() {
    return subscribed;
  }
}
