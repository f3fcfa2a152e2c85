package de.landavik.app.dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.databinding.BottomsheetPhotobookBinding

/**
 * Advertises the maker's photo book app: the download button opens its store page (the web
 * page when no store app is installed), the cross closes the sheet.
 */
class PhotoBookBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomsheetPhotobookBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomsheetPhotobookBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnDownload.setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$PHOTOBOOK_APP_ID")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$PHOTOBOOK_APP_ID")))
            }
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /** Package name of the photo book app in the store. */
        const val PHOTOBOOK_APP_ID = "de.landavik.photobook"

        @JvmStatic
        fun newInstance() = PhotoBookBottomSheet()
    }
}
