/*
 * Provides two Compose tab rows styled as rounded pills and a helper modifier for an animated tab
 * indicator. The scrollable row shows whatever index the caller passes in, while the fixed row
 * keeps its own selected index, seeded from currentPage, and updates it on click before notifying
 * the caller. Both rows remove Material's divider and underline indicator. They mark the selected
 * tab only by giving it a dark fill and white label text. A preview composes the theme with no
 * content.
 */
package de.landavik.app.compose.baseelements

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.landavik.app.compose.theme.CustomTheme
import de.landavik.app.compose.theme.MPCTheme
import ir.kaaveh.sdpcompose.sdp

@Composable
fun MPCBasicTabsScroll(
    edgePadding: Dp = 0.dp,
    tabIndex: Int,
    tabList: List<String>,
    bold: Boolean = false,
    onTabClick: (Int) -> Unit
) {
    // With divider and indicator both empty, the background color chosen per tab is the only
    // visual cue for selection.
    ScrollableTabRow(
        selectedTabIndex = tabIndex,
        modifier = Modifier.padding(vertical = 4.sdp),
        containerColor = MaterialTheme.colorScheme.background,
        edgePadding = edgePadding,
        divider = {},
        indicator = {}
    ) {
        tabList.forEachIndexed { index, tabListItem ->
            val isSelected = tabIndex == index
            val modifier = Modifier
                .wrapContentWidth()
                .height(33.sdp)
                .clip(CustomTheme.shapes.roundRadius)
            // An unselected tab gets the row's own background color, so it blends in and only the
            // selected tab reads as a filled pill.
            val backgroundColor = when {
                isSelected -> CustomTheme.colors.textDark
                else -> MaterialTheme.colorScheme.background
            }
            Tab(
                selected = isSelected,
                onClick = { onTabClick(index) },
                modifier = modifier.background(backgroundColor),
                text = {
                    MPCBasicText(
                        text = tabListItem,
                        textColor = if (isSelected) CustomTheme.colors.white else CustomTheme.colors.textDark,
                        textStyle = Style.TAB,
                        maxLines = 1,
                        textOverflow = MPCTextOverflow.Ellipsize(),
                        bold = bold
                    )
                },
            )
        }
    }
}

@ExperimentalMaterial3Api
@Composable
fun MPCBasicTabs(
    edgePadding: Dp = 0.dp,
    currentPage: Int,
    tabList: List<String>,
    bold: Boolean = false,
    onTabClick: (Int) -> Unit
) {
    // Reseeded from currentPage whenever it changes, since remember is keyed on it. A tab click
    // also moves the selection.
    var currentPageIndex by remember(currentPage) { mutableStateOf(currentPage) }

    // The Box paints the full-width background behind the row, so the horizontal edgePadding area
    // shows the same color as the tabs' container.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // TabRow splits the width equally among tabs. Without wrapContentWidth here, long labels
        // are cut to one ellipsized line instead of widening their tab.
        TabRow(
            selectedTabIndex = currentPageIndex,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.sdp, horizontal = edgePadding),
            containerColor = MaterialTheme.colorScheme.background,
            divider = {},
            indicator = {},
        ) {
            tabList.forEachIndexed { index, tabListItem ->
                val isSelected = currentPageIndex == index
                val modifier = Modifier
                    .height(33.sdp)
                    .clip(CustomTheme.shapes.roundRadius)
                val backgroundColor = when {
                    isSelected -> CustomTheme.colors.textDark
                    else -> MaterialTheme.colorScheme.background
                }
                // Setting currentPageIndex before the callback moves the highlight at once, even
                // if the caller never changes currentPage. A later, different currentPage replaces
                // it through the remember key.
                Tab(
                    selected = isSelected,
                    onClick = {
                        currentPageIndex = index
                        onTabClick(index)
                              },
                    modifier = modifier.background(backgroundColor),
                    text = {
                        MPCBasicText(
                            text = tabListItem,
                            textColor = if (isSelected) CustomTheme.colors.white else CustomTheme.colors.textDark,
                            textStyle = Style.TAB,
                            maxLines = 1,
                            textOverflow = MPCTextOverflow.Ellipsize(),
                            bold = bold,
                            slackEdge = true
                        )
                    },
                )
            }
        }
    }
}

/**
 * composed is used so that animateDpAsState, a composable call, can run separately for each
 * element this modifier is applied to.
 */
fun Modifier.customTabIndicatorOffset(currentTabPosition: TabPosition) = composed(
    inspectorInfo = debugInspectorInfo {
        name = "tabIndicatorOffset"
        value = currentTabPosition
    }
) {
    // The target is a constant 5.dp, so this width animation starts at its target and stays at
    // 5.dp.
    val indicatorWidth by animateDpAsState(
        5.dp,
        tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
    // The indicator is centered on the tab's midpoint. For a tab from 100dp to 180dp, the offset
    // is (100 + 180 − 5) / 2 = 137.5dp, so the 5dp indicator spans 137.5–142.5dp around the
    // midpoint 140dp. The offset slides there over 250 ms.
    val indicatorOffset by animateDpAsState(
        (currentTabPosition.left + currentTabPosition.right - 5.dp) / 2,
        tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
    // Aligning to BottomStart makes the x offset count from the row's left edge, which matches
    // TabPosition.left and right.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffset)
        .width(indicatorWidth)
        .clip(CircleShape)
}

@Preview
@Composable
fun BasicTabPreview() {
    // The preview renders only the theme wrapper and no tabs.
    MPCTheme {
    }
}
