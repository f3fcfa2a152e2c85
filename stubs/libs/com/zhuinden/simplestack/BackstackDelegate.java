// Stand-in for com.zhuinden.simplestack.BackstackDelegate (simple-stack 1.x API; not served). Written
// from the app's callers: ties a Backstack to an Activity's lifecycle. The backstack survives
// configuration changes through onRetainCustomNonConfigurationInstance; its history is saved to the
// Bundle when every key is Parcelable; the state changer is detached in onPause and re-attached in
// onPostResume; onBackPressed returns false at the root.
package com.zhuinden.simplestack;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class BackstackDelegate {

    private static final String HISTORY_KEY = "simplestack.BackstackDelegate.HISTORY";

    /** What onRetainCustomNonConfigurationInstance hands back to the next Activity instance. */
    public static final class NonConfigurationInstance {
        private final Backstack backstack;

        NonConfigurationInstance(Backstack backstack) {
            this.backstack = backstack;
        }

        public Backstack getBackstack() {
            return backstack;
        }
    }

    private final List<Backstack.CompletionListener> completionListeners = new ArrayList<>();
    private StateChanger stateChanger;
    private Backstack backstack;

    public BackstackDelegate(@Nullable StateChanger stateChanger) {
        this.stateChanger = stateChanger;
    }

    public void addStateChangeCompletionListener(@NonNull Backstack.CompletionListener listener) {
        completionListeners.add(listener);
        if (backstack != null) {
            backstack.addCompletionListener(listener);
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable Object nonConfigurationInstance,
                         @NonNull ArrayList<Object> initialKeys) {
        if (nonConfigurationInstance instanceof NonConfigurationInstance) {
            backstack = ((NonConfigurationInstance) nonConfigurationInstance).getBackstack();
        } else {
            List<Object> keys = initialKeys;
            if (savedInstanceState != null) {
                ArrayList<Parcelable> saved = savedInstanceState.getParcelableArrayList(HISTORY_KEY);
                if (saved != null && !saved.isEmpty()) {
                    keys = new ArrayList<Object>(saved);
                }
            }
            backstack = new Backstack(keys);
        }
        for (Backstack.CompletionListener listener : completionListeners) {
            backstack.addCompletionListener(listener);
        }
        if (stateChanger != null) {
            backstack.setStateChanger(stateChanger);
        }
    }

    public void setStateChanger(@Nullable StateChanger stateChanger) {
        this.stateChanger = stateChanger;
        getBackstack().setStateChanger(stateChanger);
    }

    @NonNull
    public NonConfigurationInstance onRetainCustomNonConfigurationInstance() {
        return new NonConfigurationInstance(getBackstack());
    }

    public void onPostResume() {
        if (stateChanger != null && !getBackstack().hasStateChanger()) {
            getBackstack().setStateChanger(stateChanger);
        }
    }

    public void onPause() {
        getBackstack().removeStateChanger();
    }

    /**
     * Unlike simple-stack, which writes keys through a KeyParceler, this stub saves nothing when
     * any key is not Parcelable, so after process death onCreate falls back to initialKeys for
     * such a history.
     */
    public void onSaveInstanceState(@NonNull Bundle outState) {
        ArrayList<Parcelable> keys = new ArrayList<>();
        for (Object key : getBackstack().getHistory()) {
            if (!(key instanceof Parcelable)) {
                return;
            }
            keys.add((Parcelable) key);
        }
        outState.putParcelableArrayList(HISTORY_KEY, keys);
    }

    public boolean onBackPressed() {
        return getBackstack().goBack();
    }

    public void onDestroy() {
        if (backstack != null) {
            backstack.removeStateChanger();
            for (Backstack.CompletionListener listener : completionListeners) {
                backstack.removeCompletionListener(listener);
            }
        }
    }

    @NonNull
    public Backstack getBackstack() {
        if (backstack == null) {
            throw new IllegalStateException("The backstack is created in onCreate()");
        }
        return backstack;
    }
}
