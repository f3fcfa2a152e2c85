/*
 * Zero-argument callback that opens the address book from the overview menu fragment. It chooses
 * between two address book activities each time it runs.
 */
package de.landavik.app.features.overviewmenu

import android.content.Intent
import de.landavik.app.addressbook.rework.LegacyAddressBookActivity
import de.landavik.app.analytics.VariableManager
import de.landavik.app.features.addressbook.AddressBookActivity

internal class OpenAddressBookAction(
    private val fragment: OverviewMenuFragmentV1,
) : () -> Unit {
    override fun invoke() {
        // The flag is read on every call, so a change takes effect the next time the action runs:
        // true opens AddressBookActivity, false opens LegacyAddressBookActivity.
        val intent =
            if (VariableManager.addressBookTestEnabled()) {
                Intent(fragment.context, AddressBookActivity::class.java)
            } else {
                Intent(fragment.context, LegacyAddressBookActivity::class.java)
            }
        fragment.startActivity(intent)
    }
}
