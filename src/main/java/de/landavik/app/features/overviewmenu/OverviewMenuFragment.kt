/*
 * Hosts the overview menu as a Compose screen inside a fragment. onCreateView creates a
 * ComposeView that renders Screen. Screen collects the view model's UI state, darkens the top bar
 * once the content scrolls, registers VariableManager image callbacks and shows dialogs from user
 * messages, then hands everything to OverviewMenuScreenContent. The section and header composables
 * at the bottom are building blocks; every one takes its click handlers from the caller. Each
 * section starts with a title text followed by V1MenuItem rows.
 */
package de.landavik.app.features.overviewmenu

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.animateColorAsState
import de.landavik.app.features.overviewmenu.viewmodel.OverviewMenuUiState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableFloatState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.ScrollState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.ext.onResourceReady
import de.landavik.app.features.overviewmenu.compose.V1MenuItem
import de.landavik.app.features.overviewmenu.viewmodel.OverviewMenuUserMessage
import de.landavik.app.ui.base.compose.elements.ButtonColor
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.elements.MPCTopAppBarCenterAlignedNavigation
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.common.compose.elements.MPCPlusChip
import ir.kaaveh.sdpcompose.sdp

/**
 * Uses overviewMenuViewModel, showDialog and resources without declaring them here, so the view
 * model, dialog helper and string lookup are all reached through the inherited fragment API.
 */
