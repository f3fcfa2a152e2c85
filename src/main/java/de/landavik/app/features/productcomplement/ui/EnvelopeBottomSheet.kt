/*
 * Shows a modal bottom sheet where the user picks one envelope add-on from a row of equal-width
 * items and confirms it with Add. The only state is the selected item's code, which
 * EnvelopeSelectionBottomSheet holds and passes down to stateless content composables; taps flow
 * back up through callbacks. Add looks up the full item by that code and hands it to onAddClick.
 * Cancel and the close icon both hide the sheet with an animation and then call onDismissRequest.
 */
package de.landavik.app.features.productcomplement.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.arch.domain.product.model.ProductItem
import de.landavik.app.features.shared.compose.hideWithAnimation
import de.landavik.app.ui.base.compose.elements.ButtonColor
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnvelopeSelectionBottomSheet(
    sheetState: SheetState,
    envelopeAddons: List<ProductItem>,
    onAddClick: (ProductItem) -> Unit,
    onDismissRequest: () -> Unit
) {
    // The list must be non-empty: first() throws on an empty list. The default selection is the
    // first item's code. Because remember has no key, this value is computed once and is kept even
    // if envelopeAddons later changes.
    var selectedEnvelopeCode by remember {
        mutableStateOf(envelopeAddons.first().code)
    }
    val coroutineScope = rememberCoroutineScope()
    // The empty dragHandle lambda means no drag handle is drawn above the content.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        dragHandle = { },
        shape = CustomTheme.shapes.bottomSheetRadius
    ) {
        // Items are matched by code, so if two items share a code, both show as selected and Add
        // returns the first of them.
        EnvelopeBottomSheetContent(
            envelopes = envelopeAddons,
            selectedCode = selectedEnvelopeCode,
            onEnvelopeSelected = { envelopeAddons ->
                selectedEnvelopeCode = envelopeAddons.code
            },
            onCancel = {
                sheetState.hideWithAnimation(
                    scope = coroutineScope,
                    onDismiss = onDismissRequest
                )
            },
            onAdd = {
                val selectedEnvelopeAddons = envelopeAddons.first { it.code == selectedEnvelopeCode }
                onAddClick(selectedEnvelopeAddons)
            }
        )
    }
}

@Composable
private fun EnvelopeBottomSheetContent(
    envelopes: List<ProductItem>,
    selectedCode: String,
    onEnvelopeSelected: (ProductItem) -> Unit,
    onCancel: () -> Unit,
    onAdd: () -> Unit
) {
    // animateContentSize smooths any change in the column's height. navigationBarsPadding keeps
    // the buttons clear of the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .navigationBarsPadding()
            .background(CustomTheme.colors.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Title(onClose = onCancel)
        EnvelopeRow(
            envelopes = envelopes,
            selectedCode = selectedCode,
            onSelect = onEnvelopeSelected
        )
        Buttons(onAdd = onAdd, onCancel = onCancel)
    }
}

@Composable
private fun Title(
    onClose: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The close icon sits above the title and shares onCancel, so it behaves exactly like the
        // Cancel button.
        MPCLoadIcon(
            onClick = onClose,
            image = ImageVector.vectorResource(id = R.drawable.ic_close),
            tint = CustomTheme.colors.textDark,
        )
        MPCBasicText(
            text = stringResource(R.string.choose_envelope_text),
            modifier = Modifier.padding(vertical = 16.dp),
            style = Style.TITLE,
        )
    }

}

@Composable
private fun EnvelopeRow(
    envelopes: List<ProductItem>,
    selectedCode: String,
    onSelect: (ProductItem) -> Unit
) {
    // The 16dp padding and the 8dp gaps are taken from the width first, and the rest is split
    // between the items. With two envelopes in a 360dp row, that is 360 − 32 − 8 = 320dp, or 160dp
    // each.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        envelopes.forEach { item ->
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                EnvelopeItem(
                    title = item.localizedName,
                    price = item.additionalPrice.toUi(),
                    intrinsicWidth = false,
                    selected = selectedCode == item.code,
                    image = item.imageUrl,
                    onSelection = { onSelect(item) }
                )
            }
        }
    }
}

@Composable
private fun Buttons(
    onAdd: () -> Unit,
    onCancel: () -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Add comes first and Cancel second in the vertical stack. Both fill the width and are
        // 16dp apart.
        MPCBasicButton(
            text = stringResource(R.string.label_add),
            size = ButtonSize.FULL,
            onClick = onAdd
        )
        MPCBasicButton(
            text = stringResource(id = R.string.label_cancel),
            color = ButtonColor.WHITEWFRAME,
            size = ButtonSize.FULL,
            onClick = onCancel
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun EnvelopeBottomSheetPreview() {
    MPCTheme {
    }
}
