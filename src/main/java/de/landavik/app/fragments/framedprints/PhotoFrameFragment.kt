/*
 * Shows the framed-print photo step, where the user fills either one classic photo slot or four
 * slots in a multi layout and picks a wooden frame colour. Photos live in the shared card model's
 * imageModelMap, keyed by ImageStyle, while the layout style and frame colour live in
 * PhotoFrameFactory's model, so this screen reads and writes state that outlives it. Editing a
 * slot opens the photo editor with a square crop. The result comes back through onActivityResult,
 * which finds the target slot by searching the result URI for a slot's style name, stores the new
 * model and redraws through loadImages. loadImages also sets the flag that decides whether
 * continuing to the address book is allowed.
 */
package de.landavik.app.fragments.framedprints

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import de.landavik.app.R
import de.landavik.app.data.BackstackService
import de.landavik.app.data.ImageSizeConverter
import de.landavik.app.databinding.FragPhotoframeMotiveBinding
import de.landavik.app.dialogs.ImagePickDialogFragment
import de.landavik.app.dialogs.SelectPhotoFrameStyleBottomSheet
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.features.addressbook.AddressBookKey
import de.landavik.app.fragments.CardFragment
import de.landavik.app.fragments.keys.extension.PhotoFrameSendFragmentKey
import de.landavik.app.model.ImageModel
import de.landavik.app.model.ImageModel.Companion.toImageModel
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.Size
import de.landavik.app.model.TemplateSize
import de.landavik.app.model.photoframe.PhotoFrameFactory
import de.landavik.app.model.photoframe.PhotoFrameStyle
import de.landavik.app.photoedit.PESDKHelper
import de.landavik.app.resources.Constants.ImageStyle
import de.landavik.app.resources.FramedPrintFrame
import de.landavik.app.resources.FramedPrintFrameColor
import de.landavik.app.utils.VibrateUtils
import de.landavik.app.widgets.BaseActivity
import kotlin.jvm.JvmStatic
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.serializer._3.IMGLYFileWriter

