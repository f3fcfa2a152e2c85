/*
 * Builds the scrollable overview menu as one Compose column whose visible parts come from the
 * current uiState snapshot and whose taps are all routed through the host fragment, which starts
 * activities, launches the order archive contract or shows dialogs and bottom sheets on its parent
 * fragment manager. The top header block writes its measured height into the caller's
 * firstItemPosition, so the caller can read where the first item ends. The two image states gate
 * their cards: each card appears only once its bitmap is non-null. The login flag switches between
 * the account header with balance and the login/register header, and also decides whether the
 * logout button is shown.
 */
package de.landavik.app.features.overviewmenu

import android.content.Intent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.landavik.app.R
import de.landavik.app.activities.FaqActivity
import de.landavik.app.activities.ImprintAndCoActivity
import de.landavik.app.activities.InviteFriendsFragmentActivity
import de.landavik.app.analytics.Braze
import de.landavik.app.dialogs.AccountBottomSheet
import de.landavik.app.dialogs.PhotoBookBottomSheet
import de.landavik.app.dialogs.SupportRequestDialogFragment
import de.landavik.app.events.LogoutEvent
import de.landavik.app.features.addressbook.AddressBookActivity
import de.landavik.app.features.creditrecharge.CreditRechargeFragmentActivity
import de.landavik.app.features.order.draft.DraftActivity
import de.landavik.app.features.overviewmenu.compose.V1BalanceCard
import de.landavik.app.features.overviewmenu.compose.V1BigCard
import de.landavik.app.features.overviewmenu.compose.V1SmallCard
import de.landavik.app.features.overviewmenu.viewmodel.OverviewMenuUiState
import de.landavik.app.features.overviewmenu.viewmodel.showSubscriptionAdCard
import de.landavik.app.features.overviewmenu.viewmodel.showSubscriptionAvatarHighlight
import de.landavik.app.features.settings.SettingsActivity
import de.landavik.app.features.subscription.SubscriptionActivity
import de.landavik.app.features.subscription.compose.SubscriptionAdCard
import de.landavik.app.model.AuthFactory
import de.landavik.app.ui.base.compose.elements.ButtonColor
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.utils.UtilsKotlin
import ir.kaaveh.sdpcompose.sdp
import org.greenrobot.eventbus.EventBus
import org.threeten.bp.Year

/**
 * Holds everything needed to draw the menu without owning any of it: scroll position, header
 * height, UI state and the two card bitmaps are all state objects created and kept by the caller,
 * so recreating this holder keeps what the user sees.
 */
