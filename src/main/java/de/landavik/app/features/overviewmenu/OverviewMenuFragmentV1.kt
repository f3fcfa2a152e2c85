/*
 * Draws a scrollable account menu with Jetpack Compose and hosts it in the fragment view that
 * onCreateView returns, with Screen as its content. Screen collects the view model's uiState and
 * picks a header: an avatar with name and e-mail when logged in, otherwise login and register
 * buttons. Below the header, the section composables add titled V1MenuItem rows to Screen's
 * scrolling Column. The header's measured height is kept in firstItemPosition, and a derived flag
 * compares it with the scroll offset to turn the top bar and system bars white. Two optional
 * banner images arrive through a lifecycle-bound effect and appear only once set, and each click
 * calls an open… helper that builds an action object with this fragment and invokes it.
 */
package de.landavik.app.features.overviewmenu

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.compose.rememberImageMediaPermissionState
import de.landavik.app.compose.baseelements.ButtonColor
import de.landavik.app.compose.baseelements.ButtonSize
import de.landavik.app.compose.baseelements.MPCBasicButton
import de.landavik.app.compose.baseelements.MPCBasicText
import de.landavik.app.compose.baseelements.MPCLoadIcon
import de.landavik.app.compose.baseelements.MPCImage
import de.landavik.app.compose.baseelements.Style
import de.landavik.app.compose.theme.CustomTheme
import de.landavik.app.compose.theme.MPCTheme
import de.landavik.app.features.overviewmenu.compose.V1MenuItem
import de.landavik.app.features.overviewmenu.viewmodel.OverviewMenuUserMessage
import ir.kaaveh.sdpcompose.sdp

/**
 * Adds the Compose UI and the menu's navigation wiring to OverviewMenuBaseFragment, whose members
 * (overviewMenuViewModel, showDialog, pickImageAvatar, resources) the screen calls.
 */
