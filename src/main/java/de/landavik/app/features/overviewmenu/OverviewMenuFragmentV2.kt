/*
 * Hosts the account overview menu as a Compose screen inside a Fragment, reading state from the
 * inherited view model and delegating the body to ScreenContent. Screen wires an image-permission
 * state and the collected UI state into that body, and the open* methods route each menu tap to a
 * helper that is built with this fragment and invoked at once, or to an activity start.
 * AccountHeader, AccountSection, OthersSection and RedeemCodeMenuItem are reusable pieces whose
 * callbacks are supplied by the caller. The inflater and container are never used, so the whole
 * view tree comes from Compose.
 */
package de.landavik.app.features.overviewmenu

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TopAppBar
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.content.Intent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import com.google.accompanist.permissions.MultiplePermissionsState
import de.landavik.app.activities.SettingsActivity
import de.landavik.app.addressbook.rework.LegacyAddressBookActivity
import de.landavik.app.analytics.VariableManager
import de.landavik.app.features.addressbook.AddressBookActivity
import de.landavik.app.features.order.draft.DraftActivity
import de.landavik.app.R
import de.landavik.app.compose.rememberImageMediaPermissionState
import de.landavik.app.compose.baseelements.MPCImage
import de.landavik.app.compose.baseelements.MPCLoadIcon
import de.landavik.app.compose.baseelements.MPCBasicText
import de.landavik.app.compose.baseelements.Style
import de.landavik.app.compose.theme.CustomTheme
import de.landavik.app.compose.theme.MPCTheme
import ir.kaaveh.sdpcompose.sdp

