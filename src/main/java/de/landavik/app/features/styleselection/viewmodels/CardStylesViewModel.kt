package de.landavik.app.features.styleselection.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.billing.InAppPurchaseManager
import de.landavik.app.model.PostCardFactory
import de.landavik.app.resources.Constants.Style
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The card layouts to choose from. Layouts that need a subscription stay locked while no
 * subscription is active (and subscriptions are offered at all).
 */
class CardStylesViewModel(billingManager: InAppPurchaseManager) : ViewModel() {

    data class StyleEntry(val style: Style, val locked: Boolean)

    /** What a tap on a layout leads to. */
    enum class Selection { LOCKED, CONFIRM_RESET, SELECTED }

    val styles: StateFlow<List<StyleEntry>> = billingManager.subscriptionActiveStateFlow
        .map { active -> entries(active || !VariableManager.isSubscriptionEnabled()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, entries(false))

    private fun entries(unlocked: Boolean) = STYLES.map { StyleEntry(it, !unlocked && it.needsSubscription()) }

    /**
     * A locked layout is not taken. Changing the layout of a card whose photos were already arranged
     * needs a confirmation first ([confirmReset]); otherwise the layout is set on the card.
     */
    fun selectStyle(entry: StyleEntry): Selection {
        if (entry.locked) return Selection.LOCKED
        val card = PostCardFactory.getCardModel()
        if (card.style != entry.style && card.isImageComposingStarted) return Selection.CONFIRM_RESET
        card.style = entry.style
        return Selection.SELECTED
    }

    /** Starts the card over with the new layout. */
    fun confirmReset(style: Style) {
        PostCardFactory.invalidateNewStyle(style)
    }

    companion object {
        /** The layouts in display order. */
        val STYLES = listOf(
            Style.CLASSIC, Style.COLLAGE_3, Style.COLLAGE_6, Style.COLLAGE_2_2, Style.INSTANT,
            Style.INSTANT_4_1, Style.COLLAGE_4_1, Style.COLLAGE_3_2, Style.COLLAGE_4_2, Style.COLLAGE_2,
            Style.COLLAGE_3_3, Style.COLLAGE_4_3, Style.COLLAGE_9, Style.INSTAHEXA, Style.INSTAMULTI,
            Style.INSTAWALL, Style.PULSE, Style.SKYSCRAPER_DUO, Style.GRID, Style.PRISMA, Style.ARC, Style.FUSION,
        )
    }
}
