// Stand-in for com.zhuinden.simplestack.StateChanger (simple-stack 1.x API; not served). Written from
// the app's callers: applies a StateChange (e.g. swaps fragments) and reports completion.
package com.zhuinden.simplestack;

import androidx.annotation.NonNull;

public interface StateChanger {

    void handleStateChange(@NonNull StateChange stateChange, @NonNull Callback completionCallback);

    interface Callback {
        void stateChangeComplete();
    }
}
