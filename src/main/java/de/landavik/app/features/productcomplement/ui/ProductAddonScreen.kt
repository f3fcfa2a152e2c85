@file:OptIn(ExperimentalMaterial3Api::class)

package de.landavik.app.features.productcomplement.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.product.model.ProductAddon
import de.landavik.app.arch.domain.product.model.ProductBadge
import de.landavik.app.arch.domain.product.model.ProductGroups
import de.landavik.app.arch.domain.product.model.ProductItem
import de.landavik.app.features.productcomplement.viewmodel.ProductComplementUiState
import de.landavik.app.features.productcomplement.viewmodel.ProductComplementViewModel
import de.landavik.app.features.shared.compose.hideWithAnimation
import de.landavik.app.ui.base.compose.elements.AnimatedLoadingProgressIndicator
import de.landavik.app.ui.base.compose.elements.AnimatedVisibilityBox
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCStandardDialog
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.base.compose.utils.currencyString
import de.landavik.app.ui.base.compose.utils.fromHex

/**
 * Entry point for the cross-sell product add-on screen.
 *
 * Collects [viewModel]'s UI state and forwards events to the screen composition.
 * Shows a loading indicator on top of everything when the ViewModel is loading.
 *
 */
@Composable
fun ProductAddonScreenRoute(
    viewModel: ProductComplementViewModel,
    onCheckoutClick: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Holds the cross-sell test versioning scheme for the duration of this screen's composition.
    // [AddonAndGiftList] uses its major version to decide which sections to render.
    val crossSellTestVersion = remember { VariableManager.getCrossSellTest() }

    ProductAddonScreen(
        uiState = uiState,
        upsellTestVersioning = crossSellTestVersion,
        onAddonSelected = viewModel::selectAddon,
        onConfirmUserNotification = viewModel::confirmUserNotification,
        onDismissUserNotification = viewModel::dismissUserNotification,
        onCheckoutClick = onCheckoutClick,
    )

    AnimatedLoadingProgressIndicator(visible = uiState.isLoading)
}

@Composable
internal fun ProductAddonScreen(
    uiState: ProductComplementUiState,
    upsellTestVersioning: VariableManager.TestVersioningScheme?,
    onAddonSelected: (ProductAddon) -> Unit,
    onConfirmUserNotification: () -> Unit,
    onDismissUserNotification: () -> Unit,
    onCheckoutClick: () -> Unit,
) {
    // A missing envelope group gives an empty list. That hides the envelopes section and leaves
    // the envelope sheet with no options.
    val envelopeOptions = uiState.productAddonGroups.envelope?.items ?: emptyList()
    // Stores the addon whose detail bottom sheet should be opened. Null means no sheet is open.
    var addonDetailOpened by remember { mutableStateOf<ProductAddon?>(null) }
    // Passing true skips the partially expanded state, so the sheet opens fully.
    val envelopeSelectionSheetState =
        androidx.compose.material3.rememberModalBottomSheetState(true)
    val addonDetailsSheetState = androidx.compose.material3.rememberModalBottomSheetState(true)

    // The whole content is hidden until the state is valid. The loading indicator is drawn
    // separately by the route.
    AnimatedVisibilityBox(
        visible = uiState.isValid(),
        durationMillis = 500,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            AddonAndGiftList(
                scope = this,
                uiState.productAddonGroups,
                envelopeOptions = envelopeOptions,
                uiState = uiState,
                onAddonSelected = onAddonSelected,
                onAddonInfoClick = { addonDetailOpened = it },
                upsellTestVersioning = upsellTestVersioning,
            )

            CheckoutButton(
                itemCount = uiState.checkoutCount,
                totalPrice = uiState.totalPrice.currencyString(),
                enabled = true,
                onClick = onCheckoutClick,
            )

            // User Notifications
            UserNotificationDialogs(
                notification = uiState.userNotification,
                addons = envelopeOptions,
                onAddonSelected = onAddonSelected,
                onConfirmUserNotification = onConfirmUserNotification,
                onDismissUserNotification = onDismissUserNotification,
                sheetState = envelopeSelectionSheetState,
            )

            // Addon/Gift detail bottom sheet — opened when the user taps the info icon on an item.
            // Derives isSelected from the current uiState so the CTA stays in sync.
            val openAddon = addonDetailOpened
            // The == true check treats a null selection list as "not selected".
            val isOpenAddonSelected = openAddon != null && uiState.selectedAddons?.contains(openAddon) == true
            ItemDetailBottomSheet(
                sheetState = addonDetailsSheetState,
                item = openAddon,
                isSelected = isOpenAddonSelected,
                onDismissRequest = { addonDetailOpened = null },
                onItemSelected = { onAddonSelected(it as ProductAddon) },
            )
        }
    }
}

