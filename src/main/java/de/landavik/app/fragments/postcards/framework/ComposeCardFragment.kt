/*
 * Runs the card front editor. A custom compose view draws the card's photos, frame, colour, front
 * text and store design, each fed from a LiveData of the view model. Buttons, drag and drop and
 * the photo editor's results push changes back into the view model. The continue arrow marks the
 * front done and goes to whatever ComposeKey.create picks, and the view binding exists only
 * between onCreateView and onDestroyView.
 */
package de.landavik.app.fragments.postcards.framework

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.os.Bundle
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import de.landavik.app.R
import de.landavik.app.activities.QRPlacementActivity
import de.landavik.app.data.BackstackService
import de.landavik.app.databinding.FragComposeCardBinding
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.ColorPickerBottomSheet
import de.landavik.app.dialogs.FrameSelectionBottomSheet
import de.landavik.app.dialogs.FrontTextDialogFragment
import de.landavik.app.dialogs.ImagePickDialogFragment
import de.landavik.app.dialogs.SelectStyleBottomSheet
import de.landavik.app.fragments.CardFragment
import de.landavik.app.fragments.keys.extension.ComposeKey
import de.landavik.app.model.ImageModel
import de.landavik.app.model.PostCardFactory
import de.landavik.app.photoedit.PESDKHelper
import de.landavik.app.resources.Constants
import de.landavik.app.resources.Frames
import de.landavik.app.resources.Orientation
import de.landavik.app.viewmodels.ComposeCardViewModel
import de.landavik.app.widgets.BaseActivity
import de.landavik.app.widgets.ui.composer.ComposeView

import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.serializer._3.IMGLYFileWriter

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The card front editor: the photos in the chosen layout, with layout change, rotate, shuffle,
 * swap by drag and drop, photo editing, frame, frame colour, front text, the QR code's video and the
 * store design's editing. The arrow leads on to the write side.
 */
class ComposeCardFragment : CardFragment(), ComposeView.Callbacks {

    private val viewModel: ComposeCardViewModel by viewModel()

    private var _binding: FragComposeCardBinding? = null
    /**
     * Throws if read outside the view's lifetime, for example in a callback that fires after
     * onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu isn't called and the bottom bar isn't disabled for
        // this screen.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        (requireActivity() as BaseActivity).disableBottomBar(menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragComposeCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so a destroyed view isn't held while the fragment sits on the
        // backstack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.let { activity ->
            activity.showLeftArrow { BackstackService.getBackstack(activity).goBack() }
            activity.disableRightArrow()
        }
        // The view reports slot taps, long presses, drags, edits and QR taps to this fragment
        // through the Callbacks methods below.
        binding.composeView.callbacks = this
        viewModel.setComposingStarted()
        registerListeners()
        // Observers use viewLifecycleOwner, so they stop with the view and are added afresh each
        // time the view is created again.
        registerObservers()
    }

    override fun onResume() {
        super.onResume()
        // Photos are picked and edited in other screens, so the card is read again on every resume.
        viewModel.refresh()
    }

    private fun registerListeners() = with(binding) {
        arrowView.setOnClickListener {
            // The front is marked done before navigating. ComposeKey.create then picks the next
            // step from the card: the frame choice for a poster, the preview for a non-greeting
            // postcard set, otherwise the write side.
            viewModel.setImageComposingDone()
            BackstackService.getBackstack(requireActivity()).goTo(ComposeKey.create())
        }
        btnRotate.setOnClickListener { viewModel.rotate() }
        btnShuffle.setOnClickListener { viewModel.shuffleImages() }
        // Both shuffle buttons do the same thing; the observers below decide which one is visible.
        btnShuffleBig.setOnClickListener { viewModel.shuffleImages() }
        btnLayouts.setOnClickListener {
            // The sheet gets the photos in their sorted order to preview the layouts; the chosen
            // style and its slot styles go to changeStyle.
            SelectStyleBottomSheet(viewModel.getSortedImageList()) { style, imageStyles ->
                viewModel.changeStyle(style, imageStyles)
            }.show(childFragmentManager, "selectStyleSheet")
        }
        // Edits the photo in the classic slot; onEdit returns without doing anything if that slot
        // holds no photo.
        btnEdit.setOnClickListener { onEdit(null, Constants.ImageStyle.CLASSIC) }
        btnFrames.setOnClickListener { FrameSelectionBottomSheet().show(childFragmentManager, "frameSelectionSheet") }
        btnColor.setOnClickListener { ColorPickerBottomSheet().show(childFragmentManager, "colorPickerSheet") }
        btnFrontText.setOnClickListener { showFrontTextDialog() }
        btnMedia.setOnClickListener { onQRClick() }
        btnEditDesign.setOnClickListener { onEditDesign() }
    }

    /** The text is shown on the card while typed; OK keeps it, cancel shows the card's own text again. */
    private fun showFrontTextDialog() {
        val listener = object : BaseDialogFragment.OnClickListener<FrontTextDialogFragment> {
            override fun onLeftButton(dialog: FrontTextDialogFragment, tag: String?) = viewModel.omitFrontText()
            override fun onRightButton(dialog: FrontTextDialogFragment, tag: String?) = viewModel.applyFrontText(dialog.frontText)
        }
        FrontTextDialogFragment()
            .withFrontText(viewModel.frontText.value.orEmpty()) { viewModel.previewFrontText(it, binding.composeView.frontTextInflated) }
            .withLeftButton(getString(R.string.diag_button_cancel), listener)
            .withRightButton(getString(R.string.diag_button_ok), listener)
            .withCancelable(false)
            .withTag("frontTextDialog")
            .show(childFragmentManager)
    }

