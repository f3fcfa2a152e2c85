/*
 * Holds a drawn signature (its paths, paints, stroke width, undo-history position, the view size
 * it was drawn at and the URI of the rendered image) and makes it Parcelable. Only the scalar
 * fields and the URI are written to a parcel, so a restored instance has empty path and paint
 * lists and reports isGeneratable as false.
 */
package de.landavik.app.features.signature

import android.graphics.Paint
import android.graphics.Path
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

open class SignatureData(
    var paintStrokeWidth: Float = 0f,
    var historyPointer: Int = 0,

    // size of the signature view
    var originalWidth: Int = 0,
    var originalHeight: Int = 0,

    var finalSignatureUri: Uri? = null
) : Parcelable {

    // this property contains all paths of a signature
    var pathLists: List<Path> = emptyList()
        set(value) {
            // Assigning an empty list is ignored, so these lists cannot be set back to empty;
            // non-empty input is copied, so later changes to the caller's list do not show here.
            if (value.isNotEmpty()) {
                field = ArrayList(value)
            }
        }

    // this property holds additional paint attributes
    var paintLists: List<Paint> = emptyList()
        set(value) {
            if (value.isNotEmpty()) {
                field = ArrayList(value)
            }
        }

    /**
     * True only when there is at least one path, at least one paint and historyPointer is above
     * zero.
     */
    val isGeneratable: Boolean
        get() = pathLists.isNotEmpty() && paintLists.isNotEmpty() && historyPointer > 0

    /**
     * Built from each path's generationId, e.g. two paths with ids 3 and 7 give "genid3-7"; no
     * paths give just "genid".
     */
    val cacheKey: String
        get() = pathLists.joinToString(
            separator = "-",
            prefix = "genid",
            transform = { it.generationId.toString() }
        )

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(paintStrokeWidth)
        parcel.writeInt(historyPointer)
        parcel.writeInt(originalWidth)
        parcel.writeInt(originalHeight)
        parcel.writeParcelable(finalSignatureUri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignatureData> {
        override fun createFromParcel(parcel: Parcel): SignatureData {
            return SignatureData(
                paintStrokeWidth = parcel.readFloat(),
                historyPointer = parcel.readInt(),
                originalWidth = parcel.readInt(),
                originalHeight = parcel.readInt(),
                finalSignatureUri = parcel.readParcelable(SignatureData::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<SignatureData?> {
            return arrayOfNulls(size)
        }
    }
}
