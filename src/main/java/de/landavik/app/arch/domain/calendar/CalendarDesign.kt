/*
 * Holds one calendar design and implements Parcelable by hand. writeToParcel and createFromParcel
 * must keep the same field order, because a parcel is read back strictly in sequence. The
 * orientation travels as its enum name, and the month templates as a string list.
 */
package de.landavik.app.arch.domain.calendar

import android.os.Parcel
import android.os.Parcelable

/**
 * A calendar design as offered by the backend: a cover template and twelve month templates.
 */
data class CalendarDesign(
    val id: String,
    val orientation: CalendarOrientation,
    val localizedTitle: String,
    val localizedSubTitle: String,
    val previewImageUrl: String,
    val backgroundColorHex: String,
    val coverTemplateImageUrl: String,
    val monthTemplateImageUrls: List<String>,
) : Parcelable {

    /**
     * Adding a field means writing it here and reading it back at the same position in CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(orientation.name)
        dest.writeString(localizedTitle)
        dest.writeString(localizedSubTitle)
        dest.writeString(previewImageUrl)
        dest.writeString(backgroundColorHex)
        dest.writeString(coverTemplateImageUrl)
        dest.writeStringList(monthTemplateImageUrls)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CalendarDesign> {
            // Null strings read back as empty and a null list as empty. The orientation name must
            // be present and match an enum constant; otherwise !! or valueOf throws.
            override fun createFromParcel(parcel: Parcel) = CalendarDesign(
                id = parcel.readString().orEmpty(),
                orientation = CalendarOrientation.valueOf(parcel.readString()!!),
                localizedTitle = parcel.readString().orEmpty(),
                localizedSubTitle = parcel.readString().orEmpty(),
                previewImageUrl = parcel.readString().orEmpty(),
                backgroundColorHex = parcel.readString().orEmpty(),
                coverTemplateImageUrl = parcel.readString().orEmpty(),
                monthTemplateImageUrls = parcel.createStringArrayList().orEmpty(),
            )

            override fun newArray(size: Int): Array<CalendarDesign?> = arrayOfNulls(size)
        }
    }
}
