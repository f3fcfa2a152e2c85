package de.landavik.app.model;

/**
 * A key that belongs to a tab of the bottom navigation.
 */
public interface BottomNavigable {
    /**
     * Id of the bottom navigation item to check, or -1 for none.
     */
    int getMenuResId();
}
