package de.landavik.app.arch.domain.calendar

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import de.landavik.app.model.ImageModel
import de.landavik.app.model.TextModel

/**
 * One page of a calendar (the cover or a month): its layout style, the design's template image
 * and background colour, the photos by slot index and, on the cover, title and text.
 */
data class CalendarPage(
    val style: Style,
    val templateImageUri: Uri,
    val backgroundColorHex: String,
    val isCoverPage: Boolean = false,
    val imageList: Map<Int, ImageModel> = emptyMap(),
    val title: TextModel? = null,
    val text: TextModel? = null,
) : Parcelable {

    /**
     * Page layouts; imageCount is the number of photo slots the layout shows. Within each
     * orientation the cover comes first and the default month layout second.
     */
    enum class Style(val orientation: CalendarOrientation, val coverStyle: Boolean, val imageCount: Int) {
        PORTRAIT_COVER(CalendarOrientation.PORTRAIT, true, 1),
        PORTRAIT_01(CalendarOrientation.PORTRAIT, false, 1),
        PORTRAIT_02(CalendarOrientation.PORTRAIT, false, 4),
        PORTRAIT_03(CalendarOrientation.PORTRAIT, false, 2),
        PORTRAIT_04(CalendarOrientation.PORTRAIT, false, 1),
        PORTRAIT_05(CalendarOrientation.PORTRAIT, false, 2),
        PORTRAIT_06(CalendarOrientation.PORTRAIT, false, 3),
        LANDSCAPE_COVER(CalendarOrientation.LANDSCAPE, true, 1),
        LANDSCAPE_01(CalendarOrientation.LANDSCAPE, false, 1),
        LANDSCAPE_02(CalendarOrientation.LANDSCAPE, false, 2),
        LANDSCAPE_03(CalendarOrientation.LANDSCAPE, false, 3),
        LANDSCAPE_04(CalendarOrientation.LANDSCAPE, false, 2),
        LANDSCAPE_05(CalendarOrientation.LANDSCAPE, false, 2),
        LANDSCAPE_06(CalendarOrientation.LANDSCAPE, false, 6),
    }

    /** True when every photo slot of the page's layout holds an image. */
    val hasValidImages: Boolean
        get() = (0 until style.imageCount).all { imageList[it]?.imageUri != null }

    /** The page with [image] put into slot [index]. */
    fun putImageIndex(index: Int, image: ImageModel): CalendarPage =
        copy(imageList = imageList + (index to image))

    /**
     * The page with [images] put into consecutive slots from [startIndex]; images beyond the
     * layout's last slot are dropped.
     */
    fun putImages(startIndex: Int, images: List<ImageModel>): CalendarPage =
        copy(imageList = imageList + images.withIndex()
            .map { (i, image) -> startIndex + i to image }
            .filter { it.first < style.imageCount })

    /** The page in [newStyle]; photos in slots the new layout does not have are dropped. */
    fun changeStyle(newStyle: Style): CalendarPage =
        copy(style = newStyle, imageList = imageList.filterKeys { it < newStyle.imageCount })

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(style.name)
        dest.writeParcelable(templateImageUri, flags)
        dest.writeString(backgroundColorHex)
        dest.writeInt(if (isCoverPage) 1 else 0)
        dest.writeInt(imageList.size)
        imageList.forEach { (index, image) ->
            dest.writeInt(index)
            image.writeToParcel(dest, flags)
        }
        dest.writeParcelable(title, flags)
        dest.writeParcelable(text, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CalendarPage> {
            override fun createFromParcel(parcel: Parcel): CalendarPage {
                val style = Style.valueOf(parcel.readString()!!)
                val template = parcel.readParcelable<Uri>(Uri::class.java.classLoader) ?: Uri.EMPTY
                val background = parcel.readString().orEmpty()
                val cover = parcel.readInt() == 1
                val images = (0 until parcel.readInt()).associate {
                    parcel.readInt() to ImageModel.CREATOR.createFromParcel(parcel)
                }
                return CalendarPage(
                    style = style,
                    templateImageUri = template,
                    backgroundColorHex = background,
                    isCoverPage = cover,
                    imageList = images,
                    title = parcel.readParcelable(TextModel::class.java.classLoader),
                    text = parcel.readParcelable(TextModel::class.java.classLoader),
                )
            }

            override fun newArray(size: Int): Array<CalendarPage?> = arrayOfNulls(size)
        }
    }
}
