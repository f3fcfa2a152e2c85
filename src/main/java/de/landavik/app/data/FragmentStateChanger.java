/*
 * Applies one backstack state change to a fragment container in a single synchronous transaction,
 * then reports the new top screen to Firebase Analytics. Fragments are found through each key's
 * fragmentTag, so that tag must identify one key and stay stable between calls. The first loop
 * handles the keys of the old state and the second those of the new state. The screen view is
 * logged only after the commit.
 */
package de.landavik.app.data;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zhuinden.simplestack.StateChange;

import java.util.List;

import de.landavik.app.fragments.keys.BaseKey;
import de.landavik.app.fragments.keys.Key;

/**
 * Shows the top key's fragment in the container: fragments of keys that left the history are removed,
 * those still in it are detached and kept, and the new top's fragment is attached or added.
 */
public class FragmentStateChanger {
    /**
     * Fixed for the changer's lifetime; every transaction runs on this manager and adds into this
     * container.
     */
    private final FragmentManager fragmentManager;
    private final int containerId;

    public FragmentStateChanger(FragmentManager fragmentManager, @IdRes int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * firebaseAnalytics may be null, which skips the screen view log.
     */
    public void handleStateChange(@NonNull StateChange stateChange, Context context, FirebaseAnalytics firebaseAnalytics) {
        // disallowAddToBackStack makes any addToBackStack call on this transaction throw, so
        // navigation history lives only in the StateChange's key lists.
        FragmentTransaction transaction = fragmentManager.beginTransaction().disallowAddToBackStack();
        List<Key> previousState = stateChange.getPreviousState();
        List<Key> newState = stateChange.getNewState();
        Key topKey = stateChange.topNewState();

        // A key that has left the new state loses its fragment and that fragment's state; a key
        // that stays is only detached, which drops its view but keeps the fragment in the manager.
        // Example: going from [A,B] to [A,C] removes B and detaches A.
        for (Key oldKey : previousState) {
            Fragment fragment = fragmentManager.findFragmentByTag(oldKey.fragmentTag());
            if (fragment != null) {
                if (!newState.contains(oldKey)) {
                    transaction.remove(fragment);
                } else if (!fragment.isDetached()) {
                    transaction.detach(fragment);
                }
            }
        }

        // Only the top key is shown. A fragment still being removed is not reused; a fresh
        // newFragment() replaces it under the same tag. Example: with top C and no fragment tagged
        // C, one is created and added to the container.
        Fragment topFragment = null;
        for (Key newKey : newState) {
            Fragment fragment = fragmentManager.findFragmentByTag(newKey.fragmentTag());
            if (newKey.equals(topKey)) {
                if (fragment != null && !fragment.isRemoving()) {
                    if (fragment.isDetached()) {
                        transaction.attach(fragment);
                    }
                } else {
                    fragment = newKey.newFragment();
                    transaction.add(containerId, fragment, newKey.fragmentTag());
                }
                topFragment = fragment;
            } else if (fragment != null && !fragment.isDetached()) {
                transaction.detach(fragment);
            }
        }
        // Runs synchronously, so topFragment is in place before analytics is called, and does not
        // throw after the activity state was saved; changes made then are missing from that saved
        // state.
        transaction.commitNowAllowingStateLoss();

        // The screen name comes from the key when it is a BaseKey, else from the fragment's simple
        // class name; the screen class is the simple class name in both cases.
        if (firebaseAnalytics != null && topFragment != null) {
            String screenName = topKey instanceof BaseKey
                    ? ((BaseKey) topKey).getFragmentScreenName(topFragment)
                    : topFragment.getClass().getSimpleName();
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, topFragment.getClass().getSimpleName());
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        }
    }
}
