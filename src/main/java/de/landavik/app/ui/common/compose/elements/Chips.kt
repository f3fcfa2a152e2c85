/*
 * Builds the chip widgets used to pick options: a plain text chip, a chip with a leading picture
 * or letter and an optional close button, two horizontally scrolling rows to hold chips, and a
 * plus icon. Each chip switches its background, border and text colour on its selected flag and
 * reports taps through callbacks. None of them keeps its own selection state, so the caller must
 * change selected itself after onClick fires. Several functions also accept a second set of
 * parameter names, and a non-null value there replaces its partner. The preview functions render
 * sample chips inside the app theme.
 */
package de.landavik.app.ui.common.compose.elements

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme

/**
 * Shows all four combinations of the selected and removable flags side by side on the cover
 * paragraph colour.
 */
@PreviewComponents
@Composable
fun PreviewMPCChipRemovable() {
    MPCTheme {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.background(CustomTheme.colors.coverParagraph)
        ) {
            MPCChipRemovable(
                selected = false,
                text = "Text",
                onClick = { }
            )
            MPCChipRemovable(
                selected = true,
                text = "Text",
                onClick = { }
            )
            MPCChipRemovable(
                selected = false,
                text = "Text",
                onClick = { },
                removable = false
            )
            MPCChipRemovable(
                selected = true,
                text = "Text",
                onClick = { },
                removable = false
            )
        }
    }
}

/**
 * Shows the plain chip unselected and selected next to each other.
 */
@PreviewComponents
@Composable
fun PreviewMPCChip() {
    MPCTheme {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.background(CustomTheme.colors.coverParagraph)
        ) {
            MPCChip(
                selected = false,
                text = "Text",
                onClick = { }
            )
            MPCChip(
                selected = true,
                text = "Text",
                onClick = { }
            )
        }
    }
}

/**
 * Places three plain chips, with only the middle one selected, in the scrolling row to show its
 * spacing and side padding.
 */
@PreviewComponents
@Composable
fun PreviewMPCChipSelector() {
    MPCTheme {
        MPCChipSelector(modifier = Modifier.background(CustomTheme.colors.coverParagraph)) {
            MPCChip(
                selected = false,
                text = "Text",
                onClick = { }
            )
            MPCChip(
                selected = true,
                text = "Text",
                onClick = { }
            )
            MPCChip(
                selected = false,
                text = "Text",
                onClick = { }
            )
        }
    }
}

/**
 * Draws a rounded chip that holds a 20dp leading image or letter, the text and, when removable, a
 * 20dp close button. Tapping the chip body calls onClick, and tapping the close button calls
 * onRemove.
 */
@Composable
fun MPCChipRemovable(
    selected: Boolean = false,
    text: String = "",
    uri: Uri? = null,
    removable: Boolean = true,
    onClick: () -> Unit = {},
    onRemove: () -> Unit = {},
    // Other names callers use for the parameters above.
    isSelected: Boolean? = null,
    name: String? = null,
    imageUrl: Uri? = null,
    showRemoveButton: Boolean? = null,
    onSelected: (() -> Unit)? = null,
    onRemoved: (() -> Unit)? = null
) {
    // Each alias overrides its partner only when it is non-null, so isSelected = false wins over
    // selected = true. Passing neither leaves the default of false.
    val selected = isSelected ?: selected
    val text = name ?: text
    val uri = imageUrl ?: uri
    val removable = showRemoveButton ?: removable
    val onClick = onSelected ?: onClick
    val onRemove = onRemoved ?: onRemove
    // Clipping before clickable keeps the press ripple inside the rounded shape. The small 3dp
    // padding leaves the leading image close to the chip's edge.
    Box(
        modifier = Modifier
            .clip(CustomTheme.shapes.roundRadius)
            .clickable(onClick = onClick)
            .background(
                color = if (selected) CustomTheme.colors.textDark else Color(0xFFFDF7F9),
                shape = CustomTheme.shapes.roundRadius
            )
            .border(
                1.dp,
                color = if (selected) CustomTheme.colors.transparent else CustomTheme.colors.betweenGray,
                CustomTheme.shapes.roundRadius
            )
            .padding(
                3.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // With no uri, a grey rounded box shows the first character instead, so "Text" gives
            // "T". An empty text leaves the box blank, because take(1) returns an empty string.
            if (uri != null) {
                MPCImage(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape),
                    drawable = uri.toString()
                )
            } else {
                // Placeholder showing the first letter of the text
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .background(CustomTheme.colors.betweenGray, CustomTheme.shapes.roundRadius),
                    contentAlignment = Alignment.Center
                ) {
                    MPCBasicText(
                        text = text.take(1),
                        Modifier
                            .fillMaxSize()
                            .align(Alignment.Center),
                        color = CustomTheme.colors.white,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        breakTextLines = true,
                        useIncludeFontPadding = true
                    )
                }
            }

            // Only this text is centred vertically. The image and the close button stay at the
            // top, because the row aligns its children to Top.
            MPCBasicText(
                text = text,
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                color = if (selected) CustomTheme.colors.white else CustomTheme.colors.textDark,
                breakTextLines = true
            )
            // When there is no close button, the row still puts its 8dp gap before this zero-width
            // spacer. The text therefore keeps some room on its right instead of touching the
            // border.
            if (!removable) {
                Spacer(Modifier.width(0.dp))
            }

            if (removable) {
                // This clickable sits inside the chip's own clickable, so a tap on the close
                // button goes to onRemove and not to onClick.
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CustomTheme.shapes.roundRadius)
                        .background(
                            if (selected) Color(0xFF696969) else CustomTheme.colors.white,
                            CustomTheme.shapes.roundRadius
                        )
                        .clickable(onClick = onRemove),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 14dp icon is centred in the 20dp box and ignores the box's TopStart
                    // alignment. Its colour flips with selected so it contrasts with the button
                    // background.
                    MPCLoadIcon(
                        modifier = Modifier
                            .size(14.dp)
                            .align(Alignment.Center),
                        drawable = painterResource(id = R.drawable.ic_close),
                        color = if (selected) CustomTheme.colors.white else CustomTheme.colors.textDark
                    )
                }
            }
        }

    }
}

