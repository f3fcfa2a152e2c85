package de.landavik.app.activities

import de.landavik.app.features.recordaudio.model.AudioData as CardAudioData
import de.landavik.app.features.recordaudio.model.AudioFile as CardAudioFile
import de.landavik.app.model.AudioData
import de.landavik.app.model.AudioFile

/*
 * RecordAudioActivity's view model works on the Java model.AudioData, while the card keeps the
 * Parcelable features.recordaudio.model.AudioData. These copy one into the other field by field;
 * the audio files are the same files on disk (same type and name).
 */

internal fun CardAudioData.toRecordingAudioData() = AudioData().also {
    it.recordingFile = recordingFile?.let { file -> AudioFile(AudioFile.AudioType.valueOf(file.audioType.name), file.fileName) }
    it.encodedFile = encodedFile?.let { file -> AudioFile(AudioFile.AudioType.valueOf(file.audioType.name), file.fileName) }
    it.trimPositionStartMs = trimPositionStartMs
    it.trimPositionEndMs = trimPositionEndMs
    it.trackDuration = trackDuration
    it.recordingPCMData = recordingPCMData
    it.encodedPCMData = encodedPCMData
    it.songOptionCode = songOptionCode
    it.songId = songId
}

internal fun AudioData.toCardAudioData() = CardAudioData(
    recordingFile = recordingFile?.let { CardAudioFile(CardAudioFile.AudioType.valueOf(it.audioType.name), it.fileName) },
    encodedFile = encodedFile?.let { CardAudioFile(CardAudioFile.AudioType.valueOf(it.audioType.name), it.fileName) },
    trimPositionStartMs = trimPositionStartMs,
    trimPositionEndMs = trimPositionEndMs,
    trackDuration = trackDuration,
    recordingPCMData = recordingPCMData ?: floatArrayOf(),
    encodedPCMData = encodedPCMData ?: floatArrayOf(),
    songOptionCode = songOptionCode.orEmpty(),
    songId = songId.orEmpty(),
)
