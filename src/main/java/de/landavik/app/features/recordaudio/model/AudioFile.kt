package de.landavik.app.features.recordaudio.model

import android.os.Parcel
import android.os.Parcelable
import de.landavik.app.utils.InternalStorage
import de.landavik.app.utils.convertAudioToMP3
import de.landavik.app.utils.convertAudioToPCM
import de.landavik.app.utils.getNormalizedRMSFromFile

/**
 * An audio file of an audio card in the app's audio folder: the voice recording (AAC) or the
 * encoded message (MP3). An empty file name becomes "tempAudioFile." plus the type's extension.
 */
class AudioFile(val audioType: AudioType = AudioType.PCM, fileName: String = "") : Parcelable {

    var fileName: String = fileName.ifEmpty { "tempAudioFile." + audioType.extContainer }

    val filePath: String get() = InternalStorage.getAudioPath(fileName)

    /** The loudness of the file in sampleSize bars, scaled to 0..normalizeTo. */
    fun getWaveFormData(sampleSize: Int, normalizeTo: Float): FloatArray {
        val pcmPath = InternalStorage.getAudioPath("$fileName.${AudioType.PCM.extContainer}")
        convertAudioToPCM(filePath, pcmPath)
        return getNormalizedRMSFromFile(pcmPath, sampleSize, normalizeTo)
    }

    /** Encodes the part from startms to stopms into the MP3 message file. */
    fun encode(startms: Int, stopms: Int): AudioFile {
        val file = AudioFile(AudioType.MP3)
        convertAudioToMP3(filePath, file.filePath, startms, stopms)
        return file
    }

    override fun toString() = fileName

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(audioType.name)
        dest.writeString(fileName)
    }

    enum class AudioType(val extContainer: String) {
        AAC("m4a"),
        MP3("mp3"),
        PCM("raw"),
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioFile> = object : Parcelable.Creator<AudioFile> {
            override fun createFromParcel(source: Parcel) =
                AudioFile(AudioType.valueOf(source.readString()!!), source.readString() ?: "")

            override fun newArray(size: Int) = arrayOfNulls<AudioFile>(size)
        }
    }
}
