// Stand-in for com.zhuinden.simplestack.Backstack (simple-stack 1.x API; not served). Written from the
// app's callers. Holds the history of keys; goTo/goBack/setHistory queue StateChange objects that are
// handed one at a time to the StateChanger (FORWARD, BACKWARD or REPLACE). The history is updated when
// the changer reports completion; then the completion listeners are told. Without a StateChanger
// (e.g. while the activity is paused) changes wait in the queue.
package com.zhuinden.simplestack;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Backstack {

    public interface CompletionListener {
        void stateChangeCompleted(@NonNull StateChange stateChange);
    }

    private static final class Pending {
        final List<Object> newHistory;
        final int direction;
        final boolean initialization;

        Pending(List<Object> newHistory, int direction, boolean initialization) {
            this.newHistory = newHistory;
            this.direction = direction;
            this.initialization = initialization;
        }
    }

    private final List<Object> history = new ArrayList<>();
    private final ArrayDeque<Pending> queue = new ArrayDeque<>();
    private final List<CompletionListener> completionListeners = new ArrayList<>();
    private StateChanger stateChanger;
    private boolean initialized;
    private boolean stateChangeInProgress;
    private Pending inProgress;

    public Backstack(@NonNull List<?> initialKeys) {
        if (initialKeys == null || initialKeys.isEmpty()) {
            throw new IllegalArgumentException("Initial keys must not be empty");
        }
        history.addAll(checkKeys(initialKeys));
    }

    private static List<Object> checkKeys(List<?> keys) {
        List<Object> copy = new ArrayList<>(keys.size());
        for (Object key : keys) {
            if (key == null) {
                throw new IllegalArgumentException("History keys cannot be null");
            }
            copy.add(key);
        }
        return copy;
    }

    /**
     * Sets the state changer. The first one ever set gets the initial change (empty history to the
     * current history); later ones get a change from the history to itself unless changes are queued.
     */
    public void setStateChanger(@Nullable StateChanger stateChanger) {
        this.stateChanger = stateChanger;
        if (stateChanger == null) {
            return;
        }
        if (!initialized) {
            initialized = true;
            queue.addFirst(new Pending(new ArrayList<>(history), StateChange.REPLACE, true));
        } else if (queue.isEmpty() && !stateChangeInProgress) {
            queue.add(new Pending(new ArrayList<>(history), StateChange.REPLACE, false));
        }
        runQueue();
    }

    public void removeStateChanger() {
        stateChanger = null;
    }

    public boolean hasStateChanger() {
        return stateChanger != null;
    }

    public void addCompletionListener(@NonNull CompletionListener listener) {
        if (!completionListeners.contains(listener)) {
            completionListeners.add(listener);
        }
    }

    public void removeCompletionListener(@NonNull CompletionListener listener) {
        completionListeners.remove(listener);
    }

    /** The current history, bottom first (read-only copy). */
    @NonNull
    @SuppressWarnings("unchecked")
    public <T> List<T> getHistory() {
        return Collections.unmodifiableList(new ArrayList<>((List<T>) history));
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T top() {
        return history.isEmpty() ? null : (T) history.get(history.size() - 1);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T root() {
        return history.isEmpty() ? null : (T) history.get(0);
    }

    public boolean isStateChangePending() {
        return stateChangeInProgress || !queue.isEmpty();
    }

    /** The history once every queued change has run. */
    private List<Object> projectedHistory() {
        if (!queue.isEmpty()) {
            return queue.peekLast().newHistory;
        }
        return inProgress != null ? inProgress.newHistory : history;
    }

    /**
     * Goes to the key: if an equal key is already in the history, goes back to it (BACKWARD),
     * otherwise adds it on top (FORWARD). The same key on top gives a REPLACE with the same history.
     */
    public void goTo(@NonNull Object newKey) {
        if (newKey == null) {
            throw new IllegalArgumentException("Key cannot be null");
        }
        List<Object> current = projectedHistory();
        List<Object> next = new ArrayList<>(current);
        int direction;
        int index = next.indexOf(newKey);
        if (!next.isEmpty() && newKey.equals(next.get(next.size() - 1))) {
            direction = StateChange.REPLACE;
        } else if (index >= 0) {
            next.subList(index + 1, next.size()).clear();
            direction = StateChange.BACKWARD;
        } else {
            next.add(newKey);
            direction = StateChange.FORWARD;
        }
        enqueue(next, direction);
    }

    /**
     * Removes the top key (BACKWARD). Returns false when only the root is left and nothing is
     * queued, so the caller can let the system handle back.
     */
    public boolean goBack() {
        if (stateChangeInProgress) {
            return true;
        }
        List<Object> current = projectedHistory();
        if (current.size() <= 1) {
            return false;
        }
        List<Object> next = new ArrayList<>(current.subList(0, current.size() - 1));
        enqueue(next, StateChange.BACKWARD);
        return true;
    }

    public void setHistory(@NonNull List<?> newHistory, int direction) {
        if (direction != StateChange.REPLACE && direction != StateChange.BACKWARD && direction != StateChange.FORWARD) {
            throw new IllegalArgumentException("Unknown direction " + direction);
        }
        if (newHistory == null || newHistory.isEmpty()) {
            throw new IllegalArgumentException("New history cannot be empty");
        }
        enqueue(checkKeys(newHistory), direction);
    }

    private void enqueue(List<Object> newHistory, int direction) {
        queue.add(new Pending(newHistory, direction, false));
        runQueue();
    }

    private void runQueue() {
        if (stateChangeInProgress || stateChanger == null || queue.isEmpty()) {
            return;
        }
        final Pending pending = queue.poll();
        final List<Object> previous = pending.initialization ? new ArrayList<>() : new ArrayList<>(history);
        final StateChange stateChange = new StateChange(this, previous, new ArrayList<>(pending.newHistory), pending.direction);
        stateChangeInProgress = true;
        inProgress = pending;
        stateChanger.handleStateChange(stateChange, new StateChanger.Callback() {
            private boolean called;

            @Override
            public void stateChangeComplete() {
                if (called) {
                    throw new IllegalStateException("State change completion was already called");
                }
                called = true;
                history.clear();
                history.addAll(pending.newHistory);
                stateChangeInProgress = false;
                inProgress = null;
                for (CompletionListener listener : new ArrayList<>(completionListeners)) {
                    listener.stateChangeCompleted(stateChange);
                }
                runQueue();
            }
        });
    }
}
