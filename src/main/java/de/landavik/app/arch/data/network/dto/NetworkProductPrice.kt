/*
 * Holds a product's price entry as Gson reads it from JSON. Amounts are kept as nullable strings.
 * Options and add-ons are maps keyed by option name, in the form ProductOptionMapper turns into
 * ProductOption lists.
 */
package de.landavik.app.arch.data.network.dto

import com.google.gson.annotations.SerializedName

data class NetworkProductPrice(
    @SerializedName("name")
    val nameIdentifier: String? = null,
    @SerializedName("assignedtype")
    val typeIdentifier: String? = null,
    @SerializedName("product_code")
    val code: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("postage")
    val postage: String? = null,
    @SerializedName("postage_int")
    val postageInt: String? = null,
    @SerializedName("product_options")
    val options: Map<String, NetworkProductOption>? = null,
    @SerializedName("product_addons")
    val addons: Map<String, NetworkProductOption>? = null
)
