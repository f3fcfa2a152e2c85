// Stand-in for the OneSignal v3 push SDK (com.onesignal.OneSignal), written from the app's callers.
// Nothing is sent over a network: OneSignal keeps the registered handlers and subscription
// observers, and code hands a notification to them with notificationReceived/notificationOpened.
// As the SDK at its first start, init registers the device: it gets a player id (the subscription's
// user id, kept in the app's preferences as the SDK keeps it) and is subscribed. As with the SDK, an
// observer added after a change that observers were not told of yet gets it at once.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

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
  private static Context appContext;

  private OneSignal() {
  }

  public static Builder startInit(Context context) {
    return new Builder(context);
  }

  public static void addSubscriptionObserver(OSSubscriptionObserver observer) {
    OSSubscriptionStateChanges changes = null;
    synchronized (OneSignal.class) {
      if (observer == null || subscriptionObservers.contains(observer)) {
        return;
      }
      subscriptionObservers.add(observer);
      if (appContext != null) {
        SharedPreferences prefs = prefs();
        OSSubscriptionState told = new OSSubscriptionState(prefs.getString("told_user_id", null),
            prefs.getBoolean("told_subscribed", false));
        if (!Objects.equals(told.getUserId(), subscriptionState.getUserId())
            || told.getSubscribed() != subscriptionState.getSubscribed()) {
          changes = new OSSubscriptionStateChanges(told, subscriptionState);
          told(subscriptionState);
        }
      }
    }
    if (changes != null) {
      observer.onOSSubscriptionChanged(changes);
    }
  }

  public static synchronized void removeSubscriptionObserver(OSSubscriptionObserver observer) {
    subscriptionObservers.remove(observer);
  }

  private static SharedPreferences prefs() {
    return appContext.getSharedPreferences("OneSignal", Context.MODE_PRIVATE);
  }

  /** Keeps the state the observers were told of last. */
  private static void told(OSSubscriptionState state) {
    prefs().edit().putString("told_user_id", state.getUserId()).putBoolean("told_subscribed", state.getSubscribed()).apply();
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
      if (appContext != null) {
        prefs().edit().putBoolean("subscribed", enable).apply();
        told(subscriptionState);
      }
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
    private final Context context;
    private NotificationOpenedHandler opened;
    private NotificationReceivedHandler received;

    Builder(Context context) {
      this.context = context;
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
        appContext = context.getApplicationContext();
        SharedPreferences prefs = prefs();
        String userId = prefs.getString("player_id", null);
        if (userId == null) {
          userId = UUID.randomUUID().toString();
          prefs.edit().putString("player_id", userId).apply();
        }
        subscriptionState = new OSSubscriptionState(userId, prefs.getBoolean("subscribed", true));
      }
    }
  }
}
