/*
 * Wraps a single V2MenuItem for redeeming a code into a composable column body.
 */
package de.landavik.app.features.overviewmenu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.landavik.app.R
import de.landavik.app.features.overviewmenu.compose.V2MenuItem

/**
 * The row uses a count of 0 and the given callback, and nothing is drawn until the lambda runs in
 * a ColumnScope.
 */
@Suppress("FunctionName")
internal fun RedeemCodeMenuItemContent(onRedeemClick: () -> Unit): @Composable ColumnScope.() -> Unit =
    {
    V2MenuItem(
        stringResource(R.string.label_redeem_code),
        0,
        painterResource(R.drawable.ic_checked_circle),
        onRedeemClick
    )
    }
