package de.landavik.app.resources

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import de.landavik.app.R

/**
 * A background printed behind the back text of a postcard. Only the id is parcelled; reading it
 * back looks the background up in [postcardBacksideBackgrounds].
 * timeLimited is an epoch-seconds deadline after which the background is offered no more (0 = none).
 */
data class CardBacksideBackground(
    val id: Int,
    val internalName: String,
    @DrawableRes val drawable: Int,
    val needsSubscription: Boolean = false,
    val timeLimited: Long = 0L,
    val promotion: Boolean = false,
) : Parcelable {

    @get:DrawableRes
    val rawResId: Int get() = drawable

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardBacksideBackground> = object : Parcelable.Creator<CardBacksideBackground> {
            override fun createFromParcel(source: Parcel) = getBacksideBackgroundById(source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<CardBacksideBackground>(size)
        }
    }
}

/** The first entry is the plain default background. */
val postcardBacksideBackgrounds: List<CardBacksideBackground> = listOf(
    CardBacksideBackground(0, "plain", R.drawable.backside_bg_plain),
    CardBacksideBackground(1, "lined", R.drawable.backside_bg_lined),
    CardBacksideBackground(2, "warm", R.drawable.backside_bg_warm, needsSubscription = true),
    CardBacksideBackground(3, "sky", R.drawable.backside_bg_sky, needsSubscription = true),
)

/** Unknown ids fall back to the default background. */
fun getBacksideBackgroundById(id: Int): CardBacksideBackground =
    postcardBacksideBackgrounds.firstOrNull { it.id == id } ?: postcardBacksideBackgrounds[0]
