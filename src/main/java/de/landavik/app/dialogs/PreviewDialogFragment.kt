/*
 * Shows a single bitmap in a zoomable PhotoView, and a tap on the image closes the dialog.
 * showImageDialog is the entry point: it shows the dialog and stores the bitmap that onViewCreated
 * then loads into the view.
 */
package de.landavik.app.dialogs

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.github.chrisbanes.photoview.PhotoView
import de.landavik.app.R

/**
 * <b>
 * Dialog fragment that shows an image.
 * </b>
 */
class PreviewDialogFragment : DialogFragment() {

    /**
     * Kept only in memory, so after recreation it is null and the view shows no image.
     */
    private var postcardImage: Bitmap? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.previewDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.diag_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (postcardImage != null)
            requireView().findViewById<PhotoView>(R.id.image).setImageBitmap(postcardImage)
        requireView().findViewById<PhotoView>(R.id.image).setOnClickListener {
            dismiss()
        }
    }

    fun showImageDialog(
        fragmentManager: FragmentManager,
        tag: String,
        bitmap: Bitmap
    ) {
        // show only commits a transaction, and the view is built once that transaction runs, so
        // the bitmap set on the next line still reaches onViewCreated.
        show(fragmentManager, tag)
        this.postcardImage = bitmap
    }
}
