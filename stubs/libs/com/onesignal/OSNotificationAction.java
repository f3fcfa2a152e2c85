// Stand-in for com.onesignal.OSNotificationAction (OneSignal v3), written from the app's callers.
package com.onesignal;

public class OSNotificationAction {
  public enum ActionType {
    Opened,
    ActionTaken
  }

  public ActionType type;
  public String actionID;

  public OSNotificationAction() {
  }

  public OSNotificationAction(ActionType type, String actionID) {
    this.type = type;
    this.actionID = actionID;
  }
}
