/*
 * Key for the super size product type screen. It answers the display queries with no view
 * transition name, no bottom navigation and a custom toolbar, and it leaves the product out of the
 * fragment name.
 */
package de.landavik.app.fragments.keys.extension

import androidx.fragment.app.Fragment

import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.fragments.supersize.SuperSizeProductTypeFragment

import kotlinx.parcelize.Parcelize

@Parcelize
data class SuperSizeFormatKey(override val nextFragKey: Key?) : BaseKey() {

    override fun fragmentViewTransitionName() : String? {
        return null;
    }

    override fun hasBottomNavigation(): Boolean {
        return false
    }

    override fun createFragment(): Fragment {
        return SuperSizeProductTypeFragment.newInstance()
    }

    override fun hasCustomToolbar(): Boolean {
        return true
    }

    override fun includeProductInFragmentName(): Boolean {
        return false;
    }

    companion object {
        fun create(): Key {
            // The key is always built without a next key.
            return SuperSizeFormatKey(null)
        }
    }
}