    /** A store card's design opens in the photo editor; its result replaces the design (photoExported). */
    private fun onEditDesign() {
        // Returns at once for cards without a store design.
        val template = PostCardFactory.getCardModel().templateImageModel ?: return
        val pesdkHelper = PESDKHelper(true)
        pesdkHelper.sourceImage = template.rawImageUri?.toString() ?: ""
        // Names the exported file with a "design" prefix, where onEdit uses the slot's style name.
        pesdkHelper.appendFilePrefix(requireContext(), "design")
        // Passing the saved editor settings reopens the design as last edited; the editor's result
        // comes back through onActivityResult.
        pesdkHelper.startPhotoEditor(requireActivity(), this, template.pesdkSettingsJson)
    }

    private fun registerObservers() {
        viewModel.cardLayoutRes.observe(viewLifecycleOwner) {
            binding.composeView.layoutResource = it
            // A new layout comes empty (the front text's preview switches it): the photos and the design go in again.
            viewModel.imageMap.value?.let(::loadImages)
            // Also set here as well as in its own observer, because the layout can change after
            // the design has already arrived.
            viewModel.storeTemplateModel.value?.imageUri?.let { uri -> binding.composeView.templateImagePath = uri.toString() }
        }
        // The card keeps the print's ratio (its generation size in the card's orientation) in the room it has.
        viewModel.cardMaskFormat.observe(viewLifecycleOwner) { orientation ->
            val size = viewModel.config.value?.let { if (orientation == Orientation.PORTRAIT) it.portraitSize else it.landscapeSize } ?: return@observe
            // Example: a portrait card whose portraitSize is 1200 by 1800 gets dimensionRatio
            // "1200:1800". Without a config the ratio is left unchanged.
            binding.composeView.updateLayoutParams<ConstraintLayout.LayoutParams> { dimensionRatio = "${size.width}:${size.height}" }
        }
        viewModel.imageStyles.observe(viewLifecycleOwner) { binding.composeView.imageStyles = it }
        // Reloads whenever the map itself changes, not only after a new layout.
        viewModel.imageMap.observe(viewLifecycleOwner, ::loadImages)
        viewModel.frontText.observe(viewLifecycleOwner) { binding.composeView.frontText = it }
        viewModel.frame.observe(viewLifecycleOwner) { binding.composeView.frame = it ?: Frames.CLEARFRAME }
        viewModel.frameColor.observe(viewLifecycleOwner) { color ->
            color?.let { binding.composeView.backgroundColor = it; binding.composeView.frontTextColor = it }
        }
        viewModel.storeTemplateModel.observe(viewLifecycleOwner) { template ->
            binding.composeView.templateCacheId = template?.imageCacheId ?: ""
            binding.composeView.templateImagePath = template?.imageUri?.toString() ?: ""
        }
        // The arrow stays disabled until the view model allows continuing; the observers after it
        // only toggle each tool's visibility.
        viewModel.continueButtonEnabled.observe(viewLifecycleOwner) { binding.arrowView.isEnabled = it }
        viewModel.showRotateButton.observe(viewLifecycleOwner) { binding.btnRotate.isVisible = it }
        viewModel.showSmallShuffleButton.observe(viewLifecycleOwner) { binding.btnShuffle.isVisible = it }
        viewModel.showBigShuffleButton.observe(viewLifecycleOwner) { binding.btnShuffleBig.isVisible = it }
        viewModel.showLayoutSelection.observe(viewLifecycleOwner) { binding.btnLayouts.isVisible = it }
        viewModel.showEditSingle.observe(viewLifecycleOwner) { binding.btnEdit.isVisible = it }
        viewModel.showFrameSelection.observe(viewLifecycleOwner) { binding.btnFrames.isVisible = it }
        viewModel.showFrameColorButton.observe(viewLifecycleOwner) { binding.btnColor.isVisible = it }
        viewModel.showFrontTextButton.observe(viewLifecycleOwner) { binding.btnFrontText.isVisible = it }
        viewModel.showEditDesign.observe(viewLifecycleOwner) { binding.btnEditDesign.isVisible = it }
    }

