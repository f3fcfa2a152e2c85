/*
 * Renders one coupon entry of the checkout list as content placed inside a caller's Column: a
 * thumbnail, the coupon name, a remove button and the discount amount. The class holds the display
 * values and draws them through an invoke operator on ColumnScope, so it can only be called from
 * within a Column. The quantity picks the layout. Exactly one shows the single discount under the
 * name. More than one adds a divider and a footer with a count and the total discount. Zero or
 * less shows no amount at all.
 */
package de.landavik.app.features.order.checkout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCTextOverflow
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.utils.currencyString

import ir.kaaveh.sdpcompose.sdp

import de.landavik.app.R

/**
 * Both discount strings stay raw here and are formatted only at draw time by currencyString;
 * cashbackItem decides whether a minus in that formatted text is turned into a plus.
 */
internal class CheckoutCashbackCouponItemCardContent(
    private val quantity: Int,
    private val onRemoveClick: () -> Unit,
    private val imageUrl: String,
    private val name: String,
    private val cashbackItem: Boolean,
    private val singleDiscount: String,
    private val totalDiscount: String,
) {
    /**
     * As an operator extension on ColumnScope, a caller inside a Column writes content(), and
     * everything below is emitted straight into that Column.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Height 50dp with aspect ratio 1.5 gives a 75dp wide thumbnail, and the clip keeps
            // the image inside the theme's card corners.
            Box(
                modifier = Modifier
                    .height(50.dp)
                    .aspectRatio(1.5f)
                    .clip(shape = CustomTheme.shapes.cardRadius),
                contentAlignment = Alignment.Center
            ) {
                MPCImage(
                    modifier = Modifier.fillMaxSize(),
                    imageUrl = imageUrl
                )
            }
            // weight(1f) gives the text the width left between thumbnail and remove icon, so a
            // long name is cut by the one-line ellipsis instead of pushing the icon away.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                MPCBasicText(
                    text = name,
                    style = Style.BIG,
                    maxLines = 1,
                    overflow = MPCTextOverflow.Ellipsize(),
                    bold = true,
                    autoSize = true,
                )
                // Only a quantity of exactly 1 shows the per-item amount here; for 2 or more the
                // total appears in the footer below instead.
                if (quantity == 1)
                    MPCBasicText(
                        // cashback amounts are shown as a credit, so the sign is flipped to "+"
                        text = if (cashbackItem) stringResource(
                            R.string.label_credit_to_your_account,
                            singleDiscount.currencyString().replace("-", "+")
                        ) else
                            singleDiscount.currencyString(),
                        modifier = Modifier.padding(top = 2.dp),
                        style = Style.SMALL,
                    )
            }
            // The icon area scales with screen size through sdp, while the 8dp padding after the
            // gray circle background shrinks the drawn icon inside that circle.
            MPCLoadIcon(
                modifier = Modifier
                    .size(24.sdp)
                    .background(CustomTheme.colors.lightGray, CircleShape)
                    .padding(8.dp),
                onClick = onRemoveClick,
                resource = ImageVector.vectorResource(R.drawable.ic_cancel_checkout),
            )
        }
        if (quantity > 1) {
            // Padding comes before height(1dp), so the box takes 9dp in total but only the inner
            // 1dp strip is painted gray, giving an inset divider.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                    .height(1.dp)
                    .background(CustomTheme.colors.lightGray),
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Bottom
            ) {
                // quantity is passed twice: once to choose the plural form and once as the number
                // put into the text, so 3 selects the plural form and shows 3.
                MPCBasicText(
                    text = pluralStringResource(
                        R.plurals.label_amount_shipments_pluralized,
                        quantity,
                        quantity
                    ),
                    modifier = Modifier.padding(end = 4.dp),
                    style = Style.SMALL,

                    )
                // Uses the same minus-to-plus swap as the single-item line, but without the
                // credit-to-account wording around it.
                MPCBasicText(
                    text = if (cashbackItem)
                        totalDiscount.currencyString().replace("-", "+")
                    else
                        totalDiscount.currencyString(),
                    style = Style.STANDARD,
                )
            }
        }
    }
}
