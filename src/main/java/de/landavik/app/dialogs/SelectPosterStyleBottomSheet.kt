/*
 * Shows a bottom sheet offering four poster layouts (1, 12, 24 and 35 photos) and passes the
 * picked style to the host's onClick callback. The view binding exists only between onCreateView
 * and onDestroyView, and onViewCreated fills the photo-count labels and wires the click listeners.
 * onCreateDialog adds a show listener that opens the sheet fully expanded, with zero peek height
 * and hideable. The behaviour callback then dismisses the fragment once the sheet reaches hidden
 * or collapsed, so dragging it down closes it. Choosing a layout does not close the sheet.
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

import de.landavik.app.R
import de.landavik.app.data.config.PostcardConfig
import de.landavik.app.databinding.BottomsheetChoosePosterLayoutBinding
import de.landavik.app.resources.Constants

import timber.log.Timber

class SelectPosterStyleBottomSheet(
    private val onClick: (Constants.Style) -> Unit
) : BottomSheetDialogFragment() {

    private var _binding: BottomsheetChoosePosterLayoutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val bottomSheetBehaviourCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            Timber.d("onStateChanged: $newState")
            // With peekHeight 0, a collapsed sheet shows nothing, so collapsed is treated like
            // hidden. dismissAllowingStateLoss also works after state has been saved.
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
        _binding = BottomsheetChoosePosterLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        registerListeners()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireDialog() as BottomSheetDialog).setDismissWithAnimation(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Runs each time the dialog is shown, when the behaviour exists and is attached to the
        // sheet.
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

    private fun setupLayout() {
        // The first number chooses the plural form and the second is formatted into it, so 12
        // picks the form for twelve and writes 12 into the label.
        binding.txtPoster1.text = resources.getQuantityString(R.plurals.label_photos_quantity, 1, 1)
        binding.txtPoster12.text = resources.getQuantityString(R.plurals.label_photos_quantity, 12, 12)
        binding.txtPoster24.text = resources.getQuantityString(R.plurals.label_photos_quantity, 24, 24)
        binding.txtPoster35.text = resources.getQuantityString(R.plurals.label_photos_quantity, 35, 35)
    }

    private fun registerListeners() {
        binding.imgCancel.setOnClickListener { dismissAllowingStateLoss() }

        binding.layout1Photo.setOnClickListener {
            // Sends the style taken from a PostcardConfig built for the classic poster. The sheet
            // stays open, so dismissing it is left to the caller.
            onClick(PostcardConfig(Constants.Style.POSTER_CLASSIC).style)
        }

        binding.layout12Photos.setOnClickListener {
            onClick(PostcardConfig(Constants.Style.POSTER_12).style)
        }

        binding.layout24Photos.setOnClickListener {
            onClick(PostcardConfig(Constants.Style.POSTER_24).style)
        }

        binding.layout35Photos.setOnClickListener {
            onClick(PostcardConfig(Constants.Style.POSTER_35).style)
        }
    }
}
