package de.landavik.app.fragments.keys

import androidx.fragment.app.Fragment

/**
 * Base of the screen keys: builds the fragment and puts the key into its arguments under
 * [KEY_ARGUMENT], so the fragment can read it back.
 */
abstract class BaseKey : Key {

    /** The key that follows this screen, if the flow fixes one. */
    abstract val nextFragKey: Key?

    protected abstract fun createFragment(): Fragment

    /** Whether the product is part of the screen name given to analytics. */
    abstract fun includeProductInFragmentName(): Boolean

    override fun newFragment(): Fragment {
        val fragment = createFragment()
        val args = fragment.arguments ?: android.os.Bundle()
        args.putParcelable(KEY_ARGUMENT, this)
        fragment.arguments = args
        return fragment
    }

    /** Keys with equal toString() share a tag, so a lookup by tag finds the same screen's fragment. */
    override fun fragmentTag(): String = toString()

    override fun hasBottomNavigation(): Boolean = false

    override fun hasCustomToolbar(): Boolean = false

    open fun getFragmentScreenName(fragment: Fragment): String = fragment.javaClass.simpleName

    open fun fragmentViewTransitionName(): String? = null

    companion object {
        const val KEY_ARGUMENT = "fragmentKey"
    }
}