/**
 * Shows [DetailsBottomSheet] for the given [item].
 *
 * Visibility is inferred from [item] being non-null — no separate boolean is needed.
 * The caller only needs to reset its own state variable to null to dismiss.
 *
 * @param sheetState State holder for the sheet.
 * @param item The [ProductItem] to display, or null to hide the sheet.
 * @param isSelected Whether [item] is currently selected — drives the CTA state and label.
 * @param onDismissRequest Called when the sheet is closed.
 * @param onItemSelected Called with [item] when the sheet is hidden through its callbacks, before [onDismissRequest].
 */
@Composable
fun ItemDetailBottomSheet(
    sheetState: androidx.compose.material3.SheetState,
    item: ProductItem?,
    isSelected: Boolean,
    onDismissRequest: () -> Unit,
    onItemSelected: (ProductItem) -> Unit,
) {
    // This scope is remembered outside the null check, so it stays alive while item switches
    // between null and non-null. It is cancelled only when this composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    if (item != null ) {
        // The delegate is read at call time, so each close uses the lambda from the latest
        // composition, with the current item and callbacks.
        val onClose by rememberUpdatedState(
            newValue = {
                sheetState.hideWithAnimation(coroutineScope) {
                    onItemSelected(item)
                    onDismissRequest()
                }
            },
        )
        // The add and remove actions go through onClose, so both report the item before
        // clearing. Dismissing clears the caller's state without reporting a selection.
        DetailsBottomSheet(
            sheetState = sheetState,
            productItem = item,
            showRemoveAction = isSelected,
            onAddClick = { onClose() },
            onRemoveClick = { onClose() },
            onDismissRequest = onDismissRequest,
        )
    }
}

@Composable
private fun UserNotificationDialogs(
    notification: ProductComplementUiState.UserNotification?,
    addons: List<ProductItem>,
    onAddonSelected: (ProductAddon) -> Unit,
    onConfirmUserNotification: () -> Unit,
    onDismissUserNotification: () -> Unit,
    sheetState: androidx.compose.material3.SheetState,
) {
    val coroutineScope = rememberCoroutineScope()
    // A null notification, or any type not listed, shows nothing.
    when (notification) {
        is ProductComplementUiState.UserNotification.EnvelopeRequired -> {
            EnvelopeSelectionBottomSheet(
                sheetState=sheetState,
                envelopeAddons = addons,
                onAddClick = { item ->
                    sheetState.hideWithAnimation(coroutineScope) {
                        // Envelope options come from the envelope group and must be ProductAddon
                        // instances for this cast. The envelope is selected before the
                        // notification is confirmed, and both run only after the hide callback
                        // fires.
                        onAddonSelected((item as ProductAddon))
                        onConfirmUserNotification()
                    }
                },
                onDismissRequest = onDismissUserNotification)
        }

        ProductComplementUiState.UserNotification.EnvelopeRemoved -> {
            EnvelopeRemovedButRequiredDialog(
                onConfirm = onConfirmUserNotification,
                onDismiss = onDismissUserNotification,
            )
        }

        is ProductComplementUiState.UserNotification.AgeConfirmation -> {
            AgeConfirmationDialog(
                onConfirm = onConfirmUserNotification,
                onDismiss = onDismissUserNotification,
            )
        }

        is ProductComplementUiState.UserNotification.MaxAddonsReached -> OnlyOneAddonDialog(
            onConfirm = onConfirmUserNotification,
            onDismiss = onDismissUserNotification,
        )
        is ProductComplementUiState.UserNotification.MaxGiftsReached -> {
            OnlyOneGiftDialog(
                onConfirm = onConfirmUserNotification,
                onDismiss = onDismissUserNotification,
            )
        }
        else -> Unit
    }
}


