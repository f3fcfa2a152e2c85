// Written by hand in place of the base class AutoValue generates for the @AutoValue DesignSwipeKey
// (the AutoValue processor does not run in this build): holds the key's values and their equality.
package de.landavik.app.designstore.fragments.keys;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Objects;

import de.landavik.app.data.Key;
import de.landavik.app.designstore.data.CardItem;
import de.landavik.app.designstore.data.SwipeDesignItem;

/**
 * Value holder for the swipe key. Its six properties are all nullable and stored as given, and
 * every one of them takes part in toString, equals and hashCode.
 */
abstract class $AutoValue_DesignSwipeKey extends DesignSwipeKey {

    @Nullable
    private final Key nextFragKey;
    @Nullable
    private final String designId;
    @Nullable
    private final CardItem firstDesignItem;
    @Nullable
    private final ArrayList<SwipeDesignItem> designItems;
    @Nullable
    private final String tabId;
    @Nullable
    private final String viewTransitionName;

    $AutoValue_DesignSwipeKey(@Nullable Key nextFragKey, @Nullable String designId, @Nullable CardItem firstDesignItem, @Nullable ArrayList<SwipeDesignItem> designItems, @Nullable String tabId, @Nullable String viewTransitionName) {
        this.nextFragKey = nextFragKey;
        this.designId = designId;
        this.firstDesignItem = firstDesignItem;
        this.designItems = designItems;
        this.tabId = tabId;
        this.viewTransitionName = viewTransitionName;
    }

    @Nullable
    @Override
    public Key nextFragKey() {
        return nextFragKey;
    }

    @Nullable
    @Override
    public String designId() {
        return designId;
    }

    @Nullable
    @Override
    public CardItem firstDesignItem() {
        return firstDesignItem;
    }

    @Nullable
    @Override
    public ArrayList<SwipeDesignItem> designItems() {
        return designItems;
    }

    @Nullable
    @Override
    public String tabId() {
        return tabId;
    }

    @Nullable
    @Override
    public String viewTransitionName() {
        return viewTransitionName;
    }

    @Override
    public String toString() {
        return "DesignSwipeKey{nextFragKey=" + nextFragKey + ", designId=" + designId + ", firstDesignItem=" + firstDesignItem + ", designItems=" + designItems + ", tabId=" + tabId + ", viewTransitionName=" + viewTransitionName + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Accepts any DesignSwipeKey and compares through the other object's accessors, so any
        // subclass with the same values is equal.
        if (!(o instanceof DesignSwipeKey)) return false;
        DesignSwipeKey that = (DesignSwipeKey) o;
        // Objects.equals treats two nulls as equal, and ArrayList.equals compares the lists
        // element by element in order.
        return Objects.equals(nextFragKey, that.nextFragKey())
                && Objects.equals(designId, that.designId())
                && Objects.equals(firstDesignItem, that.firstDesignItem())
                && Objects.equals(designItems, that.designItems())
                && Objects.equals(tabId, that.tabId())
                && Objects.equals(viewTransitionName, that.viewTransitionName());
    }

    @Override
    public int hashCode() {
        // Hashes the same six values that equals compares, so equal keys hash alike; a null value
        // contributes 0.
        return Objects.hash(nextFragKey, designId, firstDesignItem, designItems, tabId, viewTransitionName);
    }
}
