/*
 * Lets the user pick a day from tomorrow up to one year after tomorrow, and can preselect a day
 * given as Unix seconds. A pick sends the listener a locale-formatted date and that day's local
 * midnight in seconds, then logs the date to Braze; a cancel notifies the listener. Set the
 * listener and initial timestamp through the fluent setters before showing.
 */
package de.landavik.app.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import de.landavik.app.analytics.Braze;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ScheduledPickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private OnScheduledPickListener pickListener;

    /**
     * Seconds since the epoch; 0 or less keeps today preselected.
     */
    private long initialDateTimestamp = 0;

    @NonNull @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();

        if (initialDateTimestamp > 0) {
            // Seconds to milliseconds, e.g. 1000 becomes 1000000.
            c.setTime(new Date(initialDateTimestamp * 1000));
        }

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_MinWidth, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Canceling the dialog calls this fragment's onCancel below.
        datePickerDialog.setOnCancelListener(this);

        // One calendar serves both bounds: now plus one day gives the minimum, plus one more year
        // the maximum, e.g. day D gives D+1 through D+1 plus a year.
        maxDate.add(Calendar.DATE, 1);
        datePickerDialog.getDatePicker().setMinDate(maxDate.getTimeInMillis());

        maxDate.add(Calendar.YEAR, 1);
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());

        if (datePickerDialog.getWindow() != null)
            datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // month is zero-based as DatePicker delivers it; the time is local midnight.
        Calendar calendar = new GregorianCalendar(year, month, day);
        final String formattedDate = DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime());
        final String scheduledDate = new SimpleDateFormat("dd.MM.yyyy").format(calendar.getTime());
        // Whole seconds, the same unit as initialDateTimestamp.
        final long timestamp = calendar.getTimeInMillis() / 1000;

        if (pickListener != null) {
            pickListener.onScheduled(formattedDate, timestamp);
            // Braze logs only when a listener is set.
            Braze.scheduledCard(scheduledDate);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (pickListener != null) {
            pickListener.onScheduleCanceled();
        }
        super.onCancel(dialog);
    }

    public DialogFragment setPickListener(OnScheduledPickListener pickListener) {
        this.pickListener = pickListener;
        return this;
    }

    public ScheduledPickerDialogFragment setInitialDateTimestamp(long initialDateTimestamp) {
        this.initialDateTimestamp = initialDateTimestamp;
        return this;
    }

    public interface OnScheduledPickListener {
        void onScheduled(String formattedDate, long timestamp);

        void onScheduleCanceled();
    }
}
