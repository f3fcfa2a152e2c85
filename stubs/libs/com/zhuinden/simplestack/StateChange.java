// Stand-in for com.zhuinden.simplestack.StateChange (simple-stack 1.x API; not served). Written from
// the app's callers: the history before and after one navigation step and its direction.
package com.zhuinden.simplestack;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public final class StateChange {

    public static final int REPLACE = 0;
    public static final int BACKWARD = -1;
    public static final int FORWARD = 1;

    private final Backstack backstack;
    private final List<Object> previousState;
    private final List<Object> newState;
    private final int direction;

    StateChange(Backstack backstack, List<Object> previousState, List<Object> newState, int direction) {
        this.backstack = backstack;
        this.previousState = Collections.unmodifiableList(previousState);
        this.newState = Collections.unmodifiableList(newState);
        this.direction = direction;
    }

    @NonNull
    public Backstack backstack() {
        return backstack;
    }

    /** The history before this change (empty for the first change of a backstack). */
    @NonNull
    @SuppressWarnings("unchecked")
    public <T> List<T> getPreviousState() {
        return (List<T>) previousState;
    }

    /** The history after this change. */
    @NonNull
    @SuppressWarnings("unchecked")
    public <T> List<T> getNewState() {
        return (List<T>) newState;
    }

    /** One of {@link #REPLACE}, {@link #BACKWARD}, {@link #FORWARD}. */
    public int getDirection() {
        return direction;
    }

    /** Top key of the previous history, or null when it was empty. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T topPreviousState() {
        return previousState.isEmpty() ? null : (T) previousState.get(previousState.size() - 1);
    }

    /** Top key of the new history. */
    @NonNull
    @SuppressWarnings("unchecked")
    public <T> T topNewState() {
        return (T) newState.get(newState.size() - 1);
    }

    @NonNull
    @Override
    public String toString() {
        return "StateChange{" + previousState + " -> " + newState + ", direction=" + direction + "}";
    }
}
