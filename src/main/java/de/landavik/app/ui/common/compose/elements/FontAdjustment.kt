/*
 * Shows a row of buttons for choosing a text-formatting mode (typeface, size or color), plus a
 * panel that shows the picker for the chosen mode or a subscription prompt. FontAdjustmentButtons
 * only reports which mode was tapped. The caller is expected to keep the selected mode and pass it
 * back to both composables. FontAdjustment animates between a horizontal list for each mode and
 * sends chosen fonts, colors and sizes out through callbacks, keeping no selection state of its
 * own. For users without a subscription, the color and font lists leave out every entry whose
 * needsSubscription() is true.
 */
package de.landavik.app.ui.common.compose.elements

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import de.landavik.app.R
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFontSize
import de.landavik.app.resources.CustomFonts
import de.landavik.app.ui.base.compose.elements.MPCButton
import de.landavik.app.ui.base.compose.elements.MPCImageButton
import de.landavik.app.ui.base.compose.theme.MPCDimensions
import de.landavik.app.ui.base.compose.theme.MPCTheme

@Composable
fun FontAdjustmentButtons(
    modifier: Modifier = Modifier,
    selectedMode: FontAdjustmentMode? = null,
    showFontSize: Boolean = true,
    arrangement: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly,
    // Other names callers use for the parameters above.
    currentFontAdjustmentMode: FontAdjustmentMode? = null,
    includeBackColorAdjustment: Boolean? = null,
    horizontalArrangement: Arrangement.HorizontalOrVertical? = null,
    onClicked: ((FontAdjustmentMode) -> Unit)? = null,
    onFontModeClick: (FontAdjustmentMode) -> Unit = {}
) {
    // Each alternative parameter, when non-null, overrides its primary counterpart. For example,
    // currentFontAdjustmentMode = TEXT_COLOR together with selectedMode = TYPE_FACE makes
    // TEXT_COLOR the checked mode. Shadowing the parameters lets the rest of the body use a single
    // set of names.
    val selectedMode = currentFontAdjustmentMode ?: selectedMode
    // A non-null includeBackColorAdjustment decides whether the size button appears, whatever
    // showFontSize says.
    val showFontSize = includeBackColorAdjustment ?: showFontSize
    val arrangement = horizontalArrangement ?: arrangement
    // onClicked, when given, replaces onFontModeClick completely; the default onFontModeClick does
    // nothing.
    val onFontModeClick = onClicked ?: onFontModeClick
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = arrangement
    ) {
        // Each button is checked only when selectedMode equals its own mode, so a null mode leaves
        // all buttons unchecked. remember keyed on the callback keeps the same onClick lambda
        // across recompositions until the callback itself changes.
        MPCImageButton(
            title = stringResource(R.string.act_edit_font_title),
            imageRes = painterResource(R.drawable.ic_fonts),
            isActive = true,
            checked = selectedMode == FontAdjustmentMode.TYPE_FACE,
            onClick = remember(onFontModeClick) {
                { onFontModeClick(FontAdjustmentMode.TYPE_FACE) }
            }
        )
        // With the size button hidden, only the typeface and color buttons are spread by the
        // arrangement.
        if (showFontSize) {
            MPCImageButton(
                title = stringResource(R.string.label_font_size),
                imageRes = painterResource(R.drawable.ic_font_size),
                isActive = true,
                checked = selectedMode == FontAdjustmentMode.TEXT_SIZE,
                onClick = remember(onFontModeClick) {
                    { onFontModeClick(FontAdjustmentMode.TEXT_SIZE) }
                }
            )
        }
        MPCImageButton(
            title = stringResource(R.string.label_color),
            imageRes = painterResource(R.drawable.ic_color),
            isActive = true,
            checked = selectedMode == FontAdjustmentMode.TEXT_COLOR,
            onClick = remember(onFontModeClick) {
                { onFontModeClick(FontAdjustmentMode.TEXT_COLOR) }
            }
        )
    }
}

/**
 * Renders exactly one picker, chosen by selectedMode. size and sizes matter only in TEXT_SIZE
 * mode, and selectedFont is also used for the title of the subscription button.
 */
