// Stand-in for the OneSignal v3 push SDK (com.onesignal.OneSignal), written from the app's callers.
// Nothing is sent over a network: OneSignal keeps the registered handlers and subscription
// observers, and code hands a notification to them with notificationReceived/notificationOpened.
// No server assigns a player id here, so the subscription's user id stays null.
package com.onesignal;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class OneSignal {

  public interface NotificationOpenedHandler {
    void notificationOpened(OSNotificationOpenResult result);
  }

  public interface NotificationReceivedHandler {
    void notificationReceived(OSNotification notification);
  }

  private static final List<OSSubscriptionObserver> subscriptionObservers = new ArrayList<>();
  private static NotificationOpenedHandler openedHandler;
  private static NotificationReceivedHandler receivedHandler;
  private static OSSubscriptionState subscriptionState = new OSSubscriptionState(null, false);

  private OneSignal() {
  }

  public static Builder startInit(Context context) {
    return new Builder();
  }

  public static synchronized void addSubscriptionObserver(OSSubscriptionObserver observer) {
    if (observer != null && !subscriptionObservers.contains(observer)) {
      subscriptionObservers.add(observer);
    }
  }

  /** Turns push on or off for this device and tells the subscription observers. */
  public static void setSubscription(boolean enable) {
    OSSubscriptionStateChanges changes;
    List<OSSubscriptionObserver> observers;
    synchronized (OneSignal.class) {
      OSSubscriptionState from = subscriptionState;
      if (from.getSubscribed() == enable) {
        return;
      }
      subscriptionState = new OSSubscriptionState(from.getUserId(), enable);
      changes = new OSSubscriptionStateChanges(from, subscriptionState);
      observers = new ArrayList<>(subscriptionObservers);
    }
    for (OSSubscriptionObserver observer : observers) {
      observer.onOSSubscriptionChanged(changes);
    }
  }

  public static synchronized OSPermissionSubscriptionState getPermissionSubscriptionState() {
    return new OSPermissionSubscriptionState(subscriptionState);
  }

  /** Delivers a received notification to the registered handler. */
  public static void notificationReceived(OSNotification notification) {
    NotificationReceivedHandler handler;
    synchronized (OneSignal.class) {
      handler = receivedHandler;
    }
    if (handler != null) {
      handler.notificationReceived(notification);
    }
  }

  /** Delivers a tap on a notification (or one of its buttons) to the registered handler. */
  public static void notificationOpened(OSNotificationOpenResult result) {
    NotificationOpenedHandler handler;
    synchronized (OneSignal.class) {
      handler = openedHandler;
    }
    if (handler != null) {
      handler.notificationOpened(result);
    }
  }

  public static final class Builder {
    private NotificationOpenedHandler opened;
    private NotificationReceivedHandler received;

    Builder() {
    }

    public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
      opened = handler;
      return this;
    }

    public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
      received = handler;
      return this;
    }

    public void init() {
      synchronized (OneSignal.class) {
        openedHandler = opened;
        receivedHandler = received;
      }
    }
  }
}
