/*
 * Composable wrapper that takes padding values from its caller and renders the V1 overview menu
 * screen content with overscroll effects switched off. The constructor captures the scroll state,
 * target colour, first item position, fragment, dirty value, permission state, UI state and the
 * two optional image states once. Each invocation passes them unchanged to
 * OverviewMenuFragmentV1.OverviewMenuScreenContent, together with the padding it receives.
 */
package de.landavik.app.features.overviewmenu

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import com.google.accompanist.permissions.MultiplePermissionsState
import de.landavik.app.features.overviewmenu.viewmodel.OverviewMenuUiState

/**
 * The opt-in is required because MultiplePermissionsState belongs to the experimental Accompanist
 * permissions API.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal class OverviewMenuScreenPadding(
    private val scrollState: ScrollState,
    private val targetColor: Long,
    private val firstItemPosition: MutableState<Float>,
    private val fragment: OverviewMenuFragmentV1,
    private val dirty: Int,
    private val readImagePermissionState: MultiplePermissionsState,
    private val uiState: State<OverviewMenuUiState>,
    private val buyCreditsImageState: MutableState<ImageBitmap?>,
    private val inviteFriendsImageState: MutableState<ImageBitmap?>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Providing null for the overscroll configuration removes the overscroll effect for every
        // scrollable inside this subtree.
        CompositionLocalProvider(
            LocalOverscrollConfiguration provides null,
        ) {
            OverviewMenuFragmentV1.OverviewMenuScreenContent(
                paddingValues = paddingValues,
                scrollState = scrollState,
                targetColor = targetColor,
                firstItemPosition = firstItemPosition,
                fragment = fragment,
                dirty = dirty,
                readImagePermissionState = readImagePermissionState,
                uiState = uiState,
                buyCreditsImageState = buyCreditsImageState,
                inviteFriendsImageState = inviteFriendsImageState,
            )
        }
    }
}
