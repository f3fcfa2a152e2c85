/*
 * Shows a two-sided preview of the current card, with the front image on one side and the back
 * text and recipient address on the other, and flips between them with a 3D turn. onCreate reads
 * the navigation key from the arguments. onViewCreated wires the flip triggers, loads the rotated
 * back background through Coil, starts rendering the view model's UI state and mounts the Compose
 * recipient chip selector. onResume fills the front side, either from the card model's stored
 * final image or from a freshly generated bitmap. The card itself is read from the shared
 * PostCardFactory model throughout, not from the view model.
 */
package de.landavik.app.features.preview

import android.animation.Animator
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.core.view.doOnLayout
import androidx.core.view.isInvisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target
import coil3.request.transformations
import coil3.transform.Transformation
import com.ablanco.zoomy.Zoomy
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.arch.data.utils.ext.rotate
import de.landavik.app.data.BackstackService
import de.landavik.app.data.ComposeViewGenerator
import de.landavik.app.databinding.FragPreviewBinding
import de.landavik.app.features.addressbook.AddressBookEssentials
import de.landavik.app.features.preview.viewmodel.PreviewViewModel
import de.landavik.app.features.preview.viewmodel.isMultiTextEnabled
import de.landavik.app.features.preview.viewmodel.showMultiTextSelection
import de.landavik.app.fragments.BaseFragment
import de.landavik.app.fragments.keys.extension.PreviewKey
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.RecipientData
import de.landavik.app.model.Size
import de.landavik.app.model.TextModel
import de.landavik.app.resources.Constants
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.utils.SharedPreferencesManager
import de.landavik.app.utils.VibrateUtils
import de.landavik.app.widgets.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class PreviewFragment : BaseFragment() {
    private var _binding: FragPreviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; touching it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Set in onCreate from the "fragmentKey" argument; the arrow click dereferences it and its
     * nextFragKey with !!, so both must be present by then.
     */
    private var fragmentKey: PreviewKey? = null
    private val viewModel by viewModel<PreviewViewModel>()

    /**
     * Cleared in onStop; clear() keeps the container reusable, unlike dispose().
     */
    private var compositeDisposable = CompositeDisposable()

    override fun getFragmentTitleResId(): Int = R.string.frag_preview_title

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragPreviewBinding.inflate(inflater, container, false)

        (activity as BaseActivity).showInfo(false)
        (activity as BaseActivity).showLeftArrow { BackstackService.getBackstack(activity).goBack() }
        (activity as BaseActivity).disableRightArrow()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListener()

        // Scaling the camera distance by screen density keeps the perspective of the rotationY
        // flip similar across screen densities.
        val scale = CardApplication.instance.applicationContext.resources.displayMetrics.density
        binding.backView.cameraDistance = binding.backView.cameraDistance * scale
        binding.frontView.cameraDistance = binding.frontView.cameraDistance * scale

        // The front side starts out shown; flipClick decides which side is current only from
        // backView's visibility, so it relies on this starting state.
        binding.backView.visibility = View.INVISIBLE

        // The back background is rotated by 270 degrees through BackgroundRotationTransformation,
        // with no crossfade, before it reaches backViewImage.
        val backsideDrawable = PostCardFactory.getCardModel().cardBacksideBackground.drawable
        val imageLoader = SingletonImageLoader.get(binding.backViewImage.context)
        val request = ImageRequest.Builder(binding.backViewImage.context)
            .data(backsideDrawable)
            .target(binding.backViewImage)
            .crossfade(false)
            .transformations(BackgroundRotationTransformation())
            .build()
        imageLoader.enqueue(request)

        // The font size for the back text needs the back view's real size, which exists only after
        // layout.
        binding.backView.doOnLayout {
            binding.previewText.setFontCalculationSize(Size(it.width, it.height))
        }

        collectUiState()
        viewModel.init()
        setupChipSelector()

        Braze.viewedScreen("Preview")
    }

    /**
     * Collection runs only while the view is at least STARTED and restarts on each return to
     * STARTED. A missing textModel falls back to a default TextModel, and the count of further
     * recipients is hidden while multi-text is enabled.
     */
    private fun collectUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    setTextAndRecipients(
                        textModel = uiState.textModel ?: TextModel(),
                        recipient = uiState.selectedRecipient,
                        recipientCount = uiState.recipientList.size,
                        showRecipientCount = !uiState.isMultiTextEnabled()
                    )
                }
            }
        }
    }

    /**
     * Suspends until the animator's end action fires, so flipClick can run its two half-turns one
     * after the other.
     */
    private suspend fun View.rotateView(rotationY: Float, duration: Long) {
        suspendCancellableCoroutine { continuation ->
            animate().withLayer().rotationY(rotationY).withEndAction {
                continuation.resume(Unit)
            }.duration = duration
        }
    }

    private fun setListener() {
        // Zoomy adds pinch zoom to the front view, and its tap listener acts as the flip trigger
        // for that side.
        Zoomy.Builder(requireActivity())
            .target(binding.frontView)
            .enableImmersiveMode(false)
            .tapListener { flipClick() }
            .register()
        binding.backViewImage.setOnClickListener { flipClick() }
        binding.fabFlip.setOnClickListener { flipClick() }

        // For posters the flip button is removed and the front view is made non-clickable.
        if (PostCardFactory.getCardModel()?.isPoster == true) {
            binding.fabFlip.isClickable = false
            binding.fabFlip.visibility = View.GONE
            binding.frontView.isClickable = false
        }

        binding.arrowView.setOnClickListener {
            VibrateUtils.vibrateShortFeedback(it)
            BackstackService.getBackstack(activity).goTo(fragmentKey!!.nextFragKey!!)
        }
    }

    private fun flipClick() {
        // Example: at start backView is INVISIBLE, so the front is the visible view and the back
        // is the invisible one. After one flip this swaps.
        val visibleView = if (binding.backView.visibility != View.INVISIBLE) binding.backView else binding.frontView
        val invisibleView = if (binding.backView.visibility == View.INVISIBLE) binding.backView else binding.frontView
        // Uses the state before the flip: the selector stays visible when turning from front to
        // back and hides when turning back to the front, so it shows only with the back side.
        binding.chipSelectorRecipients.isInvisible = binding.frontView.visibility == View.INVISIBLE

        // Turn the shown side away, then turn the hidden side into view
        viewLifecycleOwner.lifecycleScope.launch {
            // Taps are blocked for the whole turn, so a second flip cannot start while the
            // visibilities are changing.
            disableFlipOnClicks()
            visibleView.rotateView(90f, 500)

            visibleView.visibility = View.INVISIBLE
            invisibleView.visibility = View.VISIBLE
            // The incoming side starts edge-on at -90 degrees and turns to 0, continuing the same
            // direction of motion; the full flip takes 1000 ms.
            invisibleView.rotationY = -90f
            invisibleView.rotateView(0f, 500)

            enableFlipOnClicks()
        }

    }

    /**
     * Covers all three flip triggers registered in setListener.
     */
    private fun disableFlipOnClicks() {
        binding.fabFlip.isClickable = false
        binding.frontView.isClickable = false
        binding.backViewImage.isClickable = false
    }

    private fun enableFlipOnClicks() {
        binding.fabFlip.isClickable = true
        binding.frontView.isClickable = true
        binding.backViewImage.isClickable = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // Without arguments, fragmentKey stays null and the arrow click will fail.
        if (arguments != null) {
            fragmentKey = requireArguments().getParcelable("fragmentKey")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (activity as BaseActivity).inflateBottomBar(menu, R.menu.menu_compose_preview)
        // Posters get the bottom bar inflated but disabled.
        if (PostCardFactory.getCardModel()?.isPoster == true) {
            (activity as BaseActivity).disableBottomBar(menu)
        }
    }

    companion object {
        /**
         * Supplies the "fragmentKey" argument that onCreate reads.
         */
        fun newInstance(): PreviewFragment {
            return PreviewFragment().apply {
                arguments = Bundle().apply { putParcelable("fragmentKey", PreviewKey.create()) }
            }
        }
    }

    /**
     * Builds a portrait preview through ComposeViewGenerator while the spinner is visible. On any
     * non-Success result, the front image is left unchanged. When the preference reports the pinch
     * hint as pending, it is marked, and the Lottie hint plays twice (one repeat) before
     * onAnimationEnd hides it.
     */
    private suspend fun getPreviewImage() {
        binding.progressImage.visibility = View.VISIBLE

        Timber.d("Loading preview image... ${Thread.currentThread().name}")
        val composeViewGenerator = ComposeViewGenerator(PostCardFactory.getCardModel(), true)
        val generatePreviewResult = composeViewGenerator.generatePreviewBitmapSuspend(Constants.MaskFormat.PORTRAIT, true, true)

        if (generatePreviewResult is ComposeViewGenerator.Result.Success) {
            binding.frontView.setImageBitmap(generatePreviewResult.uploadBitmap)
        }

        binding.progressImage.visibility = View.INVISIBLE

        if (SharedPreferencesManager.getHintZoomPreview()) {
            SharedPreferencesManager.setHintZoomPreview()
            binding.lottiePinchZoomPreview.repeatCount = 1

            binding.lottiePinchZoomPreview.visibility = View.VISIBLE
            binding.lottiePinchZoomPreview.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    binding.lottiePinchZoomPreview.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            binding.lottiePinchZoomPreview.playAnimation()
        }
    }

    private fun setPreviewImage() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs on every resume. Cards with an archiveName show their stored finalImage, and
            // all others are generated again.
            val cardModel = PostCardFactory.getCardModel()

            if (cardModel.archiveName != null) {
                var previewImage: Bitmap? = cardModel.finalImage

                // Landscape images are turned into portrait orientation
                if (previewImage != null && previewImage.width > previewImage.height) {
                    previewImage = previewImage.rotate(270f)
                }

                binding.frontView.setImageBitmap(previewImage)
            } else {
                getPreviewImage()
            }
        }
    }

    /**
     * Displays the set text in the text container with the set typeface, text color and font size.
     *
     * @param textModel The set text and header model.
     * @param recipient The recipient to whom the postcard will be sent.
     * @param recipientCount Total number of recipients
     * @param showRecipientCount Whether the number of further recipients is shown
     */
    fun setTextAndRecipients(textModel: TextModel, recipient: RecipientData?, recipientCount: Int, showRecipientCount: Boolean) {
        // For postcard sets the recipient address is never shown.
        val isPostCardSet = PostCardFactory.getCardModel().isPostcardSet

        binding.previewText.apply {
            typeface = textModel.font
            setTextColor(textModel.fontColor)
            setSelectedTextSize(textModel.fontSize)
            setTextSizeRaw()
            text = textModel.backText
        }

        // Reset first, so a state without a recipient clears the values from the previous
        // emission.
        binding.previewRecipientText.text = ""
        binding.layoutMultiple.visibility = View.GONE
        if (!isPostCardSet && recipient != null) {
            binding.previewRecipientText.text = AddressBookEssentials.getAddressAndNameText(recipient)

            if (recipientCount > 1 && showRecipientCount) {
                binding.layoutMultiple.visibility = View.VISIBLE

                // Example: with 3 recipients the label is formatted with 2, the count beyond the
                // one shown.
                binding.textMultiple.text = String.format(getString(R.string.label_more), recipientCount - 1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The front image is rebuilt on each resume, so generation can repeat whenever the user
        // returns.
        setPreviewImage()
    }

    override fun onStop() {
        super.onStop()

        compositeDisposable.clear()
    }

    private fun setupChipSelector() {
        // The chip selector collects the same uiState with lifecycle awareness and draws content
        // only while showMultiTextSelection is true.
        binding.chipSelectorRecipients.setContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            if (uiState.showMultiTextSelection) {
                MPCTheme {
                    MultiTextSelectionContent(this, uiState)
                }
            }
        }
    }

    /**
     * Rotates the backside background by 270 degrees unless another angle is given.
     */
    class BackgroundRotationTransformation(
        private val rotationDegree: Float = 270f
    ) : Transformation() {

        /**
         * Including the angle in the key keeps bitmaps rotated by different angles in separate
         * Coil cache entries.
         */
        override val cacheKey: String
            get() = javaClass.name + "-" + rotationDegree

        override suspend fun transform(input: Bitmap, size: coil3.size.Size): Bitmap {
            return input.rotate(rotationDegree)
        }
    }
}
