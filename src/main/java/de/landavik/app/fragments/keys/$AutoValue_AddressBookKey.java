// Written by hand in place of the base class AutoValue generates for the @AutoValue AddressBookKey
// (the AutoValue processor does not run in this build): holds the key's values and their equality.
package de.landavik.app.fragments.keys;

import androidx.annotation.Nullable;

import java.util.Objects;

import de.landavik.app.data.Key;

/**
 * Stores the address book key's next key and four flags, with value equality over all five;
 * toString lists every value by name.
 */
abstract class $AutoValue_AddressBookKey extends AddressBookKey {

    /**
     * May be null; equals treats two null next keys as equal.
     */
    @Nullable
    private final Key nextFragKey;
    private final boolean chooseMode;
    private final boolean mustChoose;
    private final boolean bottomNavigation;
    private final boolean singleSelectionOnly;

    /**
     * The four flags share one type, so passing them in the wrong order still compiles and gives a
     * different key.
     */
    $AutoValue_AddressBookKey(@Nullable Key nextFragKey, boolean chooseMode, boolean mustChoose, boolean bottomNavigation, boolean singleSelectionOnly) {
        this.nextFragKey = nextFragKey;
        this.chooseMode = chooseMode;
        this.mustChoose = mustChoose;
        this.bottomNavigation = bottomNavigation;
        this.singleSelectionOnly = singleSelectionOnly;
    }

    @Nullable
    @Override
    public Key nextFragKey() {
        return nextFragKey;
    }

    @Override
    public boolean chooseMode() {
        return chooseMode;
    }

    @Override
    public boolean mustChoose() {
        return mustChoose;
    }

    @Override
    public boolean bottomNavigation() {
        return bottomNavigation;
    }

    @Override
    public boolean singleSelectionOnly() {
        return singleSelectionOnly;
    }

    @Override
    public String toString() {
        return "AddressBookKey{nextFragKey=" + nextFragKey + ", chooseMode=" + chooseMode + ", mustChoose=" + mustChoose
                + ", bottomNavigation=" + bottomNavigation + ", singleSelectionOnly=" + singleSelectionOnly + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Any AddressBookKey is compared through its accessors, not its fields, so another
        // implementation with the same values is equal.
        if (!(o instanceof AddressBookKey)) return false;
        AddressBookKey that = (AddressBookKey) o;
        // For example, two keys with a null next key, chooseMode true and the other flags false
        // are equal.
        return Objects.equals(nextFragKey, that.nextFragKey()) && chooseMode == that.chooseMode() && mustChoose == that.mustChoose()
                && bottomNavigation == that.bottomNavigation() && singleSelectionOnly == that.singleSelectionOnly();
    }

    @Override
    public int hashCode() {
        // Hashes the same five values equals compares, so equal keys always get equal hashes.
        return Objects.hash(nextFragKey, chooseMode, mustChoose, bottomNavigation, singleSelectionOnly);
    }
}
