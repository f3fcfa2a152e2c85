// Stand-in for androidx.recyclerview.selection.StorageStrategy (recyclerview-selection is not served).
// Written from the app's callers: names the key type of a selection.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;

public class StorageStrategy<K> {

    private final Class<K> mType;

    StorageStrategy(@NonNull Class<K> type) {
        mType = type;
    }

    @NonNull
    public Class<K> getType() {
        return mType;
    }

    @NonNull
    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<>(Long.class);
    }

    @NonNull
    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<>(String.class);
    }
}
