// Stand-in for Koin 2.x org.koin.androidx.viewmodel.compat.SharedViewModelCompat, written from the
// app's callers. Delegates to org.koin.android.compat.SharedViewModelCompat of koin-android-compat 3.5.6.
package org.koin.androidx.viewmodel.compat;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

public final class SharedViewModelCompat {

    private SharedViewModelCompat() {
    }

    @NonNull
    public static <T extends ViewModel> T getSharedViewModel(@NonNull Fragment fragment, @NonNull Class<T> clazz) {
        return org.koin.android.compat.SharedViewModelCompat.getSharedViewModel(fragment, clazz);
    }
}
