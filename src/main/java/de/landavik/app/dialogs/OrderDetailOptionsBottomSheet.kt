/*
 * Bottom sheet of actions for one order. The view is inflated in onCreateView, and onViewCreated
 * wires each row to its callback. Template, share and delete each run their callback and then
 * close the sheet, while the cancel icon only closes it.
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
 * draftOrder picks the layout. loadable shows or hides the template and share entries. The
 * callbacks live only in memory, so a sheet the system recreates (rotation, process restore) closes.
 */
class OrderDetailOptionsBottomSheet(
    private val onUseAsTemplateClick: () -> Unit = {},
    private val onShareClick: (() -> Unit)? = null,
    private val onDeleteClick: () -> Unit = {},
    private val draftOrder: Boolean = false,
    private val loadable: Boolean = false
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            if (draftOrder) R.layout.bottomsheet_draft_options else R.layout.bottomsheet_order_options,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A rebuilt fragment gets the default no-op callbacks, so returning here leaves every row
        // unwired.
        if (savedInstanceState != null) { dismissAllowingStateLoss(); return }
        requireView().findViewById<ConstraintLayout>(R.id.layout_use_as_template).visibility =
            if (loadable) View.VISIBLE else View.GONE
        // dismissAllowingStateLoss lets the sheet close even after the host has saved its state.
        requireView().findViewById<ConstraintLayout>(R.id.layout_use_as_template).setOnClickListener {
            onUseAsTemplateClick()
            dismissAllowingStateLoss()
        }
        // the share entry only exists in some layouts
        if (requireView().findViewById<ConstraintLayout>(R.id.layout_share) != null) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_share).visibility =
                if (loadable) View.VISIBLE else View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.layout_share).setOnClickListener {
                // With no share callback, a tap only closes the sheet.
                onShareClick?.invoke()
                dismissAllowingStateLoss()
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.layout_delete).setOnClickListener {
            onDeleteClick()
            dismissAllowingStateLoss()
        }
        // Cancel closes the sheet without calling any callback.
        requireView().findViewById<ImageView>(R.id.img_cancel).setOnClickListener {
            dismiss()
        }
    }
}
