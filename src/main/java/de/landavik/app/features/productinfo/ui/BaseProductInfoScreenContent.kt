package de.landavik.app.features.productinfo.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCImage
import java.math.BigDecimal

/**
 * The scrolling body of a product info page: the product image (from under the transparent top
 * bar; its height is written to [screenHeight] so the bar turns opaque once it is scrolled away),
 * title and price, subtitle, description and the continue button, enabled when [isEnabled].
 */
@Composable
fun BaseProductInfoScreenContent(
    values: PaddingValues,
    screenWidth: MutableIntState,
    isEnabled: Boolean,
    scrollState: ScrollState,
    productTitle: String,
    showFromLabel: Boolean,
    startingPrice: BigDecimal,
    showPlusShipping: Boolean,
    showSubTitleIcon: Boolean,
    productSubTitle: String,
    showPrice: Boolean,
    productDescription: String,
    imageUrl: String,
    screenHeight: MutableIntState,
    productButtonTitle: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = values.calculateBottomPadding())
            .verticalScroll(scrollState)
            .onSizeChanged { screenWidth.intValue = it.width }
    ) {
        MPCImage(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .onSizeChanged { screenHeight.intValue = it.height },
            image = imageUrl,
            contentScale = ContentScale.Crop,
        )
        TitleAndPrice(productTitle, showFromLabel, startingPrice, showPrice, showPlusShipping)
        if (productSubTitle.isNotEmpty()) {
            SubTitle(productSubTitle, showSubTitleIcon)
        }
        MPCBasicText(
            text = productDescription,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
        MPCBasicButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            text = productButtonTitle,
            enabled = isEnabled,
            onClick = onClick,
        )
    }
}

/**
 * The info page as the product screens describe it: [headline], [subtitle], [description], the
 * "from" [price] (shown when known) and the [actionText] button, disabled while loading. Postcard
 * style products ([isPostcardBtn]) show "plus shipping" and the worldwide icon.
 */
@Composable
fun BaseProductInfoScreen(
    headline: String,
    subtitle: String,
    description: String,
    actionText: String,
    isPostcardBtn: Boolean,
    isBackEnabled: Boolean,
    price: BigDecimal,
    displayFrom: Boolean = false,
    showTrustpilot: Boolean = true,
    imageUrl: String,
    isLoading: Boolean,
    onActionClick: () -> Unit = {},
) {
    BaseProductInfoScreen(
        productTitle = headline,
        productSubTitle = subtitle,
        productDescription = description,
        productButtonTitle = actionText,
        showFromLabel = displayFrom && price.signum() > 0,
        showPrice = price.signum() > 0,
        startingPrice = price,
        showPlusShipping = isPostcardBtn,
        showSubTitleIcon = isPostcardBtn,
        imageUrl = imageUrl,
        isEnabled = !isLoading,
        onClick = onActionClick,
    )
}
