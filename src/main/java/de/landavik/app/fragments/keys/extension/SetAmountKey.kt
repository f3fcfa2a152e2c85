/*
 * Key for the card set amount screen. Its factory also picks the following key from the shared
 * card model and VariableManager.
 */
package de.landavik.app.fragments.keys.extension

import androidx.fragment.app.Fragment

import de.landavik.app.analytics.VariableManager
import de.landavik.app.fragments.CardSetAmountFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.model.PostCardFactory

import kotlinx.parcelize.Parcelize

@Parcelize
data class SetAmountKey(override val nextFragKey: Key?): BaseKey() {

    override fun createFragment(): Fragment {
        return CardSetAmountFragment.newInstance()
    }

    override fun includeProductInFragmentName(): Boolean {
        return true
    }

    companion object {
        fun create(): Key {
            // An archive name leads to preview. Otherwise store cards go to image selection, and
            // other cards go to image selection if skipSelectStyleFragment is set or to style
            // selection if not.
            var addText: Key
            if (PostCardFactory.getCardModel().archiveName !== null){
                addText = PreviewKey.create()
            } else {

                if (VariableManager.skipSelectStyleFragment){
                    //skipping cardstyle
                    addText = ImageSelectionKey.create();
                } else {
                    addText = SelectStyleKey.create()
                }

                // This check runs after the style branch and overrides it, so a store card reaches
                // image selection even when the skip flag is false.
                if (PostCardFactory.getCardModel().isStoreCard) {
                    addText = ImageSelectionKey.create()
                }
            }
            return SetAmountKey(addText);
        }

    }
}
