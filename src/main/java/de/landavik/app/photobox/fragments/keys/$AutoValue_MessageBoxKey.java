package de.landavik.app.photobox.fragments.keys;

import de.landavik.app.data.Key;

/**
 * The value part of MessageBoxKey that AutoValue generates (not checked in): the next key, with equality,
 * hash and text made from it. AutoValue_MessageBoxKey adds the parcel code.
 */
abstract class $AutoValue_MessageBoxKey extends MessageBoxKey {

    private final Key nextFragKey;

    $AutoValue_MessageBoxKey(Key nextFragKey) {
        this.nextFragKey = nextFragKey;
    }

    @Override
    public Key nextFragKey() {
        return nextFragKey;
    }

    @Override
    public String toString() {
        return "MessageBoxKey{nextFragKey=" + nextFragKey + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MessageBoxKey) {
            Key other = ((MessageBoxKey) o).nextFragKey();
            return nextFragKey == null ? other == null : nextFragKey.equals(other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1000003 ^ (nextFragKey == null ? 0 : nextFragKey.hashCode());
    }
}
