// Stand-in for androidx.recyclerview.selection.ItemDetailsLookup (recyclerview-selection is not served).
// Written from the app's callers: finds the item (position and key) under a touch event.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDetailsLookup<K> {

    @Nullable
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    final boolean overItemWithSelectionKey(MotionEvent e) {
        ItemDetails<K> details = getItemDetails(e);
        return details != null
                && details.getPosition() != RecyclerView.NO_POSITION
                && details.getSelectionKey() != null;
    }

    public abstract static class ItemDetails<K> {

        public abstract int getPosition();

        @Nullable
        public abstract K getSelectionKey();

        public boolean inSelectionHotspot(MotionEvent e) {
            return false;
        }
    }
}
