/*
 * Describes a picked image for editing, with its displayed and raw URIs, mask orientation, pixel
 * size and editor state, and carries it between components as a Parcelable. The companion's
 * toImageModel extensions read the image once to fill in size and mask format.
 * isResolutionSufficient then compares that stored size with a target area. Nullable enums are
 * parcelled as a 1/0 flag followed by the enum name, and the parcel constructor must read values
 * in the same order writeToParcel writes them.
 */
package de.landavik.app.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import de.landavik.app.data.ImageReader
import de.landavik.app.resources.Constants
import de.landavik.app.resources.Orientation

private const val LOW_RES_THRESHOLD = 0.6f
class ImageModel(
    var imageStyle: Constants.ImageStyle? = null,
    var imageUri: Uri? = null,
    var rawImageUri: Uri? = null,
    var maskFormat: Constants.MaskFormat? = null,
    var originalMaskFormat: Constants.MaskFormat? = null,
    var originalSize: Size = Size(0, 0),
    var pesdkSettingsJson: String? = null,
    var imageCacheId: String? = null,
    var isMutable: Boolean = true
) : Parcelable {
    fun isResolutionSufficient(container: android.util.Size): Boolean {
        // Both sides must reach 60% of the container: for 1000x800 the image needs a width of at
        // least 600 and a height of at least 480. With the default Size(0, 0) it returns false for
        // any container with a positive width or height.
        return originalSize.width >= container.width*LOW_RES_THRESHOLD && originalSize.height >= container.height*LOW_RES_THRESHOLD
    }
    constructor(parcel: Parcel) : this(
        if (parcel.readInt()==0) null else Constants.ImageStyle.valueOf(parcel.readString()!!),
        parcel.readParcelable(ImageModel::class.java.classLoader),
        parcel.readParcelable(ImageModel::class.java.classLoader),
        if (parcel.readInt()==0) null else Constants.MaskFormat.valueOf(parcel.readString()!!),
        if (parcel.readInt()==0) null else Constants.MaskFormat.valueOf(parcel.readString()!!),
        parcel.readSerializable() as Size,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        imageStyle?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeParcelable(imageUri, flags)
        parcel.writeParcelable(rawImageUri, flags)
        maskFormat?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        originalMaskFormat?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeSerializable(originalSize)
        parcel.writeString(pesdkSettingsJson)
        parcel.writeString(imageCacheId)
        parcel.writeInt(if (isMutable)1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageModel> {
            override fun createFromParcel(parcel: Parcel): ImageModel {
                return ImageModel(parcel)
            }

            override fun newArray(size: Int): Array<ImageModel?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun Uri.toImageModel(originalUri: Uri? = null): ImageModel {
            val imageModel = ImageModel()
            imageModel.imageUri = this
            // Without originalUri, the raw URI is the same as the displayed one.
            imageModel.rawImageUri = originalUri ?: this
            val imageReader = ImageReader()
            val imageData = imageReader.readImageData(this)
            // Any orientation other than PORTRAIT, including values not listed, gets the landscape
            // mask.
            imageModel.maskFormat = when(imageData.orientation) {
                Orientation.PORTRAIT -> Constants.MaskFormat.PORTRAIT
                Orientation.LANDSCAPE -> Constants.MaskFormat.LANDSCAPE
                else -> Constants.MaskFormat.LANDSCAPE
            }
            imageModel.originalMaskFormat = imageModel.maskFormat
            imageModel.originalSize = Size(imageData.width, imageData.height)
            return imageModel
        }
        
        @JvmStatic
        fun String.toImageModel(originalUri: Uri? = null) = Uri.parse(this).toImageModel(originalUri)
    }
}
