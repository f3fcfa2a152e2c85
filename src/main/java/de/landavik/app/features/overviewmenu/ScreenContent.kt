/*
 * Renders the overview menu as one vertically scrolling column from an observed
 * OverviewMenuUiState, routing each click back to the owning OverviewMenuFragmentV2. Reading
 * uiState.value inside the composable subscribes it, so any state change recomposes the column
 * with fresh counts, balance and user data. The login flag picks an account header or a
 * login/register card, and the remaining sections follow in fixed order.
 */
package de.landavik.app.features.overviewmenu

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.permissions.MultiplePermissionsState
import de.landavik.app.compose.theme.CustomTheme
import de.landavik.app.features.overviewmenu.compose.V2BalanceCard
import de.landavik.app.features.overviewmenu.compose.V2LoginRegisterCard
import de.landavik.app.features.overviewmenu.compose.V2ReferralCard
import de.landavik.app.features.overviewmenu.viewmodel.OverviewMenuUiState

/**
 * The opt-in is needed because the constructor takes accompanist's experimental
 * MultiplePermissionsState.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal class ScreenContent(
    private val fragment: OverviewMenuFragmentV2,
    private val readImagePermissionState: MultiplePermissionsState,
    private val uiState: State<OverviewMenuUiState>,
) {
    /**
     * Making the class invocable lets an instance be called like a composable function with the
     * surrounding layout's padding.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Padding is applied before verticalScroll so the insets stay outside the scrolling area,
        // and rememberScrollState keeps the scroll offset across recompositions.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (uiState.value.loggedIn) {
                // This callback is keyed on the permission state as well as the fragment because
                // it forwards that state to the fragment, so a new permission state yields a new
                // lambda.
                fragment.AccountHeader(
                    userImageUrl = uiState.value.userImageUrl,
                    userName = uiState.value.userName,
                    userEmail = uiState.value.userEmail,
                    emptyImageBackgroundColor = CustomTheme.colors.lightGray,
                    onUserImageClick = remember(readImagePermissionState, fragment) {
                        { fragment.onAccountHeaderClicked(readImagePermissionState) }
                    }
                )
            } else {
                V2LoginRegisterCard(remember(fragment) { { fragment.openLoginRegister() } })
            }
            // Shown whether or not the user is logged in, like every section below; remember keeps
            // each callback's identity stable across recompositions.
            V2BalanceCard(uiState.value.userBalance, remember(fragment) { { fragment.openBalance() } })
            fragment.RedeemCodeMenuItem(remember(fragment) { { fragment.openRedeemCode() } })
            fragment.AccountSection(
                orderCount = uiState.value.orderCount,
                draftCount = uiState.value.draftCount,
                scheduledCount = uiState.value.scheduledCount,
                contactCount = uiState.value.contactCount,
                onOrdersClick = remember(fragment) { { fragment.openOrders() } },
                onDraftsClick = remember(fragment) { { fragment.openDrafts() } },
                onScheduledClick = remember(fragment) { { fragment.openScheduled() } },
                onAddressbookClick = remember(fragment) { { fragment.openContacts() } },
                onSettingsClick = remember(fragment) { { fragment.openSettings() } },
            )
            V2ReferralCard(uiState.value.friendsCodeRevenue, remember(fragment) { { fragment.openReferral() } })
            // These handlers are callable objects built from the fragment rather than lambdas, but
            // they are remembered per fragment the same way.
            fragment.OthersSection(
                onOtherAppsClick = remember(fragment) { ScreenPhotoBookClick(fragment) },
                onFAQClick = remember(fragment) { ScreenFaqClick(fragment) },
                onRateClick = remember(fragment) { ScreenFeedbackClick(fragment) },
                onSupportClick = remember(fragment) { ScreenSupportClick(fragment) },
                onImprintClick = remember(fragment) { ScreenImprintClick(fragment) },
            )
        }
    }
}