internal class OverviewMenuScreenContent(
    private val paddingValues: PaddingValues,
    private val scrollState: ScrollState,
    private val targetColor: Color,
    private val fragment: OverviewMenuFragment,
    private val firstItemPosition: MutableFloatState,
    private val uiState: State<OverviewMenuUiState>,
    private val buyCreditsImageState: MutableState<ImageBitmap?>,
    private val inviteFriendsImageState: MutableState<ImageBitmap?>,
) {

    /**
     * Must be called from composition, because it reads uiState.value and the image states
     * directly, so any change to them recomposes the menu.
     */
    @Composable
    fun Content() {
        // The outer column fills the screen, applies the caller's padding and scrolls with the
        // caller's scrollState. The header column inside it uses a vertical gradient that stays
        // solid targetColor down to 80% of its height and then blends to white. For a 500 px
        // header that is solid up to 400 px and a fade over the last 100 px. After each layout
        // pass the header stores its height in firstItemPosition, and that height includes the
        // balance and buy-credits cards because they sit inside it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            //Header
            Column(
                modifier = Modifier
                    .background(
                        Brush.verticalGradient(
                            0.8f to targetColor,
                            1f to CustomTheme.colors.white,
                        )
                    )
                    .onGloballyPositioned { coordinates ->
                        firstItemPosition.floatValue = coordinates.size.height.toFloat()
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //Header
                if (uiState.value.loggedIn) {
                    // AccountHeader is a composable called on the fragment, so the fragment
                    // supplies the header UI. The avatar highlight flag is computed from the whole
                    // state by showSubscriptionAvatarHighlight rather than read from a single
                    // field.
                    fragment.AccountHeader(
                        accountName = uiState.value.userName,
                        accountEmail = uiState.value.userEmail,
                        appBarColor = CustomTheme.colors.lightGray,
                        accountImage = uiState.value.userImageUrl,
                        isIndependantLogin = showSubscriptionAvatarHighlight(uiState.value),
                        openAccountDetails = remember(fragment) {
                            {
                                // Each remember(fragment) here keeps the same lambda across
                                // recompositions until the fragment instance changes, so child
                                // composables do not see a new callback on every state update.
                                // These lambdas capture only the fragment, not uiState values, so
                                // keeping them does not freeze any displayed data.
                                fragment.pickImageAvatar()
                            }
                        }
                    )

                    //Balance
                    if (uiState.value.showBalance) {
                        // The balance card needs both a logged-in user and showBalance; when
                        // logged out it is never composed, whatever showBalance says.
                        V1BalanceCard(
                            title = stringResource(id = R.string.label_credit_balance),
                            balance = uiState.value.userBalance,
                            onClick = remember(fragment) {
                                {
                                    // Creates an explicit intent from fragment.context, so it
                                    // relies on the fragment being attached when the tap happens.
                                    fragment.startActivity(
                                        Intent(
                                            fragment.context,
                                            CreditRechargeFragmentActivity::class.java
                                        )
                                    )
                                }
                            }
                        )
                    }
                } else {
                    // The logged-out branch offers the same AccountBottomSheet for both actions
                    // and differs only in the showLogin flag set before showing.
                    fragment.LoginRegisterHeader(
                        onRegisterClick = remember(fragment) {
                            {
                                // Passes an empty completion callback, so nothing in this menu
                                // reacts when the sheet finishes; any refresh has to arrive
                                // through uiState.
                                AccountBottomSheet {}.showIfLoggedOut(fragment.parentFragmentManager)
                            }
                        },
                        onLoginClick = remember(fragment) {
                            {
                                // Setting showLogin inside apply happens before showIfLoggedOut
                                // runs, so the sheet already has the flag when it is shown.
                                AccountBottomSheet {}.apply { showLogin = true }
                                    .showIfLoggedOut(fragment.parentFragmentManager)
                            }
                        }
                    )
                }

                // Buy Credits CTA
                if (uiState.value.showBuyCreditsCTA && buyCreditsImageState.value != null) {
                    // The card needs both the showBuyCreditsCTA flag and a loaded bitmap. The !!
                    // below depends on the null check in this same condition.
                    V1BigCard(
                        title = stringResource(id = R.string.label_add_credit),
                        subTitle = stringResource(id = R.string.label_save_next_order),
                        buttonText = stringResource(id = R.string.label_add_credit_short),
                        image = buyCreditsImageState.value!!,
                        highLighted = uiState.value.highlightBuyCreditsCTA,
                        onClick = remember(fragment) {
                            {
                                // Leads to the same recharge activity as the balance card and the
                                // buy-credits entry further down.
                                fragment.startActivity(
                                    Intent(
                                        fragment.context,
                                        CreditRechargeFragmentActivity::class.java
                                    )
                                )
                            }
                        }
                    )
                }
            }

            // Subscription ad card
            if (showSubscriptionAdCard(uiState.value)) {
                // showSubscriptionAdCard decides from the full state. This card sits outside the
                // header column, so its height is not part of firstItemPosition.
                SubscriptionAdCard(
                    onClick = remember(fragment) {
                        {
                            // The analytics call below runs after startActivity only returns, so
                            // an exception while starting the activity skips the click event.
                            fragment.startActivity(
                                Intent(
                                    fragment.context,
                                    SubscriptionActivity::class.java
                                )
                            )
                            // Sends the fixed source label "Menu" with the subscription click.
                            Braze.clickedSubscription("Menu")
                        }
                    }
                )
            }

            // Invite Friends CTA, shown once its image is available
            if (inviteFriendsImageState.value != null) {
                // Unlike the buy-credits card, this one has no login or state flag: it appears for
                // any user as soon as the bitmap is non-null, and only its highlight comes from
                // uiState.
                V1SmallCard(
                    title = stringResource(id = R.string.label_invite_friends),
                    subTitle = stringResource(id = R.string.label_recommend_and_earn),
                    image = inviteFriendsImageState.value!!,
                    highLighted = uiState.value.highlightInviteFriendsCTA,
                    onClick = remember(fragment) {
                        {
                            // Opens the same invite activity as the friends-code entry in the
                            // referral section.
                            fragment.startActivity(
                                Intent(
                                    fragment.context,
                                    InviteFriendsFragmentActivity::class.java
                                )
                            )
                        }
                    }
                )
            }

            //myaccount
            fragment.MyAccountSection(
                ordersCount = uiState.value.orderCount,
                draftsCount = uiState.value.draftCount,
                scheduledCount = uiState.value.scheduledCount,
                addressbookCount = uiState.value.contactCount,
                onOrdersClick = remember(fragment) {
                    {
                        // Orders and scheduled orders share orderArchiveContract; the boolean
                        // argument picks the list, with false here and true for scheduled.
                        fragment.orderArchiveContract.launch(false)
                    }
                },
                onDraftsClick = remember(fragment) {
                    {
                        // Drafts, address book and settings are plain activity starts with no
                        // result expected.
                        fragment.startActivity(
                            Intent(
                                fragment.context,
                                DraftActivity::class.java
                            )
                        )
                    }
                },
                onScheduledClick = remember(fragment) {
                    {
                        // Launches the same contract as orders but with true, so any result comes
                        // back through whatever the fragment registered for that contract.
                        fragment.orderArchiveContract.launch(true)
                    }
                },
                onAddressbookClick = remember(fragment) {
                    {
                        // The address book count shown next to this entry comes from contactCount
                        // in the state.
                        fragment.startActivity(
                            Intent(
                                fragment.context,
                                AddressBookActivity::class.java
                            )
                        )
                    }
                },
                onSettingsClick = remember(fragment) {
                    {
                        // Opens settings as a plain activity start, like drafts and the address
                        // book.
                        fragment.startActivity(
                            Intent(
                                fragment.context,
                                SettingsActivity::class.java
                            )
                        )
                    }
                }
            )

            // Referral + Credit combined section
            fragment.ReferralAndCreditSection(
                onBuyCreditsClick = remember(fragment) {
                    {
                        // Duplicates the recharge entry point so it can be reached from the lower
                        // part of the menu without scrolling back up.
                        fragment.startActivity(
                            Intent(
                                fragment.context,
                                CreditRechargeFragmentActivity::class.java
                            )
                        )
                    }
                },
                onFriendsCodeClick = remember(fragment) {
                    {
                        // Code redemption below is handed entirely to fragment.redeemCode, while
                        // these two entries just start activities.
                        fragment.startActivity(
                            Intent(
                                fragment.context,
                                InviteFriendsFragmentActivity::class.java
                            )
                        )
                    }
                },
                onRedeemCodeClick = remember(fragment) { { fragment.redeemCode() } }
            )

            //help
            fragment.HelpSection(
                onFaqClick = remember(fragment) {
                    {
                        // Opens the FAQ as a plain activity start, like the other help links.
                        fragment.startActivity(
                            Intent(
                                fragment.context,
                                FaqActivity::class.java
                            )
                        )
                    }
                },
                onFeedbackClick = remember(fragment) {
                    {
                        // Builds the support dialog with a null argument, a fixed tag and a
                        // localized title read from the fragment's resources, passes false to
                        // withCancelable, and shows it on the parent fragment manager.
                        SupportRequestDialogFragment(null)
                            .withTag("supportRequestDialog")
                            .withTitle(fragment.getString(R.string.label_how_can_we_help))
                            .withCancelable(false)
                            .show(fragment.parentFragmentManager)
                    }
                }
            )

            //about
            fragment.AboutSection(
                onRateClick = remember(fragment) { fragment::openFeedbackDialog },
                onOtherAppsClick = remember(fragment) {
                    {
                        // Unlike the rate entry, which passes fragment::openFeedbackDialog as a
                        // stable function reference, this one builds a new bottom sheet instance
                        // on each tap under the fixed tag "photoBookSheet".
                        PhotoBookBottomSheet.newInstance().show(
                            fragment.parentFragmentManager,
                            "photoBookSheet"
                        )
                    }
                },
                onImprintClick = remember(fragment) {
                    {
                        // Imprint, terms and privacy each start ImprintAndCoActivity with no
                        // extras.
                        fragment.startActivity(
                            Intent(
                                fragment.context,
                                ImprintAndCoActivity::class.java
                            )
                        )
                    }
                },
                onAgbClick = remember(fragment) {
                    {
                        // Starts ImprintAndCoActivity with no extras, like the imprint entry
                        // above.
                        fragment.startActivity(
                            Intent(
                                fragment.context,
                                ImprintAndCoActivity::class.java
                            )
                        )
                    }
                },
                onPrivacyClick = remember(fragment) {
                    {
                        // Starts ImprintAndCoActivity with no extras, like the two entries above.
                        fragment.startActivity(
                            Intent(
                                fragment.context,
                                ImprintAndCoActivity::class.java
                            )
                        )
                    }
                }
            )

            if (uiState.value.loggedIn) {
                //logout
                MPCBasicButton(
                    text = stringResource(id = R.string.label_logout),
                    color = ButtonColor.WHITEWFRAME,
                    modifier = Modifier.padding(
                        start = 10.sdp,
                        top = 35.sdp,
                        end = 10.sdp
                    ),
                    size = ButtonSize.FULL,
                    loading = false,
                    onClick = remember(fragment) {
                        {
                            // Records the logout in analytics first, while the session still
                            // exists.
                            Braze.userLoggedOut()
                            // The event is posted as sticky, so EventBus keeps it and delivers it
                            // to subscribers that register later, not only to those active now.
                            EventBus.getDefault().postSticky(LogoutEvent())
                            // The session is cleared only after the event is posted, so the
                            // sequence ends here before the screen closes.
                            AuthFactory.getInstance().logout()
                            // requireActivity throws if the fragment has already been detached.
                            // Finishing is the last step, so every step above has already run by
                            // the time the activity closes.
                            fragment.requireActivity().finish()
                        }
                    },
                    leadingIcon = painterResource(id = R.drawable.ic_login_register)
                )
            }

            //signature
            MPCBasicText(
                text = "© ${Year.now()} Greetwave v.${UtilsKotlin.versionNumber()} App Gallery",
                style = Style.SMALL,
                modifier = Modifier.padding(
                    start = 10.sdp,
                    top = 20.sdp,
                    end = 10.sdp,
                    bottom = 10.sdp
                )
            )
        }
    }
}
