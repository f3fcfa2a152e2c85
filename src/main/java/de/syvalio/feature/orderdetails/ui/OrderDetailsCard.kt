/*
 * Lays out an order summary card: caller-supplied top content, the product name and price, a
 * postage selector, an optional quantity picker, shipping, net total, VAT and gross total, with
 * two thin dividers between groups. Every amount arrives as a ready-formatted string, so the card
 * does no arithmetic. It only places the values and forwards clicks and postage choices to the
 * caller's callbacks. DbmOrderDetailsCard wraps its column in BackgroundCard for the card styling
 * and builds every labeled line with OrderContentRow, which keeps the label at the left and the
 * value at the right. A preview renders sample values in light, dark, English and German settings.
 */
package de.syvalio.feature.orderdetails.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import de.syvalio.data.postage.model.Postage
import de.syvalio.visual.components.R
import de.syvalio.visual.components.composables.DbmAmountPicker
import de.syvalio.visual.components.composables.DbmPostageSelectionButton
import de.syvalio.visual.components.composables.postageDropdownText
import de.syvalio.visual.components.helpers.currencyString
import de.syvalio.visual.components.theming.CustomTheme
import de.syvalio.visual.components.theming.DbmTheme

/**
 * The card shows the price parameters exactly as given and never checks that they add up. It also
 * shows quantity as given, with no bounds of its own. The increment and decrement callbacks must
 * update quantity for the picker to change.
 */
@Composable
fun DbmOrderDetailsCard(
    modifier: Modifier = Modifier,
    productName: String,
    productPrice: String,
    postage: String,
    postageTotal: String,
    postageList: List<Postage>,
    quantity: Int = 0,
    showQuantitySelection: Boolean = true,
    shippingPrice: String = "0,00 €",
    totalNetPrice: String,
    taxes: String,
    totalGrossPrice: String,
    onIncrementQuantityClick: () -> Unit = {},
    onDecrementQuantityClick: () -> Unit = {},
    onPostageSelected: (postageId: Int) -> Unit = {},
    topContent: @Composable ColumnScope.() -> Unit,
) = BackgroundCard(modifier = modifier) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Runs first inside the padded column, so whatever the caller emits appears above the
        // product row and can use ColumnScope modifiers.
        topContent()

        OrderContentRow(title = productName, style = CustomTheme.typography.bigBold) {
            Text(
                text = productPrice,
                style = CustomTheme.typography.mediumStandard,
            )
        }

        OrderContentRow(
            title = stringResource(id = R.string.dbm_postage_value),
            style = CustomTheme.typography.mediumStandard,
        ) {
            // Both the dropdown labels and the selection callback are built from postageList.
            // Index i in the dropdown therefore maps back to postageList[i]. In the preview,
            // picking index 0 calls onPostageSelected(1), the id of that single entry. The postage
            // and postageTotal strings only set the button's displayed text and are not tied to
            // the list.
            DbmPostageSelectionButton(
                value = postageDropdownText(postage = postage, total = postageTotal),
                postageValueList = postageList.map { currencyString(it.amount) },
                onIndexSelected = {
                    onPostageSelected(postageList[it].id)
                },
            )
        }

        // When false, the whole quantity row is left out, and quantity and both quantity callbacks
        // go unused.
        if (showQuantitySelection) {
            OrderContentRow(
                title = stringResource(id = R.string.dbm_quantity),
                style = CustomTheme.typography.mediumStandard,
            ) {
                DbmAmountPicker(
                    value = quantity,
                    onMinus = onDecrementQuantityClick,
                    onPlus = onIncrementQuantityClick,
                )
            }
        }

        OrderContentRow(
            title = stringResource(id = R.string.dbm_shipping_and_packing),
            style = CustomTheme.typography.mediumStandard,
        ) {
            Text(
                text = shippingPrice,
                style = CustomTheme.typography.mediumStandard,
            )
        }

        // This spacer acts as a divider. The padding comes before height and background in the
        // chain, so the gray fill covers only the 1dp line and 16dp of blank space sits below it.
        // The total height is 17dp.
        Spacer(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(CustomTheme.colors.lightGray),
        )

        OrderContentRow(
            title = stringResource(id = R.string.dbm_total_net),
            style = CustomTheme.typography.mediumStandard,
        ) {
            Text(text = totalNetPrice, style = CustomTheme.typography.mediumStandard)
        }

        OrderContentRow(
            title = stringResource(id = R.string.dbm_vat),
            style = CustomTheme.typography.mediumStandard,
        ) {
            Text(text = taxes, style = CustomTheme.typography.mediumStandard)
        }

        // Separates the net and VAT rows from the gross total below.
        Spacer(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(CustomTheme.colors.lightGray),
        )

        // The gross row uses the bold style for both its label and its value, which sets it apart
        // from the standard rows above.
        OrderContentRow(
            title = stringResource(id = R.string.dbm_total_gross),
            style = CustomTheme.typography.mediumBold,
        ) {
            Text(text = totalGrossPrice, style = CustomTheme.typography.mediumBold)
        }
    }
}

/**
 * The card's wrapContentHeight comes first in the modifier chain, and the caller's modifier is
 * chained after it. The card supplies the white container, dark content color, rounded shape,
 * elevation and 1dp light-gray border.
 */
@Composable
private fun BackgroundCard(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
) = Card(
    modifier = Modifier.wrapContentHeight().then(modifier),
    shape = CustomTheme.shapes.cardRadius,
    colors = CardDefaults.cardColors(
        containerColor = CustomTheme.colors.white,
        contentColor = CustomTheme.colors.textDark,
    ),
    elevation = CardDefaults.cardElevation(
        defaultElevation = CustomTheme.elevation.standardElevation,
    ),
    border = BorderStroke(1.dp, CustomTheme.colors.lightGray),
    content = content,
)

/**
 * Each row adds 16dp of bottom padding, which sets the vertical spacing between lines. The row
 * spans the full width, so values line up at the right edge.
 */
@Composable
private fun OrderContentRow(
    title: String,
    style: TextStyle,
    content: @Composable RowScope.() -> Unit,
) = Row(
    modifier = Modifier
        .padding(bottom = 16.dp)
        .fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
) {
    Text(text = title, style = style)
    // The weighted spacer takes all leftover width and pushes content to the right end of the row.
    // Without it, the value would sit directly after the title.
    Spacer(modifier = Modifier.weight(1f))
    content()
}

@Preview(name = "Nexus 5 - English - Flat 2 Colors")
@Preview(
    name = "Nexus 5 - German - Flat 2 Colors",
    locale = "de",
)
@PreviewLightDark
@Composable
fun PreviewDbmOrderDetailsCard() = DbmTheme {
    // The trailing empty lambda is topContent, so nothing appears above the product row. quantity
    // keeps its default of 0 and showQuantitySelection stays true, so the picker shows 0.
    DbmOrderDetailsCard(
        productName = "Beispiel Rucksack",
        productPrice = "24,90 €",
        postage = "Standardversand mit DHL",
        postageTotal = "4,50 €",
        shippingPrice = "4,50 €",
        totalNetPrice = "29,40 €",
        taxes = "5,58 €",
        totalGrossPrice = "34,98 €",
        postageList = listOf(
            Postage(
                id = 1,
                iconUrl = "",
                localizedName = "Standardbrief",
                amount = 2.73,
                isInternational = false,
            ),
        ),
    ) { }
}
