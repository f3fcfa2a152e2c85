/*
 * Works on its own list holding the model's Picture objects. Edits therefore change those pictures
 * in place, while the list itself goes back to the model only on continue. Edit and change store
 * the tapped position in pendingPosition and start either the photo editor or the single-selection
 * photo picker. Their callbacks update the picture at that position, drop its instagram and
 * facebook images, prepare it again and refresh only that row. Continue asks for recipients, and
 * only a chosen recipient leads on to the message screen.
 */
package de.landavik.app.photobox.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import de.landavik.app.R
import de.landavik.app.data.BackstackService
import de.landavik.app.databinding.FragPhotoboxPreviewBinding
import de.landavik.app.features.addressbook.contracts.LaunchAddressBookContract
import de.landavik.app.fragments.BaseFragment
import de.landavik.app.photobox.adapter.PreviewBoxAdapter
import de.landavik.app.photobox.interfaces.OverlayActionObserver
import de.landavik.app.photobox.keys.MessageBoxKey
import de.landavik.app.photobox.model.PhotoBoxFactory
import de.landavik.app.photobox.model.Picture
import de.landavik.app.photobox.util.PhotoBoxUtils
import de.landavik.app.photoedit.PESDKHelper
import de.landavik.app.photoedit.photopicker.PhotoPickerActivity
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.ui.activity.PhotoEditorActivityResultContract

/**
 * The photo box preview: the chosen photos as prints of the box's format. A photo can be edited
 * in the photo editor or replaced by another; continue keeps the pictures, asks for the
 * recipient(s) and goes on to the message.
 */
class PreviewBoxFragmentKt : BaseFragment(), OverlayActionObserver {

    private var binding: FragPhotoboxPreviewBinding? = null
    private val pictures = ArrayList<Picture>()
    /**
     * The value is -1 until a button is tapped. Both callbacks use getOrNull, so -1 or a position
     * past the list is ignored instead of throwing.
     */
    private var pendingPosition = -1

    private val chooseRecipients = registerForActivityResult(LaunchAddressBookContract()) { chosen ->
        if (chosen) BackstackService.getBackstack(requireActivity()).goTo(MessageBoxKey.create())
    }

    /**
     * Only the first path of the picker's result list is used. No data, an empty list or a result
     * other than OK leaves the picture unchanged.
     */
    private val replacePhoto = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val path = result.data?.getStringArrayListExtra(PhotoPickerActivity.INTENT_RESULT_DATA)?.firstOrNull()
        val picture = pictures.getOrNull(pendingPosition)
        if (result.resultCode == Activity.RESULT_OK && path != null && picture != null) {
            picture.imagePath = path
            picture.instagramImage = null
            picture.facebookImage = null
            PhotoBoxUtils(requireContext()).preparePictureForPreview(picture)
            binding?.recyclerView?.adapter?.notifyItemChanged(pendingPosition)
        }
    }

    private val editPhoto = registerForActivityResult(PhotoEditorActivityResultContract()) { result ->
        val picture = pictures.getOrNull(pendingPosition)
        // Only EXPORT_DONE counts. Any other editor status leaves the picture untouched.
        if (result.resultStatus == EditorSDKResult.Status.EXPORT_DONE && picture != null) {
            // The exported image's URI string becomes the picture's new imagePath.
            picture.imagePath = result.resultUri.toString()
            picture.instagramImage = null
            picture.facebookImage = null
            PhotoBoxUtils(requireContext()).preparePictureForPreview(picture)
            binding?.recyclerView?.adapter?.notifyItemChanged(pendingPosition)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragPhotoboxPreviewBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // Clearing first matters because onViewCreated runs again when the screen returns from the
        // back stack, and the retained list would otherwise hold every picture twice.
        pictures.clear()
        pictures.addAll(PhotoBoxFactory.getPhotoBoxModel().assignedPictures)
        PhotoBoxUtils(requireContext()).preparePicturesForPreview(pictures)
        b.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.recyclerView.adapter = PreviewBoxAdapter(requireContext(), pictures, this)
        b.previewButtonContinue.setOnClickListener { onContinue() }
    }

    override fun onEdit(picture: Picture, position: Int) {
        pendingPosition = position
        val settings = PESDKHelper(true).apply {
            // Editing starts from the raw image URI when the picture has an image model, otherwise
            // from imagePath. The model's pesdkSettingsJson, null without a model, is passed to
            // build.
            setSourceImage(picture.imageModel?.rawImageUri?.toString() ?: picture.imagePath)
        }.build(picture.imageModel?.pesdkSettingsJson)
        editPhoto.launch(settings)
        settings.release()
    }

    override fun onFrame(picture: Picture, position: Int) {
        // Frame changes no picture data here; it only rebinds the row.
        binding?.recyclerView?.adapter?.notifyItemChanged(position)
    }

    override fun onChange(picture: Picture, position: Int) {
        pendingPosition = position
        replacePhoto.launch(
            Intent(requireContext(), PhotoPickerActivity::class.java)
                .putExtra(PhotoPickerActivity.INTENT_SINGLE_SELECTION, true)
        )
    }

    override fun onContinue() {
        // A new ArrayList, so the model and this fragment no longer share one list object.
        PhotoBoxFactory.getPhotoBoxModel().assignedPictures = ArrayList(pictures)
        // With mustChoose set, the callback goes on to the message screen only when it reports
        // true.
        chooseRecipients.launch(LaunchAddressBookContract.Options(mustChoose = true))
    }

    override fun getFragmentTitleResId(): Int = R.string.title_photobox_edit

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = PreviewBoxFragmentKt()
    }
}