class PhotoFrameFragment : CardFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws, so listeners and loadImages must run only while the view exists.
     */
    private var _binding: FragPhotoframeMotiveBinding? = null

    private val binding: FragPhotoframeMotiveBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is passed only for layout params; attachToParent is false because the
        // fragment manager adds the returned root itself.
        _binding = FragPhotoframeMotiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view tree be freed while the fragment itself stays on
        // the back stack.
        _binding = null
    }

    /**
     * Images are not loaded here but in onResume, which runs on every return to this screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.apply {
            // The right arrow and the accept button share onContinueClick, so both follow the same
            // gate.
            showLeftArrow { BackstackService.getBackstack(this).goBack() }
            showRightArrow { onContinueClick() }
            showInfo(false)
        }
        initColorPicker()
        setLayoutParams()
        registerListeners()
    }

    /**
     * Does nothing if the slot has no model yet. The editor starts from the raw image, not the
     * last edited one, and gets the slot's style name as a file prefix, which onActivityResult
     * later relies on to route the result. The stored settings JSON is passed back in.
     */
    override fun onEdit(dialog: ImagePickDialogFragment?, imageStyle: ImageStyle) {
        val imageModel: ImageModel? = PostCardFactory.getCardModel().imageModelMap[imageStyle]
        if (imageModel != null) {
            val pesdkHelper = PESDKHelper(true)
            pesdkHelper.setSourceImage(imageModel.rawImageUri.toString())
            pesdkHelper.appendFilePrefix(requireContext(), imageStyle.name)
            pesdkHelper.setForceCropAspect(1, 1)
            pesdkHelper.startPhotoEditor(requireActivity(), this, imageModel.pesdkSettingsJson)
        }
    }

    private fun registerListeners() {
        binding.imgAccept.setOnClickListener {
            VibrateUtils.vibrateShortFeedback(it)
            onContinueClick()
        }
        // A style change is written to the shared model and followed by loadImages, which switches
        // slot visibility and recomputes whether continuing is allowed.
        binding.btnLayouts.setOnClickListener {
            SelectPhotoFrameStyleBottomSheet { selectedPhotoFrameStyle ->
                PhotoFrameFactory.getPhotoFrameModel().style = selectedPhotoFrameStyle
                loadImages()
            }.show(childFragmentManager, "selectPhotoFrameStyleSheet")
        }
        // Each slot view is bound to its own ImageStyle key, the same keys loadImages and
        // onActivityResult use on imageModelMap.
        binding.firstPhoto.setOnClickListener(generateImageListener(ImageStyle.PHOTOFRAME_1))
        binding.secondPhoto.setOnClickListener(generateImageListener(ImageStyle.PHOTOFRAME_2))
        binding.thirdPhoto.setOnClickListener(generateImageListener(ImageStyle.PHOTOFRAME_3))
        binding.fourthPhoto.setOnClickListener(generateImageListener(ImageStyle.PHOTOFRAME_4))
        binding.singlePhoto.setOnClickListener(generateImageListener(ImageStyle.PHOTOFRAME_CLASSIC))
    }

    /**
     * Gate for continuing: reset to false in onResume and set by loadImages to true only when
     * every slot of the current style has a model.
     */
    private var rightButtonEnabled = false

    /**
     * When blocked, the user gets a hint dialog and an error vibration instead of navigation.
     */
    private fun onContinueClick() {
        if (rightButtonEnabled) {
            BackstackService.getBackstack(activity)
                .goTo(AddressBookKey(PhotoFrameSendFragmentKey.create(), true, false, null, false))
        } else {
            TextDialogFragment()
                .withTag("chooseOne")
                .withTitle(getString(R.string.diag_title_hint))
                .withText(getString(R.string.diag_message_choose_template_photos))
                .withRightButton(getString(R.string.diag_button_ok_long), null)
                .show(childFragmentManager)
            VibrateUtils.vibrateError()
        }
    }

    private fun initColorPicker() {
        binding.framedPrintColorBar.setFrameColorList(
            listOf(
                FramedPrintFrameColor.BLACK_WOOD,
                FramedPrintFrameColor.BROWN_WOOD,
                FramedPrintFrameColor.WHITE_WOOD,
                FramedPrintFrameColor.CREME_WOOD
            )
        )
        // The stored colour is preselected; each later pick is saved to the shared model and
        // applied to the frame background at once.
        binding.framedPrintColorBar.setSelectedColor(PhotoFrameFactory.getPhotoFrameModel().frameColor)
        binding.framedPrintColorBar.setFrameColorSelected { color ->
            PhotoFrameFactory.getPhotoFrameModel().frameColor = color
            setFrameDrawable(color)
        }
    }

    /**
     * Always uses the landscape background drawable of the given frame.
     */
    private fun setFrameDrawable(template: FramedPrintFrame) {
        binding.frameImage.background = ResourcesCompat.getDrawable(
            this.resources,
            template.backgroundDrawableLandscape,
            null
        )
    }

    private fun setRightButtonEnabled(enabled: Boolean) {
        rightButtonEnabled = enabled
    }

    /**
     * Only switches which slots are shown. In MULTI the four camera icons are left as they are,
     * and in CLASSIC the single camera icon is, because loadImages sets those from the slots'
     * contents right after calling this.
     */
    private fun setPhotoFrameStyle(style: PhotoFrameStyle) {
        if (style === PhotoFrameStyle.MULTI) {
            binding.firstPhoto.visibility = View.VISIBLE
            binding.secondPhoto.visibility = View.VISIBLE
            binding.thirdPhoto.visibility = View.VISIBLE
            binding.fourthPhoto.visibility = View.VISIBLE
            binding.singlePhoto.visibility = View.GONE
            binding.cameraIconSingle.visibility = View.GONE
        } else {
            binding.firstPhoto.visibility = View.GONE
            binding.secondPhoto.visibility = View.GONE
            binding.thirdPhoto.visibility = View.GONE
            binding.fourthPhoto.visibility = View.GONE
            binding.cameraIcon1.visibility = View.GONE
            binding.cameraIcon2.visibility = View.GONE
            binding.cameraIcon3.visibility = View.GONE
            binding.cameraIcon4.visibility = View.GONE
            binding.singlePhoto.visibility = View.VISIBLE
        }
    }

    override fun getFragmentTitleResId(): Int {
        return R.string.frag_motives_title
    }

    /**
     * The flag is cleared before loadImages recomputes it, so a stale true cannot carry over from
     * an earlier visit.
     */
    override fun onResume() {
        super.onResume()
        setRightButtonEnabled(false)
        loadImages()
        setFrameDrawable(PhotoFrameFactory.getPhotoFrameModel().frameColor)
    }

    /**
     * Only an OK result with non-null data from the photo editor request is handled; any other
     * result goes to super alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PESDKHelper.PESDK_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                val modelMap = PostCardFactory.getCardModel().imageModelMap

                if (data != null) {
                    val result: EditorSDKResult = EditorSDKResult(data)
                    // Null URIs are swapped for Uri.EMPTY so toImageModel and the string matching
                    // below never receive null.
                    val imageUri: Uri = result.resultUri ?: Uri.EMPTY
                    val sourceUri: Uri = result.sourceUri ?: Uri.EMPTY
                    val settingsList = result.settingsList
                    var model1: ImageModel? = null
                    var model2: ImageModel? = null
                    var model3: ImageModel? = null
                    var model4: ImageModel? = null
                    var out: ImageModel? = null
                    // The editor settings are serialised to JSON before settingsList is released,
                    // because the writer reads from that list; onEdit hands this JSON back to the
                    // editor next time.
                    val imgWriter = IMGLYFileWriter(settingsList)
                    val model = imageUri.toImageModel(sourceUri)
                    model.pesdkSettingsJson = imgWriter.writeJsonAsString()
                    settingsList.release()

                    // In MULTI the four existing slot models become candidates; otherwise only the
                    // classic model is, held in out.
                    if (PhotoFrameFactory.getPhotoFrameModel().style === PhotoFrameStyle.MULTI) {
                        model1 = modelMap[ImageStyle.PHOTOFRAME_1]
                        model2 = modelMap[ImageStyle.PHOTOFRAME_2]
                        model3 = modelMap[ImageStyle.PHOTOFRAME_3]
                        model4 = modelMap[ImageStyle.PHOTOFRAME_4]
                    } else {
                        out = modelMap[ImageStyle.PHOTOFRAME_CLASSIC]
                    }

                    //Copy image with style from old model
                    if (model1 != null && imageUri.toString().contains(model1.imageStyle!!.name)) {

                    } else {
                        // model1 survives only if its own style name appears in the result URI.
                        model1 = null //no match
                    }
                    // Later matches overwrite earlier ones, so model1 ends up as the last matching
                    // slot; a result URI containing PHOTOFRAME_3 leaves model1 equal to model3.
                    if (model2 != null && imageUri.toString().contains(model2.imageStyle!!.name)) {
                        model1 = model2 //match
                    }
                    if (model3 != null && imageUri.toString().contains(model3.imageStyle!!.name)) {
                        model1 = model3 //match
                    }
                    if (model4 != null && imageUri.toString().contains(model4.imageStyle!!.name)) {
                        model1 = model4 //match
                    }

                    // Set imageStyle of this run
                    if (model1 != null || out != null) {
                        // In MULTI, out is null, so when no slot name matches nothing is stored
                        // and only the redraw happens. In CLASSIC the URI is not checked and the
                        // edit always replaces the classic slot, provided that slot already had a
                        // model with a non-null imageStyle.
                        if (model1 != null) {
                            model.imageStyle = model1.imageStyle
                            PostCardFactory.getCardModel().setPostcardModel(model.imageStyle!!, model)
                        } else {
                            // Reaching this branch means model1 is null, so the enclosing check
                            // guarantees out is non-null.
                            model.imageStyle = out!!.imageStyle
                            PostCardFactory.getCardModel().setPostcardModel(model.imageStyle!!, model)
                        }
                    }
                    loadImages()
                }
            }
        }
    }

    /**
     * loadImage is called even for empty slots, with a null model. A camera icon shows exactly
     * where a slot is empty; for example, in MULTI with slots 1, 2 and 4 filled, only cameraIcon3
     * is visible and continuing stays disabled.
     */
    private fun loadImages() {
        val modelMap = PostCardFactory.getCardModel().imageModelMap
        if (PhotoFrameFactory.getPhotoFrameModel().style === PhotoFrameStyle.MULTI) {
            setPhotoFrameStyle(PhotoFrameStyle.MULTI)
            val model1 = modelMap[ImageStyle.PHOTOFRAME_1]
            val model2 = modelMap[ImageStyle.PHOTOFRAME_2]
            val model3 = modelMap[ImageStyle.PHOTOFRAME_3]
            val model4 = modelMap[ImageStyle.PHOTOFRAME_4]
            binding.firstPhoto.loadImage(model1)
            binding.secondPhoto.loadImage(model2)
            binding.thirdPhoto.loadImage(model3)
            binding.fourthPhoto.loadImage(model4)
            binding.cameraIcon1.visibility =
                if ((model1 != null)) android.view.View.GONE else android.view.View.VISIBLE
            binding.cameraIcon2.visibility =
                if ((model2 != null)) android.view.View.GONE else android.view.View.VISIBLE
            binding.cameraIcon3.visibility =
                if ((model3 != null)) android.view.View.GONE else android.view.View.VISIBLE
            binding.cameraIcon4.visibility =
                if ((model4 != null)) android.view.View.GONE else android.view.View.VISIBLE
            setRightButtonEnabled(model1 != null && model2 != null && model3 != null && model4 != null)
        } else {
            setPhotoFrameStyle(PhotoFrameStyle.CLASSIC)
            val model = modelMap[ImageStyle.PHOTOFRAME_CLASSIC]
            binding.singlePhoto.loadImage(model)
            binding.cameraIconSingle.visibility =
                if (model != null) android.view.View.GONE else android.view.View.VISIBLE
            setRightButtonEnabled(model != null)
        }
    }

    /**
     * Sizes the frame to the photo frame mask, then positions every slot and camera icon inside
     * it.
     */
    private fun setLayoutParams() {
        val photoFrameMaskSize = ImageSizeConverter.photoFrameMaskSize
        val w = photoFrameMaskSize.width.toDouble()
        val h = photoFrameMaskSize.height.toDouble()

        // The frame's existing layout params are changed and then reassigned, since changing them
        // alone does not make the view lay itself out again.
        val params = binding.theFrame.layoutParams
        params.width = w.toInt()
        params.height = h.toInt()

        // Set new params
        binding.theFrame.layoutParams = params

        // Each slot template is given against a 750x750 reference and converted by
        // getLayoutPreview to the mask size. The returned params are later read for margins, width
        // and height to centre the camera icons.
        val layoutPreview1 = ImageSizeConverter.getLayoutPreview(
            TemplateSize(125, 125, 382, 382),
            photoFrameMaskSize,
            Size(750,750)
        )
        val layoutPreview2 = ImageSizeConverter.getLayoutPreview(
            TemplateSize(125, 382, 125, 382),
            photoFrameMaskSize,
            Size(750,750)
        )
        val layoutPreview3 = ImageSizeConverter.getLayoutPreview(
            TemplateSize(382, 125, 382, 125),
            photoFrameMaskSize,
            Size(750,750)
        )
        val layoutPreview4 = ImageSizeConverter.getLayoutPreview(
            TemplateSize(382, 382, 125, 125),
            photoFrameMaskSize,
            Size(750,750)
        )
        // The classic slot uses the same margin value on all four sides, unlike the four multi
        // slots.
        val layoutPreview5 = ImageSizeConverter.getLayoutPreview(
            TemplateSize(125, 125, 125, 125),
            photoFrameMaskSize,
            Size(750,750)
        )
        binding.firstPhoto.layoutParams = layoutPreview1
        binding.secondPhoto.layoutParams = layoutPreview2
        binding.thirdPhoto.layoutParams = layoutPreview3
        binding.fourthPhoto.layoutParams = layoutPreview4
        binding.singlePhoto.layoutParams = layoutPreview5

        val x = resources.displayMetrics.widthPixels
        val y = resources.displayMetrics.heightPixels

        // Camera icon sizes scale with the screen diagonal
        val diagonal = Math.sqrt((x * x + y * y).toDouble()).toInt()
        // Example for a 1080x1920 screen: diagonal = sqrt(1166400 + 3686400) ≈ 2202, so iconSize ≈
        // 119 and singleIconSize ≈ 182 pixels, both truncated.
        val iconSize = (diagonal * 0.0544499311).toInt()
        val singleIconSize = (diagonal * 0.0828426628).toInt()

        val cameraIcon1Params =
            FrameLayout.LayoutParams(iconSize, iconSize)
        // Centres the icon on its slot with integer division: a slot at left 100 and width 300
        // with a 119 px icon gives 100 + 150 - 59 = 191.
        cameraIcon1Params.leftMargin = layoutPreview1.leftMargin + layoutPreview1.width / 2 - iconSize / 2
        cameraIcon1Params.topMargin = layoutPreview1.topMargin + layoutPreview1.height / 2 - iconSize / 2

        val cameraIcon2Params =
            FrameLayout.LayoutParams(iconSize, iconSize)
        cameraIcon2Params.leftMargin = layoutPreview2.leftMargin + layoutPreview2.width / 2 - iconSize / 2
        cameraIcon2Params.topMargin = layoutPreview2.topMargin + layoutPreview2.height / 2 - iconSize / 2

        val cameraIcon3Params =
            FrameLayout.LayoutParams(iconSize, iconSize)
        cameraIcon3Params.leftMargin = layoutPreview3.leftMargin + layoutPreview3.width / 2 - iconSize / 2
        cameraIcon3Params.topMargin = layoutPreview3.topMargin + layoutPreview3.height / 2 - iconSize / 2

        val cameraIcon4Params =
            FrameLayout.LayoutParams(iconSize, iconSize)
        cameraIcon4Params.leftMargin = layoutPreview4.leftMargin + layoutPreview4.width / 2 - iconSize / 2
        cameraIcon4Params.topMargin = layoutPreview4.topMargin + layoutPreview4.height / 2 - iconSize / 2

        val cameraIconSingleParams =
            FrameLayout.LayoutParams(
                singleIconSize,
                singleIconSize
            )
        // The single icon is centred on the whole frame rather than on the classic slot; with w =
        // 600 and a 182 px icon, leftMargin = 300 - 91 = 209.
        cameraIconSingleParams.leftMargin = (w/2 - singleIconSize/2).toInt()
        cameraIconSingleParams.topMargin = (h/2 - singleIconSize/2).toInt()

        binding.cameraIcon1.layoutParams = cameraIcon1Params
        binding.cameraIcon2.layoutParams = cameraIcon2Params
        binding.cameraIcon3.layoutParams = cameraIcon3Params
        binding.cameraIcon4.layoutParams = cameraIcon4Params
        binding.cameraIconSingle.layoutParams = cameraIconSingleParams
    }

    companion object {
        /**
         * Creates the fragment without arguments; all state it shows comes from the shared card
         * and photo frame models.
         */
        @JvmStatic
        fun newInstance(): PhotoFrameFragment {
            return PhotoFrameFragment()
        }
    }
}
