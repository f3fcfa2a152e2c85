/*
 * Builds order-detail bottom sheets that open fully expanded and close as soon as they are dragged
 * down. Helper methods open a support request dialog or a delete confirmation in the sheet's child
 * fragment manager. Confirming a deletion calls the overridable deleteSelectedOrder, then closes
 * the sheet and logs the event. By default, deleteSelectedOrder reads the selected order from an
 * OrderViewModel that Koin shares with the host activity.
 */
package de.landavik.app.dialogs.orders

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.SupportRequestDialogFragment
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.features.order.archive.viewmodel.OrderViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

open class BaseOrderDetailBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned only in the dialog's show listener, so reading it before the dialog is shown throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<View>

    private val sharedOrderViewModel: OrderViewModel by sharedViewModel()

    val bottomSheetBehaviourCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // The sheet has no peek height, so collapsing it closes the dialog
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> dismissAllowingStateLoss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    fun launchSupportDialog(jobId : String) {
        SupportRequestDialogFragment( jobId)
            .withTag("supportRequestDialog")
            .withTitle(getString(R.string.label_how_can_we_help))
            .withCancelable(false)
            .show(childFragmentManager)
    }

    /**
     * The delete dialog only differs in its message: with isDraft = true the text is
     * label_delete_draft, otherwise label_delete_order.
     */
    fun launchDeleteConfirmDialog(isDraft : Boolean = false) {
        val msgId = if (isDraft) R.string.label_delete_draft else R.string.label_delete_order
        TextDialogFragment()
            .withTag("deleteOrder")
            .withTitle(getString(R.string.diag_title_delete))
            .withText(getString(msgId))
            .withLeftButton(getString(R.string.diag_button_cancel), null)
            .withRightButton(getString(R.string.diag_button_ok), object : BaseDialogFragment.OnClickListener<TextDialogFragment> {

                // Deletion runs first because it reads the still-selected order from the shared
                // view model. Closing without a state-loss check avoids an IllegalStateException
                // if the host has already saved its state.
                override fun onRightButton(dialog: TextDialogFragment, mTag: String?) {
                    deleteSelectedOrder()
                    dismissAllowingStateLoss()

                    Braze.deletedOrder()
                }

                override fun onLeftButton(dialog: TextDialogFragment, mTag: String?) {

                }
            }
        ).show(childFragmentManager)
    }

    /** Deletes the order selected in the host's view model; a sheet whose host selects in another one overrides this. */
    protected open fun deleteSelectedOrder() {
        // With no selected order, nothing is deleted.
        sharedOrderViewModel.selectedOrderLiveData.value?.let {
            sharedOrderViewModel.deleteOrder(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(requireContext(), theme) {}
        dialog.setOnShowListener(DialogInterface.OnShowListener { di ->
            val sheetInternal = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)!!
            sheetBehavior = BottomSheetBehavior.from(sheetInternal)
            sheetBehavior.setBottomSheetCallback(bottomSheetBehaviourCallback)
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // With a peek height of zero and hiding turned off, dragging the sheet down ends in
            // STATE_COLLAPSED, which the callback turns into a dismissal.
            sheetBehavior.setPeekHeight(0)
            sheetBehavior.setHideable(false)
        })
        return dialog
    }

}
