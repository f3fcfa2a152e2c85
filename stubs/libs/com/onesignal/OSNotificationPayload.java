// Stand-in for com.onesignal.OSNotificationPayload (OneSignal v3), written from the app's callers.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
  public String title;
  public String body;
  public String launchURL;
  public JSONObject additionalData;
}
