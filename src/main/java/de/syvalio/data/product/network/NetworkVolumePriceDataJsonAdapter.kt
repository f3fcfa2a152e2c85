/*
 * Converts NetworkVolumePriceData to and from a JSON object with the keys stamps, maxQuantity,
 * prices and quantities. It hands each value to a Moshi adapter for Int, List<Double> or
 * List<Int>, built once in the constructor. Reading collects the four values into nullable locals
 * in whatever order the keys arrive. It builds the object only after the closing brace, so every
 * key must be present and non-null. Writing always emits the four keys in the same fixed order.
 */
package de.syvalio.data.product.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [NetworkVolumePriceData] that maps the JSON properties `stamps`, `maxQuantity`,
 * `prices`, and `quantities` to the Kotlin properties [NetworkVolumePriceData.stampQuantity],
 * [NetworkVolumePriceData.maxQuantity], [NetworkVolumePriceData.priceList], and
 * [NetworkVolumePriceData.quantityList].
 */
internal class NetworkVolumePriceDataJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkVolumePriceData>() {

    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * 0 to 3 in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stamps", "maxQuantity", "prices", "quantities")

    /**
     * One Int adapter serves both stamps and maxQuantity; the last argument is only the property
     * name Moshi puts into its error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "stampQuantity")

    private val listOfDoubleAdapter: JsonAdapter<List<Double>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType), emptySet(), "priceList")

    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "quantityList")

    override fun fromJson(reader: JsonReader): NetworkVolumePriceData {
        var stampQuantity: Int? = null
        var maxQuantity: Int? = null
        var priceList: List<Double>? = null
        var quantityList: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName answers -1 for any unlisted key, and that branch skips both name and
            // value, so unknown fields are ignored. A key that appears twice keeps its last value.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once with unexpectedNull, whereas an absent
                // key is only detected after endObject.
                0 -> stampQuantity = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stampQuantity", "stamps", reader)
                1 -> maxQuantity = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maxQuantity", "maxQuantity", reader)
                2 -> priceList = listOfDoubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("priceList", "prices", reader)
                3 -> quantityList = listOfIntAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantityList", "quantities", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Missing keys throw missingProperty, checked in argument order; with both stamps and
        // prices absent, the error names stampQuantity.
        return NetworkVolumePriceData(
            stampQuantity = stampQuantity ?: throw Util.missingProperty("stampQuantity", "stamps", reader),
            maxQuantity = maxQuantity ?: throw Util.missingProperty("maxQuantity", "maxQuantity", reader),
            priceList = priceList ?: throw Util.missingProperty("priceList", "prices", reader),
            quantityList = quantityList ?: throw Util.missingProperty("quantityList", "quantities", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkVolumePriceData?) {
        // Null is refused outright; a caller that needs null written as JSON null must wrap this
        // adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("stamps"); intAdapter.toJson(writer, value_.stampQuantity)
        writer.name("maxQuantity"); intAdapter.toJson(writer, value_.maxQuantity)
        writer.name("prices"); listOfDoubleAdapter.toJson(writer, value_.priceList)
        writer.name("quantities"); listOfIntAdapter.toJson(writer, value_.quantityList)
        writer.endObject()
    }

    /**
     * Fixed label for debug output; 44 is only the initial capacity of the string builder.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NetworkVolumePriceData").append(')')
    }
}
