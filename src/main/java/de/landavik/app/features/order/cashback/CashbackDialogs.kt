/*
 * Shows the cashback explanation dialogs and result bottom sheets on a caller-supplied
 * FragmentManager, each under its own fragment tag. The two explanation dialogs build a
 * OneButtonDialogAbstract from string resources read through the given Context. The two bottom
 * sheets only pass the amount string on to their fragment's newInstance. Only the how-it-works
 * dialog reads and writes a SharedPreferences flag to limit how often it appears.
 */
package de.landavik.app.features.order.cashback

import android.content.Context
import androidx.fragment.app.FragmentManager
import de.landavik.app.R
import de.landavik.app.ui.base.compose.abstractcomposeviews.OneButtonDialogAbstract
import de.landavik.app.utils.SharedPreferencesManager

object CashbackDialogs {


    fun showHowItWorksDialog(context: Context, fragmentManager: FragmentManager, onlyOnce: Boolean = true) {
        // With the default onlyOnce = true the dialog appears only while the flag is unset;
        // passing false shows it every time.
        if(!onlyOnce || !SharedPreferencesManager.hasCashbackHowItWorksShown()) {
            val title = context.getString(R.string.label_cashback)
            val subtitle = context.getString(R.string.diag_message_store_title)
            val body = context.getString(R.string.label_cashback_how_it_works)
            val buttonText = context.getString(R.string.label_got_it)

            val dialog = OneButtonDialogAbstract.newInstance(title, subtitle, body, buttonText)
            dialog.show(fragmentManager, "cashbackHowItWorks")

            // The flag is set whenever the dialog is shown, including forced showings, so a forced
            // showing also stops later default calls.
            SharedPreferencesManager.setCashbackHowItWorksShown()
        }
    }

    fun showRequirementDialog(context: Context, fragmentManager: FragmentManager) {
        val title = context.getString(R.string.label_cashback)
        val subtitle = context.getString(R.string.label_requirement)
        val body = context.getString(R.string.label_cashback_requirement_text)
        val buttonText = context.getString(R.string.label_got_it)

        val dialog = OneButtonDialogAbstract.newInstance(title, subtitle, body, buttonText)
        dialog.show(fragmentManager, "cashbackAccountNeeded")
    }

    fun showAppliedBottomSheet(fragmentManager: FragmentManager, cashbackAmount: String) {
        val sheet = CashbackReceivedBottomSheet.newInstance(cashbackAmount)
        sheet.show(fragmentManager, "cashbackApplied")
    }

    fun showPendingBottomSheet(fragmentManager: FragmentManager, cashbackAmount: String) {
        val sheet = CashbackLoginBottomSheet.newInstance(cashbackAmount)
        sheet.show(fragmentManager, "cashbackPending")
    }
}
