package de.landavik.app.features.overviewmenu

import android.content.Intent
import de.landavik.app.addressbook.rework.LegacyAddressBookActivity
import de.landavik.app.analytics.VariableManager
import de.landavik.app.features.addressbook.AddressBookActivity

/**
 * Opens the address book, the new or the legacy one depending on the running test
 */
internal class OpenAddressBookActionV2(private val fragment: OverviewMenuFragmentV2) : () -> Unit {

    override fun invoke() {
        // The flag is read on every invoke and never cached, so a change in the running test takes
        // effect on the next tap.
        val c = if (VariableManager.addressBookTestEnabled()) {
            AddressBookActivity::class.java
        } else {
            LegacyAddressBookActivity::class.java
        }

        fragment.startActivity(Intent(fragment.context, c))
    }

}
