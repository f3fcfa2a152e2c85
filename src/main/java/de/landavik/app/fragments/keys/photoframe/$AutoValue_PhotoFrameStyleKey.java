package de.landavik.app.fragments.keys.photoframe;

import de.landavik.app.data.Key;

/**
 * The value part of PhotoFrameStyleKey that AutoValue generates (not checked in): the next key, with equality,
 * hash and text made from it. AutoValue_PhotoFrameStyleKey adds the parcel code.
 */
abstract class $AutoValue_PhotoFrameStyleKey extends PhotoFrameStyleKey {

    private final Key nextFragKey;

    $AutoValue_PhotoFrameStyleKey(Key nextFragKey) {
        this.nextFragKey = nextFragKey;
    }

    @Override
    public Key nextFragKey() {
        return nextFragKey;
    }

    @Override
    public String toString() {
        return "PhotoFrameStyleKey{nextFragKey=" + nextFragKey + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PhotoFrameStyleKey) {
            Key other = ((PhotoFrameStyleKey) o).nextFragKey();
            return nextFragKey == null ? other == null : nextFragKey.equals(other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1000003 ^ (nextFragKey == null ? 0 : nextFragKey.hashCode());
    }
}
