package de.landavik.app.features.productcomplement.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.arch.domain.product.model.ProductAddon
import de.landavik.app.arch.domain.product.model.ProductGroups
import de.landavik.app.arch.domain.product.model.ProductItem
import de.landavik.app.features.productcomplement.viewmodel.ProductComplementUiState
import de.landavik.app.ui.base.compose.elements.ButtonColor
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.elements.toAnnotatedString

/*
 * The rows of AddonAndGiftList (ProductAddonScreen): envelope row, add-on and gift group texts,
 * the first four add-ons and gifts, the rows past the fourth and the show more/less toggle.
 */

/** The screen's heading ("add extras to your card"). */
@Composable
internal fun AddonAndGiftListHeader() {
    MPCBasicText(
        text = stringResource(R.string.label_add_extras_to_card),
        modifier = Modifier.padding(start = 16.dp),
        style = Style.HUGE,
    )
}

/** Space between the add-ons and the gifts. */
@Composable
internal fun AddonAndGiftListFooter() {
    Spacer(modifier = Modifier.padding(bottom = 16.dp))
}

/** The envelopes in one row, titled with the envelope group's name. */
@Composable
internal fun AddonsSection(
    envelopeAddons: List<ProductItem>,
    uiState: ProductComplementUiState,
    productGroups: ProductGroups,
    onAddonSelected: (ProductAddon) -> Unit,
) {
    Column {
        EnvelopeList(
            items = envelopeAddons,
            selectedAddons = uiState.selectedAddonCodes,
            localizedName = productGroups.envelope?.localizedName,
            onAddonSelected = onAddonSelected,
        )
    }
}

/** Name and description of the add-on group (empty texts when the group is missing). */
@Composable
internal fun ProductGroupsInfo(productGroups: ProductGroups) {
    Column {
        MPCBasicText(
            text = productGroups.addons?.localizedName.orEmpty(),
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
            style = Style.TITLE,
        )
        MPCBasicText(
            text = productGroups.addons?.localizedDescription.orEmpty(),
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
            style = Style.STANDARD,
        )
    }
}

/**
 * Name and description of the gift group; the backend sends both as HTML. (The modifier keeps this
 * apart from the constructor of the class GiftsSection.)
 */
@Composable
internal fun GiftsSection(productGroups: ProductGroups, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        MPCBasicText(
            modifier = Modifier.padding(start = 16.dp),
            text = html(productGroups.gifts?.localizedName.orEmpty()),
            style = Style.TITLE,
        )
        MPCBasicText(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
            text = html(productGroups.gifts?.localizedDescription.orEmpty()),
            style = Style.STANDARD,
        )
    }
}

@Composable
private fun html(text: String) =
    remember(text) { HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toAnnotatedString() }

/** The first four add-ons; the rest follow as [AddonListItem] rows once expanded. */
@Composable
internal fun AddonItems(
    addons: List<ProductItem>,
    animatedItemVisible: Boolean,
    uiState: ProductComplementUiState,
    onAddonSelected: (ProductAddon) -> Unit,
    onAddonInfoClick: (ProductAddon) -> Unit,
) {
    FirstItems(addons, uiState, onAddonSelected, onAddonInfoClick)
}

/** The first four gifts; the rest follow as [GiftListItem] rows once expanded. */
@Composable
internal fun GiftItems(
    gifts: List<ProductItem>,
    animatedItemVisible: Boolean,
    uiState: ProductComplementUiState,
    onAddonSelected: (ProductAddon) -> Unit,
    onAddonInfoClick: (ProductAddon) -> Unit,
) {
    FirstItems(gifts, uiState, onAddonSelected, onAddonInfoClick)
}

@Composable
private fun FirstItems(
    items: List<ProductItem>,
    uiState: ProductComplementUiState,
    onAddonSelected: (ProductAddon) -> Unit,
    onAddonInfoClick: (ProductAddon) -> Unit,
) {
    Column {
        items.take(4).forEach { item ->
            AddonItemVariant(
                modifier = Modifier,
                isVariantA = true,
                padding = 16.dp,
                addon = item as ProductAddon,
                selectedAddons = uiState.selectedAddonCodes,
                onAddonSelected = onAddonSelected,
                onAddonInfoClick = onAddonInfoClick,
            )
        }
    }
}

