/*
 * Shows a folding-card preview in which an UnfoldableView opens a details layout (back text,
 * signature, inner picture) from a list item that shows the card's front bitmap, with audio
 * playback for audio cards and a QR-scan hint for video cards. onCreate reads the PreviewKey from
 * the arguments, and onViewCreated wires the text sizing, the fold listener, the sound toggle and
 * UI-state collection before calling viewModel.init. Each onResume prepares the player and
 * rebuilds the images and adapter, and each onPause releases the player again. The adapter calls
 * back into onBindView, which wires the flip button to onTouchView to toggle the fold. Card data
 * is read each time from the shared PostCardFactory.getCardModel(), and the mute flag lives in the
 * companion object.
 */
package de.landavik.app.features.preview

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.load
import coil3.request.crossfade
import coil3.request.transformations
import com.alexvasilkov.foldablelayout.UnfoldableView
import com.alexvasilkov.foldablelayout.shading.GlanceFoldShading
import com.google.android.exoplayer2.Player
import de.landavik.app.R
import de.landavik.app.adapter.FoldingPreviewAdapter
import de.landavik.app.analytics.Braze
import de.landavik.app.arch.data.utils.ext.rotate
import de.landavik.app.data.BackstackService
import de.landavik.app.data.ComposeViewGenerator
import de.landavik.app.databinding.FragPreviewFoldingComposeBinding
import de.landavik.app.features.preview.viewmodel.PreviewViewModel
import de.landavik.app.features.preview.viewmodel.showMultiTextSelection
import de.landavik.app.fragments.BaseFragment
import de.landavik.app.fragments.keys.extension.PreviewKey
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.Size
import de.landavik.app.model.TextModel
import de.landavik.app.resources.Constants
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.utils.ExoPlayerWrapper
import de.landavik.app.utils.VibrateUtils
import de.landavik.app.utils.dialog.DialogType
import de.landavik.app.utils.dialog.LoadSuccessFailDialog
import de.landavik.app.widgets.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import kotlinx.coroutines.launch

class FoldingcardPreviewFragment : BaseFragment(), FoldingPreviewAdapter.FoldingPreviewCallback {
    private var _binding: FragPreviewFoldingComposeBinding? = null
    /**
     * Non-null view of the binding, valid only between onCreateView and onDestroyView; any access
     * outside that span throws.
     */
    private val binding get() = _binding!!

    /**
     * Set in onCreate from the "fragmentKey" argument; the arrow click dereferences both it and
     * its nextFragKey with !!, so both must be present by then.
     */
    private var fragmentKey: PreviewKey? = null
    private val viewModel: PreviewViewModel by viewModel()
    /**
     * Prepared in onResume through setExoPlayer and released in onPause, so playback only happens
     * while the fragment is resumed.
     */
    private val exoPlayerWrapper = ExoPlayerWrapper()
    private val compositeDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragPreviewFoldingComposeBinding.inflate(inflater, container, false)

        (activity as BaseActivity).showLeftArrow {
            // The toolbar back arrow pops the app's own backstack rather than relying on the
            // system back handling.
            BackstackService.getBackstack(activity).goBack()
        }
        (activity as BaseActivity).disableRightArrow()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEmojiView()
        setListener()
        prepareAudio()
        prepareVideo()
        collectUiState()
        viewModel.init()