@Composable
fun FontAdjustment(
    selectedMode: FontAdjustmentMode,
    selectedColor: CustomColors,
    selectedFont: CustomFonts,
    size: CustomFontSize? = null,
    sizes: List<CustomFontSize>? = null,
    hasSubscription: Boolean,
    showSizeSettings: Boolean,
    whiteFirst: Boolean = false,
    onFontClick: (CustomFonts) -> Unit,
    onSizeClick: (CustomFontSize) -> Unit = {},
    onFontColorClick: (CustomColors) -> Unit,
    onSubscriptionClick: (FontAdjustmentMode) -> Unit
) {
    // Subscription-only entries are only offered to subscribers
    val colorsList = remember(hasSubscription, whiteFirst) {
        // whiteFirst puts WHITE in the first slot instead of BLUE, so the list starts with twelve
        // colors before filtering. Subscribers keep all twelve. Everyone else loses each color
        // that needs a subscription. The remember keys make the list rebuild only when one of
        // these two inputs changes.
        listOf(
            if (whiteFirst) CustomColors.WHITE else CustomColors.BLUE,
            CustomColors.BLACK,
            CustomColors.PINK,
            CustomColors.YELLOW,
            CustomColors.PURPLE,
            CustomColors.COQUELICOT,
            CustomColors.MAJORELLE_BLUE,
            CustomColors.PACIFIC_CYAN,
            CustomColors.KELLY_GREEN,
            CustomColors.OFFICE_GREEN,
            CustomColors.BROWN,
            CustomColors.FANDANGO
        ).filter { if (hasSubscription) true else !it.needsSubscription() }
    }
    // The same filtering applies to the eight fonts, but this list depends only on
    // hasSubscription.
    val fontsList = remember(hasSubscription) {
        listOf(
            CustomFonts.LANDAVIK_DEFAULT_FONT,
            CustomFonts.LANDAVIK_MARIA_FONT,
            CustomFonts.LANDAVIK_PINSEL_FONT,
            CustomFonts.LANDAVIK_PATRICK_FONT,
            CustomFonts.ROBOTO,
            CustomFonts.CAVEAT,
            CustomFonts.LANDAVIK_KIDS,
            CustomFonts.LANDAVIK_RAINYDAY
        ).filter { if (hasSubscription) true else !it.needsSubscription() }
    }
    // The content lambda switches on currentFontMode rather than selectedMode, so the outgoing
    // picker keeps showing its own mode while the transition to the new one runs.
    AnimatedContent(
        targetState = selectedMode,
        label = "AnimatedLazyGrid"
    ) { currentFontMode ->
        when (currentFontMode) {
            FontAdjustmentMode.TEXT_COLOR -> LazyRow(
                contentPadding = PaddingValues(horizontal = MPCDimensions.paddingNormal),
                content = colorsItems(
                    colors = colorsList,
                    checked = selectedColor,
                    onItemClick = onFontColorClick
                ),
                horizontalArrangement = Arrangement.spacedBy(MPCDimensions.paddingNormal)
            )

            // showSizeSettings is passed only to the font items; the other pickers ignore it.
            FontAdjustmentMode.TYPE_FACE -> LazyRow(
                contentPadding = PaddingValues(horizontal = MPCDimensions.paddingNormal),
                content = fontsItems(
                    fonts = fontsList,
                    checked = selectedFont,
                    showSizeSettings = showSizeSettings,
                    onItemClick = onFontClick
                ),
                horizontalArrangement = Arrangement.spacedBy(MPCDimensions.paddingNormal)
            )

            // A null sizes gives an empty row, and a null size shows SMALL as checked, even if
            // SMALL is not among the listed sizes.
            FontAdjustmentMode.TEXT_SIZE -> LazyRow(
                contentPadding = PaddingValues(horizontal = MPCDimensions.paddingNormal),
                content = sizesItems(
                    sizes = sizes ?: emptyList(),
                    checked = size ?: CustomFontSize.SMALL,
                    onItemClick = onSizeClick
                ),
                horizontalArrangement = Arrangement.spacedBy(MPCDimensions.paddingNormal)
            )

            // The button title joins the localized "more info" text and the selected font's title
            // with a space. Tapping it reports the SUBSCRIPTION mode back to the caller.
            FontAdjustmentMode.SUBSCRIPTION -> {
                MPCButton(
                    title = "${stringResource(R.string.action_more_info)} ${selectedFont.title}",
                    modifier = Modifier.padding(MPCDimensions.paddingNormal),
                    isActive = true,
                    onClick = { onSubscriptionClick(FontAdjustmentMode.SUBSCRIPTION) })
            }
        }
    }
}

/**
 * Relies on the defaults, so the size button is shown and the typeface button is checked.
 */
@PreviewLightDark
@Composable
private fun FontAdjustmentButtonPreview() {
    MPCTheme {
        FontAdjustmentButtons(
            selectedMode = FontAdjustmentMode.TYPE_FACE,
            onFontModeClick = {}
        )
    }
}

@PreviewLightDark
@Composable
private fun FontAdjustmentColorPreview() {
    MPCTheme {
        // Sets hasSubscription to true so the preview shows the full, unfiltered color list.
        FontAdjustment(
            selectedMode = FontAdjustmentMode.TEXT_COLOR,
            selectedColor = CustomColors.BLACK,
            selectedFont = CustomFonts.LANDAVIK_DEFAULT_FONT,
            hasSubscription = true,
            showSizeSettings = true,
            onFontClick = {},
            onFontColorClick = {},
            onSubscriptionClick = {}
        )
    }
}

@PreviewLightDark
@Composable
private fun FontAdjustmentTypefacePreview() {
    MPCTheme {
        // Shows the typeface picker with the default font checked and all eight fonts available.
        FontAdjustment(
            selectedMode = FontAdjustmentMode.TYPE_FACE,
            selectedColor = CustomColors.BLACK,
            selectedFont = CustomFonts.LANDAVIK_DEFAULT_FONT,
            hasSubscription = true,
            showSizeSettings = true,
            onFontClick = {},
            onFontColorClick = {},
            onSubscriptionClick = {}
        )
    }
}

@PreviewLightDark
@Composable
private fun FontAdjustmentSizePreview() {
    MPCTheme {
        // Supplies sizes explicitly, because the size picker would otherwise render an empty row.
        FontAdjustment(
            selectedMode = FontAdjustmentMode.TEXT_SIZE,
            selectedColor = CustomColors.BLACK,
            selectedFont = CustomFonts.LANDAVIK_DEFAULT_FONT,
            size = CustomFontSize.SMALL,
            sizes = listOf(CustomFontSize.SMALL),
            hasSubscription = true,
            showSizeSettings = true,
            onFontClick = {},
            onFontColorClick = {},
            onSubscriptionClick = {}
        )
    }
}
