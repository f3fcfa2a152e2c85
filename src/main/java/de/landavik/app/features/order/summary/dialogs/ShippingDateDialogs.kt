package de.landavik.app.features.order.summary.dialogs

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import de.landavik.app.R
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.TextDialogFragment
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Asks the user to confirm the picked dispatch date ([selectedSeconds], epoch seconds of a UTC
 * day): confirming hands it to [onConfirm], the other button goes back to the picker ([onRetry]).
 */
fun showShippingDateConfirmationDialog(
    fragmentManager: FragmentManager,
    resources: Resources,
    selectedSeconds: Long,
    onRetry: () -> Unit,
    onConfirm: (Long) -> Unit,
) {
    val date = DateFormat.getDateInstance(DateFormat.LONG).apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(selectedSeconds * 1000))
    val listener = object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
        override fun onLeftButton(dialog: TextDialogFragment, mTag: String) {
            onRetry()
        }

        override fun onRightButton(dialog: TextDialogFragment, mTag: String) {
            onConfirm(selectedSeconds)
        }
    }
    TextDialogFragment()
        .withTag("ShippingDateConfirm")
        .withTitle(resources.getString(R.string.diag_title_date_of_dispatch))
        .withText(date)
        .withLeftButton(resources.getString(R.string.label_retry), listener)
        .withRightButton(resources.getString(R.string.diag_button_ok), listener)
        .show(fragmentManager)
}
