/*
 * Shows a modal bottom sheet in which the user picks an annual or a monthly subscription package
 * and then confirms. The public composable wraps the private content in a ModalBottomSheet. The
 * selection is not held here: the caller passes selectedPackage in and receives clicks through
 * lambdas, so a card looks selected only after the caller updates that value. The package cards
 * appear only when the offering has both packages; otherwise the sheet shows just the title, the
 * confirm button and the legal texts.
 */
package de.landavik.app.features.subscription.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.arch.domain.billing.model.SubscriptionOffering
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCBasicCard
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.base.compose.utils.currencyString

import ir.kaaveh.sdpcompose.sdp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionBottomSheet(
    sheetState: SheetState,
    subscriptionOffering: SubscriptionOffering,
    selectedPackage: SubscriptionOffering.Package?,
    selectAnnualPackage: () -> Unit,
    selectMonthlyPackage: () -> Unit,
    onContinueClick: () -> Unit,
    onDataPrivacyClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // An empty dragHandle lambda removes the default handle. onDismiss is also passed down to the
    // close icon, so swiping the sheet away and tapping the icon call the same callback.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = CustomTheme.shapes.bottomSheetRadius,
        dragHandle = {},
    ) {
        SubscriptionBottomSheetContent(
            subscriptionOffering,
            selectedPackage,
            onSelectAnnualPackage = selectAnnualPackage,
            onSelectMonthlyPackage = selectMonthlyPackage,
            onContinueClick = onContinueClick,
            onDismiss = onDismiss,
            onDataPrivacyClick = onDataPrivacyClick
        )
    }
}

@Composable
private fun SubscriptionBottomSheetContent(
    subscriptionOffering: SubscriptionOffering,
    selectedPackage: SubscriptionOffering.Package?,
    onSelectAnnualPackage: () -> Unit,
    onSelectMonthlyPackage: () -> Unit,
    onContinueClick: () -> Unit,
    onDismiss: () -> Unit,
    onDataPrivacyClick: () -> Unit
) {
    // animateContentSize animates height changes, for example when the package list appears once
    // both packages are present. navigationBarsPadding keeps the button above the system
    // navigation bar. The background repeats the sheet's shape so the white fill follows its
    // rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .navigationBarsPadding()
            .background(
                shape = CustomTheme.shapes.bottomSheetRadius,
                color = CustomTheme.colors.white
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Title(onDismiss)
        // Both packages are required because the annual card computes its savings against the
        // monthly price. The same check lets the items below use annually and monthly without null
        // handling.
        if (subscriptionOffering.monthly != null && subscriptionOffering.annually != null) {
            // Holds exactly two fixed items, annual first and monthly second, with 5.sdp between
            // cards.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(10.sdp),
                verticalArrangement = Arrangement.spacedBy(5.sdp)
            ) {
                item {
                    // pluralStringResource picks the plural form from the day count, and format
                    // then inserts that count into the chosen text. For example, 14 trial days
                    // selects the form for 14 and puts the number 14 into it. When the user is not
                    // trial eligible, the string is empty, which hides the subtitle row.
                    val testPhase =
                        if (subscriptionOffering.annually.trialEligible) pluralStringResource(
                            id = R.plurals.label_test_days,
                            subscriptionOffering.annually.trialPeriodDays
                        ).format(subscriptionOffering.annually.trialPeriodDays) else ""
                    // When a trial applies, the yearly price uses the "after" wording, which
                    // follows the trial line above. Otherwise it uses the plain per-year wording.
                    val price =
                        if (subscriptionOffering.annually.trialEligible) stringResource(
                            id = R.string.label_after_per_year,
                            subscriptionOffering.annually.formattedPrice
                        ) else stringResource(
                            id = R.string.label_per_slash_year,
                            subscriptionOffering.annually.formattedPrice
                        )
                    // Only the second value of the pair returned by calculateSavingsPerYear is
                    // used. It is converted to Double and formatted with the annual package's
                    // currency code.
                    val savings = currencyString(
                        subscriptionOffering.annually.calculateSavingsPerYear(
                            subscriptionOffering.monthly
                        ).second.toDouble(), subscriptionOffering.annually.currencyCode
                    )
                    // Selection is decided by equality with selectedPackage. When selectedPackage
                    // is null, neither card is selected.
                    SubscriptionOptionItem(
                        selected = selectedPackage == subscriptionOffering.annually,
                        title = stringResource(id = R.string.label_annually),
                        subTitle = testPhase,
                        price = price,
                        badge = stringResource(id = R.string.label_saved_amount, savings),
                        onClick = onSelectAnnualPackage,
                    )
                }
                item {
                    // The monthly card passes no subtitle and no badge, so their empty defaults
                    // leave out those rows.
                    SubscriptionOptionItem(
                        selected = selectedPackage == subscriptionOffering.monthly,
                        title = stringResource(id = R.string.label_monthly),
                        price = stringResource(
                            id = R.string.label_per_slash_month,
                            subscriptionOffering.monthly.formattedPrice
                        ),
                        onClick = onSelectMonthlyPackage,
                    )
                }
            }
        }
        // The button is shown whether or not the package list is rendered. It forwards the click
        // without checking whether a package is selected.
        MPCBasicButton(
            modifier = Modifier.padding(
                start = 10.sdp,
                top = 10.sdp,
                end = 10.sdp,
                bottom = 5.sdp
            ),
            buttonSize = ButtonSize.FULL,
            text = stringResource(R.string.label_done_small),
            onClick = onContinueClick
        )
        LegalTexts(onDataPrivacyClick)
    }
}

