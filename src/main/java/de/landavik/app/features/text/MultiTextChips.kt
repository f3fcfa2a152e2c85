/*
 * Two stateless composables render the text screen's recipient choices from a TextUiState: a pair
 * of mode chips and a row of recipient chips. Each chip takes its selected look from the state and
 * reports taps through the callbacks. The caller changes the state, and the chips then recompose.
 */
package de.landavik.app.features.text

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.landavik.app.R
import de.landavik.app.features.text.viewmodel.TextUiState
import de.landavik.app.ui.common.compose.elements.MPCChip
import de.landavik.app.ui.common.compose.elements.MPCChipSelector

/** Two chips: one text for all recipients, or one text per recipient. */
@Composable
fun RowScope.MultiTextModeToggle(uiState: TextUiState, onToggleMultiTextMode: () -> Unit) {
    // The toggle callback fires only when the tapped chip is not already selected, so tapping the
    // active mode again never flips it back.
    MPCChip(
        selected = !uiState.isIndividualTextEnabled,
        text = stringResource(R.string.label_multi_text_same),
        onClick = { if (uiState.isIndividualTextEnabled) onToggleMultiTextMode() },
    )
    MPCChip(
        selected = uiState.isIndividualTextEnabled,
        text = stringResource(R.string.label_multi_text_individual),
        onClick = { if (!uiState.isIndividualTextEnabled) onToggleMultiTextMode() },
    )
}

/** One chip per recipient; the selected recipient's text is the one being edited. */
@Composable
fun MultiTextRecipientList(uiState: TextUiState, onRecipientSelected: (Long) -> Unit) {
    MPCChipSelector {
        // Chips follow recipientList order. A recipient is highlighted only when its id equals
        // selectedRecipientId, so a null or unknown id highlights none.
        uiState.recipientList.forEach { contact ->
            MPCChip(
                selected = contact.id == uiState.selectedRecipientId,
                text = contact.address.name,
                onClick = { onRecipientSelected(contact.id) },
            )
        }
    }
}
