package de.landavik.app.features.preview

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import de.landavik.app.features.preview.viewmodel.PreviewUiState
import de.landavik.app.features.preview.viewmodel.PreviewViewModel
import de.landavik.app.ui.common.compose.elements.MPCChip
import de.landavik.app.ui.common.compose.elements.MPCChipSelector
import org.koin.androidx.compose.koinViewModel

/**
 * One chip per recipient of the card; choosing one shows that recipient's text in the preview.
 * The view model is the preview fragment's own.
 */
@Composable
fun MultiTextSelectionContent(fragment: Fragment, uiState: PreviewUiState) {
    val viewModel: PreviewViewModel = koinViewModel(viewModelStoreOwner = fragment)
    MPCChipSelector {
        uiState.recipientList.forEach { contact ->
            MPCChip(
                selected = contact.id == uiState.selectedRecipient?.id,
                text = contact.address.name,
                onClick = { viewModel.onRecipientSelected(contact.id) },
            )
        }
    }
}

/** The same recipient chips for the folding card preview. */
@Composable
fun ChipSelectorContent(fragment: Fragment, state: PreviewUiState) = MultiTextSelectionContent(fragment, state)
