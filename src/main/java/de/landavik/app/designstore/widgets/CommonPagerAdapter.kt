package de.landavik.app.designstore.widgets

/**
 * A pager adapter whose pages show items of type [T].
 */
interface CommonPagerAdapter<T> {
    fun getCount(): Int

    /** The item of page [position], null if it is not loaded (yet). */
    fun getItemData(position: Int): T?
}
