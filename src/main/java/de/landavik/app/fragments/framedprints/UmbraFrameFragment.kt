/*
 * Shows a framed-print screen with one image slot. It inflates a collage layout into a compose
 * view, connects the layout's first image button to the image picker, and shows whatever image the
 * shared card model holds for the UMBRA_CLASSIC style. Edits go through the photo editor, and the
 * result is written back into that card model before the preview is reloaded. The frame colour bar
 * reads and writes the shared photo frame model directly. The arrow, which leads on to the address
 * book, is enabled only while an image is stored, and this is checked on each resume.
 */
package de.landavik.app.fragments.framedprints

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import de.landavik.app.R
import de.landavik.app.data.BackstackService
import de.landavik.app.databinding.FragUmbraMotiveBinding
import de.landavik.app.dialogs.ImagePickDialogFragment
import de.landavik.app.features.addressbook.AddressBookKey
import de.landavik.app.fragments.CardFragment
import de.landavik.app.fragments.keys.extension.PhotoFrameSendFragmentKey
import de.landavik.app.model.ImageModel
import de.landavik.app.model.ImageModel.Companion.toImageModel
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.photoframe.PhotoFrameFactory
import de.landavik.app.photoedit.PESDKHelper
import de.landavik.app.resources.Constants
import de.landavik.app.resources.FramedPrintFrameColor
import de.landavik.app.utils.VibrateUtils
import de.landavik.app.widgets.BaseActivity
import de.landavik.app.widgets.ui.BaseComposeView

import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.serializer._3.IMGLYFileWriter

import timber.log.Timber

class UmbraFrameFragment : CardFragment() {

    private var _binding: FragUmbraMotiveBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so it may only be read while the
     * view exists.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // This callback runs only because onCreate turned on the options menu.
        super.onCreateOptionsMenu(menu, inflater)

        (requireActivity() as BaseActivity)
            .disableBottomBar(menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragUmbraMotiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseActivity)?.let { activity ->
            activity.showLeftArrow { BackstackService.getBackstack(activity).goBack() }
            activity.disableRightArrow()
        }

        binding.arrowView.setOnClickListener {
            VibrateUtils.vibrateShortFeedback(it)
            BackstackService.getBackstack(requireActivity() as Context).goTo(
                AddressBookKey(
                    initRedirect = false,
                    goToDeleteModel = true,
                    new_key = PhotoFrameSendFragmentKey.create()
                ))
        }

        // The listener is registered before inflation starts so that the image buttons exist by
        // the time setListener and loadImages run.
        binding.composeView.setInflationListener {
            setListener()
            loadImages()
        }
        binding.composeView.inflateCollageLayout(R.layout.umbra_frame)

        initFrameSelection()
    }

    private fun initFrameSelection() {
        binding.framedPrintColorBar.apply {
            // Only these two colours are offered. A selection is written straight into the shared
            // frame model, with no local copy.
            setFrameColorList(arrayListOf(FramedPrintFrameColor.SILVER_UMBRA, FramedPrintFrameColor.BLACK_UMBRA))
            setSelectedColor(PhotoFrameFactory.getPhotoFrameModel().frameColor)
            setFrameColorSelected {
                PhotoFrameFactory.getPhotoFrameModel().frameColor = it
            }
        }
    }

    private fun setListener() {
        // Only the first button gets a listener. Its UMBRA_CLASSIC style is the same slot that
        // getImageModel reads.
        binding.composeView.imageButtons?.get(0)?.setOnClickListener(generateImageListener(Constants.ImageStyle.UMBRA_CLASSIC))
    }

    private fun loadImages() {
        val imageButtonFirst = binding.composeView.imageButtons?.get(0)
        // Collects the ImageView children of the composing root, minus the QR code, frame, umbra
        // and template images, and takes the second one as the empty-slot icon. The layout must
        // therefore supply at least two such views. A root with no children gives the empty range
        // 0..-1.
        var emptyFirstIcon = (binding.composeView as BaseComposeView).composingRoot?.run {
            IntRange(0, childCount - 1)
                .map { getChildAt(it) }
                .filter {
                    it.id != R.id.img_qrcode && it.id != R.id.frame_image
                        && it.id != R.id.umbra_image && it.id != R.id.template_image
                }
                .filterIsInstance<ImageView>()
        }?.get(1)

        val imageModelFirst = getImageModel()
        // The placeholder icon is visible only while no image is stored.
        emptyFirstIcon?.visibility = if(imageModelFirst == null) View.VISIBLE else View.INVISIBLE

        imageButtonFirst?.run {
            // Loads at once only if the button already has its laid-out size. Otherwise it waits
            // for the next layout pass, and the listener removes itself so the image loads exactly
            // once.
            if(isLaidOut && !isLayoutRequested) {
                loadImage(imageModelFirst)
            }
            else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        (v as View).removeOnLayoutChangeListener(this)
                        imageButtonFirst.loadImage(imageModelFirst)
                    }
                })
            }
        }
    }

    override fun onEdit(dialog: ImagePickDialogFragment?, imageStyle: Constants.ImageStyle?) {
        val pesdkHelper = PESDKHelper(true)
        // With no stored image, the editor gets an empty source.
        pesdkHelper.sourceImage = getImageModel()?.rawImageUri?.toString() ?: ""
        pesdkHelper.appendFilePrefix(requireContext(), imageStyle?.name ?: "")
        // Forces a square 1:1 crop.
        pesdkHelper.setForceCropAspect(1, 1)
        // Passing the stored settings JSON lets the editor restore the previous edits.
        pesdkHelper.startPhotoEditor(requireActivity(), this, getImageModel()?.pesdkSettingsJson)
    }

    @SuppressLint("Recycle")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and other request codes are ignored apart from the super call.
        if (requestCode == PESDKHelper.PESDK_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (getImageModel() != null && data != null) {
                val result = EditorSDKResult(data)
                val resultUri = result.resultUri
                val settingsList = result.settingsList
                val fileWriter = IMGLYFileWriter(settingsList)

                if (resultUri != null) {
                    // The new model keeps the raw URI of the previous image, so a later edit
                    // starts again from the unedited source.
                    val imageModel = resultUri.toImageModel(getImageModel()?.rawImageUri)
                    Timber.d("Result Image Uri from PESDK: $resultUri")
                    Timber.d("Source Image Uri from PESDK: ${result.sourceUri}")
                    Timber.d("Raw Image Uri from PESDK: ${getImageModel()?.rawImageUri?.toString()}")
                    // The serialized settings travel with the model, and onEdit passes them back
                    // to the editor.
                    imageModel.pesdkSettingsJson = fileWriter.writeJsonAsString()
                    PostCardFactory.getCardModel().setPostcardModel(Constants.ImageStyle.UMBRA_CLASSIC, imageModel)
                }

                // The settings list is released whether or not a result URI came back.
                settingsList.release()
            }
            // Reloads even when no image or data was present, so the placeholder state is
            // refreshed.
            loadImages()
        }
    }

    /**
     * Always reads the shared card model and caches nothing, so each call sees the latest edit.
     */
    private fun getImageModel() = PostCardFactory.getCardModel().getModelFromStyle(Constants.ImageStyle.UMBRA_CLASSIC)

    override fun onResume() {
        super.onResume()
        // The user can move on to the address book only once an image exists.
        binding.arrowView.isEnabled = getImageModel() != null
        loadImages()
    }

    override fun getFragmentTitleResId(): Int = R.string.frag_motives_title

    companion object {
        @JvmStatic fun newInstance() = UmbraFrameFragment()
    }
}
