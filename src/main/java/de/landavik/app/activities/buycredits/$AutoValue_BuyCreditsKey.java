// Written by hand in place of the base class AutoValue generates for the @AutoValue BuyCreditsKey
// (the AutoValue processor does not run in this build): holds the key's value and its equality.
package de.landavik.app.activities.buycredits;

import androidx.annotation.Nullable;

import de.landavik.app.data.Key;

abstract class $AutoValue_BuyCreditsKey extends BuyCreditsKey {

    @Nullable
    private final Key nextFragKey;

    $AutoValue_BuyCreditsKey(@Nullable Key nextFragKey) {
        this.nextFragKey = nextFragKey;
    }

    @Nullable
    @Override
    public Key nextFragKey() {
        return nextFragKey;
    }

    @Override
    public String toString() {
        return "BuyCreditsKey{nextFragKey=" + nextFragKey + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BuyCreditsKey)) return false;
        Key other = ((BuyCreditsKey) o).nextFragKey();
        return nextFragKey == null ? other == null : nextFragKey.equals(other);
    }

    @Override
    public int hashCode() {
        return 1000003 ^ (nextFragKey == null ? 0 : nextFragKey.hashCode());
    }
}
