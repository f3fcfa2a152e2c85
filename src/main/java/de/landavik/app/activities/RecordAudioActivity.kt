/*
 * Runs the screen where the user records a voice clip or picks a song, trims it, and accepts or
 * discards it. RecordAudioViewModel owns recording and playback state and the activity mirrors it.
 * Observers in registerObservers switch the layout between its default, recording and editing
 * modes, feed amplitude data to the visualizers, and keep the trim slider and its time labels in
 * step. User input goes back to the view model: button clicks, slider drags and the document
 * picker result. The accepted audio is written into the shared card model from PostCardFactory
 * before the activity finishes, rather than returned as an activity result.
 */
package de.landavik.app.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import de.landavik.app.R
import de.landavik.app.model.PostCardFactory
import de.landavik.app.viewmodels.RecordAudioViewModel
import de.landavik.app.viewmodels.RecordAudioViewModel.PlaybackEvent.PlaybackStarted
import de.landavik.app.viewmodels.RecordAudioViewModel.PlaybackEvent.PlaybackStopped
import de.landavik.app.viewmodels.RecordAudioViewModel.RecordEvent
import de.landavik.app.widgets.AmplitudeVisualizingRangeSelector
import de.landavik.app.widgets.RecordAndPlayAudioButton
import de.landavik.app.widgets.amplitudevisualizer.AmplitudeVisualizingView
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class RecordAudioActivity: AppCompatActivity(), AmplitudeVisualizingRangeSelector.SeekBarChangeListener {
    /**
     * Request code for the document picker, matched in onActivityResult.
     */
    private object RecordAudioConstants {
        const val PICK_MUSIC_INTENT_REQ = 1
    }

    /**
     * Shared card model: its audioData seeds the view model in onCreate, is cleared on reset and
     * is overwritten on accept.
     */
    private val cardModel = PostCardFactory.getCardModel()
    private val viewModel: RecordAudioViewModel by viewModels()

    // Slider thumb values are in steps of 10 ms
    private val recordRangeMinMs: Int
        get() {
            // The thumb value is multiplied by 10 to give milliseconds, so a thumb at 250 means
            // 2500 ms. If the selector isn't found, 0 is returned.
            val recordRangeSelector = findViewById<AmplitudeVisualizingRangeSelector?>(R.id.recordRangeSelector)
            if (recordRangeSelector != null) {
                return recordRangeSelector.getMinThumbValue() * 10
            } else {
                return 0
            }
        }
    /**
     * Same conversion for the end thumb; with no selector the range reads as 0..0.
     */
    private val recordRangeMaxMs: Int
        get() {
            val recordRangeSelector = findViewById<AmplitudeVisualizingRangeSelector?>(R.id.recordRangeSelector)
            if (recordRangeSelector != null) {
                return recordRangeSelector.getMaxThumbValue() * 10
            } else {
                return 0
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_record_audio)
        // Existing audio on the card is passed to the view model before any observer is attached,
        // so a returning user can continue editing.
        cardModel.audioData?.let {
            viewModel.setup(it.toRecordingAudioData())
        }

        // The default layout is set first and observers last, so any state the view model reports
        // can then override the default layout.
        setLayoutDefault()
        setListeners()
        registerObservers()
    }

    private fun registerObservers() {
        // The record and play button's click listener is replaced on each state change. While
        // recording it stops the recording; once a recording exists it plays the trimmed range.
        viewModel.recordEvent.observe(this) { event ->
            when(event) {
                is RecordEvent.RecordingStarted -> {
                    setLayoutRecording()
                    val playButton = findViewById<RecordAndPlayAudioButton>(R.id.recordAndPlayButton)
                    playButton.setProgress(0.0f)
                    playButton.setShowPlayIcon(false)
                    // The play button's animation is started with 60 while recording and with 1
                    // after it stops.
                    playButton.playAnimation(60);
                    playButton.setOnClickListener {
                        viewModel.stopRecording()
                    }
                }
                is RecordEvent.RecordingStopped, is RecordEvent.RecordingFile -> {
                    setLayoutEditing()
                    findViewById<AmplitudeVisualizingView>(R.id.recordAmplitudeVisualizer).playIdleAnimation()
                    val playButton = findViewById<RecordAndPlayAudioButton>(R.id.recordAndPlayButton)
                    playButton.setShowPlayIcon(true)
                    playButton.playAnimation(1);
                    playButton.setOnClickListener {
                        // Playback is first moved into the selected trim range, then toggled.
                        viewModel.seekPlayback(recordRangeMinMs, recordRangeMaxMs)
                        viewModel.startStopPlayback()
                    }
                }
                is RecordEvent.RecordingReset -> {
                    findViewById<AmplitudeVisualizingRangeSelector>(R.id.recordRangeSelector)
                        .resetProperties()

                    // Clearing audioData here means a cancelled screen no longer carries the
                    // discarded clip back to the card.
                    cardModel.audioData = null
                }
            }
        }

        viewModel.playerStatus.observe(this) { event ->
            when(event) {
                is PlaybackStarted -> {
                    // The `!!` makes a missing range selector fail hard here, while the getters
                    // above fall back to 0.
                    findViewById<AmplitudeVisualizingRangeSelector?>(R.id.recordRangeSelector)!!
                        .startPlaybackAnimation()
                }
                is PlaybackStopped -> {
                    findViewById<AmplitudeVisualizingRangeSelector?>(R.id.recordRangeSelector)!!
                        .stopPlaybackAnimation()
                }
            }

            // The button shows the play icon only while playback is stopped.
            findViewById<RecordAndPlayAudioButton>(R.id.recordAndPlayButton)
                .setShowPlayIcon(event is PlaybackStopped)
        }

        viewModel.recordingTime.observe(this) {
            findViewById<TextView>(R.id.txt_counter).text = it
        }

        viewModel.recordingAmplitudeInterval.observe(this) {
            findViewById<AmplitudeVisualizingView>(R.id.recordAmplitudeVisualizer).onDbsfLevelChanged(it)
        }

        viewModel.recordingAmplitudeSamples.observe(this) {
            findViewById<AmplitudeVisualizingRangeSelector>(R.id.recordRangeSelector).setAmplitudeLinesRMS(it)
        }

        // The duration is divided by 10 to match the slider's 10 ms steps, so 12340 ms gives a
        // maximum of 1234. The labels show the full range until the user trims.
        viewModel.playerDuration.observe(this) { duration ->
            findViewById<AmplitudeVisualizingRangeSelector>(R.id.recordRangeSelector).setMaxDuration(duration / 10)
            setTrimTimes(0, duration)
        }

        // Trim times in milliseconds are converted to slider steps. Playback is then seeked using
        // values read back from the slider, so they are rounded down to 10 ms.
        viewModel.playerTrimTimes.observe(this) { trimTimes ->
            findViewById<AmplitudeVisualizingRangeSelector>(R.id.recordRangeSelector)
                .setSliderPosition(trimTimes.first / 10, trimTimes.second / 10)

            // Move playback to the selected range
            viewModel.seekPlayback(recordRangeMinMs, recordRangeMaxMs)
            setTrimTimes(trimTimes.first, trimTimes.second)
        }

        // The result goes back through the shared card model, then the screen closes.
        viewModel.audioDataEvent.observe(this) { cardModel.audioData = it.toCardAudioData(); finish() }

        viewModel.songSelectionVisibility.observe(this) {
            findViewById<View>(R.id.selected_music_title).visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.songSelectionGlobalVisibility.observe(this) {
            findViewById<ConstraintLayout>(R.id.select_music_outer_layout).visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.overlayMusicSelectionVisibility.observe(this) {
            findViewById<ConstraintLayout>(R.id.circle_music).visibility = if (it) View.VISIBLE else View.GONE
        }

        // With no song selected, the "add music" card and local picker stay visible; once a song
        // is selected, both are hidden and its details shown.
        viewModel.selectedSongData.observe(this) { songData ->
            findViewById<CardView>(R.id.card_add_music_title).visibility = if (songData == null) View.VISIBLE else View.GONE
            findViewById<View>(R.id.select_local_audio).visibility = if (songData == null) View.VISIBLE else View.GONE

            songData?.let {
                findViewById<TextView>(R.id.txt_music_title).text = it.songTitle
                findViewById<TextView>(R.id.txt_music_title_artist).text = it.songArtist

                // A song with an icon URL is loaded through Glide. A song with songId -1 and no
                // icon gets the bundled local title image.
                if (it.songIcon.isNotEmpty())
                    Glide.with(this).load(it.songIcon).centerCrop().into(findViewById<ImageView>(R.id.img_music_title))
                else if (it.songId == -1)
                    findViewById<ImageView>(R.id.img_music_title).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.local_title_image))
            }
        }
    }

    /**
     * Toggles the voice-or-music chooser shown on first entry; onBackPressed uses its visibility
     * to decide what back does.
     */
    private fun showSoundSelectionOverlay(show: Boolean) {
        findViewById<ConstraintLayout>(R.id.layout_select_sound).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Initial state: only the microphone, tutorial and chooser are visible. The delete button also
     * returns here.
     */
    private fun setLayoutDefault() {
        showSoundSelectionOverlay(true)
        findViewById<LottieAnimationView>(R.id.lottie_attention_dummie).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txt_tutorial).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txt_counter).visibility = View.INVISIBLE
        findViewById<RecordAndPlayAudioButton>(R.id.recordAndPlayButton).visibility = View.INVISIBLE
        findViewById<AmplitudeVisualizingRangeSelector>(R.id.recordRangeSelector).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.microphoneOverlayImage).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ic_accept).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.ic_delete).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.txt_trim_start).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.txt_trim_end).visibility = View.INVISIBLE
    }

    /**
     * Unlike the other two modes, this one leaves the range selector and chooser overlay as they
     * are.
     */
    private fun setLayoutRecording() {
        this.findViewById<LottieAnimationView>(R.id.lottie_attention_dummie).visibility = View.INVISIBLE
        this.findViewById<TextView>(R.id.txt_tutorial).visibility = View.INVISIBLE
        this.findViewById<TextView>(R.id.txt_counter).visibility = View.VISIBLE
        this.findViewById<RecordAndPlayAudioButton>(R.id.recordAndPlayButton).visibility = View.VISIBLE
        this.findViewById<ImageView>(R.id.microphoneOverlayImage).visibility = View.GONE
        this.findViewById<ImageView>(R.id.ic_accept).visibility = View.INVISIBLE
        this.findViewById<ImageView>(R.id.ic_delete).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.txt_trim_start).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.txt_trim_end).visibility = View.INVISIBLE
    }

    /**
     * Editing mode hides the chooser and shows the trim slider with accept and delete. The trim
     * labels are made visible later by setTrimTimes.
     */
    private fun setLayoutEditing() {
        showSoundSelectionOverlay(false)
        this.findViewById<LottieAnimationView>(R.id.lottie_attention_dummie).visibility = View.INVISIBLE
        this.findViewById<TextView>(R.id.txt_tutorial).visibility = View.INVISIBLE
        this.findViewById<TextView>(R.id.txt_counter).visibility = View.INVISIBLE
        this.findViewById<AmplitudeVisualizingRangeSelector>(R.id.recordRangeSelector).visibility = View.VISIBLE
        this.findViewById<RecordAndPlayAudioButton>(R.id.recordAndPlayButton).visibility = View.VISIBLE
        this.findViewById<ImageView>(R.id.microphoneOverlayImage).visibility = View.GONE
        this.findViewById<ImageView>(R.id.ic_accept).visibility = View.VISIBLE
        this.findViewById<ImageView>(R.id.ic_delete).visibility = View.VISIBLE
    }

    /**
     * Must stay non-private: PermissionsDispatcher's startRecordingWithPermissionCheck calls it
     * once RECORD_AUDIO is granted.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    fun startRecording() {
        // Song selection is turned off once voice recording begins.
        viewModel.setSongSelectionGloballyEnabled(false)
        viewModel.startRecording()
    }

    private fun setListeners() {
        // Registers this activity for the slider's seek callbacks below.
        findViewById<AmplitudeVisualizingRangeSelector>(R.id.recordRangeSelector).addOnValueChangeListener(this)

        findViewById<ImageView>(R.id.microphoneOverlayImage).setOnClickListener {
            startRecordingWithPermissionCheck()
        }

        // Choosing music hides the chooser and enables song selection; choosing voice hides it and
        // disables song selection.
        findViewById<ConstraintLayout>(R.id.circle_music).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.layout_select_sound).visibility = View.GONE
            viewModel.setSongSelectionGloballyEnabled(true)
        }

        findViewById<ConstraintLayout>(R.id.circle_voice).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.layout_select_sound).visibility = View.GONE
            viewModel.setSongSelectionGloballyEnabled(false)
        }

        findViewById<ImageView>(R.id.toolbar_cancel).setOnClickListener {
            finish()
        }

        findViewById<View>(R.id.selected_music_title).setOnClickListener {
            viewModel.stopPlayback()

            // For a local file (songId -1), tapping the title reopens the document picker instead
            // of the song sheet.
            if (viewModel.selectedSongData.value?.songId == -1)
                findViewById<View>(R.id.select_local_audio).callOnClick()
            else
                SelectMusicBottomSheet().show(supportFragmentManager, "musicSheet")
        }

        findViewById<View>(R.id.select_local_audio).setOnClickListener {
            viewModel.stopPlayback()

            // Opens the system document picker limited to openable audio files; the result arrives
            // in onActivityResult.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = "audio/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(intent, RecordAudioConstants.PICK_MUSIC_INTENT_REQ)
        }

        findViewById<ImageView>(R.id.ic_accept).setOnClickListener {
            viewModel.confirmSelection()
        }

        // Discards the recording in the view model and returns the layout to its default state.
        findViewById<ImageView>(R.id.ic_delete).setOnClickListener {
            viewModel.resetRecording()
            setLayoutDefault()
        }
    }

    /**
     * Formats milliseconds as m:ss. For 75500 ms, 75500 / 60000 = 1 and 75500 / 1000 % 60 = 15,
     * giving "1:15". Leftover milliseconds are truncated.
     */
    private fun setTrimTimes(startMs: Int, endMs: Int) {
        findViewById<TextView>(R.id.txt_trim_start).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txt_trim_end).visibility = View.VISIBLE

        val startString = String.format("%d:%02d",
            startMs / 60000,
            startMs / 1000 % 60)

        findViewById<TextView>(R.id.txt_trim_start).text = startString

        val endString = String.format("%d:%02d",
            endMs / 60000,
            endMs / 1000 % 60)

        findViewById<TextView>(R.id.txt_trim_end).text = endString
    }

    /**
     * Playback pauses while a thumb is dragged and resumes when it is released.
     */
    override fun onStartedSeeking() {
        viewModel.stopPlayback()
    }

    override fun onStoppedSeeking() {
        viewModel.startPlayback()
    }

    /**
     * The thumb arguments are ignored. The getters read the slider again and convert to
     * milliseconds.
     */
    override fun onValueChanged(minThumbValue: Int, maxThumbValue: Int) {
        viewModel.seekPlayback(recordRangeMinMs, recordRangeMaxMs)
        setTrimTimes(recordRangeMinMs, recordRangeMaxMs)
    }

    /**
     * Audio must not keep playing once the screen is no longer in the foreground.
     */
    override fun onPause() {
        super.onPause()
        viewModel.stopPlayback()
    }

    /**
     * Outside the chooser overlay, back acts like delete: it resets the recording and shows the
     * chooser again. Only a second back press leaves the screen.
     */
    override fun onBackPressed() {
        if (findViewById<ConstraintLayout>(R.id.layout_select_sound).visibility != View.VISIBLE)
            findViewById<ImageView>(R.id.ic_delete).callOnClick()
        else
            super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if ((resultCode == Activity.RESULT_OK) && (requestCode == RecordAudioConstants.PICK_MUSIC_INTENT_REQ))
            // A null result URI is passed on as Uri.EMPTY, never as null.
            viewModel.localAudioSelected(data?.data ?: Uri.EMPTY)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to PermissionsDispatcher's two-argument helper, which calls
        // startRecording if access was granted.
        onRequestPermissionsResult(requestCode, grantResults)
    }
}
