/*
 * Key for the card style selection screen. Building its fragment also fires a Braze milestone, so
 * each createFragment call records one view. The create factory sends store cards past this screen
 * to the home key instead.
 */
package de.landavik.app.fragments.keys.extension

import androidx.fragment.app.Fragment

import de.landavik.app.analytics.Braze
import de.landavik.app.features.styleselection.CardStylesFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.model.PostCardFactory

import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectStyleKey(override val nextFragKey: Key?): BaseKey() {

    override fun getFragmentScreenName(fragment: Fragment): String {
        // A fixed screen name is returned whatever fragment is passed in.
        return "MotivesFragment"
    }

    override fun createFragment(): Fragment {
        // Trigger Braze milestone for viewed product styles
        Braze.viewedProductStyles()
        return CardStylesFragment.newInstance()
    }

    override fun includeProductInFragmentName(): Boolean {
        return true
    }

    companion object {
        fun create(): Key {
            //hide styleselection screen for store cards
            if (PostCardFactory.getCardModel().isStoreCard){
                // This branch returns a ProductSelectionKey rather than a SelectStyleKey, which is
                // why create is typed as Key.
                return ProductSelectionKey.createForBottomNavigation()
            }
            return SelectStyleKey(null)
        }

    }
}