@Composable
private fun AddonAndGiftList(
    scope: ColumnScope,
    productGroups: ProductGroups,
    envelopeOptions: List<ProductItem>,
    uiState: ProductComplementUiState,
    onAddonSelected: (ProductAddon) -> Unit,
    onAddonInfoClick: (ProductAddon) -> Unit,
    upsellTestVersioning: VariableManager.TestVersioningScheme?,
) {
    val addons = productGroups.addons?.items ?: emptyList()
    val gifts = productGroups.gifts?.items ?: emptyList()

    // Show more State for addons
    var showMoreAddons by remember { mutableStateOf(false) }

    // Show more State for gifts
    var showMoreGifts by remember { mutableStateOf(false) }

    val subCategoryItems =
        addons
            .plus(gifts)
            .map { it as ProductAddon }
            .filter { it.badge?.style == ProductBadge.Style.SUB_CATEGORY }

    val majorVersion = upsellTestVersioning?.majorVersion

    // Animated List Item State, enabled for major version 8
    val animatedItemVisible by remember(majorVersion) { mutableStateOf(majorVersion == 8) }

    LazyColumn(
        modifier = with(scope) { Modifier.weight(1f) },
        contentPadding = PaddingValues(),
    ) {

        item {
            AddonAndGiftListHeader() }

        if (envelopeOptions.isNotEmpty()) {
            item {
                AddonsSection(
                    envelopeAddons = envelopeOptions,
                    uiState = uiState,
                    productGroups = productGroups,
                    onAddonSelected = onAddonSelected,
                )
            }
        }

        // Product Groups
        item { ProductGroupsInfo(productGroups = productGroups) }

        // Addons
        item {
            AddonItems(
                addons = addons,
                animatedItemVisible = animatedItemVisible,
                uiState = uiState,
                onAddonSelected = onAddonSelected,
                onAddonInfoClick = onAddonInfoClick,
            )
        }

        // Rows past the fourth are rendered here only while expanded. For example, 7 addons gives
        // drop(4) = 3 extra rows. With 4 or fewer, no toggle is shown.
        if (addons.size > 4) {
            if (showMoreAddons) {
                val addonItems = addons.drop(4)
                // Keys are item codes, and addons, gifts and the other rows share this one
                // LazyColumn. Compose throws on duplicate keys, so codes must be unique across
                // both lists whenever both are expanded.
                items(addonItems.size, key = { addonItems[it].code }) { index ->
                    AddonListItem(
                        modifier = Modifier,
                        item = addonItems[index],
                        uiState = uiState,
                        onAddonSelected = onAddonSelected,
                        onAddonInfoClick = onAddonInfoClick,
                        expandedId = animatedItemVisible,
                    )
                }
            }
            item {
                ShowMoreButton(
                    modifier = Modifier,
                    isExpanded = showMoreAddons,
                    onClick = { showMoreAddons = !showMoreAddons },
                )
            }
        }

        item { AddonAndGiftListFooter() }

        item {
            GiftsSection(productGroups = productGroups)
        }

        // Sub-category addons for major version 9
        if (majorVersion == 9 && subCategoryItems.isNotEmpty()) {
            item {
                SubCategoryAddons(
                    subCategoryItems = subCategoryItems,
                    uiState = uiState,
                    onAddonInfoClick = onAddonInfoClick,
                    onAddonSelected = onAddonSelected,
                )
            }
        }

        // Gifts
        item {
            GiftItems(gifts = gifts,
                animatedItemVisible = animatedItemVisible,
                uiState = uiState,
                onAddonSelected = onAddonSelected,
                onAddonInfoClick = onAddonInfoClick,) }

        // Same split as for addons: rows past the fourth appear only when expanded. Their keys
        // share the LazyColumn with the addon rows.
        if (gifts.size > 4) {
            if (showMoreGifts) {
                val giftItems = gifts.drop(4)
                items(giftItems.size, key = { giftItems[it].code }) { index ->
                    GiftListItem(
                        modifier = Modifier,
                        item = giftItems[index],
                        uiState = uiState,
                        onAddonSelected = onAddonSelected,
                        onAddonInfoClick = onAddonInfoClick,
                        expandedId = animatedItemVisible,
                    )
                }
            }
            item {
                ShowMoreButton(
                    modifier = Modifier,
                    isExpanded = showMoreGifts,
                    onClick = { showMoreGifts = !showMoreGifts },
                )
            }
        }
    }
}

