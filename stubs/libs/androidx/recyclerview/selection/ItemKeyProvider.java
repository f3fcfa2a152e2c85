// Stand-in for androidx.recyclerview.selection.ItemKeyProvider (recyclerview-selection is not served).
// Written from the app's callers: maps adapter positions to stable selection keys and back.
package androidx.recyclerview.selection;

import androidx.annotation.Nullable;

public abstract class ItemKeyProvider<K> {

    /** Keys are available for every item in the adapter. */
    public static final int SCOPE_MAPPED = 0;
    /** Keys are available only for items that are laid out or cached. */
    public static final int SCOPE_CACHED = 1;

    private final int mScope;

    protected ItemKeyProvider(int scope) {
        mScope = scope;
    }

    @Nullable
    public abstract K getKey(int position);

    public abstract int getPosition(K key);
}
