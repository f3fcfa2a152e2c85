package de.landavik.app.ui.common.compose.elements

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFontSize
import de.landavik.app.resources.CustomFonts
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme

/** One colour circle per colour; subscriber colours carry the plus chip. */
fun colorsItems(
    colors: List<CustomColors>,
    checked: CustomColors,
    onItemClick: (CustomColors) -> Unit
): LazyListScope.() -> Unit = {
    items(colors) { color ->
        MPCColorPickCircle(
            color = color.hex,
            selected = color == checked,
            showPlus = color.needsSubscription(),
            onClick = { onItemClick(color) }
        )
    }
}

/**
 * One entry per font, its title written in the font itself. Next to the size options
 * (showSizeSettings) the entries are written smaller.
 */
fun fontsItems(
    fonts: List<CustomFonts>,
    checked: CustomFonts,
    showSizeSettings: Boolean,
    onItemClick: (CustomFonts) -> Unit
): LazyListScope.() -> Unit = {
    items(fonts) { font ->
        val context = LocalContext.current
        val family = remember(font) { FontFamily(font.getTypeface(context)) }
        OptionItem(selected = font == checked, onClick = { onItemClick(font) }) {
            MPCBasicText(
                text = font.title,
                style = if (showSizeSettings) Style.STANDARD else Style.BIG,
                fontFamily = family,
                maxLines = 1
            )
        }
    }
}

/** One entry per text size, labelled with its order value. */
fun sizesItems(
    sizes: List<CustomFontSize>,
    checked: CustomFontSize,
    onItemClick: (CustomFontSize) -> Unit
): LazyListScope.() -> Unit = {
    items(sizes) { size ->
        OptionItem(selected = size == checked, onClick = { onItemClick(size) }) {
            MPCBasicText(text = size.fontSize.uppercase(), style = Style.BIG, maxLines = 1)
        }
    }
}

/** A selected option is framed in the dark text colour, the others in light gray. */
@Composable
private fun OptionItem(selected: Boolean, onClick: () -> Unit, content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .border(
                width = if (selected) 2.dp else 1.dp,
                color = if (selected) CustomTheme.colors.textDark else CustomTheme.colors.lightGray,
                shape = CustomTheme.shapes.buttonRadius
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        content()
    }
}
