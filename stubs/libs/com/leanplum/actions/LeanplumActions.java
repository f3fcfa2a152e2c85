// Stand-in for com.leanplum.actions.LeanplumActions (Leanplum SDK 6/7 API), written from the app's
// callers, on top of the served Leanplum 5.4.0. In 6/7 this releases in-app messages that were held
// back; 5.4.0 shows each message as soon as it triggers and holds none back, so there is nothing
// to release.
package com.leanplum.actions;

public final class LeanplumActions {
  private LeanplumActions() {
  }

  public static void triggerDelayedMessages() {
  }
}
