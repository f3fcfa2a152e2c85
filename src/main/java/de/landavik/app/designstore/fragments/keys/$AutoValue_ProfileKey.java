// Written by hand in place of the base class AutoValue generates for the @AutoValue ProfileKey
// (the AutoValue processor does not run in this build): holds the key's values and their equality.
package de.landavik.app.designstore.fragments.keys;

import androidx.annotation.Nullable;

import java.util.Objects;

import de.landavik.app.data.Key;

abstract class $AutoValue_ProfileKey extends ProfileKey {

    @Nullable
    private final Key nextFragKey;
    private final String profileId;

    $AutoValue_ProfileKey(@Nullable Key nextFragKey, String profileId) {
        this.nextFragKey = nextFragKey;
        this.profileId = profileId;
    }

    @Nullable
    @Override
    public Key nextFragKey() {
        return nextFragKey;
    }

    @Override
    public String profileId() {
        return profileId;
    }

    @Override
    public String toString() {
        return "ProfileKey{nextFragKey=" + nextFragKey + ", profileId=" + profileId + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProfileKey)) return false;
        ProfileKey that = (ProfileKey) o;
        return Objects.equals(nextFragKey, that.nextFragKey())
                && Objects.equals(profileId, that.profileId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(nextFragKey, profileId);
    }
}
