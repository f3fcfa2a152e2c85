// Stand-in for ly.img.android.PESDK (img.ly PhotoEditor SDK entry point), written from the app's
// callers: it hands out the application context and its resources. The context is taken from the
// first SDK activity, view or camera that is created, else from the running application.
package ly.img.android;

import android.content.Context;
import android.content.res.Resources;

public final class PESDK {
  private static Context appContext;

  private PESDK() {
  }

  /** Remembers the application context; called by the stand-in's activities, views and camera. */
  public static synchronized void init(Context context) {
    if (appContext == null && context != null) {
      appContext = context.getApplicationContext() != null
          ? context.getApplicationContext() : context;
    }
  }

  public static synchronized Context getAppContext() {
    if (appContext == null) {
      try {
        Object app = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null);
        appContext = (Context) app;
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("PESDK has no application context", e);
      }
    }
    return appContext;
  }

  public static Resources getAppResource() {
    return getAppContext().getResources();
  }
}
