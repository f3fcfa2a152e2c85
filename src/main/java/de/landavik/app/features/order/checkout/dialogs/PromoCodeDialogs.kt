package de.landavik.app.features.order.checkout.dialogs

import android.content.res.Resources

import androidx.fragment.app.FragmentManager

import de.landavik.app.R
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.TextDialogFragment

/**
 * Show a dialog that informs the user about the result of the discount code calculation
 *
 * @param resources Android resources
 * @param fragmentManager used to show the dialog
 * @param title of the dialogue
 * @param message to be displayed
 * @param cancelable true if dialog can be canceled
 * @param onCancelClick invoked when the cancel button is clicked
 */
internal fun showDiscountMessageDialog(
    resources: Resources,
    fragmentManager: FragmentManager,
    title: String,
    message: String,
    cancelable: Boolean,
    onCancelClick: () -> Unit
) {
    // One listener serves both buttons; only the left (cancel) button calls onCancelClick, so
    // tapping OK never triggers it.
    val listener = object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
        override fun onLeftButton(dialog: TextDialogFragment, mTag: String) {
            onCancelClick()
        }
        override fun onRightButton(dialog: TextDialogFragment, mTag: String) {
            /* not implemented */
        }
    }

    val okButtonResId =
        if (!cancelable) R.string.diag_button_ok_long // more appropriate text for one-button case
        else R.string.diag_archive_ok // default ok button

    val dialog =
        TextDialogFragment()
            .withTag("DiscountDialog")
            .withTitle(title)
            .withText(message)
            .withRightButton(resources.getString(okButtonResId), listener)

    // The cancel button is added only when cancelable. Otherwise the dialog has a single OK
    // button, and onCancelClick can never be called from it.
    if (cancelable) {
        dialog.withLeftButton(resources.getString(R.string.cancel), listener)
    }

    dialog.show(fragmentManager)
}

/**
 * Show a pop-up with information about the invalid used promo/discount code
 *
 * @param resources Android resources
 * @param fragmentManager used to show the dialog
 * @param title of the dialogue
 * @param message to be displayed
 */
internal fun showPromoCodeInvalidDialog(resources: Resources, fragmentManager: FragmentManager, title: String, message: String) {
    // The OK button gets a null listener, so tapping it triggers no callback here.
    TextDialogFragment()
        .withTag("errorCheckout")
        .withTitle(title)
        .withText(message)
        .withRightButton(resources.getString(R.string.diag_button_ok), null)
        .show(fragmentManager)
}