@Composable
private fun Title(onDismiss: () -> Unit) {
    // The Box stacks the close icon at the top start and the title centered across the full width,
    // so the title stays centered no matter how wide the icon is.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.sdp, top = 10.sdp, end = 10.sdp)
    ) {
        MPCLoadIcon(
            onClick = onDismiss,
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
            tint = CustomTheme.colors.textDark
        )
        MPCBasicText(
            text = stringResource(R.string.label_choose_sub),
            modifier = Modifier.align(Alignment.Center),
            style = Style.TITLE,
            underlined = true
        )
    }
}

/**
 * A selectable card used for one package. Every parameter has a default, and any empty string
 * leaves out its row. When selected, the card gets a 2dp pink border and the pink checked icon;
 * otherwise it has no border and shows the grey icon.
 */
@Composable
internal fun SubscriptionOptionItem(
    selected: Boolean = false,
    title: String = "",
    subTitle: String = "",
    price: String = "",
    badge: String = "",
    onClick: () -> Unit = {}
) {
    MPCBasicCard(
        border = if (selected) BorderStroke(
            width = 2.dp,
            color = CustomTheme.colors.pink
        ) else null
    ) {
        // clickable comes before padding, so the padded area also responds to taps and the whole
        // card surface calls onClick.
        Row(
            modifier = Modifier
                .clickable { onClick() }
                .padding(10.sdp),
            verticalAlignment = Alignment.Top
        ) {
            MPCLoadIcon(
                modifier = Modifier
                    .padding(end = 10.sdp)
                    .size(20.sdp),
                painter = painterResource(id = if (selected) R.drawable.ic_pink_circle_checked else R.drawable.ic_grey_circle_checked)
            )
            // weight(1f) gives the text column all the width left after the fixed 20.sdp icon and
            // its end padding.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(3.sdp),
                horizontalAlignment = Alignment.Start
            ) {
                if (title.isNotEmpty()) MPCBasicText(text = title, style = Style.BIG, underlined = true)
                if (subTitle.isNotEmpty()) MPCBasicText(text = subTitle, style = Style.STANDARD)
                if (price.isNotEmpty()) MPCBasicText(
                    text = price,
                    color = CustomTheme.colors.textGray,
                    style = Style.STANDARD
                )
                if (badge.isNotEmpty()) {
                    // The badge is a pill with a horizontal pink gradient behind small white text.
                    // It is sized to its text rather than to the column width.
                    Box(
                        modifier = Modifier
                            .background(
                                brush = Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient),
                                shape = CustomTheme.shapes.roundRadius
                            )
                            .padding(horizontal = 5.sdp, vertical = 2.sdp)
                    ) {
                        MPCBasicText(
                            text = badge,
                            color = CustomTheme.colors.white,
                            style = Style.SMALL
                        )
                    }
                }
            }
        }
    }
}

/**
 * Emits two texts straight into the caller's Column with no container of their own, so they are
 * centered horizontally by that Column. Only the second text is clickable, and it carries the
 * bottom padding that ends the sheet.
 */
@Composable
private fun LegalTexts(onDataPrivacyClick: () -> Unit) {
    MPCBasicText(
        modifier = Modifier.padding(start = 10.sdp, top = 5.sdp, end = 10.sdp),
        text = stringResource(R.string.label_auto_renew),
        color = CustomTheme.colors.textGray,
        style = Style.SMALL,
        textAlign = TextAlign.Center
    )
    MPCBasicText(
        modifier = Modifier
            .padding(start = 10.sdp, top = 5.sdp, end = 10.sdp, bottom = 10.sdp)
            .clickable { onDataPrivacyClick() },
        text = stringResource(R.string.label_terms_privacy_blank),
        color = CustomTheme.colors.textGray,
        style = Style.SMALL,
        textAlign = TextAlign.Center,
        underlined = true
    )
}

@Preview
@Composable
fun PreviewSubscriptionBottomSheetContent(
    @PreviewParameter(SubscriptionPreviewParameterProvider::class)
    offering: SubscriptionOffering
) {
    // Passes offering.monthly as the selected package so the preview shows the selected state on
    // the monthly card. All callbacks are no-ops.
    MPCTheme {
        SubscriptionBottomSheetContent(
            offering, offering.monthly, {}, {}, {}, {}, {}
        )
    }
}
