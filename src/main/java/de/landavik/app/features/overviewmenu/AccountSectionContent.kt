/*
 * Builds the body of the account section as a composable lambda for a ColumnScope. It holds five
 * V2MenuItem rows in a fixed order: orders, drafts, scheduled, address book and settings. Each row
 * gets a label from a string resource, a count, an icon painter and one of the callbacks passed
 * in, so the caller decides what each tap does.
 */
package de.landavik.app.features.overviewmenu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.landavik.app.R
import de.landavik.app.features.overviewmenu.compose.V2MenuItem

/**
 * Nothing is looked up when this function runs. The string and painter resources are read only
 * when the returned lambda is invoked inside a composable column. The settings row always passes
 * 0, while the other four counts come from the parameters.
 */
@Suppress("FunctionName")
internal fun AccountSectionContent(
    orderCount: Int,
    onOrdersClick: () -> Unit,
    draftCount: Int,
    onDraftsClick: () -> Unit,
    scheduledCount: Int,
    onScheduledClick: () -> Unit,
    contactCount: Int,
    onAddressbookClick: () -> Unit,
    onSettingsClick: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    V2MenuItem(
        stringResource(R.string.label_my_orders),
        orderCount,
        painterResource(R.drawable.ic_lkw_unselected),
        onOrdersClick
    )
    V2MenuItem(
        stringResource(R.string.label_drafts),
        draftCount,
        painterResource(R.drawable.ic_drafts),
        onDraftsClick
    )
    V2MenuItem(
        stringResource(R.string.label_scheduled),
        scheduledCount,
        painterResource(R.drawable.ic_scheduled),
        onScheduledClick
    )
    V2MenuItem(
        stringResource(R.string.addressbook),
        contactCount,
        painterResource(R.drawable.ic_drawer_addressbook),
        onAddressbookClick
    )
    V2MenuItem(
        stringResource(R.string.drawer_settings),
        0,
        painterResource(R.drawable.ic_drawer_settings),
        onSettingsClick
    )
}
