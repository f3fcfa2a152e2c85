/*
 * Converts NetworkOrderHistory to and from a JSON object through Moshi. fromJson matches each key
 * against a fixed name table by index, decodes the value with one of four shared adapters for
 * Long, String, Int and Double, and keeps it in a nullable local; once the object closes, all ten
 * properties must have been set. toJson writes the same ten keys in table order. The table order
 * and the numbered branches in fromJson must stay aligned.
 */
package de.syvalio.data.order.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkOrderHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkOrderHistory>() {
    /**
     * selectName returns a key's position in this table, so "status" yields 4 and lands in branch
     * 4; reordering these names without reordering the branches would put values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "order_id",
        "product_name", "product_id", "status", "amount", "quantity", "portage_price",
        "date_created", "preview")

    /**
     * Each adapter serves every property of its type: this one reads both id and date_created, and
     * stringAdapter reads four keys.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "orderId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "productId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "totalPricePayed")

    /**
     * The capacity 41 is the exact length of the result: 21 characters for the prefix with its
     * opening parenthesis, 19 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NetworkOrderHistory").append(')')
    }

    /**
     * A null local means the key has not been seen yet. JSON key order does not matter, and a
     * repeated key overwrites the earlier value. A property given an explicit null fails at once
     * through unexpectedNull, while an absent one fails only after the whole object is read.
     */
    override fun fromJson(reader: JsonReader): NetworkOrderHistory {
        var id: Long? = null
        var orderId: String? = null
        var localizedProductName: String? = null
        var productId: Int? = null
        var status: String? = null
        var totalPricePayed: Double? = null
        var quantity: Int? = null
        var postage: Double? = null
        var dateCreatedTimestamp: Long? = null
        var previewImageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // The error names both the Kotlin property and the JSON key, here orderId and
                    // order_id, so a failure points at the server field.
                    orderId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("orderId", "order_id", reader)
                }
                2 -> {
                    localizedProductName = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("localizedProductName", "product_name", reader)
                }
                3 -> {
                    productId = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("productId", "product_id", reader)
                }
                4 -> {
                    status = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("status", "status", reader)
                }
                5 -> {
                    totalPricePayed = doubleAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("totalPricePayed", "amount", reader)
                }
                6 -> {
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                        "quantity", reader)
                }
                7 -> {
                    postage = doubleAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("postage", "portage_price", reader)
                }
                8 -> {
                    dateCreatedTimestamp = longAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("dateCreatedTimestamp", "date_created", reader)
                }
                9 -> {
                    previewImageUrl = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("previewImageUrl", "preview", reader)
                }
                -1 -> {
                    // -1 means the key is not in the table; the name and its value, even a nested
                    // object or array, are both skipped, so unknown server fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Properties are checked in argument order, so an object lacking both amount and preview
        // reports totalPricePayed as the missing one.
        return NetworkOrderHistory(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader),
            localizedProductName = localizedProductName ?: throw
            Util.missingProperty("localizedProductName", "product_name", reader),
            productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            totalPricePayed = totalPricePayed ?: throw
            Util.missingProperty("totalPricePayed", "amount", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            postage = postage ?: throw
            Util.missingProperty("postage", "portage_price", reader),
            dateCreatedTimestamp = dateCreatedTimestamp ?: throw
            Util.missingProperty("dateCreatedTimestamp", "date_created", reader),
            previewImageUrl = previewImageUrl ?: throw
            Util.missingProperty("previewImageUrl", "preview", reader)
        )
    }

    /**
     * Null values are rejected; a caller that needs to write a nullable value wraps this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NetworkOrderHistory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, in the same order as the name table, so fromJson can read
        // back what this produces.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("order_id")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("product_name")
        stringAdapter.toJson(writer, value_.localizedProductName)
        writer.name("product_id")
        intAdapter.toJson(writer, value_.productId)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.totalPricePayed)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("portage_price")
        doubleAdapter.toJson(writer, value_.postage)
        writer.name("date_created")
        longAdapter.toJson(writer, value_.dateCreatedTimestamp)
        writer.name("preview")
        stringAdapter.toJson(writer, value_.previewImageUrl)
        writer.endObject()
    }
}
