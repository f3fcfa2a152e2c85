/*
 * Builds a checkout screen for buying credit. A Scaffold puts a centered title bar above a body
 * that pushes the payment button and the terms text to the bottom edge. BuyCreditInfoScreen takes
 * no parameters, so its body always shows the button as enabled and gives the terms links an empty
 * click handler. PaymentButtonFooter takes both of these values from its caller.
 */
package de.landavik.app.features.order.checkout.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCTopAppBarCenterAlignedNavigation
import de.landavik.app.ui.base.compose.elements.PlaceholderText
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme

@Composable
internal fun BuyCreditInfoScreen() {
    // Scaffold passes the space the top bar takes as paddingValues, and the body applies it so its
    // content is not drawn under the bar.
    Scaffold(
        topBar = { PreviewToolbar() },
        content = { paddingValues -> PreviewContent(paddingValues) }
    )
}

@Preview()
@Composable
private fun PreviewBuyCreditInfoScreen() {
    MPCTheme {
        BuyCreditInfoScreen()
    }
}

@Composable
internal fun PaymentButtonFooter(
    enabled: Boolean,
    onClickTerms: () -> Unit
)
{
    Column {
        MPCBasicButton(
            size = ButtonSize.FULL,
            text = VariableManager.getString(
                VariableManager.checkout_buyCreditInfoButton,
                stringResource(id = R.string.label_checkout_buy_credit_info_button)
            ),
            enabled = enabled
        )

        PlaceholderText(
            text = stringResource(id = R.string.tos_privacy_checkout),
            style = CustomTheme.typography.small.copy(color = CustomTheme.colors.textGray, textAlign = TextAlign.Center),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            textLinks = mapOf(
                stringResource(id = R.string.agb_title) to { onClickTerms() },
                stringResource(id = R.string.data_title) to { onClickTerms() }),
            underlineColor = CustomTheme.colors.textGray)
    }
}

/** Top bar of [BuyCreditInfoScreen]. */
@Composable
internal fun PreviewToolbar() {
    MPCTopAppBarCenterAlignedNavigation(title = stringResource(id = R.string.label_buy_credits))
}

/** Body of [BuyCreditInfoScreen]: the pay button with the terms below the top bar. */
@Composable
internal fun PreviewContent(paddingValues: PaddingValues) {
    // With fillMaxSize and Arrangement.Bottom, the footer sits at the bottom edge. The first
    // padding keeps it clear of the top bar, and the 16.dp padding adds a margin on every side.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(16.dp),
        verticalArrangement = Arrangement.Bottom
    ) {
        PaymentButtonFooter(enabled = true, onClickTerms = {})
    }
}
