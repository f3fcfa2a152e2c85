/*
 * Holds one recording's state, and passes it between Android components as a Parcelable. That
 * state is the raw and encoded files, the trim window, the duration, both sets of PCM samples and
 * the chosen song. createFromParcel rebuilds the object by reading the fields back in exactly the
 * order writeToParcel wrote them. getProductOptionType picks the product option from the song
 * code.
 */
package de.landavik.app.features.recordaudio.model

import android.os.Parcel
import android.os.Parcelable

import de.landavik.app.arch.domain.product.model.ProductOptionType

data class AudioData(var recordingFile: AudioFile? = null,
                var encodedFile: AudioFile? = null,
                var trimPositionStartMs: Long = 0,
                var trimPositionEndMs: Long = 0,
                var trackDuration: Long = 0,
                var recordingPCMData: FloatArray = floatArrayOf(),
                var encodedPCMData: FloatArray = floatArrayOf(),
                var songOptionCode: String = "",
                var songId: String = ""
                ) : Parcelable {

  /**
   * Reads must follow writeToParcel's order: a presence flag plus a file for each of the two
   * files, then three longs, two float arrays and two strings.
   */
  companion object CREATOR : Parcelable.Creator<AudioData> {
    override fun createFromParcel(parcel: Parcel): AudioData {
      return AudioData(
        (if(parcel.readInt() != 0) AudioFile.CREATOR.createFromParcel(parcel) else null),
        (if(parcel.readInt() != 0) AudioFile.CREATOR.createFromParcel(parcel) else null),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.createFloatArray()!!,
        parcel.createFloatArray()!!,
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<AudioData?> {
      return arrayOfNulls(size)
    }
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A 0 or 1 flag comes before each nullable file, so the reader knows whether file data
    // follows.
    if(recordingFile == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      recordingFile?.writeToParcel(dest, flags)
    }
    if(encodedFile == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      encodedFile?.writeToParcel(dest, flags)
    }
    dest.writeLong(trimPositionStartMs)
    dest.writeLong(trimPositionEndMs)
    dest.writeLong(trackDuration)
    dest.writeFloatArray(recordingPCMData)
    dest.writeFloatArray(encodedPCMData)
    dest.writeString(songOptionCode)
    dest.writeString(songId)
  }

  /**
   * 0 means the parcel holds no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Example: songOptionCode "abc" gives AudioTrack("abc"). An empty code gives Standard.
   */
  fun getProductOptionType(): ProductOptionType {
    if(songOptionCode.isNotEmpty()) {
      return ProductOptionType.AudioTrack(songOptionCode)
    }
    return ProductOptionType.Standard()
  }
}