/** One add-on row past the fourth; it fades in and out with the list when [expandedId] is set. */
@Composable
internal fun LazyItemScope.AddonListItem(
    modifier: Modifier,
    item: ProductItem,
    uiState: ProductComplementUiState,
    onAddonSelected: (ProductAddon) -> Unit,
    onAddonInfoClick: (ProductAddon) -> Unit,
    expandedId: Boolean,
) {
    AddonItemVariant(
        modifier = if (expandedId) modifier.animateItem() else modifier,
        isVariantA = true,
        padding = 16.dp,
        addon = item as ProductAddon,
        selectedAddons = uiState.selectedAddonCodes,
        onAddonSelected = onAddonSelected,
        onAddonInfoClick = onAddonInfoClick,
    )
}

/** One gift row past the fourth, like [AddonListItem]. */
@Composable
internal fun LazyItemScope.GiftListItem(
    modifier: Modifier,
    item: ProductItem,
    uiState: ProductComplementUiState,
    onAddonSelected: (ProductAddon) -> Unit,
    onAddonInfoClick: (ProductAddon) -> Unit,
    expandedId: Boolean,
) {
    AddonListItem(modifier, item, uiState, onAddonSelected, onAddonInfoClick, expandedId)
}

/** Add-ons whose badge is a sub-category, as one highlighted section. */
@Composable
internal fun SubCategoryAddons(
    subCategoryItems: List<ProductAddon>,
    uiState: ProductComplementUiState,
    onAddonInfoClick: (ProductAddon) -> Unit,
    onAddonSelected: (ProductAddon) -> Unit,
) {
    BadgeSpecialSection(
        specialAddons = subCategoryItems,
        selectedAddons = uiState.selectedAddonCodes,
        onAddonInfoClick = onAddonInfoClick,
        onAddonSelected = onAddonSelected,
    )
}

/** Toggles the rows past the fourth; the label names what a click does. */
@Composable
internal fun ShowMoreButton(
    modifier: Modifier,
    isExpanded: Boolean,
    onClick: () -> Unit,
) {
    MPCBasicButton(
        modifier = modifier.padding(16.dp),
        color = ButtonColor.WHITEWFRAME,
        size = ButtonSize.FULL,
        text = stringResource(if (isExpanded) R.string.label_show_less else R.string.label_show_more),
        onClick = {
            Braze.clickedShowAllExtras(!isExpanded)
            onClick()
        },
    )
}

/** One envelope of the envelope row; implicit (free) envelopes show no price. */
@Composable
internal fun EnvelopeListItem(
    modifier: Modifier,
    item: ProductItem,
    selectedAddons: List<String>,
    onAddonSelected: (ProductAddon) -> Unit,
) {
    Column(modifier = modifier) {
        EnvelopeItem(
            title = item.localizedName,
            price = item.additionalPrice.toUi(),
            showPrice = !item.isImplicit,
            selected = selectedAddons.contains(item.code),
            fixedImageSize = 100.dp,
            image = item.imageUrl,
            onSelection = { onAddonSelected(item as ProductAddon) },
        )
    }
}

/** One add-on of [AddonRowItem]'s row (the first add-ons side by side, as small cards). */
@Composable
internal fun addonRowContent(
    index: Int,
    visible: List<ProductItem>,
    uiState: ProductComplementUiState,
    onAddonSelected: (ProductAddon) -> Unit,
    onAddonOpened: (ProductAddon) -> Unit,
    showSubCategoryBadge: MutableState<Boolean>,
) {
    AddonItemVariant(
        modifier = Modifier,
        isVariantA = false,
        addon = visible[index] as ProductAddon,
        showSubCategoryBadge = showSubCategoryBadge.value,
        selectedAddons = uiState.selectedAddonCodes,
        onAddonSelected = onAddonSelected,
        onAddonInfoClick = onAddonOpened,
    )
}
