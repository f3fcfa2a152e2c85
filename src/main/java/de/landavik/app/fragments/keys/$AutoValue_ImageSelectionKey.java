// Written by hand in place of the base class AutoValue generates for the @AutoValue ImageSelectionKey
// (the AutoValue processor does not run in this build): holds the key's value and their equality.
package de.landavik.app.fragments.keys;

import androidx.annotation.Nullable;

import java.util.Objects;

import de.landavik.app.data.Key;

abstract class $AutoValue_ImageSelectionKey extends ImageSelectionKey {

    @Nullable
    private final Key nextFragKey;

    $AutoValue_ImageSelectionKey(@Nullable Key nextFragKey) {
        this.nextFragKey = nextFragKey;
    }

    @Nullable
    @Override
    public Key nextFragKey() {
        return nextFragKey;
    }

    @Override
    public String toString() {
        return "ImageSelectionKey{nextFragKey=" + nextFragKey + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ImageSelectionKey)) return false;
        ImageSelectionKey that = (ImageSelectionKey) o;
        return Objects.equals(nextFragKey, that.nextFragKey());
    }

    @Override
    public int hashCode() {
        return Objects.hash(nextFragKey);
    }
}
