/*
 * Builds a text-editing screen in Compose: a scaffold with a titled top bar, a light-gray rounded
 * card and a row of action buttons under it. TextScreen decides what the card shows and passes its
 * count to a counter drawn over the card's bottom-right corner. The button row receives four click
 * callbacks from TextScreen and lays out three icon buttons on the left and a round tick button on
 * the right. TextScreenRoute and the preview both call TextScreen with its defaults, so the card
 * is empty and the counter reads 450.
 */
package de.landavik.app.features.text.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFontSize
import de.landavik.app.resources.CustomFonts
import de.landavik.app.ui.base.compose.elements.MPCBackTextEmojiView
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCImageButton
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.elements.MPCRoundButton
import de.landavik.app.ui.base.compose.elements.MPCTopAppBarCenterAlignedNavigationForActivity
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme

/**
 * Entry point that takes no arguments and renders TextScreen with showEmoji false and count 0.
 */
@Composable
fun TextScreenRoute() {
    TextScreen()
}

@Composable
fun TextScreen(showEmoji: Boolean = false, count: Int = 0) {
    val context = LocalContext.current

    // innerPadding is applied before the extra 16dp so the content starts below the top bar;
    // spacedBy then puts 16dp between the card and the button row.
    Scaffold(topBar = {
        MPCTopAppBarCenterAlignedNavigationForActivity(
            context = context,
            title = stringResource(R.string.act_edit_text_title)
        )
    }) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // fillMaxWidth plus aspectRatio(1.5f) makes the height follow the width, for example
            // 300dp wide gives 200dp tall.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.5f)
                    .background(CustomTheme.colors.lightGray, CustomTheme.shapes.cardRadius),
                contentAlignment = Alignment.TopStart
            ) {
                if (showEmoji) {
                    MPCBackTextEmojiView(
                        CustomFonts.LANDAVIK_MARIA_FONT,
                        "Heyho",
                        CustomFontSize.M,
                        CustomColors.YELLOW,
                    )
                } else {
                    // When there is no emoji text, an empty spacer fills the card in its place.
                    Spacer(Modifier.fillMaxSize())
                }

                // The counter is placed after the content, so Box draws it on top of whatever the
                // card shows.
                MaxCharCounter(count)
            }

            ButtonRow(
                onEmojiClick = { },
                onFontsClick = { },
                onQuotesClick = { },
                onTickClick = { }
            )

        }
    }
}

/**
 * The BoxScope receiver is what allows align(Alignment.BottomEnd), so this can only be called
 * inside a Box.
 */
@Composable
private fun BoxScope.MaxCharCounter(count: Int) {
    Row(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MPCLoadIcon(
            modifier = Modifier.size(15.dp),
            icon = painterResource(id = R.drawable.ic_warning_triangle)
        )
        MPCBasicText(
            text = (450 - count).toString(),
            modifier = Modifier
                .padding(start = 5.dp),
            color = CustomTheme.colors.textGray
        )
    }
}

/**
 * Lays out the screen's actions: three fixed-size icon buttons separated by 16dp gaps, followed by
 * the round tick button.
 */
@Composable
private fun ColumnScope.ButtonRow(
    onEmojiClick: () -> Unit,
    onFontsClick: () -> Unit,
    onQuotesClick: () -> Unit,
    onTickClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MPCImageButton(
            contentDescription = stringResource(id = R.string.label_emojis),
            icon = painterResource(id = R.drawable.ic_emoji),
            tint = CustomTheme.colors.textDark,
            onClick = onEmojiClick,
        )
        Spacer(
            modifier = Modifier.width(16.dp),
        )
        MPCImageButton(
            contentDescription = stringResource(id = R.string.label_fonts),
            icon = painterResource(id = R.drawable.ic_fonts),
            tint = CustomTheme.colors.textDark,
            onClick = onFontsClick,
        )
        Spacer(
            modifier = Modifier.width(16.dp),
        )
        MPCImageButton(
            contentDescription = stringResource(id = R.string.label_quotes),
            icon = painterResource(id = R.drawable.ic_quotes),
            tint = CustomTheme.colors.textDark,
            onClick = onQuotesClick,
            enabled = true,
        )
        // The weighted spacer takes all the width left over, which pushes the tick button to the
        // right edge of the row.
        Spacer(
            modifier = Modifier.weight(1f),
        )
        MPCRoundButton(
            icon = painterResource(id = R.drawable.ic_tick_rounded),
            onClick = onTickClick,
        )
    }
}

/**
 * Renders TextScreen inside MPCTheme with default arguments, so the preview shows the empty card
 * and a counter of 450.
 */
@Preview(showBackground = true)
@Composable
fun PreviewTextScreen() {
    MPCTheme {
        TextScreen()
    }
}
