/*
 * Provides the sample bodies for the card previews. Each function stacks one card kind in an 8 dp
 * padded Column, showing a plain card and, where the card has one, a selected, disabled or
 * unchecked variant. Image and icon URLs are passed as empty strings.
 */
package de.syvalio.visual.components.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Sample content of the card previews in Cards.kt: each card in its usual states. */
private const val SAMPLE_ADDRESS = "Erika Mustermann\nMusterstraße 1\n12345 Musterstadt"

/**
 * Columns with two or more cards put 8 dp between them; the single-card columns leave the spacing
 * out.
 */
@Composable
internal fun PreviewDbmStampCardContent() = Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
    DbmStampCard(stampImage = "", text = "Standardbrief", highlighted = false)
    DbmStampCard(stampImage = "", text = "Kompaktbrief", highlighted = true)
}

@Composable
internal fun PreviewDbmProductCardContent() = Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
    // Only the second card passes selected, so the first shows the card's default selection state.
    DbmProductCard(iconUrl = "", name = "Rolle", description = "100 Briefmarken auf der Rolle", startingPrice = "ab 85,00 €")
    DbmProductCard(iconUrl = "", name = "DIN A4", description = "18 Briefmarken", startingPrice = "ab 20,00 €", selected = true)
}

@Composable
internal fun PreviewDbmRecipientCardContent() = Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
    // One address is shown in three states (default, selected, disabled), so any visible
    // difference comes only from the card's flags.
    DbmAddressCard(address = SAMPLE_ADDRESS)
    DbmAddressCard(address = SAMPLE_ADDRESS, selected = true)
    DbmAddressCard(address = SAMPLE_ADDRESS, enabled = false)
}

@Composable
internal fun PreviewDbmTextOrderCardContent() = Column(Modifier.padding(8.dp)) {
    DbmTextOrderCard(text = SAMPLE_ADDRESS)
}

@Composable
internal fun PreviewDbmImageOrderCardContent() = Column(Modifier.padding(8.dp)) {
    DbmImageOrderCard(name = "Rolle", postage = "Standardbrief", quantity = 2, price = "171,70 €")
}

@Composable
internal fun PreviewDbmBackgroundSelectionCardContent() = Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
    DbmBackgroundSelectionCard(name = "Blumen", backgroundImageUrl = "")
    DbmBackgroundSelectionCard(name = "Herbst", backgroundImageUrl = "", selected = true)
}

@Composable
internal fun PreviewDbmAccountSelectionsCardContent() = Column(Modifier.padding(8.dp)) {
    // Called with no arguments, so this preview shows the card exactly as its defaults make it.
    DbmAccountSelectionsCard()
}

@Composable
internal fun PreviewDbmShippingAddressCardContent() = Column(Modifier.padding(8.dp)) {
    DbmShippingAddressCard(address = SAMPLE_ADDRESS)
}

@Composable
internal fun PreviewDbmBillingAddressCardContent() = Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
    DbmBillingAddressCard(address = SAMPLE_ADDRESS)
    // The second call turns checked off; the first relies on the card's default for it.
    DbmBillingAddressCard(address = SAMPLE_ADDRESS, checked = false)
}