class OverviewMenuFragmentV1 : OverviewMenuBaseFragment() {

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun Screen() {
        // Each new uiState emission recomposes Screen, so the login state, counts and avatar shown
        // always come from the latest state.
        val uiState by overviewMenuViewModel.uiState.collectAsState()
        // One colour for each login state; it fills the header background, is the top bar's colour
        // before scrolling, and fills the empty-avatar circle, so all three always match.
        val targetColor = if (uiState.loggedIn) Color(0xFFF5F3EE) else Color(0xFFFEEFF5)
        val scrollState = rememberScrollState()
        // Holds the header height in pixels, written by onGloballyPositioned below; it starts at
        // 0, so before the first layout any scroll above 0 already counts as past the header.
        val firstItemPosition = remember {
            mutableStateOf(0f)
        }
        // The top bar turns white once the content has been scrolled past the header
        val topAppBarColorChange by remember {
            // Reads both the scroll state and the measured height, so it recomputes when either
            // changes, while readers recompose only when the Boolean flips. Example: header 300
            // px, scroll 250 gives false; scroll 301 gives true.
            derivedStateOf { scrollState.value > firstItemPosition.value }
        }
        // Both banner images start as null, which hides their Image blocks; setting a value
        // recomposes Screen and shows them.
        val buyCreditsImageState = remember { mutableStateOf<ImageBitmap?>(null) }
        val inviteFriendsImageState = remember { mutableStateOf<ImageBitmap?>(null) }

        // The callbacks are new lambdas on each recomposition, but they write to the same
        // remembered states. If the effect keeps the lambdas from its first run, updates still
        // land in the right state.
        LeanplumImageReadyEffect(
            buyCreditsImage = { buyCreditsImageState.value = it },
            inviteFriendsImage = { inviteFriendsImageState.value = it }
        )

        // Keyed on userMessage, so the effect restarts only when the message changes. Only the
        // Dialog variant is handled here, and other messages are left untouched.
        LaunchedEffect(uiState.userMessage) {
            val userMessage = uiState.userMessage
            if (userMessage is OverviewMenuUserMessage.Dialog) {
                showDialog(userMessage.title, userMessage.message)
                // Runs after showDialog, so the view model learns the dialog was shown and can
                // move off this message.
                overviewMenuViewModel.userMessageShown()
            }
        }

        // The callback gets whether access was granted; only a grant opens the avatar picker, and
        // a denial does nothing.
        val readImagePermissionState = rememberImageMediaPermissionState {
            if (it) {
                pickImageAvatar()
            }
        }

        MPCTheme {
            Scaffold(
                topBar = {
                    TopAppBar(topAppBarColorChange = topAppBarColorChange, targetColor = targetColor)
                },
                content = { padding ->
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(padding)
                            .verticalScroll(scrollState),
                    ) {
                        // This Column holds just the header, so the height reported by
                        // onGloballyPositioned is exactly the scroll offset at which the header
                        // has gone out of view.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(targetColor)
                                .onGloballyPositioned { coordinates ->
                                    firstItemPosition.value = coordinates.size.height.toFloat()
                                },
                        ) {
                            // The logged-in header lets the user change the avatar: a tap first
                            // requests media permission, and the grant callback above then opens
                            // the picker.
                            if (uiState.loggedIn) {
                                AccountHeader(
                                    userImageUrl = uiState.userImageUrl,
                                    userName = uiState.userName,
                                    userEmail = uiState.userEmail,
                                    emptyImageBackgroundColor = targetColor,
                                    onUserImageClick = { readImagePermissionState.launchMultiplePermissionRequest() },
                                )
                            } else {
                                LoginRegisterHeader(
                                    onRegisterClick = { openRegister() },
                                    onLoginClick = { openLogin() },
                                )
                            }
                        }
                        // The section composables add their rows straight into this Column without
                        // a wrapper of their own, so the rows stack and scroll with everything
                        // else.
                        MyAccountSection(
                            orderCount = uiState.orderCount,
                            draftCount = uiState.draftCount,
                            scheduledCount = uiState.scheduledCount,
                            contactCount = uiState.contactCount,
                            onOrdersClick = { openOrders() },
                            onDraftsClick = { openDrafts() },
                            onScheduledClick = { openScheduled() },
                            onAddressBookClick = { openAddressBook() },
                            onSettingsClick = { openSettings() },
                        )
                        // Shown only after the effect has delivered the buy-credits bitmap; a tap
                        // goes to the same destination as the Buy credits menu row.
                        buyCreditsImageState.value?.let { image ->
                            Image(
                                bitmap = image,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.sdp)
                                    .clickable { openBuyCredits() },
                            )
                        }
                        // Rows for credits, the friends code and code redemption, each bound to
                        // its own open… helper.
                        ReferralAndCreditSection(
                            onBuyCreditClick = { openBuyCredits() },
                            onReferralClick = { openReferral() },
                            onRedeemClick = { openRedeemCode() },
                        )
                        // The invite-friends banner mirrors the buy-credits one and opens the same
                        // screen as the referral row.
                        inviteFriendsImageState.value?.let { image ->
                            Image(
                                bitmap = image,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.sdp)
                                    .clickable { openReferral() },
                            )
                        }
                        // Holds the FAQ and support rows; further sections follow below it.
                        HelpSection(
                            onFAQClick = { openFAQ() },
                            onSupportClick = { openSupport() },
                        )
                        // The last section in the scroll: rating, other apps, imprint, terms and
                        // privacy.
                        AboutSection(
                            onRateClick = { openRateApp() },
                            onOtherAppsClick = { openOtherApps() },
                            onImprintClick = { openImprint() },
                            onTOCClick = { openTOC() },
                            onPrivacyClick = { openPrivacy() },
                        )
                    }
                },
            )
        }
    }

    /**
     * Bridges the images into Compose state by running a disposable effect tied to the current
     * lifecycle owner.
     */
    @Composable
    private fun LeanplumImageReadyEffect(
        buyCreditsImage: (ImageBitmap) -> Unit,
        inviteFriendsImage: (ImageBitmap) -> Unit,
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current

        // A new lifecycle owner disposes the old effect and runs it again. The callbacks are not
        // keys, so changed callbacks alone do not restart the effect.
        DisposableEffect(lifecycleOwner) {
            // leanplumImageReadyObserver returns a function from DisposableEffectScope to
            // DisposableEffectResult; calling it with this scope gives the result the effect needs
            // for its cleanup.
            leanplumImageReadyObserver(buyCreditsImage, inviteFriendsImage)(this)
        }
    }

    /**
     * Wraps the Material TopAppBar and animates its colour between the header colour and white as
     * the scroll flag changes.
     */
    @Composable
    internal fun TopAppBar(topAppBarColorChange: Boolean, targetColor: Color) {
        // Animates over 200 ms with linear easing, so the bar fades rather than jumping when the
        // header scrolls out of view.
        val animatedColor by animateColorAsState(
            targetValue = if (topAppBarColorChange) CustomTheme.colors.white else targetColor,
            animationSpec = tween(200, easing = LinearEasing),
        )
        // Each recomposition during the animation sets the status and navigation bars to the
        // current animated colour, so they fade together with the bar.
        val systemUiController: SystemUiController = rememberSystemUiController()
        systemUiController.setSystemBarsColor(
            color = animatedColor,
        )
        // Resolves to the Material TopAppBar, not this method, because only that overload takes
        // title, navigationIcon and backgroundColor.
        TopAppBar(
            title = { Unit },
            navigationIcon = {
                IconButton(onClick = {
                    topAppBarClick(this@OverviewMenuFragmentV1)
                }) {
                    Icon(Icons.Filled.ArrowBack, null, tint = CustomTheme.colors.textDark)
                }
            },
            backgroundColor = animatedColor,
            contentColor = CustomTheme.colors.textDark,
            elevation = 0.dp,
        )
    }

    /**
     * Emits a title and five rows. The first four pass their count from uiState; the settings row
     * has no count.
     */
    @Composable
    fun MyAccountSection(
        orderCount: Int,
        draftCount: Int,
        scheduledCount: Int,
        contactCount: Int,
        onOrdersClick: () -> Unit,
        onDraftsClick: () -> Unit,
        onScheduledClick: () -> Unit,
        onAddressBookClick: () -> Unit,
        onSettingsClick: () -> Unit,
    ) {
        // All four section titles use this same text style and padding, with a larger top padding
        // that spaces the sections apart.
        MPCBasicText(
            text = stringResource(id = R.string.drawer_my_account),
            modifier = Modifier.padding(start = 10.sdp, top = 25.sdp, end = 10.sdp, bottom = 5.sdp),
            style = Style.TITLE,
            bold = true,
        )
        V1MenuItem(
            stringResource(id = R.string.label_orders),
            painterResource(id = R.drawable.ic_drawer_archive),
            orderCount,
        ) { onOrdersClick() }
        V1MenuItem(
            stringResource(id = R.string.label_drafts),
            painterResource(id = R.drawable.ic_drafts),
            draftCount,
        ) { onDraftsClick() }
        V1MenuItem(
            stringResource(id = R.string.label_scheduled),
            painterResource(id = R.drawable.ic_scheduled),
            scheduledCount,
        ) { onScheduledClick() }
        V1MenuItem(
            stringResource(id = R.string.addressbook),
            painterResource(id = R.drawable.ic_drawer_addressbook),
            contactCount,
        ) { onAddressBookClick() }
        // Uses the V1MenuItem call without a count argument.
        V1MenuItem(
            stringResource(id = R.string.drawer_settings),
            painterResource(id = R.drawable.ic_drawer_settings),
        ) { onSettingsClick() }

    }

    /**
     * Title plus three rows; the friends-code and redeem rows share the gift icon but lead to
     * different helpers.
     */
    @Composable
    fun ReferralAndCreditSection(
        onBuyCreditClick: () -> Unit,
        onReferralClick: () -> Unit,
        onRedeemClick: () -> Unit,
    ) {
        MPCBasicText(
            text = stringResource(id = R.string.label_referrals_and_credit),
            modifier = Modifier.padding(start = 10.sdp, top = 25.sdp, end = 10.sdp, bottom = 5.sdp),
            style = Style.TITLE,
            bold = true,
        )
        V1MenuItem(
            stringResource(id = R.string.label_buy_credits),
            painterResource(id = R.drawable.ic_drawer_charge_deposit),
        ) { onBuyCreditClick() }
        V1MenuItem(
            stringResource(id = R.string.friends_code),
            painterResource(id = R.drawable.ic_gift),
        ) { onReferralClick() }
        V1MenuItem(
            stringResource(id = R.string.label_redeem_code),
            painterResource(id = R.drawable.ic_gift),
        ) { onRedeemClick() }
    }

    /**
     * Title plus the FAQ and support rows, with nothing else in the section.
     */
    @Composable
    fun HelpSection(onFAQClick: () -> Unit, onSupportClick: () -> Unit) {
        MPCBasicText(
            text = stringResource(id = R.string.label_help),
            modifier = Modifier.padding(start = 10.sdp, top = 25.sdp, end = 10.sdp, bottom = 5.sdp),
            style = Style.TITLE,
            bold = true,
        )
        V1MenuItem(
            stringResource(id = R.string.faq_title),
            painterResource(id = R.drawable.ic_drawer_faq),
        ) { onFAQClick() }
        V1MenuItem(
            stringResource(id = R.string.drawer_feed_supp),
            painterResource(id = R.drawable.ic_drawer_mail),
        ) { onSupportClick() }

    }

    /**
     * The terms and privacy rows share one icon; each has its own click handler.
     */
    @Composable
    fun AboutSection(
        onRateClick: () -> Unit,
        onOtherAppsClick: () -> Unit,
        onImprintClick: () -> Unit,
        onTOCClick: () -> Unit,
        onPrivacyClick: () -> Unit,
    ) {
        MPCBasicText(
            text = stringResource(id = R.string.label_more_single),
            modifier = Modifier.padding(start = 10.sdp, top = 25.sdp, end = 10.sdp, bottom = 5.sdp),
            style = Style.TITLE,
            bold = true,
        )
        V1MenuItem(
            stringResource(id = R.string.drawer_rate),
            painterResource(id = R.drawable.ic_drawer_heart),
        ) { onRateClick() }
        V1MenuItem(
            stringResource(id = R.string.label_our_other_apps),
            painterResource(id = R.drawable.ic_our_apps),
        ) { onOtherAppsClick() }
        V1MenuItem(
            stringResource(id = R.string.imprint_title),
            painterResource(id = R.drawable.ic_drawer_legal),
        ) { onImprintClick() }
        V1MenuItem(
            stringResource(id = R.string.agb_title),
            painterResource(id = R.drawable.ic_toc_privacy),
        ) { onTOCClick() }
        V1MenuItem(
            stringResource(id = R.string.label_privacy),
            painterResource(id = R.drawable.ic_toc_privacy),
        ) { onPrivacyClick() }

    }

    /**
     * Shown only when logged in. It stacks the avatar pieces in one Box, with a text column beside
     * it.
     */
    @Composable
    private fun AccountHeader(
        userImageUrl: Uri,
        userName: String,
        userEmail: String,
        emptyImageBackgroundColor: Color,
        onUserImageClick: () -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.sdp, end = 10.sdp, bottom = 10.sdp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The whole avatar stack, edit badge included, is one tap target.
            Box(modifier = Modifier.clickable { onUserImageClick() }) {
                // A 70 sdp white circle lies behind the 65 sdp avatar, leaving a 2.5 sdp white
                // ring on each side.
                Canvas(
                    modifier = Modifier
                        .size(70.sdp)
                        .align(Alignment.Center)
                ) {
                    drawCircle(color = Color.White)
                }
                // Uri.EMPTY means no picture: any other Uri is loaded as an image and clipped to a
                // circle. Otherwise a circle in the header colour with a 30 sdp placeholder icon
                // is drawn.
                if (userImageUrl != Uri.EMPTY) {
                    MPCImage(
                        modifier = Modifier
                            .size(65.sdp)
                            .clip(CircleShape)
                            .align(Alignment.Center),
                        url = userImageUrl.toString(),
                    )
                } else {
                    Canvas(
                        modifier = Modifier
                            .size(65.sdp)
                            .align(Alignment.Center)
                    ) {
                        drawCircle(color = emptyImageBackgroundColor)
                    }
                    MPCLoadIcon(
                        modifier = Modifier
                            .size(30.sdp)
                            .align(Alignment.Center),
                        painter = painterResource(id = R.drawable.ic_avatar),
                    )
                }
                // A 20 sdp badge pinned to the bottom-end corner; with a 30 dp corner radius on a
                // 20 sdp box it draws as a white circle behind the edit icon.
                Box(
                    modifier = Modifier
                        .size(20.sdp)
                        .background(CustomTheme.colors.white, RoundedCornerShape(30.dp))
                        .align(Alignment.BottomEnd),
                    contentAlignment = Alignment.Center,
                ) {
                    MPCLoadIcon(
                        modifier = Modifier.shadow(3.dp, CircleShape),
                        painter = painterResource(id = R.drawable.ic_edit_circle),
                    )
                }
            }
            // Name and e-mail are stacked top-aligned, with the e-mail set in the smaller gray
            // style.
            Column(
                modifier = Modifier.padding(start = 10.sdp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                MPCBasicText(text = userName, style = Style.TITLE, bold = true)
                MPCBasicText(text = userEmail, color = CustomTheme.colors.textGray, style = Style.BIG)
            }
        }
    }

    /**
     * Shown only when logged out: a centred title and subtitle, then two buttons side by side.
     */
    @Composable
    fun LoginRegisterHeader(
        onRegisterClick: () -> Unit,
        onLoginClick: () -> Unit,
    ) {
        // Each text here comes from VariableManager.getString, given the fragment's resources, a
        // VariableManager variable and a string resource id.
        MPCBasicText(
            text = VariableManager.getString(
                resources,
                VariableManager.menuSignupLoginTitle,
                R.string.label_overviewmenu_login_title
            ),
            modifier = Modifier.padding(horizontal = 16.sdp, vertical = 10.sdp),
            style = Style.TITLE,
            textAlign = TextAlign.Center,
            bold = true,
        )
        MPCBasicText(
            text = VariableManager.getString(
                resources,
                VariableManager.menuSignupLoginDescription,
                R.string.label_overviewmenu_login_subtitle
            ),
            modifier = Modifier.padding(horizontal = 16.sdp),
            style = Style.BIG,
            textAlign = TextAlign.Center
        )
        // Both buttons take weight 1f, so they share the width equally, and their 5 sdp inner
        // paddings leave a 10 sdp gap between them.
        Row(
            modifier = Modifier.padding(start = 10.sdp, top = 20.sdp, end = 10.sdp, bottom = 35.sdp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            MPCBasicButton(
                Modifier
                    .weight(1f)
                    .padding(end = 5.sdp),
                text = VariableManager.getString(
                    resources,
                    VariableManager.menuSignupLoginSignupCTA,
                    R.string.label_overviewmenu_login_register_cra
                ),
                color = ButtonColor.PINK,
                size = ButtonSize.FULL,
                onClick = onRegisterClick
            )
            MPCBasicButton(
                Modifier
                    .weight(1f)
                    .padding(start = 5.sdp),
                text = VariableManager.getString(
                    resources,
                    VariableManager.menuSignupLoginLoginCTA,
                    R.string.label_overviewmenu_login_login_cta
                ),
                color = ButtonColor.WHITE,
                size = ButtonSize.FULL,
                onClick = onLoginClick
            )
        }
    }

    // The menu's targets; each one is a small action object of this package.
    private fun openRegister() = ShowAccountSheetNoOpAction(this)()
    /**
     * Like every helper here, it builds a new action with this fragment and invokes it at once, so
     * no action outlives a click.
     */
    private fun openLogin() = ShowLoginAccountSheetAction(this)()
    private fun openOrders() = RequestOrderArchiveAction(this)()
    private fun openDrafts() = OpenDraftAction(this)()
    private fun openScheduled() = OpenOrderArchiveAction(this)()
    private fun openAddressBook() = OpenAddressBookAction(this)()
    private fun openSettings() = OpenSettingsAction(this)()
    /**
     * Called both by the buy-credits banner and by its menu row.
     */
    private fun openBuyCredits() = OpenCreditRechargeAction(this)()
    /**
     * Shared by the invite-friends banner and the friends-code row.
     */
    private fun openReferral() = OpenInviteFriendsAction(this)()
    private fun openRedeemCode() = ShowAccountSheetAction(this)()
    private fun openFAQ() = OpenFaqAction(this)()
    private fun openSupport() = OpenSupportRequestAction(this)()
    private fun openRateApp() = OpenFeedbackAction(this)()
    private fun openOtherApps() = OpenPhotoBookAction(this)()
    private fun openImprint() = OpenImprintAction(this)()
    private fun openTOC() = OpenTocAction(this)()
    private fun openPrivacy() = OpenPrivacyAction(this)()

    /**
     * Wraps the callbacks in LeanplumImageReadyEffectLambda; the return type matches what
     * DisposableEffect expects as its body.
     */
    private fun leanplumImageReadyObserver(
        buyCreditsImage: (ImageBitmap) -> Unit,
        inviteFriendsImage: (ImageBitmap) -> Unit,
    ): (DisposableEffectScope) -> DisposableEffectResult = LeanplumImageReadyEffectLambda(buyCreditsImage, inviteFriendsImage)

    /**
     * Helpers that take their target objects as parameters instead of reading fragment state.
     */
    companion object {
        // Takes the fragment explicitly, so the top bar's click lambda can reach it from inside
        // the composable.
        fun topAppBarClick(fragment: OverviewMenuFragmentV1) = BackPressAction(fragment)()

        // Writing the state recomposes every reader, here the buy-credits Image block.
        fun setBuyCreditsImageState(state: MutableState<ImageBitmap?>, image: ImageBitmap) {
            state.value = image
        }

        // Same as the setter above, for the invite-friends image state.
        fun setInviteFriendsImageState(state: MutableState<ImageBitmap?>, image: ImageBitmap) {
            state.value = image
        }

        /** The header height, the scroll offset past which the top bar turns white. */
        fun screenFirstItemPosition(firstItemPosition: MutableState<Float>): Float = firstItemPosition.value
    }

    /**
     * Builds the fragment's view as a ComposeView, not from a layout file, so the inflater and
     * container go unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = ComposeView(requireContext()).apply {
        // Dispose the Composition when viewLifecycleOwner is destroyed
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // Screen is the composition's only root, and all of its remembered state lasts as long as
        // this view's composition.
        setContent {
            Screen()
        }
    }
}
