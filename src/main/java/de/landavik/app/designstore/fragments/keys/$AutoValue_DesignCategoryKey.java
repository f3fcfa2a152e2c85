// Written by hand in place of the base class AutoValue generates for the @AutoValue DesignCategoryKey
// (the AutoValue processor does not run in this build): holds the key's values and their equality.
package de.landavik.app.designstore.fragments.keys;

import androidx.annotation.Nullable;

import java.util.Objects;

import de.landavik.app.data.Key;

abstract class $AutoValue_DesignCategoryKey extends DesignCategoryKey {

    @Nullable
    private final Key nextFragKey;
    private final String categoryId;

    $AutoValue_DesignCategoryKey(@Nullable Key nextFragKey, String categoryId) {
        this.nextFragKey = nextFragKey;
        this.categoryId = categoryId;
    }

    @Nullable
    @Override
    public Key nextFragKey() {
        return nextFragKey;
    }

    @Override
    public String categoryId() {
        return categoryId;
    }

    @Override
    public String toString() {
        return "DesignCategoryKey{nextFragKey=" + nextFragKey + ", categoryId=" + categoryId + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DesignCategoryKey)) return false;
        DesignCategoryKey that = (DesignCategoryKey) o;
        return Objects.equals(nextFragKey, that.nextFragKey())
                && Objects.equals(categoryId, that.categoryId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(nextFragKey, categoryId);
    }
}
