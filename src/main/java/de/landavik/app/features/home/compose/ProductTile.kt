/*
 * Draws the home-screen product tiles as clickable cards. ProductTile picks an aspect ratio from
 * the tile style and a display name from the tile type. It then layers the cropped image under
 * text placed by ProductTileTitleAndSubtitle. ProductTileRowGroup sets two tiles side by side at
 * equal widths. Clicks hand the tile's type and image URL back to the caller's onClick, and no
 * state is kept here.
 */
package de.landavik.app.features.home.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.landavik.app.R
import de.landavik.app.arch.domain.appimages.model.ImageDataUrl
import de.landavik.app.features.home.model.ProductTileData
import de.landavik.app.features.home.model.ProductTileData.Type
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import ir.kaaveh.sdpcompose.sdp

@Composable
fun ProductTile(
    productTileData: ProductTileData,
    onClick: (ProductTileData.Type, ImageDataUrl) -> Unit,
) {
    // The ratio is width over height, and with fillMaxWidth the height becomes width divided by
    // ratio. A Medium tile 245 wide is 100 high, a wide banner, while a Small tile 100 wide is
    // about 117 high; the division by 1f leaves each value unchanged.
    val arToUse: Float =
        when (productTileData.style) {
            ProductTileData.Style.Small -> 0.854f / 1f
            ProductTileData.Style.Medium -> 2.45f / 1f
            ProductTileData.Style.Large -> 0.953f / 1f
        }

    // Use string resources if possible
    val productName =
        when (productTileData.type) {
            Type.Postcard -> stringResource(R.string.product_postcard)
            Type.PhotoBook -> stringResource(R.string.photobook)
            Type.AudioCard -> stringResource(R.string.product_audio_card)
            Type.SuperSize -> stringResource(R.string.product_supersize_card)
            Type.Poster -> stringResource(R.string.product_poster)
            Type.Umbra -> stringResource(R.string.product_umbraframe)
            Type.PhotoBox -> stringResource(R.string.product_photo_prints)
            Type.GreetingCard -> stringResource(R.string.product_greetingcard)
            Type.FramedPrints -> stringResource(R.string.product_framed_print)
            Type.DesignStore -> stringResource(R.string.info_motives_title)
            Type.Set -> stringResource(R.string.product_bulk)
            Type.XXL -> stringResource(R.string.product_xxl_cards)
            Type.WallDecor -> stringResource(R.string.product_walldecor)
            // CustomTile is the only type whose name comes from the data's title instead of a
            // string resource. Because this when is used as a value without an else branch, adding
            // a Type constant forces a new branch here.
            Type.CustomTile -> productTileData.title
            Type.Referral -> stringResource(R.string.friends_title)
            Type.Stamp -> stringResource(R.string.info_dbm_title)
            Type.Credit -> stringResource(R.string.label_charge)
            Type.Calendar -> stringResource(R.string.info_wall_calendar_title)
        }

    // Only Referral and Credit get a description, and all other types yield an empty string. Only
    // the Small layout draws the description at all.
    val productDescription =
        when (productTileData.type) {
            Type.Referral -> stringResource(R.string.label_referral_description)
            Type.Credit -> stringResource(R.string.label_charge_description)
            else -> ""
        }

    // The padding comes before aspectRatio in the chain, so the ratio applies to the card area
    // inside the 10.sdp margin, not to the padded outer box.
    Card(
        onClick = {
            onClick(productTileData.type, productTileData.imageDataUrl)
        },
        modifier =
            Modifier
                .padding(10.sdp)
                .fillMaxWidth()
                .aspectRatio(ratio = arToUse),
        elevation = CardDefaults.elevatedCardElevation(),
        shape = CardDefaults.elevatedShape,
        colors = CardDefaults.elevatedCardColors(containerColor = Color.Gray),
    ) {
        // Box stacks its children in call order, so the text drawn by ProductTileTitleAndSubtitle
        // sits on top of the image.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier,
        ) {
            MPCImage(
                modifier = Modifier,
                image =
                    productTileData.imageDataUrl.url,
                contentScale = ContentScale.Crop,
            )

            ProductTileTitleAndSubtitle(productTileData, productName, productDescription)
        }
    }
}

/**
 * The BoxScope receiver lets each branch call align against the tile's Box. Small puts the name
 * and description top-left, Medium centres the name vertically on the left, and Large puts only
 * the name top-left in the largest style. Small and Large set minLines = 2, so a one-line name
 * keeps the same height as a two-line one.
 */
@Composable
fun BoxScope.ProductTileTitleAndSubtitle(
    productTileData: ProductTileData,
    productName: String,
    productDescription: String,
) {
    when (productTileData.style) {
        ProductTileData.Style.Small -> {
            Column(
                modifier =
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(
                            start = 15.sdp,
                            top = 15.sdp,
                            end = 15.sdp,
                        ),
            ) {
                MPCBasicText(
                    text = productName,
                    minLines = 2,
                    color = CustomTheme.colors.white,
                    style = Style.BIG,
                )

                MPCBasicText(
                    text = productDescription,
                    modifier = Modifier.padding(top = 5.sdp),
                    color = CustomTheme.colors.white,
                    style = Style.STANDARD,
                )
            }
        }

        // Medium tiles are wide and short, so the name sits at the vertical centre instead of the
        // top.
        ProductTileData.Style.Medium -> {
            MPCBasicText(
                text = productName,
                modifier =
                    Modifier
                        .align(Alignment.CenterStart)
                        .padding(
                            start = 15.sdp,
                        ).fillMaxWidth(0.45f),
                minLines = 2,
                color = CustomTheme.colors.white,
                style = Style.TITLE,
            )
        }

        ProductTileData.Style.Large -> {
            MPCBasicText(
                text = productName,
                modifier =
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(
                            start = 15.sdp,
                            top = 15.sdp,
                            end = 15.sdp,
                        ),
                minLines = 2,
                color = CustomTheme.colors.white,
                style = Style.XHUGE,
            )
        }
    }
}

/**
 * Each Column has weight 1F, so the two tiles split the row width evenly. Each tile's aspect ratio
 * then sets its own height, and Top alignment lines up tiles of different styles at their top
 * edges. Both tiles share the same onClick.
 */
@Composable
fun ProductTileRowGroup(
    productTilePair: Pair<ProductTileData, ProductTileData>,
    onClick: (ProductTileData.Type, ImageDataUrl) -> Unit,
) {
    Row(
        modifier =
            Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier =
                Modifier
                    .weight(1F),
        ) {
            ProductTile(productTilePair.first, onClick)
        }

        Column(
            modifier =
                Modifier
                    .weight(1F),
        ) {
            ProductTile(productTilePair.second, onClick)
        }
    }
}

/**
 * This is a Large Postcard tile built with a default ImageDataUrl. Its name comes from the
 * postcard string resource, so the empty title is never shown.
 */
@Preview
@Composable
fun Preview() {
    val productType = Type.Postcard
    val productStyle = ProductTileData.Style.Large
    ProductTile(
        productTileData =
            ProductTileData(
                type = productType,
                title = "",
                position = 1,
                style = productStyle,
                enabled = false,
                imageDataUrl = ImageDataUrl(),
            ),
        onClick = { _, _ -> },
    )
}
