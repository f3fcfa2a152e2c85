/*
 * Supplies a reusable top app bar and a loading bar, both coloured from CustomTheme.
 * DbmStandardTopAppBar hands a centred title and two optional icon slots to Material3's
 * CenterAlignedTopAppBar. The slots are driven by naviItem and showAccountItem, and the caller's
 * click lambdas are wired to the icons. LoadingProgressIndicator is a separate, stateless toggle.
 * The file-level opt-in is needed because CenterAlignedTopAppBar and TopAppBarScrollBehavior are
 * experimental Material3 APIs.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package de.syvalio.visual.components.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.syvalio.visual.components.R
import de.syvalio.visual.components.theming.CustomTheme
import de.syvalio.visual.components.theming.DbmTheme

@Preview(name = "DbmStandardTopAppBar")
@Composable
fun PreviewDbmStandardTopAppBar() {
    // DbmTheme wraps the preview so that CustomTheme colours and typography resolve, with both
    // icon slots filled.
    DbmTheme {
        DbmStandardTopAppBar(
            title = "title",
            naviItem = Icons.Default.Menu,
            showAccountItem = true,
        )
    }
}

/**
 * title is the only required parameter, and a null scrollBehavior keeps the bar fixed.
 */
@Composable
fun DbmStandardTopAppBar(
    modifier: Modifier = Modifier,
    title: String,
    naviItem: ImageVector? = null,
    showAccountItem: Boolean = false,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    onNaviClick: () -> Unit = {},
    onAccountClick: () -> Unit = {},
) {
    // The tag is appended after the caller's modifier, so it is applied even when the caller
    // passes its own chain.
    val actualModifier = modifier.testTag("DbmStandardTopAppBar")
    // The container is white, and every content colour (navigation, title, actions) is textDark,
    // so the icons and the title match.
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = CustomTheme.colors.white,
        navigationIconContentColor = CustomTheme.colors.textDark,
        titleContentColor = CustomTheme.colors.textDark,
        actionIconContentColor = CustomTheme.colors.textDark,
    )
    CenterAlignedTopAppBar(
        title = {
            Text(
                modifier = Modifier,
                text = title,
                style = CustomTheme.typography.bigBold,
                textAlign = TextAlign.Center,
            )
        },
        modifier = actualModifier,
        navigationIcon = {
            naviItem?.let {
                // When naviItem is null the slot lambda emits nothing, leaving the navigation area
                // empty. Clipping before clickable keeps the ripple inside the 32dp circle.
                Icon(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onNaviClick),
                    imageVector = naviItem,
                    contentDescription = "Top App Bar Navi Icon",
                    tint = CustomTheme.colors.textDark,
                )
            }
        },
        actions = {
            if (showAccountItem) {
                // The tag comes last in the chain, so tests locate the same clipped, clickable
                // node.
                val accountModifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onAccountClick)
                    .testTag("DbmStandardTopAppBar:AccountIcon")
                Icon(
                    modifier = accountModifier,
                    imageVector = ImageVector.vectorResource(id = R.drawable.dbm_ic_person),
                    contentDescription = "Top App Bar Account Icon",
                    tint = CustomTheme.colors.textDark,
                )
            }
        },
        colors = colors,
        scrollBehavior = scrollBehavior,
    )
}

@Composable
fun LoadingProgressIndicator(visible: Boolean) {
    // When not visible, nothing is emitted and no layout space is reserved. With no progress value
    // given, the bar is indeterminate.
    if (visible) {
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("progressIndicator"),
            color = CustomTheme.colors.lightGray,
            trackColor = CustomTheme.colors.textDark,
        )
    }
}
