/*
 * Draws a tappable card for one product add-on, with its image above its name and price, and a
 * preview that renders the card with sample data. The card takes its size from a fixed height and
 * aspect ratio and passes taps to the caller's callback. The image fills the top of the card, and
 * a padded column below it holds the two text lines.
 */
package de.landavik.app.features.home.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import de.landavik.app.arch.domain.product.model.ProductAddonFoodInformation
import de.landavik.app.arch.domain.product.model.ProductMedia
import de.landavik.app.features.order.summary.model.ProductAddonUi
import de.landavik.app.ui.base.compose.elements.MPCBasicCard
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.MPCTextOverflow
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.base.compose.utils.currencyString

import ir.kaaveh.sdpcompose.sdp

/**
 * The width follows from the height: 172dp × 0.744 ≈ 128dp. Because clickable comes after the
 * sizing, the touch area matches the sized card.
 */
@Composable
fun HomeAddonItemCard(modifier: Modifier, addon: ProductAddonUi, onClick: () -> Unit) {
    // The card is sized on its own; the passed modifier is not applied.
    MPCBasicCard(
        modifier = Modifier
            .height(172.dp)
            .aspectRatio(0.744f)
            .clickable(onClick = onClick)
    ) {
        // The image takes 110dp of the 172dp height, leaving about 62dp for the text column. The
        // dark gray placeholder shows while no image is drawn.
        MPCImage(
            modifier = Modifier.height(110.dp),
            image = addon.imageUrl,
            placeholderColor = Color.DarkGray
        )
        Column(
            modifier = Modifier.padding(start = 6.sdp, top = 4.sdp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // Long names are capped at two lines and end in an ellipsis, so the price below stays
            // inside the card.
            MPCBasicText(
                text = addon.localizedName,
                maxLines = 2,
                style = Style.SMALL,
                overflow = MPCTextOverflow.Ellipsize()
            )
            // The price is formatted through currencyString and shown in the theme's gray as
            // secondary text.
            MPCBasicText(
                text = addon.price.currencyString(),
                style = Style.SMALL,
                color = CustomTheme.colors.textGray
            )
        }
    }
}

@Composable
fun AddonItemCardPreview() {
    // The card is wrapped in the app theme so its styles and CustomTheme colors have a theme to
    // resolve from.
    MPCTheme {
        // The empty trailing lambda is the onClick, so taps do nothing here.
        HomeAddonItemCard(
            modifier = Modifier,
            addon = ProductAddonUi(
                localizedName = "Magnetische Postkartenhülle",
                localizedDescription = "Description",
                localizedDescriptionTitle = "",
                price = "19,99",
                info = "",
                media = listOf(ProductMedia(ProductMedia.Type.IMAGE, "")),
                foodInformation = ProductAddonFoodInformation("Food", "", emptyList())
            )
        ) {

        }
    }
}
