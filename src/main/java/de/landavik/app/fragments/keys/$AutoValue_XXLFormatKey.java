package de.landavik.app.fragments.keys;

import de.landavik.app.data.Key;

/**
 * The value part of XXLFormatKey that AutoValue generates (not checked in): the next key, with equality,
 * hash and text made from it. AutoValue_XXLFormatKey adds the parcel code.
 */
abstract class $AutoValue_XXLFormatKey extends XXLFormatKey {

    private final Key nextFragKey;

    $AutoValue_XXLFormatKey(Key nextFragKey) {
        this.nextFragKey = nextFragKey;
    }

    @Override
    public Key nextFragKey() {
        return nextFragKey;
    }

    @Override
    public String toString() {
        return "XXLFormatKey{nextFragKey=" + nextFragKey + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof XXLFormatKey) {
            Key other = ((XXLFormatKey) o).nextFragKey();
            return nextFragKey == null ? other == null : nextFragKey.equals(other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1000003 ^ (nextFragKey == null ? 0 : nextFragKey.hashCode());
    }
}
