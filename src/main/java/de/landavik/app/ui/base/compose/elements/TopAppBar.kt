package de.landavik.app.ui.base.compose.elements

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.utils.getActivity

/**
 * Top bar with a centered title.
 * Contains a back arrow (or a close icon) as navigation icon.
 *
 * @param title Title text
 * @param showArrow Show the arrow icon
 * @param actions A view that can contain multiple top bar actions
 * @param navigationClick Callback function for when the user clicks the back arrow
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MPCTopAppBarCenterAlignedNavigation(
    title: String = "",
    showArrow: Boolean = true,
    titleComposable: (@Composable () -> Unit)? = null,
    insets: WindowInsets = WindowInsets(0.dp),
    containerColor: Color = MaterialTheme.colorScheme.background,
    titleContentColor: Color = MaterialTheme.colorScheme.onBackground,
    actions: @Composable RowScope.() -> Unit = {},
    // Other names callers use for the parameters above; navIcon = false leaves out the
    // navigation icon.
    modifier: Modifier = Modifier,
    windowInsets: WindowInsets? = null,
    backgroundColor: Color? = null,
    titleBackgroundColor: Color? = null,
    titleColor: Color? = null,
    navIcon: Boolean = true,
    onBackPress: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onNavigationClick: (() -> Unit)? = null,
    onNavIconClick: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    navigationClick: () -> Unit = {}
) {
    val insets = windowInsets ?: insets
    val containerColor = backgroundColor ?: titleBackgroundColor ?: containerColor
    val titleContentColor = titleColor ?: titleContentColor
    val navigationClick = onBackPress ?: onBackClick ?: onNavigationClick ?: onNavIconClick ?: onButtonClick ?: onClick
        ?: navigationClick
    // The navigation icon, the title and the actions all share titleContentColor, so they always
    // match.
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = containerColor,
        navigationIconContentColor = titleContentColor,
        titleContentColor = titleContentColor,
        actionIconContentColor = titleContentColor,
    )
    CenterAlignedTopAppBar(
        title = {
            if (titleComposable != null) {
                // A given titleComposable replaces the title text entirely, and the title string
                // is ignored.
                titleComposable()
            } else {
                MPCCenterAlignedTopAppBarText(title = title)
            }
        },
        modifier = modifier,
        navigationIcon = {
            if (navIcon) IconButton(
                onClick = navigationClick,
                content = {
                    Icon(
                        imageVector = if (showArrow) Icons.AutoMirrored.Rounded.ArrowBack else Icons.Rounded.Close,
                        contentDescription = "backButton"
                    )
                }
            )
        },
        actions = actions,
        windowInsets = insets,
        colors = colors
    )
}

/**
 * Top bar with a centered title.
 * The navigation icon triggers the back press of the activity behind the given context.
 *
 * @param title Title text
 * @param showArrow Show the arrow icon
 * @param actions A view that can contain multiple top bar actions
 */
@Composable
fun MPCTopAppBarCenterAlignedNavigationForActivity(
    context: Context,
    title: String,
    showArrow: Boolean = true,
    titleComposable: (@Composable () -> Unit)? = null,
    containerColor: Color = MaterialTheme.colorScheme.background,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The insets are not passed on, so this bar always uses the default zero insets. The click
    // only acts when getActivity() yields an activity; otherwise tapping the icon does nothing.
    MPCTopAppBarCenterAlignedNavigation(
        title = title,
        showArrow = showArrow,
        titleComposable = titleComposable,
        containerColor = containerColor,
        actions = actions,
        navigationClick = {
            val activity = context.getActivity()
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    )
}

@Composable
private fun MPCCenterAlignedTopAppBarText(
    title: String
) {
    // softWrap lets a long title wrap onto more lines instead of being cut off at the bar width.
    MPCBasicText(
        text = title,
        style = Style.TITLE,
        softWrap = true
    )
}

/**
 * Save action at the top bar end. Symbolized by a check icon.
 *
 * @param isLoading Indicator that the save action is currently performed.
 * @param onClick Click action that triggers the save process.
 */
@Composable
fun MPCTopAppBarSaveAction(
    isLoading: Boolean = false,
    // Other names callers use for isLoading and onClick.
    savingState: Boolean? = null,
    onSaveClick: (() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    val isLoading = savingState ?: isLoading
    val onClick = onSaveClick ?: onClick
    if (isLoading) {
        // A 48dp box with 12dp padding leaves a 24dp indicator in the same footprint as the check
        // icon, so switching between loading and idle does not shift the other actions.
        CircularProgressIndicator(
            modifier = Modifier
                .size(48.dp)
                .padding(12.dp),
            color = CustomTheme.colors.textGray,
            strokeWidth = 3.dp,
            trackColor = CustomTheme.colors.transparent,
        )
    } else {
        // onClick is only reachable while not loading, so a save cannot be triggered again until
        // isLoading turns false.
        MPCLoadIcon(
            modifier = Modifier
                .size(48.dp)
                .padding(12.dp),
            onClick = onClick,
            painter = painterResource(id = R.drawable.ic_check_autosave)
        )
    }
}

@Preview
@Composable
fun PreviewMPCTopAppBarCenterAlignedNavigation() {
    // Both the save action and the navigation click are no-ops here; the preview only shows the
    // layout.
    MPCTopAppBarCenterAlignedNavigation(
        "Schreiben",
        actions = {
            MPCTopAppBarSaveAction {

            }
        }) {

    }
}
