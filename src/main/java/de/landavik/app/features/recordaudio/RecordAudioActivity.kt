/*
 * Lets the user record a voice clip or pick a song or local audio file, trim it with a range
 * selector, preview the trimmed part, and return the result as AudioData to the calling activity.
 * The view model owns recording, playback and selection state and publishes it through LiveData.
 * This activity observes that data to switch between three layouts (default, recording, editing)
 * and to rebind the main button's click action. The range selector counts in tens of milliseconds,
 * so values are multiplied or divided by 10 whenever they cross between the selector and the view
 * model. Confirming emits audioDataEvent, which sets RESULT_OK and finishes the activity.
 */
package de.landavik.app.features.recordaudio

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import de.landavik.app.R
import de.landavik.app.databinding.ActRecordAudioBinding
import de.landavik.app.activities.SelectMusicBottomSheet
import de.landavik.app.features.recordaudio.model.AudioData
import de.landavik.app.widgets.AmplitudeVisualizingRangeSelector
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class RecordAudioActivity : AppCompatActivity(), AmplitudeVisualizingRangeSelector.SeekBarChangeListener {

  private lateinit var binding: ActRecordAudioBinding
  private val viewModel: RecordAudioViewModel by viewModels()

  /**
   * Thumb values are in units of 10 ms, so a thumb at 1234 gives 12340 ms.
   */
  private val recordRangeMinMs: Int
    get() = binding.recordRangeSelector.minThumbValue * 10

  private val recordRangeMaxMs: Int
    get() = binding.recordRangeSelector.maxThumbValue * 10

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActRecordAudioBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // The view model is only preloaded when the caller passed an AudioData extra; otherwise it
    // starts empty.
    intent.getParcelableExtra<AudioData>(INPUT_AUDIO_DATA)?.let { viewModel.setup(it) }
    // Starts as cancelled so that leaving through the toolbar or back without confirming returns
    // RESULT_CANCELED; the audioDataEvent observer overwrites it with RESULT_OK.
    setResult(Activity.RESULT_CANCELED)
    setLayoutDefault()
    setListeners()
    setWindowInsets()
    registerObservers()
  }

  private fun registerObservers() {
    viewModel.recordEvent.observe(this) { event ->
      when (event) {
        is RecordAudioViewModel.RecordEvent.RecordingStarted -> {
          setLayoutRecording()
          binding.recordAndPlayButton.apply {
            progress = 0f
            isShowPlayIcon = false
            playAnimation(60)
            // While recording, the shared button only stops the recording; the stopped/file branch
            // below replaces this listener with a playback toggle.
            setOnClickListener { viewModel.stopRecording() }
          }
        }

        is RecordAudioViewModel.RecordEvent.RecordingStopped,
        is RecordAudioViewModel.RecordEvent.RecordingFile -> {
          setLayoutEditing()
          binding.recordAmplitudeVisualizer.playIdleAnimation()
          binding.recordAndPlayButton.apply {
            isShowPlayIcon = true
            playAnimation(1)
            setOnClickListener {
              // Seeks to the current trim start and end before toggling, so playback covers only
              // the selected range.
              viewModel.seekPlayback(recordRangeMinMs, recordRangeMaxMs)
              viewModel.startStopPlayback()
            }
          }
        }

        is RecordAudioViewModel.RecordEvent.RecordingReset -> {
          binding.recordRangeSelector.resetProperties()
        }
      }
    }

    viewModel.playerStatus.observe(this) {
      when (it) {
        is RecordAudioViewModel.PlaybackEvent.PlaybackStarted -> {
          binding.recordRangeSelector.startPlaybackAnimation()
        }
        is RecordAudioViewModel.PlaybackEvent.PlaybackStopped -> {
          binding.recordRangeSelector.stopPlaybackAnimation()
        }
        null -> {}
      }
      // The play icon shows only in the stopped state; both a started state and a null status hide
      // it.
      binding.recordAndPlayButton.isShowPlayIcon = it is RecordAudioViewModel.PlaybackEvent.PlaybackStopped
    }

    viewModel.recordingTime.observe(this) {
      binding.txtCounter.text = it;
    }

    viewModel.recordingAmplitudeInterval.observe(this) {
      binding.recordAmplitudeVisualizer.onDbsfLevelChanged(it)
    }

    viewModel.recordingAmplitudeSamples.observe(this) {
      binding.recordRangeSelector.setAmplitudeLinesRMS(it)
    }

    viewModel.playerDuration.observe(this) {
      // The duration arrives in ms and the selector works in tens of ms, so 65000 ms becomes a
      // maximum of 6500.
      binding.recordRangeSelector.setMaxDuration(it / 10)
      // A new duration resets the trim labels to the full range, 0 to the duration.
      setTrimTimes(0, it)
    }

    viewModel.playerTrimTimes.observe(this) {
      binding.recordRangeSelector.setSliderPosition(it.first / 10, it.second / 10)
      // Reads the thumbs back after moving them, so the seek uses trim times truncated to whole 10
      // ms steps.
      viewModel.seekPlayback(recordRangeMinMs, recordRangeMaxMs)
      setTrimTimes(it.first, it.second)
    }

    viewModel.audioDataEvent.observe(this) {
      setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_AUDIO_DATA, it))
      finish()
    }

    viewModel.songSelectionVisibility.observe(this) {
      binding.selectedMusicTitle.selectedMusicTitle.isVisible = it
    }

    viewModel.songSelectionGlobalVisibility.observe(this) {
      binding.selectMusicOuterLayout.isVisible = it
    }

    viewModel.overlayMusicSelectionVisibility.observe(this) {
      binding.circleMusic.isVisible = it
    }

    viewModel.selectedSongData.observe(this) {
      // Once a song is chosen, the "add title" card and the local-audio button are hidden.
      binding.selectedMusicTitle.cardAddMusicTitle.isGone = it != null
      binding.selectLocalAudio.selectLocalAudio.isGone = it != null
      if (it != null) {
        binding.selectedMusicTitle.musicTitleView.txtMusicTitle.text = it.songTitle
        binding.selectedMusicTitle.musicTitleView.txtMusicTitleArtist.text = it.songArtist
        // A non-empty icon URL is loaded with Glide. Otherwise only a local file (songId -1) gets
        // the placeholder drawable, and any other song keeps whatever image was there.
        if (it.songIcon.isNotEmpty()) {
          Glide.with(this)
            .load(it.songIcon)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .into(binding.selectedMusicTitle.musicTitleView.imgMusicTitle)
        } else if (it.songId == -1) {  // local music file
          binding.selectedMusicTitle.musicTitleView.imgMusicTitle.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.local_title_image)
          )
        }
      }
    }
  }

  private fun setWindowInsets() {
    // Pads the root view by the system bars, display cutout and keyboard. Returning CONSUMED stops
    // child views from applying these insets again.
    ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
      windowInsets.getInsets(
        WindowInsetsCompat.Type.systemBars()
          or WindowInsetsCompat.Type.displayCutout()
          or WindowInsetsCompat.Type.ime()
      ).let { insets ->
        v.updatePadding(
          left = insets.left,
          top = insets.top,
          right = insets.right,
          bottom = insets.bottom,
        )
      }
      WindowInsetsCompat.CONSUMED
    }
  }

  /**
   * The sound selection overlay is the initial choice between music and voice. It is shown in the
   * default layout and hidden once editing begins.
   */
  private fun showSoundSelectionOverlay(show: Boolean) {
    binding.layoutSelectSound.isVisible = show
  }

  private fun setLayoutDefault() {
    showSoundSelectionOverlay(true)
    binding.lottieAttentionDummie.visibility = View.VISIBLE
    binding.txtTutorial.visibility = View.VISIBLE
    binding.txtCounter.visibility = View.INVISIBLE
    binding.recordAndPlayButton.visibility = View.INVISIBLE
    binding.recordRangeSelector.visibility = View.INVISIBLE
    binding.microphoneOverlayImage.visibility = View.VISIBLE
    binding.icAccept.visibility = View.INVISIBLE
    binding.icDelete.visibility = View.INVISIBLE
    binding.txtTrimStart.visibility = View.INVISIBLE
    binding.txtTrimEnd.visibility = View.INVISIBLE
  }

  private fun setLayoutRecording() {
    binding.lottieAttentionDummie.visibility = View.INVISIBLE
    binding.txtTutorial.visibility = View.INVISIBLE
    binding.txtCounter.visibility = View.VISIBLE
    binding.recordAndPlayButton.visibility = View.VISIBLE
    binding.microphoneOverlayImage.visibility = View.GONE
    binding.icAccept.visibility = View.INVISIBLE
    binding.icDelete.visibility = View.INVISIBLE
    binding.txtTrimStart.visibility = View.INVISIBLE
    binding.txtTrimEnd.visibility = View.INVISIBLE
  }

  private fun setLayoutEditing() {
    showSoundSelectionOverlay(false)
    binding.lottieAttentionDummie.visibility = View.INVISIBLE
    binding.txtTutorial.visibility = View.INVISIBLE
    binding.txtCounter.visibility = View.INVISIBLE
    binding.recordRangeSelector.visibility = View.VISIBLE
    binding.recordAndPlayButton.visibility = View.VISIBLE
    binding.microphoneOverlayImage.visibility = View.GONE
    binding.icAccept.visibility = View.VISIBLE
    binding.icDelete.visibility = View.VISIBLE
  }

  /**
   * PermissionsDispatcher generates startRecordingWithPermissionCheck from this annotation. That
   * wrapper calls this method only after RECORD_AUDIO is granted. Song selection is switched off
   * because the input is a voice recording.
   */
  @NeedsPermission(Manifest.permission.RECORD_AUDIO)
  fun startRecording() {
    viewModel.setSongSelectionGloballyEnabled(false)
    viewModel.startRecording()
  }

  private fun setListeners() {
    binding.recordRangeSelector.addOnValueChangeListener(this)
    binding.microphoneOverlayImage.setOnClickListener { startRecordingWithPermissionCheck() }
    // The music choice enables the song selection UI, and the voice choice below disables it; both
    // close the overlay.
    binding.circleMusic.setOnClickListener {
      binding.layoutSelectSound.visibility = View.GONE
      viewModel.setSongSelectionGloballyEnabled(true)
    }
    binding.circleVoice.setOnClickListener {
      binding.layoutSelectSound.visibility = View.GONE
      viewModel.setSongSelectionGloballyEnabled(false)
    }
    binding.toolbarCancel.setOnClickListener { finish() }
    // Tapping the selected title reopens the picker that produced it: the document picker for a
    // local file (songId -1), otherwise the music bottom sheet.
    binding.selectedMusicTitle.selectedMusicTitle.setOnClickListener {
      viewModel.stopPlayback()
      val selectedData = viewModel.selectedSongData.value
      if (selectedData != null && selectedData.songId == -1) {
        binding.selectLocalAudio.selectLocalAudio.callOnClick()
      } else {
        SelectMusicBottomSheet().show(supportFragmentManager, "musicSheet")
      }
    }
    binding.selectLocalAudio.selectLocalAudio.setOnClickListener {
      viewModel.stopPlayback()
      // Opens the system document picker limited to openable audio files; the chosen Uri comes
      // back in onActivityResult under PICK_MUSIC_INTENT_REQ.
      val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        type = "audio/*"
        addCategory(Intent.CATEGORY_OPENABLE)
      }
      startActivityForResult(intent, PICK_MUSIC_INTENT_REQ)
    }
    binding.icAccept.setOnClickListener { viewModel.confirmSelection() }
    binding.icDelete.setOnClickListener {
      // Resets the view model and returns the screen to its initial layout, including the sound
      // selection overlay.
      viewModel.resetRecording()
      setLayoutDefault()
    }
    // Back leaves the screen only while the initial overlay is visible. In any later state it acts
    // like delete, discarding the clip and returning to the default layout.
    this.onBackPressedDispatcher.addCallback(this) {
      if (binding.layoutSelectSound.isVisible) {
        finish()
      } else {
        binding.icDelete.callOnClick()
      }
    }
  }

  /**
   * Formats ms as m:ss, for example 75500 gives "1:15"; minutes are not capped at 59.
   */
  private fun setTrimTimes(start: Int, end: Int) {
    binding.txtTrimStart.visibility = View.VISIBLE
    binding.txtTrimEnd.visibility = View.VISIBLE
    binding.txtTrimStart.setText(String.format("%d:%02d", start / 60000, (start / 1000) % 60))
    binding.txtTrimEnd.setText(String.format("%d:%02d", end / 60000, (end / 1000) % 60))
  }

  /**
   * Dragging a thumb pauses playback, and releasing it resumes playback through onStoppedSeeking.
   */
  override fun onStartedSeeking() {
    viewModel.stopPlayback()
  }

  override fun onStoppedSeeking() {
    viewModel.startPlayback()
  }

  /**
   * The thumb arguments are unused; the same values are read through the properties already
   * converted to ms.
   */
  override fun onValueChanged(minThumbValue: Int, maxThumbValue: Int) {
    viewModel.seekPlayback(recordRangeMinMs, recordRangeMaxMs)
    setTrimTimes(recordRangeMinMs, recordRangeMaxMs)
  }

  override fun onPause() {
    super.onPause()
    // Stops playback whenever the activity leaves the foreground.
    viewModel.stopPlayback()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == PICK_MUSIC_INTENT_REQ) {
        // Only successful picks are handled. A missing Uri is passed on as Uri.EMPTY.
        viewModel.localAudioSelected(data?.data ?: Uri.EMPTY)
      }
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Hands the result to the PermissionsDispatcher-generated handler, which runs startRecording
    // when the permission was granted.
    onRequestPermissionsResult(requestCode, grantResults)
  }

  companion object RecordAudioConstants {
    const val INPUT_AUDIO_DATA = "audioDataExtra"
    const val RESULT_AUDIO_DATA = "audioDataResult"

    /**
     * Request code that matches the document picker result in onActivityResult.
     */
    const val PICK_MUSIC_INTENT_REQ = 1
  }
}
