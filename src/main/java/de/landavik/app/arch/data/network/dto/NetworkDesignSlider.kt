/*
 * Gson reads a design category slider into this record: the category id and localized name,
 * localized tags, and featured designs parsed as NetworkDesign records. Every field may be null.
 */
package de.landavik.app.arch.data.network.dto

import com.google.gson.annotations.SerializedName

data class NetworkDesignSlider(
    @SerializedName("cat_id") val categoryId: String? = null,
    @SerializedName("cat_name") val localizedCategoryName: String? = null,
    @SerializedName("tags") val localizedTags: List<String>? = null,
    @SerializedName("featured") val featuredDesigns: List<NetworkDesign>? = null,
)
