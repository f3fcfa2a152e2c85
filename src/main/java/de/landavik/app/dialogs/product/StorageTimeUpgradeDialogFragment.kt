/*
 * Shows a dialog that offers more storage time for an extra price. On first creation it reveals
 * the title, body, price and both buttons, logs the storage click to Braze and fills in the texts.
 * The title and body say 3 or 6 months, depending on VariableManager's short-storage flag.
 */
package de.landavik.app.dialogs.product

import android.os.Bundle
import android.view.View
import android.widget.TextView

import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.analytics.VariableManager
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.widgets.ui.GradientTextView

import me.grantland.widget.AutofitTextView

class StorageTimeUpgradeDialogFragment(private val upgradePrice: String = "") : BaseDialogFragment<StorageTimeUpgradeDialogFragment>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The price and the button listeners live only in memory, so a dialog the system recreates
        // (rotation, process restore) closes.
        if (savedInstanceState != null) { dismissAllowingStateLoss(); return }
        view.findViewById<TextView>(R.id.button_left).visibility = View.VISIBLE
        view.findViewById<GradientTextView>(R.id.button_right).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.text_main).visibility = View.VISIBLE
        view.findViewById<AutofitTextView>(R.id.text_title).visibility = View.VISIBLE

        // A recreated dialog has closed above, so the click is logged once.
        Braze.clickedAddVideoStorage()
        setup()
    }

    override fun getDialogLayout(): Int {
        return R.layout.diag_more_storage_time
    }

    override fun onCreateContentView() {

    }

    /**
     * Uses requireView, so it must run only after the view exists, as it does from onViewCreated.
     */
    private fun setup() {
        // The price is formatted by the application and shown with a leading plus sign, marking it
        // as an extra charge.
        requireView().findViewById<TextView>(R.id.text_price).text = "+" + CardApplication.getInstance().formatPrice(upgradePrice)

        val isStorageTimeShortEnabled = VariableManager.isStorageTimeShortEnabled()
        // The month count is passed as a format argument: when the flag is true the title gets 3,
        // otherwise 6.
        requireView().findViewById<AutofitTextView>(R.id.text_title).text = getString(R.string.diag_more_storage_time_title, if (isStorageTimeShortEnabled) 3 else 6)

        // The body text has no format argument, so each duration has its own string resource.
        val text = getString(if (isStorageTimeShortEnabled) R.string.diag_more_storage_time_text_3_months else R.string.diag_more_storage_time_text_6_months)

        requireView().findViewById<TextView>(R.id.text_main).text = text
    }

}
