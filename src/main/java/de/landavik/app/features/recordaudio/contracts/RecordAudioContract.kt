package de.landavik.app.features.recordaudio.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import de.landavik.app.features.recordaudio.RecordAudioActivity
import de.landavik.app.features.recordaudio.model.AudioData

/**
 * Opens the audio recorder, with the card's current audio if it has one. The result is the
 * recorded or picked audio, or null when the recorder is left without accepting.
 */
class RecordAudioContract : ActivityResultContract<AudioData?, AudioData?>() {

    override fun createIntent(context: Context, input: AudioData?): Intent =
        Intent(context, RecordAudioActivity::class.java).apply {
            input?.let { putExtra(RecordAudioActivity.INPUT_AUDIO_DATA, it) }
        }

    override fun parseResult(resultCode: Int, intent: Intent?): AudioData? =
        if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra(RecordAudioActivity.RESULT_AUDIO_DATA) else null
}
