/*
 * Renders a horizontally centred, white toolbar of image buttons for customising a calendar, where
 * each button only forwards its click to a callback supplied by the caller. The caller decides
 * through three flags which optional buttons are shown, and the arrange button is always present.
 * Optional buttons slide in and out horizontally while the row animates its own width, so the bar
 * grows and shrinks smoothly around whichever buttons are visible. A preview places the bar under
 * a tall coloured box with only the layout flag set.
 */
package de.landavik.app.features.calendar.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.MPCImageButton
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme

/**
 * Being a ColumnScope extension, it can only be called inside a Column, which is what lets the row
 * use align(CenterHorizontally). All three flags default to false, so with no flags set only the
 * arrange button appears.
 */
@Composable
fun ColumnScope.CalendarCustomizationMenu(
    onDesignClick: () -> Unit,
    onArrangeClick: () -> Unit,
    onLayoutClick: () -> Unit,
    onTitleClick: () -> Unit,
    onTextClick: () -> Unit,
    showDesign: Boolean = false,
    showLayout: Boolean = false,
    showTitleText: Boolean = false,
) {
    // Modifier order matters here: wrapContentWidth comes before background, so the white fill
    // covers only the buttons plus the 16dp padding rather than the full width. animateContentSize
    // is placed last so the size change from the AnimatedVisibility children below is animated
    // instead of jumping.
    Row(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .wrapContentWidth()
            .background(CustomTheme.colors.white)
            .padding(16.dp)
            .animateContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The design button comes first whenever showDesign is true, and it collapses to zero
        // width when hidden so the remaining buttons shift left.
        AnimatedVisibility(
            visible = showDesign,
            enter = expandHorizontally(),
            exit = shrinkHorizontally()
        ) {
            MPCImageButton(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = stringResource(R.string.label_design),
                icon = painterResource(R.drawable.designs_unselected),
                tint = CustomTheme.colors.textDark,
                showUnderline = false,
                onClick = onDesignClick
            )
        }
        AnimatedVisibility(
            visible = showLayout,
            enter = expandHorizontally(),
            exit = shrinkHorizontally()
        ) {
            MPCImageButton(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = stringResource(R.string.action_btn_motives_label),
                icon = painterResource(R.drawable.ic_layout_unselected),
                tint = CustomTheme.colors.textDark,
                showUnderline = false,
                onClick = onLayoutClick,
            )
        }
        // The arrange button has no visibility wrapper, so it stays in the row whatever the flags
        // are.
        MPCImageButton(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = stringResource(R.string.label_arrange),
            icon = painterResource(R.drawable.ic_arrange),
            tint = CustomTheme.colors.textDark,
            showUnderline = false,
            onClick = onArrangeClick
        )
        // The title and text buttons share one visibility block, so they appear and vanish
        // together, expanding from and shrinking towards the start edge.
        AnimatedVisibility(
            visible = showTitleText,
            enter = expandHorizontally(expandFrom = Alignment.Start),
            exit = shrinkHorizontally(shrinkTowards = Alignment.Start)
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                MPCImageButton(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    text = stringResource(R.string.label_title),
                    icon = painterResource(R.drawable.ic_t),
                    tint = CustomTheme.colors.textDark,
                    showUnderline = false,
                    onClick = onTitleClick
                )
                MPCImageButton(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    text = stringResource(R.string.action_btn_write_text),
                    icon = painterResource(R.drawable.ic_text),
                    tint = CustomTheme.colors.textDark,
                    showUnderline = false,
                    onClick = onTextClick
                )
            }
        }
    }
}

/**
 * With only showLayout set, this preview shows the layout and arrange buttons and hides the
 * design, title and text buttons.
 */
@Preview
@Composable
private fun PreviewCalenderCustomizationMenu() {
    MPCTheme {
        Column(
            modifier = Modifier.background(CustomTheme.colors.whiteBackground)
        ) {
            // The 400dp box stands in for the content above the bar, and its 10dp bottom padding
            // separates that content from the bar.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .height(400.dp)
                    .padding(bottom = 10.dp)
                    .background(CustomTheme.colors.mandalayText)
            )
            CalendarCustomizationMenu(
                onDesignClick = {},
                onArrangeClick = {},
                onLayoutClick = {},
                onTitleClick = {},
                onTextClick = {},
                showLayout = true
            )
        }
    }
}
