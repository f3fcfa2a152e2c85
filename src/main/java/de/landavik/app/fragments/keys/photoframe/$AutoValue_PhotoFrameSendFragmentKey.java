package de.landavik.app.fragments.keys.photoframe;

import de.landavik.app.data.Key;

/**
 * The value part of PhotoFrameSendFragmentKey that AutoValue generates (not checked in): the next key, with equality,
 * hash and text made from it. AutoValue_PhotoFrameSendFragmentKey adds the parcel code.
 */
abstract class $AutoValue_PhotoFrameSendFragmentKey extends PhotoFrameSendFragmentKey {

    private final Key nextFragKey;

    $AutoValue_PhotoFrameSendFragmentKey(Key nextFragKey) {
        this.nextFragKey = nextFragKey;
    }

    @Override
    public Key nextFragKey() {
        return nextFragKey;
    }

    @Override
    public String toString() {
        return "PhotoFrameSendFragmentKey{nextFragKey=" + nextFragKey + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PhotoFrameSendFragmentKey) {
            Key other = ((PhotoFrameSendFragmentKey) o).nextFragKey();
            return nextFragKey == null ? other == null : nextFragKey.equals(other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1000003 ^ (nextFragKey == null ? 0 : nextFragKey.hashCode());
    }
}
