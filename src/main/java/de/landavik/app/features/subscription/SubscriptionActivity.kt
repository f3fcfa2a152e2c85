/*
 * Shows the paid subscription screen and drives it from a `SubscriptionViewModel`. The activity
 * reports screen views to Braze on first creation, then hosts `SubscriptionScreenRoute`, which
 * collects the ViewModel's `uiState` and loads the offering or refreshes the selected package
 * once. `SubscriptionScreen` is stateless: it gets the state and callbacks and passes them to
 * `subscriptionScreenContent`. That function shows either the success animation, once
 * `subscriptionActivated` holds, or the offer built from `TopContent`, `InfoCard` and
 * `BottomContent`. A join click runs the ViewModel's join handler and then `purchaseResult` with
 * the activity, and any `failure` in the state is shown as a toast through a one-shot effect.
 */
package de.landavik.app.features.subscription

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import de.landavik.app.R
import de.landavik.app.activities.ImprintAndCoActivity
import de.landavik.app.analytics.Braze
import de.landavik.app.arch.domain.billing.model.SubscriptionOffering
import de.landavik.app.features.subscription.compose.SubscriptionPreviewParameterProvider
import de.landavik.app.features.subscription.viewmodel.SubscriptionUiState
import de.landavik.app.features.subscription.viewmodel.SubscriptionViewModel
import de.landavik.app.features.subscription.viewmodel.hasSinglePackage
import de.landavik.app.features.subscription.viewmodel.subscriptionActivated
import de.landavik.app.ui.base.compose.elements.AnimatedVisibilityBox
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCBasicCard
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.elements.MPCTopAppBarCenterAlignedNavigation
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.base.compose.utils.currencyString
import ir.kaaveh.sdpcompose.sdp
import org.koin.androidx.compose.koinViewModel

/**
 * Hosts the subscription screen; most composables are members so they can use the activity for
 * `finish`, `startActivity` and the failure toast.
 */
class SubscriptionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation: after a configuration change or process restore the bundle is
        // non-null, so the Braze screen events are not counted twice for one visit.
        if (savedInstanceState == null) {
            Braze.viewedScreen("Subscription")
            Braze.viewedSubscriptionScreen()
        }

        // `MPCTheme` wraps the whole tree so that every `CustomTheme.colors`, `shapes` and `Style`
        // lookup below resolves to the app theme.
        setContent {
            MPCTheme {
                SubscriptionScreenRoute()
            }
        }
    }

    /**
     * Connects the ViewModel to the stateless screen. The default `koinViewModel()` gives the
     * activity-scoped instance, so it outlives recreation of the activity.
     */
    @Composable
    fun SubscriptionScreenRoute(
        model: SubscriptionViewModel = koinViewModel()
    ) {
        // `collectAsStateWithLifecycle` only collects while the lifecycle is at least STARTED, so
        // a backgrounded screen stops receiving state updates.
        val state by model.uiState.collectAsStateWithLifecycle()

        // Keyed on `Unit`, this runs once each time the route enters composition. It reads
        // `uiState.value` directly so the decision uses the current value, not a delegate
        // snapshot. With no offering yet it loads one; if the retained ViewModel already holds one
        // (for example after rotation), it only refreshes the selected package.
        LaunchedEffect(Unit) {
            when {
                model.uiState.value.subscriptionOffering == null -> model.loadSubscriptionOffering()
                else -> model.refreshSelectedPackage()
            }
        }

        // The ViewModel is passed as method references so `SubscriptionScreen` stays free of the
        // ViewModel, and previews can pass empty lambdas instead.
        SubscriptionScreen(
            state = state,
            onJoin = model::joinClick,
            onJoinSingle = model::joinSingleClick,
            restorePurchases = model::restorePurchases,
            onPurchaseResult = model::purchaseResult,
            onTerms = model::termsClick,
            onPrivacy = model::privacyClick
        )
    }

    /**
     * Stateless screen: a top bar with the restore action above the subscription body. All
     * behaviour arrives through the callbacks, so the same function serves the route and the
     * previews.
     */
    @Composable
    fun SubscriptionScreen(
        state: SubscriptionUiState,
        onJoin: () -> Unit,
        onJoinSingle: () -> Unit,
        restorePurchases: () -> Unit,
        onPurchaseResult: (Activity) -> Unit,
        onTerms: () -> Unit,
        onPrivacy: () -> Unit
    ) {
        // The top bar uses the theme's dark background and white title, with the platform default
        // window insets.
        Scaffold(
            topBar = {
                MPCTopAppBarCenterAlignedNavigation(
                    modifier = Modifier,
                    showArrow = false,
                    titleBackgroundColor = CustomTheme.colors.subBlack,
                    titleColor = CustomTheme.colors.white,
                    windowInsets = TopAppBarDefaults.windowInsets,
                    actions = subscriptionTopBarActions(restorePurchases),
                    onBackClick = remember(this@SubscriptionActivity) { this::finish }
                )
            }
        ) {
            // The activity itself is passed as `activity`; the content needs it to finish on close
            // and to hand to the purchase-result callback.
            subscriptionScreenContent(
                state = state,
                onJoin = onJoin,
                onJoinSingle = onJoinSingle,
                onPurchaseResult = onPurchaseResult,
                activity = this,
                onTerms = onTerms,
                onPrivacy = onPrivacy,
                onRestorePurchases = restorePurchases
            )
        }
    }

    /**
     * Emits no UI of its own. `LaunchedEffect(e)` shows the toast once for each distinct
     * throwable: recomposing with the same `e` does nothing, while a new throwable instance
     * restarts the effect and shows it again.
     */
    @Composable
    fun FailureMessage(
        e: Throwable,
        reset: () -> Unit
    ) {
        LaunchedEffect(e) {
            failureEffect(e = e, activity = this@SubscriptionActivity, reset = reset)
        }
    }

    /**
     * One feature row: a small rounded check icon at the top start, then a bold title with a
     * smaller description beneath.
     */
    @Composable
    private fun CardListItem(title: String, description: String) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon keeps a fixed 12.sdp size with 5.sdp of spacing at its end, so wrapped
            // titles stay aligned past it.
            MPCLoadIcon(
                modifier = Modifier
                    .padding(end = 5.sdp)
                    .size(12.sdp),
                xml = painterResource(id = R.drawable.ic_check_rounded),
                tint = CustomTheme.colors.textDark
            )
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MPCBasicText(text = title, bold = true)
                MPCBasicText(text = description, style = Style.SMALL)
            }
        }
    }

    /**
     * Upper part of the offer: the plus logo and the headline, centred vertically in their slot.
     */
    @Composable
    fun ColumnScope.TopContent(
        onShowScreen: () -> Unit,
        onJoin: () -> Unit
    ) {
        // `weight(1f)` takes the same share of the leftover height as `BottomContent`, which also
        // weighs 1f. `InfoCard` between them keeps its natural height, so this area grows or
        // shrinks with the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fills the weighted slot and centres its content vertically. The logo is then centred
            // horizontally through its own `align`, while the text keeps the start alignment and
            // centres through `TextAlign.Center`.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                MPCLoadIcon(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 10.sdp, end = 10.sdp, bottom = 15.sdp)
                        .height(30.sdp),
                    xml = painterResource(id = R.drawable.ic_mpc_plus_white)
                )
                MPCBasicText(
                    text = stringResource(id = R.string.label_get_more_out_of_mpc),
                    textAlign = TextAlign.Center,
                    color = CustomTheme.colors.white,
                    style = Style.TITLE,
                    bold = true
                )
            }
        }
    }

    /**
     * Card of five fixed feature entries, each a title and description string pair, spaced 5.sdp
     * apart with 10.sdp of padding on the sides.
     */
    @Composable
    fun InfoCard() {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            MPCBasicCard(
                modifier = Modifier
                    .padding(horizontal = 10.sdp)
                    .align(Alignment.Center),
            ) {
                Column(
                    modifier = Modifier
                        .padding(10.sdp),
                    verticalArrangement = Arrangement.spacedBy(5.sdp),
                    horizontalAlignment = Alignment.Start
                ) {
                    CardListItem(
                        title = stringResource(R.string.label_subscription_feature_card_one),
                        description = stringResource(R.string.label_subscription_feature_card_one_two)
                    )
                    CardListItem(
                        title = stringResource(R.string.label_subscription_feature_card_two),
                        description = stringResource(R.string.label_subscription_feature_card_two_two)
                    )
                    CardListItem(
                        title = stringResource(R.string.label_subscription_feature_card_three),
                        description = stringResource(R.string.label_subscription_feature_card_three_two)
                    )
                    CardListItem(
                        title = stringResource(R.string.label_subscription_feature_card_four),
                        description = stringResource(R.string.label_subscription_feature_card_four_two)
                    )
                    CardListItem(
                        title = stringResource(R.string.label_subscription_feature_card_five),
                        description = stringResource(R.string.label_subscription_feature_card_five_two)
                    )
                }
            }
        }
    }

    /**
     * Success view: the plus Lottie animation on the dark background, with the close button fading
     * in near its end.
     */
    @Composable
    fun SuccessScreen(close: () -> Unit) {
        // The composition loads from the raw resource; until it is ready, `composition` is null
        // and nothing is drawn.
        val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.mpc_plus))
        // The clip spec limits playback to 0..0.98 of the animation, so `progress` stops at 0.98
        // and never reaches the last frames.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            restartOnPlay = false,
            clipSpec = LottieClipSpec.Progress(0f, 0.98f)
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(CustomTheme.colors.subBlack),
            contentAlignment = Alignment.TopStart
        ) {
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.fillMaxSize()
            )

            // The button becomes visible once `progress` reaches 0.9, just before the clipped end
            // at 0.98, so it appears while the animation finishes.
            AnimatedVisibilityBox(isVisible = progress >= 0.9f) {
                successScreenContent(onClose = close)
            }
        }
    }

    /**
     * Lower part of the offer: price text chosen from the state, the join button, the auto-renew
     * note and the terms link.
     */
    @Composable
    fun ColumnScope.BottomContent(
        state: SubscriptionUiState,
        onJoin: () -> Unit,
        onJoinSingle: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Case order matters. A single package with a selected package gives the single-offer
            // text. Otherwise any loaded offering shows monthly and annual prices, which requires
            // both packages: `!!` throws when either is null. That includes `hasSinglePackage`
            // being true with `selectedPackage` still null. With no offering, no price text is
            // shown, but the button still appears.
            when {
                state.hasSinglePackage && state.selectedPackage != null -> SingleOfferingContent(state.selectedPackage)
                state.subscriptionOffering != null -> OfferingContent(
                    monthly = state.subscriptionOffering.monthly!!,
                    annually = state.subscriptionOffering.annually!!
                )
            }
            // Button
            MPCBasicButton(
                modifier = Modifier
                    .padding(horizontal = 10.sdp),
                text = stringResource(id = R.string.label_join_mpc_plus),
                buttonSize = ButtonSize.FULL,
                onClick = remember(state, onJoinSingle, onJoin) {
                    {
                        // The branch uses only `hasSinglePackage`, not whether `selectedPackage`
                        // is set, so it can differ from the price branch above in the case where
                        // `selectedPackage` is null.
                        when {
                            state.hasSinglePackage -> onJoinSingle()
                            else -> onJoin()
                        }
                    }
                }
            )
            // Gray small-print note about auto-renewal, shown with every offer.
            MPCBasicText(
                modifier = Modifier
                    .padding(
                        start = 10.sdp,
                        top = 5.sdp,
                        end = 10.sdp
                    ),
                text = stringResource(id = R.string.label_auto_renew),
                color = CustomTheme.colors.textGray,
                style = Style.SMALL,
                textAlign = TextAlign.Center
            )
            // The terms and privacy line opens `ImprintAndCoActivity` directly from this activity.
            // Its click lambda is remembered with the activity as key.
            MPCBasicText(
                modifier = Modifier
                    .padding(
                        start = 10.sdp,
                        top = 5.sdp,
                        end = 10.sdp,
                        bottom = 10.sdp
                    )
                    .clickable(onClick = remember(this@SubscriptionActivity) {
                        { startActivity(Intent(this@SubscriptionActivity, ImprintAndCoActivity::class.java)) }
                    }),
                text = stringResource(id = R.string.label_terms_privacy_blank),
                textAlign = TextAlign.Center,
                color = CustomTheme.colors.textGray,
                style = Style.SMALL,
                bold = true
            )
        }
    }

    /**
     * Two-package pricing: a bold annual line and a small monthly line beneath it.
     */
    @Composable
    private fun OfferingContent(
        monthly: SubscriptionOffering.Package,
        annually: SubscriptionOffering.Package
    ) {
        // A trial-eligible annual package gets the test string, which takes trial days, annual
        // price and the first element of the yearly savings computed against the monthly package.
        // Otherwise only the annual price per year is shown.
        val string = when {
            annually.trialEligible -> stringResource(
                id = R.string.label_test_subscription,
                annually.trialPeriodDays,
                annually.formattedPrice,
                annually.calculateSavingsPerYear(monthly).first
            )
            else -> stringResource(id = R.string.label_per_year, annually.formattedPrice)
        }
        MPCBasicText(
            modifier = Modifier.padding(horizontal = 40.sdp),
            text = string,
            textAlign = TextAlign.Center,
            bold = true
        )
        // The monthly price is always listed under the annual line, with 30.sdp of bottom spacing
        // before the join button.
        MPCBasicText(
            modifier = Modifier
                .padding(
                    top = 10.sdp,
                    bottom = 30.sdp
                ),
            text = stringResource(id = R.string.label_monthly_subscription, monthly.formattedPrice),
            textAlign = TextAlign.Center,
            style = Style.SMALL
        )
    }

    /**
     * Only an exact 0 picks the plain text; any other `discountPercentage` value picks the
     * discounted layout.
     */
    @Composable
    private fun SingleOfferingContent(currentPackage: SubscriptionOffering.Package) {
        if (currentPackage.discountPercentage == 0)
            SingleOfferingText(currentPackage)
        else
            SingleOfferingDiscountedText(currentPackage)
    }

    /**
     * Plain single-package line: price and period, with the trial days in front when the package
     * is trial eligible.
     */
    @Composable
    private fun SingleOfferingText(
        currentPackage: SubscriptionOffering.Package
    ) {
        // This `when` is an expression over the enum, so it must be exhaustive: a new `Period`
        // constant will not compile until it is mapped here and in the discounted variant.
        val period = when (currentPackage.period) {
            SubscriptionOffering.Package.Period.ANNUALLY -> R.string.per_year
            SubscriptionOffering.Package.Period.MONTHLY -> R.string.monthly
        }
        // The trial string takes days, price and period in that order. The non-trial one takes
        // only price and period, filled into a generic two-placeholder string.
        val string = when {
            currentPackage.trialEligible -> stringResource(
                id = R.string.label_single_subscription_offering,
                currentPackage.trialPeriodDays,
                currentPackage.formattedPrice,
                stringResource(id = period)
            )
            else -> stringResource(
                id = R.string.two_string_placeholders,
                currentPackage.formattedPrice,
                stringResource(id = period)
            )
        }
        MPCBasicText(
            modifier = Modifier.padding(start = 40.sdp, end = 40.sdp, bottom = 30.sdp),
            text = string,
            textAlign = TextAlign.Center,
            bold = true
        )
    }

    /**
     * Discounted single-package layout: optional trial lines, then a row with the struck-through
     * original price, the current price, its period and a percentage badge.
     */
    @Composable
    private fun SingleOfferingDiscountedText(currentPackage: SubscriptionOffering.Package) {
        val period = when (currentPackage.period) {
            SubscriptionOffering.Package.Period.ANNUALLY -> R.string.per_year
            SubscriptionOffering.Package.Period.MONTHLY -> R.string.monthly
        }
        Column(
            modifier = Modifier.padding(start = 40.sdp, end = 40.sdp, bottom = 30.sdp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Trial lines only for trial-eligible packages. The days count is passed both as the
            // plural selector and as the format argument, so the number appears in the correctly
            // inflected string.
            if (currentPackage.trialEligible) {
                MPCBasicText(
                    text = pluralStringResource(
                        id = R.plurals.label_test_days,
                        count = currentPackage.trialPeriodDays,
                        formatArgs = arrayOf(currentPackage.trialPeriodDays)
                    ),
                    textAlign = TextAlign.Center,
                    bold = true
                )
                MPCBasicText(
                    text = stringResource(R.string.label_after),
                    color = CustomTheme.colors.textGray,
                    style = Style.SMALL,
                    textAlign = TextAlign.Center,
                    bold = true
                )
            }
            // Row items sit 3.sdp apart and are centred vertically, so the small struck price and
            // period line up with the large price.
            Row(
                horizontalArrangement = Arrangement.spacedBy(3.sdp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                MPCBasicText(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                textDecoration = TextDecoration.LineThrough,
                                color = CustomTheme.colors.textGray
                            )
                        ) {
                            // The original price is a raw value formatted by `currencyString`,
                            // while the current price uses the package's preformatted string.
                            append(currencyString(currentPackage.originalPrice))
                        }
                    },
                    style = Style.SMALL,
                    textAlign = TextAlign.Center,
                    bold = false
                )
                // The current price is drawn in the huge style with the pink horizontal gradient
                // brush; the period text after it uses the same brush.
                MPCBasicText(
                    text = currentPackage.formattedPrice,
                    brush = Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient),
                    style = Style.HUGE,
                    bold = true
                )
                MPCBasicText(
                    text = "/ " + stringResource(id = period),
                    brush = Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient),
                    style = Style.SMALL,
                    bold = true
                )
                // Badge with the gradient background and round shape behind white text. For
                // example, a `discountPercentage` of 30 reads "-30%".
                Box(
                    modifier = Modifier
                        .background(
                            brush = Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient),
                            shape = CustomTheme.shapes.roundRadius
                        )
                        .padding(
                            horizontal = 5.sdp,
                            vertical = 2.sdp
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    MPCBasicText(
                        text = "-" + currentPackage.discountPercentage + "%",
                        color = CustomTheme.colors.white,
                        style = Style.SMALL
                    )
                }
            }
        }
    }

    //region Previews
    @Preview(locale = "de")
    @Composable
    fun PreviewSubscriptionScreen(
        @PreviewParameter(provider = SubscriptionPreviewParameterProvider::class) subscriptionOffering: SubscriptionOffering
    ) {
        // Preview of the full offer, with the offering supplied by
        // `SubscriptionPreviewParameterProvider` and this activity instance as host.
        MPCTheme {
            SubscriptionPreviewContent(
                subscriptionOffering = subscriptionOffering,
                activity = this
            )
        }
    }

    /**
     * Preview at 300×500 dp in German, with `isLoading` true, no offering and no-op callbacks.
     */
    @Preview(locale = "de", widthDp = 300, heightDp = 500)
    @Composable
    fun PreviewSubscriptionSuccessScreen() {
        MPCTheme {
            SubscriptionScreen(
                state = SubscriptionUiState(
                    isLoading = true,
                    subscriptionOffering = null
                ),
                onJoin = { },
                onJoinSingle = { },
                restorePurchases = { },
                onPurchaseResult = { },
                onTerms = { },
                onPrivacy = { }
            )
        }
    }
    //endregion
}

