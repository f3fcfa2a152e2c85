// Stand-in for androidx.recyclerview.selection.SelectionTracker (recyclerview-selection is not served).
// Written from the app's callers. Keeps the set of selected keys, applies the selection predicate
// (single or multiple), tells observers and rebinds changed items. Touch: a long press on an item
// selects it; a tap on an item toggles it while a selection exists.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete and built by a package-private constructor here, while the library's SelectionTracker
 * is abstract and its implementation comes from Builder. Selection state lives in one shared
 * Selection whose backing set select, deselect and clearSelection edit directly; each fires
 * onItemStateChanged per key before onSelectionChanged.
 */
public class SelectionTracker<K> {

    /** Payload passed to notifyItemChanged for items whose selection state changed. */
    public static final String SELECTION_CHANGED_MARKER = "Selection-Changed";

    private final String mSelectionId;
    private final RecyclerView.Adapter<?> mAdapter;
    private final ItemKeyProvider<K> mKeyProvider;
    private final SelectionPredicate<K> mPredicate;
    private final Selection<K> mSelection = new Selection<>();
    private final List<SelectionObserver<K>> mObservers = new ArrayList<>();

    SelectionTracker(String selectionId, RecyclerView.Adapter<?> adapter,
                     ItemKeyProvider<K> keyProvider, SelectionPredicate<K> predicate) {
        mSelectionId = selectionId;
        mAdapter = adapter;
        mKeyProvider = keyProvider;
        mPredicate = predicate;
    }

    public void addObserver(@NonNull SelectionObserver<K> observer) {
        mObservers.add(observer);
    }

    public boolean hasSelection() {
        return !mSelection.isEmpty();
    }

    @NonNull
    public Selection<K> getSelection() {
        return mSelection;
    }

    public boolean isSelected(K key) {
        return key != null && mSelection.contains(key);
    }

    public boolean select(@NonNull K key) {
        if (key == null) throw new IllegalArgumentException("null key"); // as the library's checkArgument(key != null)
        if (mSelection.contains(key) || !mPredicate.canSetStateForKey(key, true)) {
            return false;
        }
        if (!mPredicate.canSelectMultiple()) {
            for (K old : new ArrayList<>(mSelection.mSelection)) {
                mSelection.mSelection.remove(old);
                itemChanged(old, false);
            }
        }
        mSelection.mSelection.add(key);
        itemChanged(key, true);
        selectionChanged();
        return true;
    }

    public boolean deselect(K key) {
        if (key == null || !mSelection.contains(key) || !mPredicate.canSetStateForKey(key, false)) {
            return false;
        }
        mSelection.mSelection.remove(key);
        itemChanged(key, false);
        selectionChanged();
        return true;
    }

    public boolean clearSelection() {
        if (mSelection.isEmpty()) {
            return false;
        }
        for (K old : new ArrayList<>(mSelection.mSelection)) {
            mSelection.mSelection.remove(old);
            itemChanged(old, false);
        }
        selectionChanged();
        return true;
    }

    private void itemChanged(K key, boolean selected) {
        int position = mKeyProvider.getPosition(key);
        if (position != RecyclerView.NO_POSITION && position < mAdapter.getItemCount()) {
            mAdapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER);
        }
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
            observer.onItemStateChanged(key, selected);
        }
    }

    private void selectionChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
            observer.onSelectionChanged();
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "SelectionTracker{" + mSelectionId + ", " + mSelection + "}";
    }

    public abstract static class SelectionObserver<K> {

        public void onItemStateChanged(@NonNull K key, boolean selected) {
        }

        public void onSelectionRefresh() {
        }

        public void onSelectionChanged() {
        }

        public void onSelectionRestored() {
        }
    }

    public abstract static class SelectionPredicate<K> {

        public abstract boolean canSetStateForKey(@NonNull K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    public static final class Builder<K> {

        private final String mSelectionId;
        private final RecyclerView mRecyclerView;
        private final ItemKeyProvider<K> mKeyProvider;
        private final ItemDetailsLookup<K> mDetailsLookup;
        private final StorageStrategy<K> mStorage;
        /**
         * The storage strategy is kept but never read. So unlike the library, this tracker saves
         * and restores no selection state and never calls onSelectionRestored or
         * onSelectionRefresh.
         */
        private SelectionPredicate<K> mPredicate = SelectionPredicates.createSelectAnything();

        public Builder(@NonNull String selectionId, @NonNull RecyclerView recyclerView,
                       @NonNull ItemKeyProvider<K> keyProvider,
                       @NonNull ItemDetailsLookup<K> detailsLookup,
                       @NonNull StorageStrategy<K> storage) {
            if (recyclerView.getAdapter() == null) {
                throw new IllegalArgumentException("RecyclerView needs an adapter before the SelectionTracker is built");
            }
            mSelectionId = selectionId;
            mRecyclerView = recyclerView;
            mKeyProvider = keyProvider;
            mDetailsLookup = detailsLookup;
            mStorage = storage;
        }

        @NonNull
        public Builder<K> withSelectionPredicate(@NonNull SelectionPredicate<K> predicate) {
            mPredicate = predicate;
            return this;
        }

        @NonNull
        public SelectionTracker<K> build() {
            final SelectionTracker<K> tracker = new SelectionTracker<>(
                    mSelectionId, mRecyclerView.getAdapter(), mKeyProvider, mPredicate);
            // Only long press and tap are handled here; the library's tracker also offers drag
            // selection after a long press and band selection with a mouse, which this stub leaves
            // out.
            final GestureDetector detector = new GestureDetector(mRecyclerView.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public void onLongPress(@NonNull MotionEvent e) {
                            K key = keyAt(e);
                            if (key != null) {
                                tracker.select(key);
                            }
                        }

                        @Override
                        public boolean onSingleTapUp(@NonNull MotionEvent e) {
                            K key = keyAt(e);
                            if (key == null || !tracker.hasSelection()) {
                                return false;
                            }
                            if (tracker.isSelected(key)) {
                                tracker.deselect(key);
                            } else {
                                tracker.select(key);
                            }
                            return true;
                        }
                    });
            mRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    detector.onTouchEvent(e);
                    return false;
                }
            });
            return tracker;
        }

        private K keyAt(MotionEvent e) {
            if (!mDetailsLookup.overItemWithSelectionKey(e)) {
                return null;
            }
            ItemDetailsLookup.ItemDetails<K> details = mDetailsLookup.getItemDetails(e);
            return details == null ? null : details.getSelectionKey();
        }
    }
}
