package de.landavik.app.features.styleselection.viewmodels

import androidx.lifecycle.ViewModel
import de.landavik.app.R
import de.landavik.app.arch.domain.billing.InAppPurchaseManager
import de.landavik.app.model.PostCardFactory
import de.landavik.app.resources.Constants
import kotlinx.coroutines.flow.StateFlow

/**
 * The card styles offered for a new card (with the icon of the current product: postcard or
 * greeting card), and whether the user has a premium subscription.
 */
class CardStylesViewModel(billingManager: InAppPurchaseManager) : ViewModel() {

    data class StyleOption(val style: Constants.Style, val nameRes: Int, val iconRes: Int)

    val subscriptionActive: StateFlow<Boolean> = billingManager.subscriptionActiveStateFlow

    fun styles(): List<StyleOption> {
        val greetingCard = PostCardFactory.getCardModel().isGreetingCard
        return listOf(
            StyleOption(Constants.Style.CLASSIC, R.string.style_classic,
                if (greetingCard) R.drawable.img_flipcard_motives_classic else R.drawable.img_motives_classic),
            StyleOption(Constants.Style.COLLAGE_2, R.string.style_collage,
                if (greetingCard) R.drawable.img_flipcard_motives_collagetwo else R.drawable.img_motives_collagetwo),
            StyleOption(Constants.Style.INSTANT, R.string.style_instant,
                if (greetingCard) R.drawable.img_flipcard_motives_instant else R.drawable.img_motives_instant),
        )
    }

    /**
     * Sets [style] on the current card. Returns false when images were already composed in
     * another style, so the caller asks before resetting the card.
     */
    fun selectStyle(style: Constants.Style, resetConfirmed: Boolean = false): Boolean {
        val card = PostCardFactory.getCardModel()
        if (card.style != style && card.isImageComposingStarted) {
            if (!resetConfirmed) return false
            PostCardFactory.invalidateNewStyle(style)
        } else {
            card.style = style
        }
        return true
    }
}
