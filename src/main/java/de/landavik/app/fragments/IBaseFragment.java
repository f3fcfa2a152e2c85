package de.landavik.app.fragments;

/**
 * A fragment shown in the main activity, with the title of its toolbar.
 */
public interface IBaseFragment {
    int getFragmentTitleResId();
}
