// Stand-in for the img.ly SDK's settings/state base class, written from the app's callers.
// Every settings and state model extends it; models send named events to their listeners.
package ly.img.android.pesdk.backend.model.state.manager;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class StateObservable {
  public interface EventListener {
    void onStateEvent(StateObservable model, String event);
  }

  private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

  public void addEventListener(EventListener listener) {
    listeners.addIfAbsent(listener);
  }

  protected void dispatchEvent(String event) {
    for (EventListener listener : listeners) {
      listener.onStateEvent(this, event);
    }
  }
}
