/*
 * Shows an information bottom sheet whose cancel and accept buttons both only dismiss it,
 * reporting nothing back. The binding exists only between onCreateView and onDestroyView. On show,
 * the behaviour is set to expanded, zero peek height and hideable. The callback then dismisses the
 * fragment once the sheet is hidden or collapsed, so dragging it down also closes it. Animated
 * dismissal is turned on in onActivityCreated, once the dialog exists.
 */
package de.landavik.app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.landavik.app.databinding.BottomsheetSupersizeBadgeBinding

class SuperSizeInfoBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomsheetSupersizeBadgeBinding? = null
    private val binding get() = _binding!!

    private val bottomSheetBehaviourCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // Because peekHeight is 0, collapsed leaves nothing visible, so it dismisses just like
        // hidden.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN,
                BottomSheetBehavior.STATE_COLLAPSED -> dismissAllowingStateLoss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomsheetSupersizeBadgeBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgCancel.setOnClickListener { dismissAllowingStateLoss() }
        // Accept and cancel act the same, since there is no callback to notify.
        binding.imgAccept.setOnClickListener { dismissAllowingStateLoss() }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireDialog() as BottomSheetDialog).setDismissWithAnimation(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener { di ->
            (di as BottomSheetDialog).apply {
                val sheet = behavior
                sheet.setBottomSheetCallback(bottomSheetBehaviourCallback)
                sheet.state = BottomSheetBehavior.STATE_EXPANDED
                sheet.peekHeight = 0
                sheet.isHideable = true
            }
        }
        return dialog
    }
}
