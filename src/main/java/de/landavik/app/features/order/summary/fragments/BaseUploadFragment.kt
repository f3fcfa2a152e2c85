package de.landavik.app.features.order.summary.fragments

import androidx.fragment.app.Fragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import de.landavik.app.R
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.features.order.summary.dialogs.DateValidatorWeekdaysAndFuture
import de.landavik.app.features.order.summary.dialogs.showShippingDateConfirmationDialog
import de.landavik.app.fragments.IBaseFragment
import java.util.Calendar
import java.util.TimeZone

/**
 * Base of the summary screens before an upload: the dialogs they share for the desired dispatch
 * date and for a card that is not complete yet.
 */
abstract class BaseUploadFragment : Fragment(), IBaseFragment {

    /**
     * Lets the user pick a dispatch date up to a year ahead, starting at [startTimestamp] (epoch
     * seconds, 0 for none); the confirmed date goes to [onPicked] in epoch seconds.
     */
    protected fun showScheduleDialog(startTimestamp: Long, onPicked: (Long) -> Unit) {
        val end = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = MaterialDatePicker.todayInUtcMilliseconds()
            add(Calendar.YEAR, 1)
        }.timeInMillis
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(R.string.diag_title_date_of_dispatch)
            .setSelection(if (startTimestamp == 0L) null else startTimestamp * 1000)
            .setCalendarConstraints(
                CalendarConstraints.Builder().setValidator(DateValidatorWeekdaysAndFuture()).setEnd(end).build()
            )
            .build()
        datePicker.addOnPositiveButtonClickListener { milliseconds ->
            showShippingDateConfirmationDialog(
                childFragmentManager, resources, milliseconds / 1000,
                { showScheduleDialog(startTimestamp, onPicked) },
                onPicked
            )
        }
        datePicker.show(childFragmentManager, "datePicker")
    }

    /** A card without a recipient address can't be sent. */
    protected fun showAddressMissingDialog() {
        TextDialogFragment()
            .withTag("AddressMissing")
            .withTitle(getString(R.string.diag_title_address_missing))
            .withText(getString(R.string.diag_message_address_missing))
            .withRightButton(getString(R.string.diag_button_ok), null)
            .show(childFragmentManager)
    }

    /** A card without text may still be sent once the user says so ([onSendAnyway]). */
    protected fun showTextMissingDialog(onSendAnyway: () -> Unit) {
        val listener = object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
            override fun onLeftButton(dialog: TextDialogFragment, mTag: String) {
                // back to the card
            }

            override fun onRightButton(dialog: TextDialogFragment, mTag: String) {
                onSendAnyway()
            }
        }
        TextDialogFragment()
            .withTag("TextMissing")
            .withTitle(getString(R.string.label_text_missing))
            .withText(getString(R.string.label_card_no_text))
            .withLeftButton(getString(R.string.label_edit_text), listener)
            .withRightButton(getString(R.string.label_send_without_text), listener)
            .show(childFragmentManager)
    }
}