class OverviewMenuFragment : OverviewMenuBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle owner is destroyed, which for a
        // fragment is its view lifecycle, so detaching and reattaching the view does not tear down
        // the UI state.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            Screen()
        }
    }

    // region: compose ui
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Screen() {
        // Calling collectAsState with no initial value means uiState is a StateFlow. The State
        // object itself is passed down to ScreenContent, so children read the latest value on
        // their own recompositions.
        val collectedState = overviewMenuViewModel.uiState.collectAsState()
        // The header area and the resting top bar share this color, chosen only by loggedIn, so
        // bar and content blend together until the user scrolls.
        val appBarColor = Color(if (collectedState.value.loggedIn) 0xFFF5F3EE else 0xFFFEEFF5)
        val scrollState = rememberScrollState()
        // Passed to the content as firstItemPosition. While it stays at 0, any scroll offset above
        // 0 px turns the shadow on; a larger value written into it delays the switch until the
        // scroll passes it.
        val scrollOffsetThreshold = remember { mutableFloatStateOf(0f) }
        // derivedStateOf makes readers recompose only when the boolean flips, not on every
        // scrolled pixel. With threshold 0, scroll 0 gives false and scroll 1 gives true.
        val shouldDrawShadow by remember {
            derivedStateOf {
                scrollState.value > scrollOffsetThreshold.floatValue
            }
        }

        // Both images stay null until the matching VariableManager resource reports ready; the
        // content has to handle the null case.
        var buyCreditsImage by remember { mutableStateOf<ImageBitmap?>(null) }
        var inviteFriendsImage by remember { mutableStateOf<ImageBitmap?>(null) }
        // The setters are remembered so the effect below, which is keyed only on the lifecycle
        // owner and captures them once, keeps writing into these same remembered state holders
        // across recompositions.
        val onBuyCreditsImageReady = remember { { image: ImageBitmap -> buyCreditsImage = image } }
        val onInviteFriendsImageReady = remember {
            {image: ImageBitmap -> inviteFriendsImage = image }
        }

        // Registers the ready callbacks once per lifecycle owner; each callback that fires updates
        // one of the state variables above and so recomposes Screen.
        LeanplumImageReadyEffect(onBuyCreditsImageReady, onInviteFriendsImageReady)

        // show any dialogs when a dialog state is received
        val messageState = collectedState.value.userMessage
        // Keyed on the message, so the effect relaunches only when userMessage changes by
        // equality. An equal Dialog emitted twice in a row without a different value in between is
        // shown once.
        LaunchedEffect(messageState) {
            // Reads the current value rather than the captured key. Only Dialog messages are
            // handled; every other variant is ignored and left unacknowledged.
            collectedState.value.userMessage.let {
                when (it) {
                    is OverviewMenuUserMessage.Dialog -> {
                        showDialog(it.title, it.message)
                        // Acknowledges the message right after the dialog is shown, so the view
                        // model can move to another message and the key changes again.
                        overviewMenuViewModel.userMessageShown()
                    }
                    else -> {}
                }
            }
        }

        // MPCTheme wraps the Scaffold, so MaterialTheme.colorScheme read inside TopAppBar comes
        // from this theme.
        MPCTheme {
            Scaffold(
                topBar = {
                    TopAppBar(
                        shouldDrawShadow,
                        appBarColor
                    )
                },
                content = { innerPadding ->
                    ScreenContent(innerPadding, this@OverviewMenuFragment, appBarColor, scrollState, scrollOffsetThreshold, collectedState, buyCreditsImage, inviteFriendsImage)
                },
            )
        }
    }

    /** The menu below the top bar; the two images stay null until they are ready. */
    @Composable
    private fun ScreenContent(
        paddingValues: PaddingValues,
        fragment: OverviewMenuFragment,
        appBarColor: Color,
        scrollState: ScrollState,
        firstItemPosition: MutableFloatState,
        uiState: State<OverviewMenuUiState>,
        buyCreditsImage: ImageBitmap?,
        inviteFriendsImage: ImageBitmap?,
    ) {
        // Copies the plain nullable parameters into remembered State holders on every composition,
        // because OverviewMenuScreenContent takes State objects. A new image from Screen arrives
        // as a new parameter, and the holder is updated to it.
        val buyCreditsImageState = remember { mutableStateOf<ImageBitmap?>(null) }.apply { value = buyCreditsImage }
        val inviteFriendsImageState = remember { mutableStateOf<ImageBitmap?>(null) }.apply { value = inviteFriendsImage }
        // Built anew on each composition and rendered through Content(). It also receives the
        // fragment, so it can call the fragment's members; the scroll state and firstItemPosition
        // it receives are the same objects that drive the top bar shadow.
        OverviewMenuScreenContent(
            paddingValues, scrollState, appBarColor, fragment, firstItemPosition, uiState,
            buyCreditsImageState, inviteFriendsImageState,
        ).Content()
    }

    @Composable
    private fun LeanplumImageReadyEffect(
        onBuyCreditsImageReady: (ImageBitmap) -> Unit,
        onInviteFriendsImageReady: (ImageBitmap) -> Unit
    ) {
        // The lifecycle owner is the effect key: if it changes, the old handlers are removed in
        // onDispose and new ones are registered.
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            // onResourceReady returns a handle that is needed to unregister later. The delivered
            // value is an Android Bitmap, converted with asImageBitmap before it reaches the
            // Compose state.
            val buyCreditsCallback = VariableManager.menuBuyCreditsImage.onResourceReady {
                onBuyCreditsImageReady(it.asImageBitmap())
            }
            val inviteFriendsCallback = VariableManager.menuInviteFriendsImage.onResourceReady {
                onInviteFriendsImageReady(it.asImageBitmap())
            }

            // Both handlers are removed when the effect leaves, so a later resource update cannot
            // write into state of a disposed composition.
            onDispose {
                VariableManager.menuInviteFriendsImage.removeFileReadyHandler(inviteFriendsCallback)
                VariableManager.menuBuyCreditsImage.removeFileReadyHandler(buyCreditsCallback)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun TopAppBar(shouldDrawShadow: Boolean, appBarColor: Color) {
        // Once the content is scrolled past the threshold, the bar switches to the theme
        // background; otherwise it matches the header. Example: scroll 0 gives appBarColor, scroll
        // 120 with threshold 0 gives the background color.
        val color = if (shouldDrawShadow) MaterialTheme.colorScheme.background else appBarColor
        // Fades between the two colors over 200 ms at a linear rate instead of jumping, and the
        // animated value drives both the bar and the system bars.
        val colorAnim by animateColorAsState(color
            , tween(
                durationMillis = 200,
                easing = LinearEasing,
            )
        )
        val systemUiController = rememberSystemUiController()
        // Runs on every recomposition during the animation, so the status and navigation bars
        // follow the bar's color frame by frame.
        systemUiController.setSystemBarsColor(color = colorAnim)

        // navIcon is false, but a back handler is still supplied; it forwards to the activity's
        // OnBackPressedDispatcher and is remembered per fragment instance.
        MPCTopAppBarCenterAlignedNavigation(
            title = stringResource(R.string.label_menu),
            navIcon = false,
            windowInsets = TopAppBarDefaults.windowInsets,
            backgroundColor = colorAnim,
            onNavIconClick = remember(this) {
                { requireActivity().onBackPressedDispatcher.onBackPressed() }
            },

            )
    }


    /**
     * Account-related items.
     */
    @Composable
    internal fun MyAccountSection(
        ordersCount: Int,
        draftsCount: Int,
        scheduledCount: Int,
        addressbookCount: Int,
        onOrdersClick: () -> Unit,
        onDraftsClick: () -> Unit,
        onScheduledClick: () -> Unit,
        onAddressbookClick: () -> Unit,
        onSettingsClick: () -> Unit
    ) {
        // The same title style and padding (10 horizontal, 25 top, 5 bottom) start every section,
        // so the sections line up when stacked.
        MPCBasicText(
            text = stringResource(id = R.string.drawer_my_account),
            style = Style.TITLE,
            autoSize = true,
            modifier = Modifier.padding(start = 10.sdp, end = 10.sdp, top = 25.sdp, bottom = 5.sdp)
        )
        // Counts go straight to V1MenuItem, which decides how a value such as zero is shown. The
        // settings row below is the only one in this section without a count.
        V1MenuItem(
            text = stringResource(id = R.string.label_orders),
            image = painterResource(id = R.drawable.ic_drawer_archive),
            count = ordersCount,
            onClick = { onOrdersClick() }
        )
        V1MenuItem(
            text = stringResource(id = R.string.label_drafts),
            image = painterResource(id = R.drawable.ic_drafts),
            count = draftsCount,
            onClick = { onDraftsClick() }
        )
        V1MenuItem(
            text = stringResource(id = R.string.label_scheduled),
            image = painterResource(id = R.drawable.ic_scheduled),
            count = scheduledCount,
            onClick = { onScheduledClick() }
        )
        V1MenuItem(
            text = stringResource(id = R.string.addressbook),
            image = painterResource(id = R.drawable.ic_drawer_addressbook),
            count = addressbookCount,
            onClick = { onAddressbookClick() }
        )
        V1MenuItem(
            text = stringResource(id = R.string.drawer_settings),
            image = painterResource(id = R.drawable.ic_drawer_settings),
            onClick = { onSettingsClick() }
        )
    }

    /**
     * Referral and credit items.
     */
    @Composable
    internal fun ReferralAndCreditSection(
        onBuyCreditsClick: () -> Unit,
        onFriendsCodeClick: () -> Unit,
        onRedeemCodeClick: () -> Unit
    ) {
        // None of the referral rows takes a count; they only forward clicks to the caller's
        // handlers.
        MPCBasicText(
            text = stringResource(id = R.string.label_referrals_and_credit),
            style = Style.TITLE,
            autoSize = true,
            modifier = Modifier.padding(start = 10.sdp, end = 10.sdp, top = 25.sdp, bottom = 5.sdp)
        )
        V1MenuItem(
            text = stringResource(id = R.string.label_buy_credits),
            image = painterResource(id = R.drawable.ic_drawer_charge_deposit),
            onClick = { onBuyCreditsClick() }
        )
        // Friends code and redeem code use the same gift icon and differ only in text and
        // callback.
        V1MenuItem(
            text = stringResource(id = R.string.friends_code),
            image = painterResource(id = R.drawable.ic_gift),
            onClick = { onFriendsCodeClick() }
        )
        V1MenuItem(
            text = stringResource(id = R.string.label_redeem_code),
            image = painterResource(id = R.drawable.ic_gift),
            onClick = { onRedeemCodeClick() }
        )
    }

    /**
     * General help-related items.
     */
    @Composable
    internal fun HelpSection(
        onFaqClick: () -> Unit,
        onFeedbackClick: () -> Unit
    ) {
        // Two rows for FAQ and feedback, each calling the handler passed in.
        MPCBasicText(
            text = stringResource(id = R.string.label_help),
            style = Style.TITLE,
            autoSize = true,
            modifier = Modifier.padding(start = 10.sdp, end = 10.sdp, top = 25.sdp, bottom = 5.sdp)
        )
        V1MenuItem(
            text = stringResource(id = R.string.faq_title),
            image = painterResource(id = R.drawable.ic_drawer_faq),
            onClick = { onFaqClick() }
        )
        V1MenuItem(
            text = stringResource(id = R.string.drawer_feed_supp),
            image = painterResource(id = R.drawable.ic_drawer_mail),
            onClick = { onFeedbackClick() }
        )
    }

    /**
     * General about-related items.
     */
    @Composable
    internal fun AboutSection(
        onRateClick: () -> Unit,
        onOtherAppsClick: () -> Unit,
        onImprintClick: () -> Unit,
        onAgbClick: () -> Unit,
        onPrivacyClick: () -> Unit
    ) {
        // Five rows; agb and privacy share the same icon.
        MPCBasicText(
            text = stringResource(id = R.string.label_more_single),
            style = Style.TITLE,
            autoSize = true,
            modifier = Modifier.padding(start = 10.sdp, end = 10.sdp, top = 25.sdp, bottom = 5.sdp)
        )
        V1MenuItem(
            text = stringResource(id = R.string.drawer_rate),
            image = painterResource(id = R.drawable.ic_drawer_heart),
            onClick = { onRateClick() }
        )
        V1MenuItem(
            text = stringResource(id = R.string.label_our_other_apps),
            image = painterResource(id = R.drawable.ic_our_apps),
            onClick = { onOtherAppsClick() }
        )
        V1MenuItem(
            text = stringResource(id = R.string.imprint_title),
            image = painterResource(id = R.drawable.ic_drawer_legal),
            onClick = { onImprintClick() }
        )
        V1MenuItem(
            text = stringResource(id = R.string.agb_title),
            image = painterResource(id = R.drawable.ic_toc_privacy),
            onClick = { onAgbClick() }
        )
        V1MenuItem(
            text = stringResource(id = R.string.label_privacy),
            image = painterResource(id = R.drawable.ic_toc_privacy),
            onClick = { onPrivacyClick() }
        )
    }

    /**
     * Header with user image, name and email address.
     */
    @Composable
    internal fun AccountHeader(
        accountImage: Uri,
        accountName: String,
        accountEmail: String,
        appBarColor: Color,
        openAccountDetails: () -> Unit,
        isIndependantLogin: Boolean = false,
    ) {
        // subBlack fills the outer ring for isIndependantLogin users; everyone else gets a white
        // ring.
        val backgroundColor = CustomTheme.colors.subBlack
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the avatar area is clickable and opens account details; the name and email
            // column next to it does not react to taps.
            Box(
                modifier = Modifier.clickable { openAccountDetails() },
                contentAlignment = Alignment.TopStart
            ) {
                // Children draw in order, so each layer covers the one before it. A 70 sdp circle
                // sits under a 65 sdp image or placeholder, leaving a (70 − 65) / 2 = 2.5 sdp ring
                // visible, and the edit badge comes last so it stays on top.
                Box(
                    modifier = Modifier
                        .padding(10.sdp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Canvas(
                        modifier = Modifier
                            .size(70.sdp)
                            .align(Alignment.Center),
                        onDraw = {
                            drawCircle(
                                color = if (!isIndependantLogin) Color.White else backgroundColor
                            )
                        }
                    )

                    // When accountImage equals Uri.EMPTY, an appBarColor-filled circle with a 30
                    // sdp avatar icon is drawn instead of loading an image.
                    if (accountImage != Uri.EMPTY) {
                        // The image is clipped to a circle so it fits inside the ring drawn by the
                        // Canvas above.
                        MPCImage(
                            imageUrl = accountImage.toString(),
                            modifier = Modifier
                                .size(65.sdp)
                                .clip(shape = CircleShape)
                                .align(Alignment.Center),
                        )
                    } else {
                        Canvas(
                            modifier = Modifier
                                .size(65.sdp)
                                .align(Alignment.Center),
                            onDraw = {
                                drawCircle(color = appBarColor)
                            }
                        )
                        MPCLoadIcon(
                            painter = painterResource(id = R.drawable.ic_avatar),
                            modifier = Modifier
                                .size(30.sdp)
                                .align(Alignment.Center)
                        )
                    }
                    // 20 sdp badge with a white background at the bottom-end corner of the padded
                    // box, overlapping the avatar's edge.
                    Box(
                        modifier = Modifier
                            .size(20.sdp)
                            .background(
                                CustomTheme.colors.white,
                                shape = RoundedCornerShape(30.dp)
                            )
                            .align(Alignment.BottomEnd),
                        contentAlignment = Alignment.Center,
                    ) {
                        MPCLoadIcon(
                            modifier = Modifier.shadow(elevation = 3.dp, shape = CircleShape),
                            painter = painterResource(id = R.drawable.ic_edit_circle),
                        )
                    }
                }
                // The plus chip sits in the outer clickable box at its top-end corner, so it
                // overlays the avatar area and tapping it also opens account details.
                if (isIndependantLogin) {
                    MPCPlusChip(
                        modifier = Modifier
                            .padding(top = 13.sdp, end = 3.sdp)
                            .align(Alignment.TopEnd),
                    )
                }
            }
            // Name uses autoSize to fit long names; the email is gray and stays at a fixed text
            // size.
            Column(
                modifier = Modifier
                    .padding(top = 10.sdp, end = 10.sdp, bottom = 10.sdp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MPCBasicText(
                    text = accountName,
                    style = Style.TITLE,
                    autoSize = true
                )
                MPCBasicText(
                    text = accountEmail,
                    color = CustomTheme.colors.textGray,
                    style = Style.BIG,
                )
            }
        }
    }

    /**
     *  For logged off state.
     */
    @Composable
    internal fun LoginRegisterHeader(onRegisterClick: () -> Unit, onLoginClick: () -> Unit) {
        // Title, subtitle and both button labels come from VariableManager.getString, called with
        // the fragment's resources, a VariableManager variable and a string resource ID.
        MPCBasicText(
            text = VariableManager.getString(
                resources,
                VariableManager.menuSignupLoginTitle,
                R.string.label_overviewmenu_login_title
            ),
            style = Style.TITLE,
            textAlign = TextAlign.Center,
            autoSize = true,
            modifier = Modifier.padding(horizontal = 16.sdp, vertical = 10.sdp)
        )
        MPCBasicText(
            text = VariableManager.getString(
                resources,
                VariableManager.menuSignupLoginDescription,
                R.string.label_overviewmenu_login_subtitle
            ),
            style = Style.BIG,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 16.sdp)
        )
        // Both buttons take weight 1f, so they split the row evenly; the 5 sdp end and start
        // paddings add up to a 10 sdp gap between them.
        Row(
            modifier = Modifier
                .padding(start = 10.sdp, top = 20.sdp, end = 10.sdp, bottom = 35.sdp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // Register is the pink button; its onClick is the caller's handler passed on
            // unchanged.
            MPCBasicButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 5.sdp),
                color = ButtonColor.PINK,
                size = ButtonSize.FULL,
                text = VariableManager.getString(
                    resources,
                    VariableManager.menuSignupLoginSignupCTA,
                    R.string.label_overviewmenu_login_register_cra
                ),
                onClick = onRegisterClick
            )
            // Login is the white button next to it, also wired straight to the caller's handler.
            MPCBasicButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 5.sdp),
                color = ButtonColor.WHITE, size = ButtonSize.FULL,
                text = VariableManager.getString(
                    resources,
                    VariableManager.menuSignupLoginLoginCTA,
                    R.string.label_overviewmenu_login_login_cta
                ),
                onClick = onLoginClick
            )
        }

    }
    // endregion
}
