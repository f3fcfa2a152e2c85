/*
 * Bottom sheet with contact-support and edit-recipient actions for an order's recipient.
 * onViewCreated wires each row straight to its callback, and showEdit decides whether the edit row
 * is shown at all.
 */
package de.landavik.app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.R

/**
 * Tapping an action here leaves the sheet open. Only the cancel icon dismisses it, or the system's
 * recreating it (rotation, process restore), which loses the callbacks that live only in memory.
 */
class OrderDetailRecipientOptionsBottomSheet(
    private val onContactSupportClick: () -> Unit = {},
    private val onEditRecipientClick: () -> Unit = {},
    private val showEdit: Boolean = false
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottomsheet_recipient_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning early leaves the rebuilt sheet's rows without listeners, because its callbacks
        // would only be the default no-ops.
        if (savedInstanceState != null) { dismissAllowingStateLoss(); return }

        requireView().findViewById<ConstraintLayout>(R.id.layout_contact_support)
            .setOnClickListener {
                onContactSupportClick()
            }

        // GONE also takes the row out of the layout, so the sheet gets shorter instead of leaving
        // a gap.
        requireView().findViewById<ConstraintLayout>(R.id.layout_edit_recipient).visibility =
            if (showEdit) View.VISIBLE else View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.layout_edit_recipient)
            .setOnClickListener {
                // The sheet stays open, so a second tap calls the callback again.
                onEditRecipientClick()
            }

        requireView().findViewById<ImageView>(R.id.img_cancel).setOnClickListener {
            dismiss()
        }
    }
}
