package de.landavik.app.features.addressbook.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import de.landavik.app.addressbook.rework.LegacyAddressBookActivity
import de.landavik.app.model.PostCardFactory

/**
 * Opens the address book to choose the card's recipients. The chosen recipients go straight into
 * the card model; the result tells whether the card has recipients when the address book closes.
 */
class LaunchAddressBookContract : ActivityResultContract<LaunchAddressBookContract.Options, Boolean>() {

    /** mustChoose keeps the address book open until at least one recipient is chosen. */
    data class Options(
        val mustChoose: Boolean = false,
        val showBottomAppBar: Boolean = false,
        val restrictToCountries: List<String> = emptyList(),
    )

    override fun createIntent(context: Context, input: Options): Intent =
        Intent(context, LegacyAddressBookActivity::class.java)
            .putExtra(LegacyAddressBookActivity.CHOOSE_MODE, true)
            .putExtra(LegacyAddressBookActivity.MUST_CHOOSE, input.mustChoose)
            .putStringArrayListExtra(LegacyAddressBookActivity.RESTRICT_TO_COUNTRIES, ArrayList(input.restrictToCountries))

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        PostCardFactory.getCardModel().recipientList.isNotEmpty()
}
