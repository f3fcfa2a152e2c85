package de.landavik.app.data;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

/**
 * A screen key of the older (AutoValue) keys.
 */
public interface Key extends Parcelable {
    Fragment newFragment();

    String getFragmentTag();

    boolean hasBottomNavigation();

    boolean hasCustomToolbar();
}
