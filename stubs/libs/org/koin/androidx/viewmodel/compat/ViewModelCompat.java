// Stand-in for Koin 2.x org.koin.androidx.viewmodel.compat.ViewModelCompat, written from the app's
// callers. Delegates to org.koin.android.compat.ViewModelCompat of koin-android-compat 3.5.6.
package org.koin.androidx.viewmodel.compat;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelCompat {

    private ViewModelCompat() {
    }

    @NonNull
    public static <T extends ViewModel> T getViewModel(@NonNull ViewModelStoreOwner owner, @NonNull Class<T> clazz) {
        return org.koin.android.compat.ViewModelCompat.getViewModel(owner, clazz);
    }
}
