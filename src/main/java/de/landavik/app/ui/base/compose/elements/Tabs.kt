/*
 * Composables for two pill-style tab bars: one scrolls horizontally and one spreads its tabs
 * across a fixed-width row. Both replace Material's indicator and divider with nothing and show
 * the selected tab only by a dark rounded background with white text. The fixed bar also keeps its
 * own selection state, seeded from the caller's index. A modifier extension at the end positions a
 * narrow animated marker centred under a given tab position.
 */
package de.landavik.app.ui.base.compose.elements

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.platform.noInspectorInfo
import androidx.compose.ui.composed
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import ir.kaaveh.sdpcompose.sdp

@Preview
@Composable
fun BasicTabPreview() {
    MPCTheme {

    }
}

/**
 * Stateless: the highlight follows only tabIndex, so a click moves it only when the caller
 * responds to onTabClick by passing the new index back in.
 */
@Composable
fun MPCBasicTabsScroll(
    horizontalPadding: Dp = 0.dp,
    tabIndex: Int,
    tabList: List<String>,
    bold: Boolean = false,
    onTabClick: (Int) -> Unit
) {
    val containerColor = MaterialTheme.colorScheme.background

    // The empty indicator and divider lambdas remove Material's underline and bottom line.
    // edgePadding insets the first and last tab by horizontalPadding instead of padding the whole
    // row.
    ScrollableTabRow(
        selectedTabIndex = tabIndex,
        modifier = Modifier
            .padding(vertical = 4.sdp),
        containerColor = containerColor,
        edgePadding = horizontalPadding,
        indicator = {
        },
        divider = {}
    ) {
        // The reported value is the list position, so tabs with identical labels are still told
        // apart.
        tabList.forEachIndexed { index, tabItem ->
            val selected = tabIndex == index
            // clip comes before background so the fill takes the rounded shape. wrapContentWidth
            // lets each tab size to its own label in the scrolling row.
            Tab(
                selected = selected,
                onClick = {
                    onTabClick(index)
                },
                modifier = Modifier
                    .wrapContentWidth()
                    .height(33.sdp)
                    .clip(CustomTheme.shapes.roundRadius)
                    .background(
                        if (selected) CustomTheme.colors.textDark else MaterialTheme.colorScheme.background
                    ),
                text = {
                    MPCBasicText(
                        tabItem,
                        color = if (selected) CustomTheme.colors.white else CustomTheme.colors.textDark,
                        style = Style.TAB,
                        maxLines = 1,
                        overflow = MPCTextOverflow.Ellipsize(),
                        bold = bold
                    )
                }
            )
        }
    }
}

@Composable
fun MPCBasicTabs(
    horizontalPadding: Dp = 0.dp,
    tabIndex: Int,
    tabList: List<String>,
    bold: Boolean = false,
    onTabClick: (Int) -> Unit,
) {
    // Reseeded from tabIndex whenever it changes, since remember is keyed on it. A click also
    // moves the highlight.
    val currentPageIndex = remember(tabIndex) { mutableStateOf(tabIndex) }
    val containerColor = MaterialTheme.colorScheme.background

    // The full-width Box paints the same background as the row, so the strip left by the TabRow's
    // horizontal padding matches it.
    Box(
        modifier = Modifier.fillMaxWidth().background(containerColor),
        contentAlignment = Alignment.TopStart
    ) {
        // Unlike the scrolling variant, TabRow gives every tab an equal share of the row width, so
        // long labels rely on the single-line ellipsis.
        TabRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding, vertical = 4.sdp),
            containerColor = containerColor,
            selectedTabIndex = currentPageIndex.value,
            indicator = {
            },
            divider = {}
        ) {
            tabList.forEachIndexed { index, tabItem ->
                val selected = currentPageIndex.value == index
                // onClick updates the local state before calling back, so the highlight moves at
                // once even if the parent never changes tabIndex. A later change of tabIndex from
                // the parent overrides it through the keyed remember.
                Tab(
                    selected = selected,
                    onClick = {
                        currentPageIndex.value = index
                        onTabClick(index)
                    },
                    modifier = Modifier
                        .height(33.sdp)
                        .clip(CustomTheme.shapes.roundRadius)
                        .background(
                            if (selected) CustomTheme.colors.textDark else containerColor
                        ),
                    text = {
                        MPCBasicText(
                            tabItem,
                            color = if (selected) CustomTheme.colors.white else CustomTheme.colors.textDark,
                            style = Style.TAB,
                            maxLines = 1,
                            overflow = MPCTextOverflow.Ellipsize(),
                            bold = bold,
                            centered = true
                        )
                    }
                )
            }
        }
    }
}

/**
 * Builds the marker for the tab at currentTabPosition and animates its movement when that position
 * changes.
 */
fun Modifier.customTabIndicatorOffset(
    currentTabPosition: TabPosition
): Modifier = composed(
    inspectorInfo = if (isDebugInspectorInfoEnabled) {
        {
            name = "tabIndicatorOffset"
            value = currentTabPosition
        }
    } else {
        noInspectorInfo()
    }
) {
    // The target is constant, so the width stays at 5.dp; only a change of target would animate
    // it.
    val width = animateDpAsState(
        targetValue = 5.dp,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
    // The left edge is set so the 5.dp marker centres on the tab. For example, left 100.dp and
    // right 160.dp give (100 + 160 − 5) / 2 = 127.5.dp, putting its centre at 130.dp.
    val offsetX = animateDpAsState(
        targetValue = (currentTabPosition.left + currentTabPosition.right - 5.dp) / 2,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
    // fillMaxWidth plus wrapContentSize(BottomStart) anchors the marker at the row's bottom-left
    // before offset shifts it right. CircleShape rounds its ends.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = offsetX.value)
        .width(width.value)
        .clip(CircleShape)
}
