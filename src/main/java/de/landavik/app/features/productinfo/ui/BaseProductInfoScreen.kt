/*
 * Renders a product detail screen in Compose: a Scaffold whose top bar holds only a back button,
 * over a body drawn by BaseProductInfoScreenContent. The screen owns the scroll state and two int
 * holders for height and width, and passes all three to the body. A derived flag compares the
 * scroll offset with the height holder and switches the bar and back button between an overlay
 * look and a white bar. TitleAndPrice and SubTitle are internal pieces that lay out the title and
 * price row and the subtitle line. A preview renders the screen with sample data.
 */
package de.landavik.app.features.productinfo.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.currency.CurrencyUtils.formatPrice
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import java.math.BigDecimal

/**
 * Entry composable for the screen. showPlusShipping defaults to true and showSubTitleIcon to
 * false; every other option must be passed by the caller.
 */
@Composable
fun BaseProductInfoScreen(
    productTitle: String,
    productSubTitle: String,
    productDescription: String,
    productButtonTitle: String,
    showFromLabel: Boolean,
    showPrice: Boolean,
    startingPrice: BigDecimal,
    showPlusShipping: Boolean = true,
    showSubTitleIcon: Boolean = false,
    imageUrl: String,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    val scrollState = rememberScrollState()
    // Null when no back-dispatcher owner is provided, as in a preview. The back button then does
    // nothing.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Both holders start at 0. While height is still 0, the bar counts as scrolled after the first
    // pixel of scroll. Once height is 300, offset 301 is scrolled and offset 300 is not.
    val screenHeight = remember { mutableIntStateOf(0) }
    val screenWidth = remember { mutableIntStateOf(0) }

    // derivedStateOf makes readers recompose only when the Boolean flips, not on every scroll
    // pixel. Because it reads both the scroll value and the height holder, a change to either one
    // re-evaluates it.
    val isScrolled by remember { derivedStateOf { scrollState.value > screenHeight.intValue } }

    // The body gets its arguments by position, and several neighbours share a type (Strings,
    // Booleans). Reordering either list can still compile while swapping values, so keep this
    // order in step with BaseProductInfoScreenContent's parameters.
    Scaffold(
        topBar = {
            CollapsingTopAppBar(
                containerColor = if (isScrolled) Color.White else Color.Transparent,
                onNavigationClick = { dispatcher?.onBackPressed() },
                scrolled = isScrolled,
            )
        },
        content = { values ->
            BaseProductInfoScreenContent(
                values, screenWidth, isEnabled, scrollState, productTitle, showFromLabel, startingPrice,
                showPlusShipping, showSubTitleIcon, productSubTitle, showPrice, productDescription, imageUrl,
                screenHeight, productButtonTitle, onClick
            )
        }
    )
}

/**
 * Top bar with an empty title. The caller sets the container colour, and scrolled changes only the
 * back button's background and tint.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CollapsingTopAppBar(
    containerColor: Color,
    onNavigationClick: () -> Unit,
    scrolled: Boolean
) {
    TopAppBar(
        title = { },
        navigationIcon = {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .padding(10.dp)
                    .clip(CircleShape)
                    .background(if (scrolled) CustomTheme.colors.transparent else Color(0x33474747))
                    .clickable(onClick = onNavigationClick)
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                    contentDescription = "Navigation Icon",
                    modifier = Modifier.size(24.dp).align(Alignment.Center),
                    tint = if (scrolled) CustomTheme.colors.textDark else CustomTheme.colors.white
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
        ),
    )
}

@Composable
internal fun SubTitle(text: String, showIcon: Boolean) {
    // Full-width row with 16dp padding. The 15dp globe is added only when showIcon is set, spaced
    // 8dp before the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showIcon) {
            MPCImage(
                modifier = Modifier.size(15.dp),
                image = R.drawable.ic_earth_globe
            )
        }

        MPCBasicText(text)
    }
}

@Composable
internal fun TitleAndPrice(
    title: String,
    showFromLabel: Boolean,
    price: BigDecimal,
    showPrice: Boolean,
    showPlusShipping: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            MPCBasicText(
                text = title,
                style = Style.HUGE
            )
            // The weighted spacer takes all free width, pushing the "from" label and the price to
            // the right edge after the title.
            Spacer(modifier = Modifier.weight(1f))

            if (showFromLabel) {
                MPCBasicText(
                    text = stringResource(R.string.label_from),
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .alignByBaseline(),
                    style = Style.SMALL
                )
            }

            if (showPrice) {
                MPCBasicText(
                    text = price.formatPrice(),
                    modifier = Modifier.alignByBaseline(),
                    style = Style.HUGE,
                )
            }
        }

        // Optional shipping note in grey, aligned to the column's end under the price row.
        if (showPlusShipping) {
            MPCBasicText(
                text = stringResource(R.string.plus_shipping),
                modifier = Modifier.align(Alignment.End),
                color = CustomTheme.colors.textGray,
                style = Style.SMALL
            )
        }
    }
}

/**
 * Preview with both the "from" label and price shown, a 0.75 starting price and the defaults for
 * shipping and icon.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewBaseProductInfoScreen() {
    MPCTheme {
        BaseProductInfoScreen(
            productTitle = "Titel",
            productSubTitle = "Subtitel",
            productDescription = """
            This lorem ipsum placeholder text will stay slightly shorter but gives you an idea of how would this text fill up the screen on your app.
            
            This will be the second paragraf. This is to simulate how longer text would be.
            
            This will be the 3. paragraf. This way we might have three short lines instead of one and a half.
        """.trimIndent(),
            productButtonTitle = "Button Title",
            showFromLabel = true,
            showPrice = true,
            startingPrice = BigDecimal("0.75"),
            isEnabled = true,
            imageUrl = "https://images.example/showcase/sample.jpg",
            onClick = {}
        )
    }
}
