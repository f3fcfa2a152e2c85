package de.landavik.app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.R
import de.landavik.app.databinding.BottomsheetChoosePhotoframeLayoutBinding
import de.landavik.app.model.photoframe.PhotoFrameStyle

/**
 * Lets the user switch a framed print between one photo and four photos; the pick is reported to
 * the caller and the sheet closes.
 */
class SelectPhotoFrameStyleBottomSheet(
    private val onClick: (PhotoFrameStyle) -> Unit = {}
) : BottomSheetDialogFragment() {

    private var _binding: BottomsheetChoosePhotoframeLayoutBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomsheetChoosePhotoframeLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback lives only in memory, so a sheet the system recreates (rotation, process restore) closes.
        if (savedInstanceState != null) { dismissAllowingStateLoss(); return }
        binding.txtFrame1.text = resources.getQuantityString(R.plurals.label_photos_quantity, 1, 1)
        binding.txtFrame4.text = resources.getQuantityString(R.plurals.label_photos_quantity, 4, 4)
        binding.imgCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.layout1Photo.setOnClickListener { pick(PhotoFrameStyle.CLASSIC) }
        binding.layout4Photos.setOnClickListener { pick(PhotoFrameStyle.MULTI) }
    }

    private fun pick(style: PhotoFrameStyle) {
        onClick(style)
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
