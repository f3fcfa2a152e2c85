/*
 * Holds one product option as Gson reads it from JSON, with each field mapped to its JSON key.
 * Every field is nullable and defaults to null, so a missing key stays null. Amounts stay strings
 * until ProductOptionMapper parses them.
 */
package de.landavik.app.arch.data.network.dto

import com.google.gson.annotations.SerializedName

data class NetworkProductOption(
    @SerializedName("name")
    val nameIdentifier: String? = null,
    @SerializedName("assignedtype")
    val typeIdentifier: String? = null,
    @SerializedName("option_code")
    val code: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("postage")
    val postage: String? = null,
    @SerializedName("postage_int")
    val postageInt: String? = null,
    @SerializedName("preselected")
    val preselected: String? = null
)
