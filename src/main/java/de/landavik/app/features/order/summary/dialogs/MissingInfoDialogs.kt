package de.landavik.app.features.order.summary.dialogs

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import de.landavik.app.R

/**
 * Asks before uploading a card whose back text is missing: cancel stays on the screen, OK calls
 * [onSendAnyway].
 */
fun showTextMissingDialog(fragment: Fragment, onSendAnyway: () -> Unit) {
    AlertDialog.Builder(fragment.requireContext())
        .setTitle(R.string.label_text_missing)
        .setMessage(R.string.label_card_no_text)
        .setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(android.R.string.ok) { _, _ -> onSendAnyway() }
        .show()
}

/** Tells that the card has no recipient address yet; the card is not uploaded. */
fun showAddressMissingDialog(fragment: Fragment) {
    AlertDialog.Builder(fragment.requireContext())
        .setMessage(R.string.error_no_recipient)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
