package de.landavik.app.designstore.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A design of the design store (`store/designs.php`). Fields the backend leaves out keep their
 * defaults: classic template, editable, no photo slots, portrait pre-render.
 */
@Parcelize
data class CardItem(
    @SerializedName("card_id") val id: String = "",
    @SerializedName("name") val title: String = "",
    @SerializedName("cat_id") val categoryId: String? = null,
    @SerializedName("author_id") val authorId: String? = null,
    @SerializedName("author_name") val creator: String? = null,
    @SerializedName("price") val price: String = "0.00",
    @SerializedName("tags") val tags: List<String>? = null,
    @SerializedName("thumb_url") val thumburl: String? = null,
    @SerializedName("image_url") val bigurl: String? = null,
    @SerializedName("views") val views: Int = 0,
    @SerializedName("is_fav") var isLiked: Boolean = false,
    @SerializedName("template_id") val templateID: Int = 0,
    @SerializedName("framecolor") val framecolor: String? = null,
    @SerializedName("num_pics") val numPics: Int = 0,
    @SerializedName("editable") val isEditable: Boolean = true,
    @SerializedName("landscape") val landscape: Boolean = false,
) : Parcelable {

    /** Defaults for the order made from this design (text, recipients, coupon); not parcelled. */
    @IgnoredOnParcel
    @SerializedName("order_defaults")
    var orderDefaults: OrderDefaults? = null

    enum class PreRenderOrientation { PORTRAIT, LANDSCAPE }

    @IgnoredOnParcel
    val preRenderOrientation: PreRenderOrientation
        get() = if (landscape) PreRenderOrientation.LANDSCAPE else PreRenderOrientation.PORTRAIT

    fun setIsLiked(liked: Boolean) {
        isLiked = liked
    }
}
