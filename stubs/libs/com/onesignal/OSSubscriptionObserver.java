// Stand-in for com.onesignal.OSSubscriptionObserver (OneSignal v3), written from the app's callers.
package com.onesignal;

public interface OSSubscriptionObserver {
  void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges);
}
