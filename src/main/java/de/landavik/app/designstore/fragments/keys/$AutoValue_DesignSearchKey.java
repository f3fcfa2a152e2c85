// Written by hand in place of the base class AutoValue generates for the @AutoValue DesignSearchKey
// (the AutoValue processor does not run in this build): holds the key's values and their equality.
package de.landavik.app.designstore.fragments.keys;

import androidx.annotation.Nullable;

import java.util.Objects;

import de.landavik.app.data.Key;

abstract class $AutoValue_DesignSearchKey extends DesignSearchKey {

    @Nullable
    private final Key nextFragKey;
    private final String searchTag;

    $AutoValue_DesignSearchKey(@Nullable Key nextFragKey, String searchTag) {
        this.nextFragKey = nextFragKey;
        this.searchTag = searchTag;
    }

    @Nullable
    @Override
    public Key nextFragKey() {
        return nextFragKey;
    }

    @Override
    public String searchTag() {
        return searchTag;
    }

    @Override
    public String toString() {
        return "DesignSearchKey{nextFragKey=" + nextFragKey + ", searchTag=" + searchTag + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DesignSearchKey)) return false;
        DesignSearchKey that = (DesignSearchKey) o;
        return Objects.equals(nextFragKey, that.nextFragKey())
                && Objects.equals(searchTag, that.searchTag());
    }

    @Override
    public int hashCode() {
        return Objects.hash(nextFragKey, searchTag);
    }
}