@OptIn(ExperimentalPermissionsApi::class)
class OverviewMenuFragmentV2: OverviewMenuBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The returned ComposeView is the fragment's whole view; nothing is attached to the
        // container here, since the fragment manager attaches it.
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle rather than to window detachment, so
            // the composition survives detach and reattach and is torn down only when the
            // fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Screen()
            }
        }
    }

    @Composable
    fun Screen() {

        // The State object itself is passed on without reading its value, so reads happen inside
        // ScreenContent and only that part recomposes when the flow emits.
        val uiState = this.overviewMenuViewModel.uiState.collectAsState()


        // Only a grant leads anywhere: a denial leaves the screen unchanged, and pickImageAvatar
        // runs only from this callback, after the permission result.
        val readImagePermissionState = rememberImageMediaPermissionState { granted ->
            if (granted) {
                pickImageAvatar()
            }
        }

        MPCTheme {
            Scaffold(
                topBar = { TopAppBar() },
            ) {
                // ScreenContent returns a function that is called at once with the Scaffold's
                // content padding, so the body is laid out below the top bar.
                ScreenContent(this, readImagePermissionState, uiState)(it)
            }
        }
    }


    @Composable
    fun TopAppBar() {
        // This call resolves to the imported material TopAppBar because the member of the same
        // name takes no parameters; adding parameters to the member could make this a recursive
        // call.
        TopAppBar(
            title = {
                TopAppBarTitle()
            },
            navigationIcon = {
                IconButton(onClick = { onTopBarClick(this) }) {
                    TopAppBarIcon()
                }
            },
            backgroundColor = CustomTheme.colors.white,
            contentColor = CustomTheme.colors.textDark,
            elevation = 0.dp
        )
    }

    @Composable
    internal fun AccountHeader(
        userImageUrl: Uri,
        userName: String,
        userEmail: String,
        emptyImageBackgroundColor: Color,
        onUserImageClick: () -> Unit,
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.sdp, vertical = 5.sdp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                Modifier
                    .clickable {
                        onUserImageClick.invoke()
                    }
            ) {
                // Only the exact empty Uri selects the placeholder; any other value, including one
                // whose image fails to load, goes to MPCImage.
                if (userImageUrl != Uri.EMPTY) {
                    MPCImage(
                        modifier = Modifier
                            .size(55.sdp)
                            .clip(CircleShape)
                            .align(Alignment.Center),
                        url = userImageUrl.toString(),
                    )
                } else {
                    // Box stacks children in order, so the filled circle is drawn first and the
                    // 30.sdp avatar icon is centred on top of it, both inside the same 55.sdp
                    // area.
                    Canvas(
                        modifier = Modifier
                            .size(55.sdp)
                            .align(Alignment.Center),
                        onDraw = { drawCircle(emptyImageBackgroundColor) },
                    )
                    MPCLoadIcon(
                        modifier = Modifier
                            .size(30.sdp)
                            .align(Alignment.Center),
                        painter = painterResource(id = R.drawable.ic_avatar),
                    )
                }
                // Declared last, so the edit badge is drawn above the avatar at its bottom-end
                // corner; the 30.dp radius is more than half of a small badge, so the shape
                // renders as a circle.
                Box(
                    Modifier
                        .size(20.sdp)
                        .background(CustomTheme.colors.white, RoundedCornerShape(30.dp))
                        .align(Alignment.BottomEnd),
                    contentAlignment = Alignment.Center,
                ) {
                    // The shadow uses CircleShape, so it follows the round icon rather than the
                    // badge box.
                    MPCLoadIcon(
                        modifier = Modifier
                            .shadow(
                                3.dp,
                                CircleShape,
                            ),
                        painter = painterResource(id = R.drawable.ic_edit_circle),
                    )
                }
            }

            Column(
                modifier = Modifier.padding(start = 10.sdp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The name is forced onto one line, while the email below may wrap.
                MPCBasicText(
                    text = userName,
                    style = Style.TITLE,
                    singleLine = true,
                )
                MPCBasicText(
                    text = userEmail,
                    color = CustomTheme.colors.textGray,
                    style = Style.SMALL,
                )
            }
        }
    }

    @Composable
    private fun TopAppBarTitle() {
        // Uses the same bold TITLE style the header name uses without bold, so the title stands
        // out from it.
        MPCBasicText(text = stringResource(id = R.string.drawer_my_account), style = Style.TITLE, bold = true)
    }

    @Composable
    private fun TopAppBarIcon() {
        Icon(Icons.Filled.ArrowBack, null, tint = CustomTheme.colors.textDark)
    }

    /**
     * Builds the back-action helper for this fragment and invokes it straight away; the helper
     * holds no state between clicks.
     */
    private fun onTopBarClick(fragment: OverviewMenuFragmentV2) = TopAppBarBackAction(fragment)()

    // The menu's targets, as ScreenContent calls them.
    fun onAccountHeaderClicked(readImagePermissionState: MultiplePermissionsState) =
        ScreenReadImagePermissionClick(readImagePermissionState, this)()
    /**
     * Each of these builds a fresh helper with this fragment and calls it immediately, so no
     * helper outlives the click.
     */
    fun openLoginRegister() = ShowAccountSheetPlain(this)()
    fun openBalance() = ShowAccountSheetForRecharge(this)()
    fun openRedeemCode() = ShowAccountSheetForRedeem(this)()
    fun openOrders() = OpenOrderArchiveFalse(this)()
    fun openScheduled() = OpenOrderArchiveTrue(this)()
    fun openReferral() = ScreenInviteFriendsClick(this)()
    fun openDrafts() = startActivity(Intent(context, DraftActivity::class.java))
    fun openSettings() = startActivity(Intent(context, SettingsActivity::class.java))
    /**
     * The flag is checked on every click, so a change in its value takes effect on the next tap
     * without recreating the screen.
     */
    fun openContacts() = startActivity(
        Intent(
            context,
            if (VariableManager.addressBookTestEnabled()) AddressBookActivity::class.java
            else LegacyAddressBookActivity::class.java
        )
    )

    @Composable
    fun AccountSection(
        orderCount: Int,
        draftCount: Int,
        scheduledCount: Int,
        contactCount: Int,
        onOrdersClick: () -> Unit,
        onDraftsClick: () -> Unit,
        onScheduledClick: () -> Unit,
        onAddressbookClick: () -> Unit,
        onSettingsClick: () -> Unit,
    ) {
        // Shares its outlined shape, white container and standard elevation with the other two
        // cards, so a change to the card style must be made in all three.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.sdp, vertical = 5.sdp),
            shape = CardDefaults.outlinedShape,
            colors = CardDefaults.outlinedCardColors(containerColor = CustomTheme.colors.white),
            elevation = CardDefaults.outlinedCardElevation(defaultElevation = CustomTheme.elevation.standardElevation),
        ) {
            // Arguments are passed by name in a different order from this method's parameters;
            // AccountSectionContent returns a function that is invoked with the Card's column
            // scope.
            AccountSectionContent(
                orderCount = orderCount,
                draftCount = draftCount,
                scheduledCount = scheduledCount,
                contactCount = contactCount,
                onOrdersClick = onOrdersClick,
                onAddressbookClick = onAddressbookClick,
                onDraftsClick = onDraftsClick,
                onScheduledClick = onScheduledClick,
                onSettingsClick = onSettingsClick,
            )(this)
        }
    }

    @Composable
    fun OthersSection(
        onOtherAppsClick: () -> Unit,
        onFAQClick: () -> Unit,
        onRateClick: () -> Unit,
        onSupportClick: () -> Unit,
        onImprintClick: () -> Unit,
    ) {
        // The 40.sdp bottom padding, against 5.sdp on the other cards, leaves extra space under
        // this card.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.sdp, top = 5.sdp, end = 10.sdp, bottom = 40.sdp)
                ,
            shape = CardDefaults.outlinedShape,
            colors = CardDefaults.outlinedCardColors(containerColor = CustomTheme.colors.white),
            elevation = CardDefaults.outlinedCardElevation(defaultElevation = CustomTheme.elevation.standardElevation),
        ) {
            // Like AccountSection, this passes the callbacks by name and invokes the returned
            // content function with the Card's column scope.
            OthersSectionContent(
                onFAQClick = onFAQClick,
                onImprintClick = onImprintClick,
                onOtherAppsClick = onOtherAppsClick,
                onRateClick = onRateClick,
                onSupportClick = onSupportClick,
            )(this)
        }
    }

    @Composable
    fun RedeemCodeMenuItem(onRedeemClick: () -> Unit) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.sdp, vertical = 5.sdp),
            shape = CardDefaults.outlinedShape,
            colors = CardDefaults.outlinedCardColors(containerColor = CustomTheme.colors.white),
            elevation = CardDefaults.outlinedCardElevation(defaultElevation = CustomTheme.elevation.standardElevation),
        ) {
            // Passes the click callback positionally, so RedeemCodeMenuItemContent must take it as
            // its first parameter; the result is invoked with the Card's column scope.
            RedeemCodeMenuItemContent(onRedeemClick)(this)
        }
    }
}
