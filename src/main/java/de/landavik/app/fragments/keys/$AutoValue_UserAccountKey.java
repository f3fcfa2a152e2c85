// Written by hand in place of the base class AutoValue generates for the @AutoValue UserAccountKey
// (the AutoValue processor does not run in this build): holds the key's value and its equality.
package de.landavik.app.fragments.keys;

import androidx.annotation.Nullable;

import de.landavik.app.data.Key;

abstract class $AutoValue_UserAccountKey extends UserAccountKey {

    @Nullable
    private final Key nextFragKey;

    $AutoValue_UserAccountKey(@Nullable Key nextFragKey) {
        this.nextFragKey = nextFragKey;
    }

    @Nullable
    @Override
    public Key nextFragKey() {
        return nextFragKey;
    }

    @Override
    public String toString() {
        return "UserAccountKey{nextFragKey=" + nextFragKey + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserAccountKey)) return false;
        Key other = ((UserAccountKey) o).nextFragKey();
        return nextFragKey == null ? other == null : nextFragKey.equals(other);
    }

    @Override
    public int hashCode() {
        return 1000003 ^ (nextFragKey == null ? 0 : nextFragKey.hashCode());
    }
}
