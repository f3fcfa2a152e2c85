/*
 * Key for the legacy set format chooser. create builds it with no next key, and the product is
 * left out of the fragment name.
 */
package de.landavik.app.fragments.keys.extension

import androidx.fragment.app.Fragment

import de.landavik.app.features.productselection.legacy.ChooseFormatFragmentSet
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key

import kotlinx.parcelize.Parcelize

@Parcelize
data class SetFormatKey(override val nextFragKey: Key?): BaseKey() {

    override fun createFragment(): Fragment {
        return ChooseFormatFragmentSet()
    }

    override fun includeProductInFragmentName(): Boolean {
        return false
    }

    companion object {
        fun create(): Key {
            return SetFormatKey(null)
        }

    }
}
