package de.landavik.app.data;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Base for screen keys: builds the fragment and attaches this key to it, so the fragment can read
 * the key back from its arguments.
 */
public abstract class BaseKey implements Key {
    @Override
    public final Fragment newFragment() {
        final Fragment frag = createFragment();
        // Keep any arguments createFragment already set, and add the key next to them instead of
        // replacing them.
        Bundle args = frag.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putParcelable("fragmentKey", this);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Screen name of the given fragment, defaults to its simple class name.
     */
    public String getFragmentScreenName(Fragment frag) {
        return frag.getClass().getSimpleName();
    }

    /**
     * The tag can be used to find fragments in the FragmentManager.
     */
    @Override
    public String getFragmentTag() {
        // Keys with equal toString() share a tag, so a FragmentManager lookup by tag treats them
        // as the same fragment.
        return toString();
    }

    /**
     * Subclasses should implement this to return their Fragment.
     */
    protected abstract Fragment createFragment();

    /**
     * Subclasses return whether the product should be part of the fragment name.
     */
    protected abstract boolean includeProductInFragmentName();

    /**
     * Subclasses return the next {@link de.landavik.app.data.Key} to display.
     */
    public abstract Key nextFragKey();

    @Override
    public boolean hasBottomNavigation() {
        return false;
    }

    public String getFragmentViewTransitionName() {
        return null;
    }

    @Override
    public boolean hasCustomToolbar() {
        return false;
    }
}
