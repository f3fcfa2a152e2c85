/*
 * Builds the body of the second menu section as a composable lambda for a ColumnScope. It holds
 * five V2MenuItem rows in the order other apps, FAQ, rate, support and imprint. Each row has a
 * label from a string resource, an icon painter and one of the given callbacks.
 */
package de.landavik.app.features.overviewmenu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.landavik.app.R
import de.landavik.app.features.overviewmenu.compose.V2MenuItem

/**
 * Every row here passes a count of 0, unlike the account section, where the counts come from
 * parameters.
 */
@Suppress("FunctionName")
internal fun OthersSectionContent(
    onOtherAppsClick: () -> Unit,
    onFAQClick: () -> Unit,
    onRateClick: () -> Unit,
    onSupportClick: () -> Unit,
    onImprintClick: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    V2MenuItem(
        stringResource(R.string.label_our_other_apps),
        0,
        painterResource(R.drawable.ic_our_apps),
        onOtherAppsClick
    )
    V2MenuItem(
        stringResource(R.string.faq_title),
        0,
        painterResource(R.drawable.ic_drawer_faq),
        onFAQClick
    )
    V2MenuItem(
        stringResource(R.string.drawer_rate),
        0, painterResource(R.drawable.ic_drawer_heart),
        onRateClick
    )
    V2MenuItem(
        stringResource(R.string.drawer_feed_supp),
        0,
        painterResource(R.drawable.ic_drawer_mail),
        onSupportClick
    )
    V2MenuItem(
        stringResource(R.string.imprint_and_co),
        0,
        painterResource(R.drawable.ic_drawer_legal),
        onImprintClick
    )
}
