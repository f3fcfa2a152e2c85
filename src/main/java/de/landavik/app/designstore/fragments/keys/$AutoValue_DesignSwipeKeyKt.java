// Written by hand in place of the base class AutoValue generates for the @AutoValue DesignSwipeKeyKt
// (the AutoValue processor does not run in this build): holds the key's values and their equality.
package de.landavik.app.designstore.fragments.keys;

import androidx.annotation.Nullable;

import java.util.Objects;

import de.landavik.app.data.Key;
import de.landavik.app.designstore.data.parcel.DesignSwipeAttributes;

abstract class $AutoValue_DesignSwipeKeyKt extends DesignSwipeKeyKt {

    @Nullable
    private final Key nextFragKey;
    private final DesignSwipeAttributes designSwipeAttributes;

    $AutoValue_DesignSwipeKeyKt(@Nullable Key nextFragKey, DesignSwipeAttributes designSwipeAttributes) {
        this.nextFragKey = nextFragKey;
        this.designSwipeAttributes = designSwipeAttributes;
    }

    @Nullable
    @Override
    public Key nextFragKey() {
        return nextFragKey;
    }

    @Override
    public DesignSwipeAttributes designSwipeAttributes() {
        return designSwipeAttributes;
    }

    @Override
    public String toString() {
        return "DesignSwipeKeyKt{nextFragKey=" + nextFragKey + ", designSwipeAttributes=" + designSwipeAttributes + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DesignSwipeKeyKt)) return false;
        DesignSwipeKeyKt that = (DesignSwipeKeyKt) o;
        return Objects.equals(nextFragKey, that.nextFragKey())
                && Objects.equals(designSwipeAttributes, that.designSwipeAttributes());
    }

    @Override
    public int hashCode() {
        return Objects.hash(nextFragKey, designSwipeAttributes);
    }
}
