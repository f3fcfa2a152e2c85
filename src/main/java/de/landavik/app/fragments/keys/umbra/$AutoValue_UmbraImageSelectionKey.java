package de.landavik.app.fragments.keys.umbra;

import de.landavik.app.data.Key;

/**
 * The value part of UmbraImageSelectionKey that AutoValue generates (not checked in): the next key, with equality,
 * hash and text made from it. AutoValue_UmbraImageSelectionKey adds the parcel code.
 */
abstract class $AutoValue_UmbraImageSelectionKey extends UmbraImageSelectionKey {

    private final Key nextFragKey;

    $AutoValue_UmbraImageSelectionKey(Key nextFragKey) {
        this.nextFragKey = nextFragKey;
    }

    @Override
    public Key nextFragKey() {
        return nextFragKey;
    }

    @Override
    public String toString() {
        return "UmbraImageSelectionKey{nextFragKey=" + nextFragKey + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UmbraImageSelectionKey) {
            Key other = ((UmbraImageSelectionKey) o).nextFragKey();
            return nextFragKey == null ? other == null : nextFragKey.equals(other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1000003 ^ (nextFragKey == null ? 0 : nextFragKey.hashCode());
    }
}
