/*
 * Wraps one audio file in the app's internal audio storage, known only by its file name and type.
 * Waveform data comes from converting the file to a raw PCM side file and reading normalized RMS
 * values from it, and encode writes a time range out as a new MP3. The PCM side file stays until
 * deleteTemp is called.
 */
package de.landavik.app.model

import com.google.gson.annotations.Expose

import de.landavik.app.utils.FileUtils
import de.landavik.app.utils.InternalStorage
import de.landavik.app.utils.convertAudioToMP3
import de.landavik.app.utils.convertAudioToPCM
import de.landavik.app.utils.getNormalizedRMSFromFile

import java.io.File

class AudioFile(@Expose val audioType: AudioType = AudioType.PCM, fileName: String = "") {
    @Expose
    var fileName: String = fileName.ifEmpty { "tempAudioFile." + audioType.extContainer }

    /**
     * Fixed at construction: "voice.m4a" gives "voice.m4a.raw", and later changes to fileName do
     * not update it.
     */
    private val tempPCMFileName: String = this.fileName + "." + AudioType.PCM.extContainer

    fun getWaveFormData(sampleSize: Int, normalizeTo: Float): FloatArray {
        convertAudioToPCM(getPath(fileName), getPath(tempPCMFileName))
        return getNormalizedRMSFromFile(getPath(tempPCMFileName), sampleSize, normalizeTo)
    }

    fun encode(startms: Int, stopms: Int): AudioFile {
        // The result always gets the default name "tempAudioFile.mp3", so every encode targets the
        // same file name.
        val file = AudioFile(AudioType.MP3)
        val source: String =
            File(InternalStorage.getAudioDir(), fileName).absolutePath
        convertAudioToMP3(source, getPath(file.toString()), startms, stopms)
        return file
    }

    /**
     * Copy audio file. The copied file will have the same type as this instance
     *
     * @param destFileName filename without extension
     * @return the AudioFile instance of the copied file
     */
    fun copy(destFileName: String): AudioFile {
        // Calling this with "copy1" on an AAC file yields "copy1.m4a".
        val fullDestFileName = "$destFileName.${audioType.extContainer}"
        FileUtils.copy("archive_audio", fileName, fullDestFileName)
        return AudioFile(audioType, fullDestFileName)
    }

    fun deleteTemp() {
        FileUtils.delete("archive_audio", tempPCMFileName)
    }

    fun delete() {
        FileUtils.delete("archive_audio", fileName)
    }

    fun getFilePath() : String {
        return getPath(fileName)
    }

    private fun getPath(fileName: String): String {
        return InternalStorage.getAudioPath(fileName)
    }

    override fun toString(): String {
        return fileName
    }

    enum class AudioType(val extContainer: String) {
        AAC("m4a"),
        MP3("mp3"),
        PCM("raw"),
        ENC("enc")
    }
}