        setupChipSelector()
        Braze.viewedScreen("Preview")
    }

    private fun collectUiState() {
        // Collection runs only while the view is at least STARTED and stops with the view
        // lifecycle; a null textModel falls back to a default TextModel.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    setText(it.textModel ?: TextModel())
                }
            }
        }
    }

    private fun setupEmojiView() {
        // The text view needs the pixel size of detailsLayout for its font calculation, so it is
        // passed at once if layout is done, otherwise after the first layout pass.
        val v: View = binding.detailsLayout
//        When view is already laid out
        if (v.isLaidOut && !v.isLayoutRequested) {
            //            do something - view already layout-ed
            binding.previewText.setFontCalculationSize(Size(v.width, v.height))
        } else {
//            set the removed listener
            v.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself first, so the size is set only once and later
                    // relayouts do not recompute it.
                    view.removeOnLayoutChangeListener(this)
                    //                  View layout completed, get your height now
                    binding.previewText.setFontCalculationSize(Size(view.width, view.height))
                }
            })
        }
    }

    private fun setListener() {
        // The decoded bitmap becomes the glance shading drawn over the card while it folds.
        val myBitmap = BitmapFactory.decodeResource(resources, R.drawable.unfold_glance)
        // The details stay hidden until an unfold starts and are hidden again after folding back.
        binding.detailsLayout.visibility = View.INVISIBLE
        binding.unfoldableView.apply {
            setFoldShading(GlanceFoldShading(myBitmap))
            setOnFoldingListener(object : UnfoldableView.SimpleFoldingListener() {
                override fun onUnfolding(unfoldableView: UnfoldableView) {
                    // touchInterceptorView is nullable in the binding; when it is absent, the
                    // whole block, including the visibility change, is skipped.
                    binding.touchInterceptorView?.run {
                        isClickable = true
                        binding.detailsLayout.visibility = View.VISIBLE
                    }
                }

                // Once fully open, the chip selector appears; for an unmuted audio card that is
                // not already playing, the range is reset to 0..duration so playback starts from
                // the beginning.
                override fun onUnfolded(unfoldableView: UnfoldableView) {
                    binding.touchInterceptorView?.run {
                        binding.chipSelectorRecipients.visibility = View.VISIBLE
                        isClickable = false
                        if (PostCardFactory.getCardModel().isAudioCard) {
                            if (!soundMuted) {
                                exoPlayerWrapper.apply {
                                    if (!player.isPlaying) {
                                        setPlaybackRange(0L, player.duration)
                                        playWhenReady(true)
                                    }
                                }
                                binding.lottieNotes.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                // Folding back pauses audio and hides the notes animation, but only for unmuted
                // audio cards, since a muted card never started them.
                override fun onFoldingBack(unfoldableView: UnfoldableView) {
                    binding.touchInterceptorView?.run {
                        isClickable = true
                        if (PostCardFactory.getCardModel().isAudioCard) {
                            if (!soundMuted) {
                                exoPlayerWrapper.playWhenReady(false)
                                binding.lottieNotes.visibility = View.GONE
                            }
                        }
                    }
                }

                // When fully closed, the chip selector and the details are hidden again, returning
                // to the state set up in setListener.
                override fun onFoldedBack(unfoldableView: UnfoldableView) {
                    binding.touchInterceptorView?.run {
                        binding.chipSelectorRecipients.visibility = View.INVISIBLE
                        isClickable = false
                        binding.detailsLayout.visibility = View.INVISIBLE
                    }
                }
            })
        }
        binding.arrowView.setOnClickListener { v ->
            VibrateUtils.vibrateShortFeedback(v)
            // The fold listener is cleared before navigating, so later fold callbacks no longer
            // touch these views or the player.
            binding.unfoldableView.setOnFoldingListener(null)
            BackstackService.getBackstack(activity).goTo(fragmentKey!!.nextFragKey!!)
        }
    }

    private fun prepareVideo() {
        // Video cards only get the QR-scan hint layout; no player is set up for them here.
        if (PostCardFactory.getCardModel().isVideoCard) {
            binding.layoutQrCodeScan?.visibility = View.VISIBLE
        }
    }

    private fun prepareAudio() {
        // The sound toggle appears only for audio cards and only when the layout contains the
        // button; a muted state shows background_sound_on, otherwise background_sound_off.
        if (binding.imgToggleSound != null && PostCardFactory.getCardModel().isAudioCard) {
            binding.imgToggleSound.visibility = View.VISIBLE
            binding.imgToggleSound.background = resources.getDrawable(
                    if (soundMuted) R.drawable.background_sound_on
                    else R.drawable.background_sound_off)
            binding.imgToggleSound.setOnClickListener {
                // Flipping the companion flag changes the mute state for every instance of this
                // fragment, not just this one.
                soundMuted = !soundMuted
                binding.imgToggleSound.background = resources.getDrawable(
                        if (soundMuted) R.drawable.background_sound_on
                        else R.drawable.background_sound_off)
                exoPlayerWrapper.playWhenReady(!soundMuted)
                binding.lottieNotes.visibility = if (!soundMuted) View.VISIBLE else View.GONE
                if (!soundMuted) {
                    exoPlayerWrapper.player?.run {
                        // When playback has already ended, unmuting resets the range to
                        // 0..duration so the audio starts over instead of staying at the end.
                        if (playbackState == Player.STATE_ENDED) {
                            exoPlayerWrapper.setPlaybackRange(0L, duration)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.run {
            // fragmentKey stays null when the arguments carry no "fragmentKey" entry.
            fragmentKey = requireArguments().getParcelable("fragmentKey")
        }
    }

    /**
     * The menu is inflated into the activity's bottom bar instead of the standard options menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (activity as BaseActivity).inflateBottomBar(menu, R.menu.menu_compose_preview)
    }

    /**
     * Created on first use and reused for every later preview generation.
     */
    private val loadSuccessFailDialog: LoadSuccessFailDialog by lazy {
        LoadSuccessFailDialog()
    }

    /**
     * Shows the loading dialog, renders a landscape preview bitmap of the card through
     * ComposeViewGenerator, and on Success sets an adapter holding that bitmap; any other result
     * leaves the adapter as it was, and the dialog is dismissed in both cases.
     */
    private suspend fun getPreviewImage() {
        Timber.d("Loading preview image... ${Thread.currentThread().name}")
        loadSuccessFailDialog.dialogType(DialogType.Load).showUseThis(parentFragmentManager)

        when (val result = ComposeViewGenerator(PostCardFactory.getCardModel()).generatePreviewBitmapSuspend(
                Constants.MaskFormat.LANDSCAPE
        )) {
            is ComposeViewGenerator.Result.Success -> {
                binding.listView.adapter = FoldingPreviewAdapter(
                        requireContext(),
                        result.uploadBitmap,
                        this
                )
            }
            else -> {}
        }

        loadSuccessFailDialog.dismissUseThis()

    }

    private fun setPreviewImage() {
        val signatureData = PostCardFactory.getCardModel().signatureData
        // Both the signature and the inner picture are rotated by 90 degrees to match the
        // landscape card layout.
        binding.previewSignature.load(signatureData.finalSignatureUri) {
            crossfade(true)
            transformations(PreviewFragment.BackgroundRotationTransformation(90f))
        }

        val finalPhotoMagicModel = PostCardFactory.getCardModel().getModelFromStyle(Constants.ImageStyle.FOLDINGCARD_BACK)
        binding.previewInnerPicture.load(finalPhotoMagicModel?.imageUri) {
            crossfade(true)
            transformations(PreviewFragment.BackgroundRotationTransformation(90f))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A card without an archiveName has no stored final image, so the preview is
            // generated; otherwise the stored finalImage is used.
            if (PostCardFactory.getCardModel().archiveName == null) {
                getPreviewImage()
            } else {
                val finalPhoto = PostCardFactory.getCardModel().finalImage?.let { bitmap ->
                    if (bitmap.width < bitmap.height) {
                        bitmap.rotate(90f)
                    } else bitmap
                }
                binding.listView.adapter = FoldingPreviewAdapter(
                        activity,
                        finalPhoto,
                        this@FoldingcardPreviewFragment
                )

            }
        }
    }

    private fun setExoPlayer() {
        if (PostCardFactory.getCardModel().isAudioCard && PostCardFactory.getCardModel().audioData != null) {
            // The player is prepared only for audio cards that have audioData; a missing file path
            // falls back to an empty string.
            exoPlayerWrapper.preparePlayer(PostCardFactory.getCardModel().audioData?.encodedFile?.filePath ?: "")
        }
    }

    /**
     * Applies the font, colour and size from the model, then the back text; setTextSizeRaw runs
     * after setSelectedTextSize so the chosen size is taken into account.
     */
    fun setText(textModel: TextModel) {
        with(binding.previewText) {
            typeface = textModel.font
            setTextColor(textModel.fontColor)
            setSelectedTextSize(textModel.fontSize)
            setTextSizeRaw()
            text = textModel.backText
        }
    }

    override fun getFragmentTitleResId(): Int = R.string.frag_preview_title

    /**
     * Called by the adapter for the cover image; the flip button is wired only once the image is
     * laid out, because unfolding starts from this view's on-screen bounds, and launchWhenStarted
     * further delays wiring until the view is STARTED.
     */
    override fun onBindView(imageView: ImageView) {
        val view: View = imageView
//        When view is already laid out
        if (view.isLaidOut && !view.isLayoutRequested) {
//            do something - view already laid-out
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                binding.fabFlip.setOnClickListener {
                    onTouchView(imageView)
                }
            }

        } else {
//            set the removed listener
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
//                  View layout completed, get your height now
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        binding.fabFlip.setOnClickListener {
                            onTouchView(imageView)
                        }
                    }
                }
            })
        }
    }

    /**
     * Toggles the card: while unfolded or still unfolding it folds back, otherwise it unfolds from
     * the tapped view into detailsLayout.
     */
    override fun onTouchView(view: View) {
        if (binding.unfoldableView.isUnfolded || binding.unfoldableView.isUnfolding) {
            binding.unfoldableView.foldBack()
        } else {
            binding.unfoldableView.unfold(view, binding.detailsLayout)
        }
    }

    private fun setupChipSelector() {
        // The chip selector is composed only while state.showMultiTextSelection is true; otherwise
        // the ComposeView renders nothing.
        binding.chipSelectorRecipients.setContent {
            val state by viewModel.uiState.collectAsStateWithLifecycle()
            if (state.showMultiTextSelection) {
                MPCTheme {
                    ChipSelectorContent(this@FoldingcardPreviewFragment, state)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The player and images are rebuilt on every resume because onPause releases the player.
        setExoPlayer()
        setPreviewImage()
    }

    override fun onPause() {
        super.onPause()
        // pause playing music
        exoPlayerWrapper.releasePlayer()
        compositeDisposable.clear()
    }

    companion object {

        /**
         * Kept in the companion object, so the mute choice lasts across fragment instances for the
         * life of the process.
         */
        private var soundMuted: Boolean = false

        /**
         * Each instance gets a freshly created PreviewKey under the "fragmentKey" argument that
         * onCreate reads back.
         */
        fun newInstance(): FoldingcardPreviewFragment {
            val fragment = FoldingcardPreviewFragment()
            val args = Bundle()
            args.putParcelable("fragmentKey", PreviewKey.create())
            fragment.arguments = args
            return fragment
        }


    }
}