/** The restore action of the subscription screen's top bar. */
internal fun subscriptionTopBarActions(restorePurchases: () -> Unit): @Composable RowScope.() -> Unit = {
    with(TopAppBarRestoreAction(restorePurchases)) { Content() }
}

/**
 * The body of the subscription screen: the success screen once a purchase or restore went
 * through, else the offer (banner, feature card, price and join button). Joining buys the
 * selected package (the annual one unless only the monthly one is offered) in [activity].
 */
@Composable
internal fun SubscriptionActivity.subscriptionScreenContent(
    state: SubscriptionUiState,
    onJoin: () -> Unit,
    onJoinSingle: () -> Unit,
    onPurchaseResult: (Activity) -> Unit,
    activity: Activity,
    onTerms: () -> Unit,
    onPrivacy: () -> Unit,
    onRestorePurchases: () -> Unit
) {
    // When the subscription is active, only the success screen is composed. The early return also
    // skips the loading spinner and the failure toast at the end.
    if (state.subscriptionActivated) {
        // Closing from the success screen finishes the activity passed in.
        SuccessScreen(close = activity::finish)
        return
    }
    // Layered box: the banner fills the top half, the offer column is drawn over it, and the
    // spinner sits on top of both while loading.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(CustomTheme.colors.subBlack)
    ) {
        // The banner spans the full width and half the height; `ContentScale.Crop` fills that area
        // and trims the image overflow.
        Image(
            painter = painterResource(R.drawable.plus_banner_big),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // `TopContent` and `BottomContent` each get weight 1f and split the height that
            // `InfoCard` leaves over.
            TopContent(onShowScreen = {}, onJoin = onJoin)
            InfoCard()
            // Each join click runs the join handler and then `onPurchaseResult` with the activity,
            // in that order, within the same click.
            BottomContent(
                state = state,
                onJoin = {
                    onJoin()
                    onPurchaseResult(activity)
                },
                onJoinSingle = {
                    onJoinSingle()
                    onPurchaseResult(activity)
                }
            )
        }
        // The spinner overlays the content without hiding it, so the offer stays visible and
        // touchable while loading.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
    // Any failure in the state becomes a toast. Here `reset` does nothing, so `state.failure`
    // keeps its value; the effect's key keeps the same throwable from showing twice while
    // `FailureMessage` stays in composition.
    state.failure?.let { FailureMessage(e = it, reset = {}) }
}

/** Shows the failure as a toast (see [FailureMessageToast]). */
internal fun failureEffect(e: Throwable, activity: SubscriptionActivity, reset: () -> Unit) {
    // Runs inside the `LaunchedEffect` of `FailureMessage`, so it is called once per distinct
    // throwable.
    FailureMessageToast(e, activity, reset).show()
}

/** The close button shown over the end of the success animation. */
@Composable
internal fun successScreenContent(onClose: () -> Unit) {
    // Fills the area with 10.sdp padding and pins the full-width button to the bottom centre,
    // below the animation.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.sdp),
        contentAlignment = Alignment.BottomCenter
    ) {
        MPCBasicButton(
            text = stringResource(id = R.string.label_close),
            buttonSize = ButtonSize.FULL,
            onClick = onClose
        )
    }
}

/** Preview of the subscription screen with [subscriptionOffering] loaded and no callbacks. */
@Composable
internal fun SubscriptionPreviewContent(
    subscriptionOffering: SubscriptionOffering,
    activity: SubscriptionActivity
) {
    // Delegates to `PreviewSubscriptionScreenContent` built from the offering and the activity,
    // and composes its `Content`.
    PreviewSubscriptionScreenContent(subscriptionOffering, activity).Content()
}
