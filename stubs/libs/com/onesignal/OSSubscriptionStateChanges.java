// Stand-in for com.onesignal.OSSubscriptionStateChanges (OneSignal v3), written from the app's callers.
package com.onesignal;

public class OSSubscriptionStateChanges {
  private final OSSubscriptionState from;
  private final OSSubscriptionState to;

  OSSubscriptionStateChanges(OSSubscriptionState from, OSSubscriptionState to) {
    this.from = from;
    this.to = to;
  }

  public OSSubscriptionState getFrom() {
    return from;
  }

  public OSSubscriptionState getTo() {
    return to;
  }
}
