// Stand-in for ly.img.android.pesdk.utils.TimeOut (img.ly SDK), written from the app's callers:
// a restartable timer on the main thread; when it runs out, the callbacks get the identifier.
package ly.img.android.pesdk.utils;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.CopyOnWriteArrayList;

public class TimeOut<T> {
  public interface Callback<T> {
    void onTimeOut(T identifier);
  }

  private final T identifier;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final CopyOnWriteArrayList<Callback<T>> callbacks = new CopyOnWriteArrayList<>();
  private final Runnable fire = this::fire;

  public TimeOut(T identifier) {
    this.identifier = identifier;
  }

  public TimeOut<T> addCallback(Callback<T> callback) {
    callbacks.add(callback);
    return this;
  }

  /** (Re)starts the timer: the callbacks run once, milliseconds from now. */
  public void setTimeOut(int milliseconds) {
    handler.removeCallbacks(fire);
    handler.postDelayed(fire, milliseconds);
  }

  private void fire() {
    for (Callback<T> callback : callbacks) {
      callback.onTimeOut(identifier);
    }
  }
}
