/*
 * Shows a product's details in a modal bottom sheet: a media pager, the name with its additional
 * price, the description, nutrition cards when the item is a ProductAddon, and one add or remove
 * button. DetailsBottomSheet wraps the sheet around DetailsBottomSheetContent, and the content
 * picks its sections from the item's runtime type and the showRemoveAction flag. The caller owns
 * the sheet state and the dismissal, and the button clicks go straight to the caller's callbacks,
 * so the sheet never hides itself. Each nutrition card keeps its own remembered expanded flag and
 * toggles it on tap. The file-level opt-in covers the experimental Material3 sheet APIs used here.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package de.landavik.app.features.productcomplement.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import de.landavik.app.R
import de.landavik.app.arch.domain.product.model.ProductAddon
import de.landavik.app.arch.domain.product.model.ProductAddonFoodInformation
import de.landavik.app.arch.domain.product.model.ProductItem
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.elements.toAnnotatedString
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.base.compose.utils.currencyString
import de.landavik.app.ui.common.compose.elements.MediaPager

/**
 * Entry point for the sheet. The caller must react to onDismissRequest, for example by dropping
 * the sheet from composition, because a swipe or outside tap only reports the request. onAddClick
 * and onRemoveClick are passed through unchanged.
 */
@Composable
fun DetailsBottomSheet(
    sheetState: SheetState,
    productItem: ProductItem,
    showRemoveAction: Boolean,
    onAddClick: () -> Unit,
    onRemoveClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The shape comes from the theme, and the drag handle is set explicitly to the Material
    // default.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = CustomTheme.shapes.bottomSheetRadius,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        DetailsBottomSheetContent(
            item = productItem,
            showRemoveAction = showRemoveAction,
            onAddClick = onAddClick,
            onRemoveClick = onRemoveClick
        )
    }
}

/**
 * The whole column scrolls, so a long description or an expanded card still reaches the button.
 * Because background comes after navigationBarsPadding in the chain, the white fill covers only
 * the area inside that inset.
 */
@Composable
private fun DetailsBottomSheetContent(
    item: ProductItem,
    showRemoveAction: Boolean,
    onAddClick: () -> Unit,
    onRemoveClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .background(CustomTheme.colors.white)
    ) {
        MediaPager(media = item.media)

        // The price shown is item.additionalPrice converted with toUi() and formatted by
        // currencyString, not a total for the product.
        TextAndDetailSection(
            name = item.localizedName,
            description = item.localizedDescription,
            price = currencyString(item.additionalPrice.toUi())
        )

        // The smart cast to ProductAddon is what makes foodInformation reachable. Any other
        // ProductItem skips the nutrition section entirely.
        if (item is ProductAddon) {
            NutritionFacts(
                modifier = Modifier.padding(16.dp),
                information = item.foodInformation
            )
        }

        // Exactly one full-width button is shown. showRemoveAction chooses both its label and the
        // callback it fires.
        if (showRemoveAction) {
            MPCBasicButton(
                modifier = Modifier.padding(16.dp),
                size = ButtonSize.FULL,
                text = stringResource(R.string.label_remove),
                onClick = onRemoveClick
            )
        } else {
            MPCBasicButton(
                modifier = Modifier.padding(16.dp),
                size = ButtonSize.FULL,
                text = stringResource(R.string.label_add),
                onClick = onAddClick
            )
        }
    }
}

@Composable
private fun TextAndDetailSection(
    name: String,
    description: String,
    price: String
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1F) lets the name take whatever width the price leaves and wrap inside it,
            // while the price keeps its natural width at the right end of the row.
            MPCBasicText(
                text = name,
                modifier = Modifier.weight(1F),
                style = Style.BIG,
                bold = true
            )
            MPCBasicText(
                text = price,
                modifier = Modifier,
                style = Style.BIG,
                bold = true
            )
        }
        MPCBasicText(
            text = description,
            modifier = Modifier.padding(vertical = 8.dp),
            style = Style.STANDARD
        )
    }
}