@Composable
private fun EnvelopeRemovedButRequiredDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    MPCStandardDialog(
        buttonText = stringResource(R.string.label_remove_both),
        titleText = stringResource(R.string.label_extra_requires_envelope),
        text = stringResource(R.string.diag_envelope_needed_text),
        onPrimaryButtonClick = onConfirm,
        showDismissButton = true,
        dismissButtonText = stringResource(R.string.no),
        onDismissRequest = onDismiss,
    )
}

@Composable
private fun OnlyOneAddonDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    MPCStandardDialog(
        buttonText = stringResource(R.string.label_replace),
        titleText = stringResource(R.string.diag_title_hint),
        text = stringResource(R.string.diag_one_extra_text),
        onPrimaryButtonClick = onConfirm,
        showDismissButton = true,
        dismissButtonText = stringResource(R.string.label_cancel),
        onDismissRequest = onDismiss,
    )
}

@Composable
private fun OnlyOneGiftDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    MPCStandardDialog(
        maxLinesTitle = 4,
        buttonText = stringResource(R.string.label_replace),
        titleText = stringResource(R.string.diag_one_gift_title, 1),
        text = stringResource(R.string.diag_one_gift_text),
        onPrimaryButtonClick = onConfirm,
        showDismissButton = true,
        dismissButtonText = stringResource(R.string.label_cancel),
        onDismissRequest = onDismiss,
    )
}

@Composable
private fun AgeConfirmationDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    MPCStandardDialog(
        buttonText = stringResource(R.string.label_age_verification_confirm),
        titleText = stringResource(R.string.label_age_verification),
        text = stringResource(R.string.diag_age_verification_text),
        onPrimaryButtonClick = onConfirm,
        showDismissButton = true,
        dismissButtonText = stringResource(R.string.label_age_verification_deny),
        onDismissRequest = onDismiss,
    )
}

/**
 * Section displaying special product add-ons.
 *
 * Expects [specialAddons] to be non-empty; its first item's badge name is used as the section title.
 *
 * @param specialAddons List of special product add-ons.
 * @param selectedAddons List of currently selected addon codes.
 * @param onAddonInfoClick Callback when the info icon is clicked.
 * @param onAddonSelected Callback when an addon is selected or deselected.
 */
@Composable
internal fun BadgeSpecialSection(
    specialAddons: List<ProductAddon>,
    selectedAddons: List<String>,
    onAddonInfoClick: (ProductAddon) -> Unit,
    onAddonSelected: (ProductAddon) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .padding(bottom = 16.dp)
                .background(CustomTheme.colors.lightGray)
                .padding(16.dp),
    ) {
        // first() throws NoSuchElementException on an empty list. A missing badge gives an empty
        // title.
        MPCBasicText(
            text = specialAddons.first().badge?.localizedName ?: "",
            modifier = Modifier.padding(bottom = 8.dp),
            style = Style.STANDARD,
            bold = true,
        )
        specialAddons.forEach { item ->
            AddonItemVariant(
                modifier = Modifier,
                isVariantA = true,
                addon = item,
                selectedAddons = selectedAddons,
                onAddonSelected = onAddonSelected,
                onAddonInfoClick = onAddonInfoClick,
            )
        }
    }
}


