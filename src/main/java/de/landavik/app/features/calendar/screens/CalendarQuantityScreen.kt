/*
 * Renders the calendar quantity step, where the user sets how many copies each recipient gets and
 * sees shipping costs and a running total. CalendarQuantityScreen holds no state of its own. It
 * reads everything from CalendarQuantityUiState and reports user actions back through callbacks.
 * Per-recipient increment and decrement callbacks are keyed by recipientId. PostageInfoText is a
 * private helper that lays out the two postage rows below the recipient list.
 */
package de.landavik.app.features.calendar.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.features.calendar.ui.CalendarQuantitySelector
import de.landavik.app.features.calendar.viewmodel.CalendarQuantityUiState
import de.landavik.app.ui.base.compose.elements.AnimatedVisibilityBox
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCTopAppBarCenterAlignedNavigation
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.base.compose.utils.currencyString
import de.landavik.app.ui.common.compose.elements.BottomButton
import de.landavik.app.ui.common.compose.elements.NetworkErrorDialog
import de.landavik.app.ui.common.compose.elements.UnknownErrorDialog

/**
 * Quantity changes are not applied here; each +/- tap only forwards the recipient's id, and the
 * new quantities come back in a later uiState.
 */
@Composable
fun CalendarQuantityScreen(
    uiState: CalendarQuantityUiState,
    onIncrementClick: (Long) -> Unit,
    onDecrementClick: (Long) -> Unit,
    clearFailure: () -> Unit,
    onBackPress: () -> Unit,
    onContinueClick: () -> Unit,
) {
    Scaffold(
        topBar = {
            MPCTopAppBarCenterAlignedNavigation(
                title = stringResource(R.string.amount_standalone),
                navigationClick = onBackPress
            )
        }
    ) { paddingValues ->
        AnimatedVisibilityBox(
            modifier = Modifier.padding(paddingValues),
            visible = uiState.productPrice != null,
            durationMillis = 500
        ) {
            // This column sits inside a box whose visibility follows uiState.productPrice being
            // non-null, so the list, postage and button stay hidden until pricing has loaded.
            Column {
                // weight(1f) gives the list all height left over after BottomButton, so the button
                // stays pinned at the bottom while the list scrolls.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    item {
                        MPCBasicText(
                            text = stringResource(R.string.edit_recipients_selection_short),
                        )
                    }

                    // Keying by recipientId keeps each row's identity stable when quantities
                    // change; LazyColumn requires these keys to be unique, so two entries with the
                    // same recipientId would fail at runtime.
                    items(
                        uiState.recipientQuantities,
                        key = { r -> r.recipientId }
                    ) { price ->
                        CalendarQuantitySelector(
                            recipientName = price.recipientName,
                            quantity = price.quantity,
                            totalPrice = price.price.toString(),
                            onQuantityIncreased = { onIncrementClick.invoke(price.recipientId) },
                            onQuantityDecreased = { onDecrementClick.invoke(price.recipientId) },
                        )
                    }

                    // Both postage values fall back to "0.00" when productPrice or its postage
                    // field is null, so PostageInfoText always receives a numeric string.
                    item {
                        val postage = uiState.productPrice?.postage?.toString() ?: "0.00"
                        val postageInt = uiState.productPrice?.postageInt?.toString() ?: "0.00"

                        PostageInfoText(
                            postage = postage,
                            postageInt = postageInt
                        )
                    }
                }

                // The button's trailing text shows uiState.totalPrice through currencyString.
                // Tapping it only calls onContinueClick; any validation of the quantities happens
                // in the caller.
                BottomButton {
                    MPCBasicButton(
                        size = ButtonSize.FULL,
                        modifier = Modifier.padding(16.dp),
                        text = stringResource(R.string.label_done_small),
                        onClick = onContinueClick,
                        contentEnd = {
                            MPCBasicText(
                                text = currencyString(uiState.totalPrice),
                                color = CustomTheme.colors.white
                            )
                        }
                    )
                }
            }
        }

        // The dialog is placed outside the visibility box, so a failure is shown even while
        // pricing never arrived and the content is hidden. Both branches dismiss the same way, and
        // only the dialog type depends on whether the failure is a NetworkException.
        uiState.failure?.let { failure ->
            when (failure) {
                is NetworkException -> {
                    // On dismiss, the failure is cleared before navigating back, so it is no
                    // longer pending in the state that remains.
                    NetworkErrorDialog(
                        onDismiss = {
                            clearFailure.invoke()
                            onBackPress.invoke()
                        }
                    )
                }

                else -> {
                    UnknownErrorDialog(
                        onDismiss = {
                            clearFailure.invoke()
                            onBackPress.invoke()
                        }
                    )
                }
            }
        }
    }
}

/**
 * Lays out a bold heading, an explanatory text and two label/amount rows. The postage arguments
 * are plain decimal strings that are formatted here by currencyString.
 */
@Composable
private fun PostageInfoText(
    postage: String,
    postageInt: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        MPCBasicText(
            text = stringResource(R.string.label_shipping_costs),
            bold = true
        )

        MPCBasicText(
            text = stringResource(R.string.calendar_shipping_costs_info)
        )

        // weight(1f) on the label pushes the amount to the right edge. A long label wraps within
        // its share, top-aligned with the amount, keeping at least 32 dp between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            verticalAlignment = Alignment.Top
        ) {
            MPCBasicText(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.sepa_germany),
            )

            MPCBasicText(
                text = currencyString(postage)
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            verticalAlignment = Alignment.Top
        ) {
            MPCBasicText(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.label_row),
            )

            MPCBasicText(
                text = currencyString(postageInt),
            )
        }
    }
}

/**
 * Preview targets a custom phone spec of about 411 × 880 dp at 420 dpi.
 */
@Composable
@Preview(
    device = "spec:id=reference_phone,shape=Normal,width=411.42857142857144,height=880.5714285714286,unit=dp,dpi=420"
)
private fun PreviewCalendarQuantityScreen() {
    MPCTheme {

    }
}