@Composable
private fun NutritionFacts(
    modifier: Modifier = Modifier,
    information: ProductAddonFoodInformation
) {
    // Modifier.then(modifier) yields the caller's modifier. animateContentSize animates the height
    // change when either card opens or closes.
    Column(
        modifier = Modifier.then(modifier).animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The information card is left out when the foodInformation text is empty, even if an
        // image URL is set, since the image lives inside this card.
        if (information.foodInformation.isNotEmpty()) {
            // The flag is remembered inside the if, so it lives only while this branch is
            // composed. It starts collapsed every time the sheet content is composed again and is
            // independent of the nutrition card's flag.
            var isFoodInfoExpanded by remember { mutableStateOf(false) }
            // The whole bordered box is the tap target, so a tap anywhere on the card toggles it,
            // not just on the title or arrow.
            Box(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = CustomTheme.colors.textGray,
                        shape = CustomTheme.shapes.cardRadius
                    )
                    .clickable { isFoodInfoExpanded = !isFoodInfoExpanded }
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        MPCBasicText(
                            text = stringResource(R.string.label_product_information),
                            style = Style.STANDARD,
                            bold = true
                        )
                        // The arrow is always the same drawable and is not rotated when the card
                        // is expanded.
                        MPCLoadIcon(
                            modifier = Modifier.size(15.dp),
                            image = painterResource(R.drawable.ic_arrow_down),
                            tint = CustomTheme.colors.textDark
                        )
                    }
                    if (isFoodInfoExpanded) {
                        // The text is treated as HTML in legacy mode and converted to an
                        // AnnotatedString for display. The parsing runs only while the card is
                        // expanded.
                        val htmlText = HtmlCompat.fromHtml(
                            information.foodInformation,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                        MPCBasicText(modifier = Modifier.padding(top = 16.dp), text = htmlText.toAnnotatedString())

                        // The image is shown only when its URL is non-empty, filling the card
                        // width and skipping the crossfade.
                        if (information.informationImageUrl.isNotEmpty()) {
                            MPCImage(
                                modifier = Modifier.fillMaxWidth(),
                                image = information.informationImageUrl,
                                contentScale = ContentScale.FillWidth,
                                crossfadeEnabled = false
                            )
                        }
                    }
                }
            }

        }
        // This card follows the same pattern as the one above, using its own flag, and is skipped
        // when the list is empty.
        if (information.nutritionList.isNotEmpty()) {
            var isNutritionExpanded by remember { mutableStateOf(false) }
            Box(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = CustomTheme.colors.textGray,
                        shape = CustomTheme.shapes.cardRadius
                    )
                    .clickable { isNutritionExpanded = !isNutritionExpanded }
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        MPCBasicText(
                            text = stringResource(R.string.label_nutrition_value),
                            style = Style.STANDARD,
                            bold = true
                        )
                        MPCLoadIcon(
                            modifier = Modifier.size(15.dp),
                            image = painterResource(R.drawable.ic_arrow_down),
                            tint = CustomTheme.colors.textDark
                        )
                    }
                    if (isNutritionExpanded) {
                        // The rows scroll inside a fixed-height box within the outer scrolling
                        // column, rather than growing the sheet.
                        NutritionLazyColumn(
                            modifier = Modifier.padding(top = 16.dp),
                            list = information.nutritionList
                        )
                    }
                }
            }

        }
    }
}

/**
 * The fixed 110dp height gives the LazyColumn a bounded height. Without it, nesting the list
 * inside the parent's verticalScroll would hand it an infinite height constraint, which Compose
 * rejects at runtime.
 */
@Composable
private fun NutritionLazyColumn(
    modifier: Modifier = Modifier,
    list: List<ProductAddonFoodInformation.Nutrition>
) {
    var color = CustomTheme.colors.lightGray
    LazyColumn(modifier = modifier.height(110.dp)) {
        // Rows are keyed by nutrition name, so names must be unique within the list. Duplicate
        // keys make LazyColumn throw. The row color follows the index: 0 and 2 get lightGray, 1
        // and 3 get white.
        itemsIndexed(list, key = { _, it -> it.name }) { index, nutrition ->
            // alternate the row background
            color = if (index % 2 == 0) CustomTheme.colors.lightGray else CustomTheme.colors.white
            // Each row puts the name at the left edge and the value at the right edge on the
            // alternating background.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                MPCBasicText(text = nutrition.name)
                MPCBasicText(text = nutrition.value)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AddonBottomSheetPreview() {
    MPCTheme {
    }
}