@Composable
internal fun EnvelopeList(
    items: List<ProductItem>,
    selectedAddons: List<String>,
    localizedName: String?,
    onAddonSelected: (ProductAddon) -> Unit,
) {
    MPCBasicText(
        text = localizedName ?: "",
        modifier = Modifier.padding(start = 16.dp, top = 16.dp),
        bold = true,
        style = Style.TITLE,
    )
    LazyRow(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Envelope codes are used as LazyRow keys and must be unique within the list, or Compose
        // throws.
        items(items.size, key = { items[it].code }) {
            EnvelopeListItem(
                modifier = Modifier,
                item = items[it],
                selectedAddons = selectedAddons,
                onAddonSelected = onAddonSelected,
            )
        }
    }
}

/**
 * Renders a single product add-on or gift, as [ProductAddonItemVA] for variant A and as
 * [ProductAddonItemVB] otherwise.
 *
 * @param modifier Applied to [ProductAddonItemVA].
 * @param isVariantA Whether to render the variant A item.
 * @param padding Passed to [ProductAddonItemVA]. Defaults to 0.dp.
 * @param addon The [ProductAddon] to render.
 * @param showSubCategoryBadge Whether a sub-category badge is shown. Defaults to false.
 * @param selectedAddons Currently selected addon codes — used to determine selection state.
 * @param onAddonSelected Called when the user selects the add-on.
 * @param onAddonInfoClick Called when the user taps the info icon.
 */
@Composable
internal fun AddonItemVariant(
    modifier: Modifier,
    isVariantA: Boolean,
    padding: Dp = 0.dp,
    addon: ProductAddon,
    showSubCategoryBadge: Boolean = false,
    selectedAddons: List<String>,
    onAddonSelected: (ProductAddon) -> Unit,
    onAddonInfoClick: (ProductAddon) -> Unit,
) {
    // Badge — remember applies only to the mapping operation, not the param evaluation
    // Remember is used to optimize recomposition
    val badge =
        remember(addon.badge?.id) {
            // The mapping reruns only when the badge id changes. showSubCategoryBadge, the name
            // and the colors are read when that id is first seen and are not re-read on later
            // recompositions.
            val productBadge = addon.badge?.takeUnless {
                // Sub-category badges are dropped unless showSubCategoryBadge is set. Other badge
                // styles are always kept, and a missing badge yields no badge.
                it.style == ProductBadge.Style.SUB_CATEGORY && !showSubCategoryBadge
            } ?: return@remember null
            Badge(
                text = productBadge.localizedName,
                textColor =
                    when (val color = productBadge.textColor) {
                        is ProductBadge.Color.Hex -> Color.fromHex(color.hex)
                        else -> Color.White
                    },
                customColor =
                    when (val color = productBadge.badgeColor) {
                        is ProductBadge.Color.Hex -> Color.fromHex(color.hex)
                        else -> null
                    },
            )
        }
    val localizedName = addon.localizedName
    val price = addon.additionalPrice.toUi()
    val imageUrl = addon.imageUrl
    // Selection is matched by code, not by object, so equal codes count as selected.
    val isSelected = selectedAddons.contains(addon.code)
    if (isVariantA) {
        ProductAddonItemVA(
            modifier = modifier,
            title = localizedName,
            horizontalPadding = padding,
            badge = badge,
            price = price,
            selected = isSelected,
            image = imageUrl,
            onSelection = { onAddonSelected(addon) },
            onClick = { onAddonInfoClick(addon) },
        )
    } else {
        ProductAddonItemVB(
            title = localizedName,
            badge = badge,
            price = price,
            selected = isSelected,
            image = imageUrl,
            onClick = { onAddonInfoClick(addon) },
            onSelection = { onAddonSelected(addon) },
        )
    }
}

// ── Previews ──────────────────────────────────────────────────────────────────


@Preview
@Composable
private fun PreviewProductAddonScreen() {
    MPCTheme {
        ProductAddonScreen(
            uiState = ProductComplementUiState(isLoading = true),
            upsellTestVersioning = null,
            onAddonSelected = {},
            onConfirmUserNotification = {},
            onDismissUserNotification = {},
            onCheckoutClick = {},
        )
    }
}
