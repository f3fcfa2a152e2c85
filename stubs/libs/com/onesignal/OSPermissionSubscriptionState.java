// Stand-in for com.onesignal.OSPermissionSubscriptionState (OneSignal v3): the current
// subscription, for the app's push manager.
package com.onesignal;

public class OSPermissionSubscriptionState {
  private final OSSubscriptionState subscriptionStatus;

  OSPermissionSubscriptionState(OSSubscriptionState subscriptionStatus) {
    this.subscriptionStatus = subscriptionStatus;
  }

  public OSSubscriptionState getSubscriptionStatus() {
    return subscriptionStatus;
  }
}
