/*
 * Shows a Compose screen where the user picks one product option from a list, opens an option's
 * details in a bottom sheet and moves on with a checkout button that shows the item count and
 * total price. The route reads the ViewModel's state in a lifecycle-aware way. It reacts to one
 * notification by showing a fragment-based bottom sheet, then hands the state and callbacks to a
 * stateless screen. That screen keeps only the option whose details are open as local state, while
 * every selection goes back to the ViewModel. The list and button are hidden until the state is
 * valid, and a loading indicator is drawn over them.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package de.landavik.app.features.productcomplement.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewDynamicColors
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.kaaveh.sdpcompose.sdp
import de.landavik.app.R
import de.landavik.app.arch.domain.product.model.ProductItem
import de.landavik.app.arch.domain.product.model.ProductOption
import de.landavik.app.features.order.summary.dialogs.UmbraFrameSelectionBottomSheet
import de.landavik.app.features.productcomplement.viewmodel.ProductComplementUiState
import de.landavik.app.features.productcomplement.viewmodel.ProductComplementViewModel
import de.landavik.app.ui.base.compose.elements.AnimatedLoadingProgressIndicator
import de.landavik.app.ui.base.compose.elements.AnimatedVisibilityBox
import de.landavik.app.ui.base.compose.elements.ButtonColor
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.base.compose.utils.currencyString

@Composable
fun ProductOptionScreenRoute(
    viewModel: ProductComplementViewModel,
    onNextClick: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The fragment bottom sheet needs a support fragment manager, so if the context is not an
    // AppCompatActivity the route returns early and draws nothing.
    val activity = context as? AppCompatActivity ?: return

    // Keyed on the notification, so this block runs again only when that value changes; it shows
    // the sheet and then confirms the notification through the ViewModel.
    LaunchedEffect(uiState.userNotification) {
        if (uiState.userNotification == ProductComplementUiState.UserNotification.UmbraFrameColorRequired) {
            UmbraFrameSelectionBottomSheet().show(activity.supportFragmentManager, "UmbraFrame")
            viewModel.confirmUserNotification()
        }
    }
    ProductOptionScreen(
        uiState = uiState,
        onOptionSelected = viewModel::setSelectedOption,
        onNextClick = onNextClick,
    )
}

@Composable
private fun ProductOptionScreen(
    uiState: ProductComplementUiState,
    onOptionSelected: (ProductOption) -> Unit,
    onNextClick: () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Holds the option whose detail sheet is open, or null for none; a tap on a row sets it and
    // dismissing the sheet clears it.
    var optionDetailOpened by remember { mutableStateOf<ProductOption?>(null) }

    // Everything inside is shown only while the state reports itself valid.
    AnimatedVisibilityBox(visible = uiState.isValid()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Rows are marked as selected by comparing codes, not whole objects.
            OptionList(
                productOptions = uiState.productOptions,
                selectedCode = uiState.selectedOption?.code,
                onSelection = onOptionSelected,
                onClick = { optionDetailOpened = it })

            // Enabled is passed as true, so every tap is forwarded to the next-step callback.
            CheckoutButton(
                itemCount = uiState.checkoutCount,
                totalPrice = uiState.totalPrice.currencyString(),
                enabled = true,
                onClick = onNextClick,
            )
        }
    }

    // isSelected uses equality on the whole option, so with no sheet open and nothing selected it
    // evaluates to true. The selection callback casts the item to ProductOption and throws if it
    // is another type.
    ItemDetailBottomSheet(
        sheetState = sheetState,
        item = optionDetailOpened,
        isSelected = uiState.selectedOption == optionDetailOpened,
        onDismissRequest = { optionDetailOpened = null },
        onItemSelected = { onOptionSelected(it as ProductOption) }
    )

    AnimatedLoadingProgressIndicator(visible = uiState.isLoading)
}

@Composable
private fun ColumnScope.OptionList(
    productOptions: List<ProductItem>,
    selectedCode: String?,
    onSelection: (ProductOption) -> Unit,
    onClick: (ProductOption) -> Unit,
) {
    // The weight gives the list all the height left in the column, which keeps the checkout button
    // at the bottom.
    LazyColumn(
        modifier = Modifier.weight(1f),
        contentPadding = PaddingValues(16.dp),
    ) {
        // Rows are keyed by code, so codes must be unique in the list because LazyColumn rejects
        // duplicate keys. The casts in the row callbacks throw if an item is a ProductItem but not
        // a ProductOption.
        items(
            items = productOptions,
            key = { option -> option.code })
        { option ->
            ProductOptionItem(
                title = option.localizedName,
                badge = null,
                description = option.localizedDescription,
                price = option.additionalPrice.toUi(),
                selected = selectedCode == option.code,
                image = option.imageUrl,
                onSelection = { onSelection(option as ProductOption) },
                onClick = { onClick(option as ProductOption) },
            )
        }
    }
}

@Composable
fun CheckoutButton(
    itemCount: Int,
    totalPrice: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // A tap while disabled does nothing, although the button is still drawn the same way. The
    // trailing slot holds a white circle of 20.sdp with the item count centred in it.
    MPCBasicButton(
        modifier = Modifier.padding(16.dp),
        color = ButtonColor.PINK,
        size = ButtonSize.FULL,
        text = stringResource(R.string.label_done_small),
        onClick = { if (enabled) onClick() },
        contentEnd = {
            Box(
                modifier = Modifier
                    .size(20.sdp)
                    .clip(shape = CircleShape)
                    .background(CustomTheme.colors.white),
                contentAlignment = Alignment.TopStart
            ) {
                MPCBasicText(
                    modifier = Modifier.align(Alignment.Center),
                    text = itemCount.toString(),
                    color = CustomTheme.colors.pink,
                    style = Style.SMALL
                )
            }
        },
        contentStart = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,

                ) {
                // The price arrives as an already formatted string and is shown as it is.
                MPCBasicText(
                    text = totalPrice,
                    color = CustomTheme.colors.white,
                    style = Style.BIG
                )
                MPCBasicText(
                    text = stringResource(R.string.label_incl_shipping),
                    color = CustomTheme.colors.white,
                    style = Style.XSMALL
                )
            }
        }
    )
}

/**
 * Renders the screen at several font scales and dynamic colour schemes.
 */
@PreviewFontScale
@PreviewDynamicColors
@Composable
private fun PreviewProductOptionScreen() {
    MPCTheme {
        // Uses a default-constructed state and no-op callbacks, so what the preview shows depends
        // on that state's defaults, such as validity and loading.
        ProductOptionScreen(ProductComplementUiState(), {}, {})
    }
}
