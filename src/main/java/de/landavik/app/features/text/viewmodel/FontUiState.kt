/*
 * Immutable state for the font editing screen. By default it holds an empty TextModel and the
 * first backside background, with no disabled sizes, postcard mode on and subscription flags off.
 */
package de.landavik.app.features.text.viewmodel

import de.landavik.app.model.TextModel
import de.landavik.app.resources.CardBacksideBackground
import de.landavik.app.resources.CustomFontSize
import de.landavik.app.resources.postcardBacksideBackgrounds

data class FontUiState(
    val textModel: TextModel = TextModel(),
    val cardBacksideBackground: CardBacksideBackground = postcardBacksideBackgrounds[0],
    val disabledFontSizes: List<CustomFontSize> = listOf(),
    val isPostcard: Boolean = true,
    val isSubscriptionActive: Boolean = false,
    val isSubscriptionFeatureEnabled: Boolean = false
)