    private fun loadImages(imageMap: Map<Constants.ImageStyle, ImageModel>) {
        val styles = viewModel.imageStyles.value.orEmpty()
        // The view wants slot positions while the map is keyed by slot style. Each style in the
        // current style list becomes its index in that list, and photos for styles not in the list
        // are dropped. Example: styles [s0, s1] and a map holding s1 and s2 give {1: photo of s1}.
        binding.composeView.loadImages(imageMap.filterKeys { it in styles }
            .mapKeys { styles.indexOf(it.key) })
    }

    /** The QR code on a card front opens its placement, which records the video first. */
    override fun onQRClick() {
        // Tells the placement screen whether the card is portrait.
        startActivity(Intent(requireContext(), QRPlacementActivity::class.java).putExtra(
            QRPlacementActivity.QRPlacementConstants.EXTRA_PORTRAIT, PostCardFactory.getCardModel().orientation == Orientation.PORTRAIT))
    }

    override fun onTextExceedSize() {}

    /**
     * Slot taps go to the listener that generateImageListener builds for that style.
     */
    override fun onClick(imageStyle: Constants.ImageStyle): View.OnClickListener = generateImageListener(imageStyle)

    /** A long press on a filled slot starts dragging its photo; the drag carries the slot's style. */
    override fun onLong(imageStyle: Constants.ImageStyle) = View.OnLongClickListener { v ->
        if (PostCardFactory.getCardModel().getModelFromStyle(imageStyle) == null) return@OnLongClickListener false
        // The style travels as local state so the drop can name its source slot without parsing
        // the clip data; the call's result tells whether the drag started.
        v.startDragAndDrop(ClipData.newPlainText("imageStyle", imageStyle.name), View.DragShadowBuilder(v), imageStyle, 0)
    }

    /** Dropping a dragged photo on another slot swaps the two photos. */
    override fun onDrag(imageStyle: Constants.ImageStyle) = View.OnDragListener { _, event ->
        if (event.action == DragEvent.ACTION_DROP) {
            val source = event.localState as? Constants.ImageStyle
            // Dropping a photo on its own slot does nothing; the source is passed as a style and
            // the target by its ordinal.
            if (source != null && source != imageStyle) viewModel.swapImages(source, imageStyle.ordinal)
        }
        // Returns true for every event, because a view that declines ACTION_DRAG_STARTED gets no
        // further events for that drag, including the drop.
        true
    }

    override fun onEdit(dialog: ImagePickDialogFragment?, imageStyle: Constants.ImageStyle?) {
        // Returns without a style or without a photo in that slot, and in that case leaves the
        // pick dialog open.
        val imageModel = imageStyle?.let { PostCardFactory.getCardModel().getModelFromStyle(it) } ?: return
        dialog?.dismissAllowingStateLoss()
        val pesdkHelper = PESDKHelper(true)
        pesdkHelper.sourceImage = imageModel.rawImageUri?.toString() ?: ""
        pesdkHelper.appendFilePrefix(requireContext(), imageStyle.name)
        // The photo's saved editor settings reopen it as last edited; the editor's result arrives
        // in onActivityResult.
        pesdkHelper.startPhotoEditor(requireActivity(), this, imageModel.pesdkSettingsJson)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful editor result that carries data is handled; cancels and other request
        // codes get just the call to super.
        if (requestCode == PESDKHelper.PESDK_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val result = EditorSDKResult(data)
            val resultUri = result.resultUri
            val sourceUri = result.sourceUri
            val settingsList = result.settingsList
            if (resultUri != null && sourceUri != null) {
                // Both URIs are required. The view model gets the exported image, its source and
                // the editor settings as JSON, the same JSON onEdit passes back to reopen an edit.
                viewModel.photoExported(resultUri, sourceUri, IMGLYFileWriter(settingsList).writeJsonAsString())
            }
            // Released after every handled result, whether or not the photo was stored.
            settingsList.release()
        }
    }

    override fun getFragmentTitleResId(): Int = R.string.frag_motives_title
}