/**
 * Draws a plain text chip with 16dp side padding and 8dp vertical padding. When selected, it is
 * filled with textDark and shows white text; when unselected, it is transparent with a textDark
 * outline and textDark text.
 */
@Composable
fun MPCChip(
    selected: Boolean,
    text: String,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .clip(CustomTheme.shapes.roundRadius)
            .clickable(onClick = onClick)
            .background(
                color = if (selected) CustomTheme.colors.textDark else CustomTheme.colors.transparent,
                shape = CustomTheme.shapes.roundRadius
            )
            .border(
                1.dp,
                color = if (selected) CustomTheme.colors.transparent else CustomTheme.colors.textDark,
                CustomTheme.shapes.roundRadius
            )
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        MPCBasicText(
            text = text,
            modifier = Modifier
                .align(Alignment.Center),
            color = if (selected) CustomTheme.colors.white else CustomTheme.colors.textDark,
            style = Style.BIG
        )
    }
}

/** A horizontal scrolling list row **/
@Composable
fun MPCChipSelector(
    modifier: Modifier = Modifier,
    spacing: Dp = 16.dp,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp, Alignment.Start),
    content: @Composable RowScope.() -> Unit
) {
    // The scroll position is remembered across recompositions but is not passed out, so callers
    // cannot scroll this row from code.
    val scrollState = rememberScrollState()
    // The padding comes after horizontalScroll, so it belongs to the scrolled content. The spacing
    // inset therefore shows only at the very start and end of the chips and scrolls away with
    // them.
    Row(
        modifier = modifier.fillMaxWidth()
            .horizontalScroll(state = scrollState)
            .padding(horizontal = spacing),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top,
        content = content
    )
}

/** A horizontal scrolling list for chips **/
@Composable
fun MPCLazyChipSelector(
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    spacing: Dp = 16.dp,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp, Alignment.Start),
    // Other names callers use for state and content.
    lazyListState: LazyListState? = null,
    chips: (LazyListScope.() -> Unit)? = null,
    content: LazyListScope.() -> Unit = {}
) {
    // A non-null lazyListState wins over state. If both are null, a state is remembered here, so a
    // caller that needs to read or drive the scroll position must pass its own state.
    val state = lazyListState ?: state ?: rememberLazyListState()
    // A non-null chips lambda replaces content, and the default empty content gives an empty row.
    val content = chips ?: content
    // contentPadding gives the same scrolling edge inset that MPCChipSelector gets from padding.
    // The snap fling behaviour is built from the same state as the list, so a fling settles on an
    // item boundary.
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = state,
        contentPadding = PaddingValues(horizontal = spacing),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
        flingBehavior = rememberSnapFlingBehavior(state),
        content = content
    )
}

/**
 * Shows a plus icon 16dp high, using the black drawable when dark is true and the white one
 * otherwise.
 */
@Composable
fun MPCPlusChip(
    modifier: Modifier = Modifier,
    dark: Boolean = true,
    // Another name callers use for dark.
    isBlack: Boolean? = null
) {
    // A non-null isBlack overrides dark, so isBlack = false gives the white icon even though dark
    // defaults to true.
    val dark = isBlack ?: dark
    MPCImage(
        modifier = modifier.height(16.dp),
        drawable = painterResource(id = if (dark) R.drawable.ic_plus_black else R.drawable.ic_plus_white),
    )
}
