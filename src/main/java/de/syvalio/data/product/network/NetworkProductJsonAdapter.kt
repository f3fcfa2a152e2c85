/*
 * Converts NetworkProduct to and from JSON objects with Moshi, handing each field to a per-type
 * adapter obtained once from the Moshi instance. fromJson accepts keys in any order and matches
 * each one against options by index. It then builds the product through the primary constructor,
 * or, when short_description was absent, through Kotlin's default-arguments constructor, which it
 * finds by reflection and caches in constructorRef. toJson writes all seven keys in a fixed order.
 */
package de.syvalio.data.product.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class NetworkProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkProduct>() {
    /**
     * The when branches in fromJson match on this index order, from 0 for id to 6 for bestseller,
     * so inserting or reordering a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "short_description", "icon", "price",
            "volume_price", "bestseller")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "localizedName")

    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "startingPrice")

    private val listOfNetworkVolumePriceDataAdapter: JsonAdapter<List<NetworkVolumePriceData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkVolumePriceData::class.java), emptySet(), "volumePriceData")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isBestseller")

    @Volatile
    private var constructorRef: Constructor<NetworkProduct>? = null

    @Suppress("CyclomaticComplexMethod", "LongMethod", "NestedBlockDepth")
    override fun toString(): String = "GeneratedJsonAdapter(NetworkProduct)"

    override fun fromJson(reader: JsonReader): NetworkProduct {
        // Each field stays null until its key is read, which lets the end of fromJson tell a
        // missing key from a present one.
        var id: Int? = null
        var localizedName: String? = null
        var localizedDescription: String? = null
        var iconUrl: String? = null
        var startingPrice: Double? = null
        var volumePriceData: List<NetworkVolumePriceData>? = null
        var isBestseller: Boolean? = null

        // Bit i stands for constructor parameter i, and a set bit means use the default. Only bit
        // 2, localizedDescription, has a default, so it is the only bit ever cleared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any key throws at once, and a repeated key simply overwrites
                    // the earlier value.
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    localizedName = stringAdapter.fromJson(reader)
                    if (localizedName == null) {
                        throw Util.unexpectedNull("localizedName", "name", reader)
                    }
                }
                2 -> {
                    localizedDescription = stringAdapter.fromJson(reader)
                    if (localizedDescription == null) {
                        throw Util.unexpectedNull("localizedDescription", "short_description",
                                reader)
                    }
                    // Clears bit 2 (0x4): -1 and 0xfffffffb gives 0xfffffffb, which records that
                    // the description was supplied.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    iconUrl = stringAdapter.fromJson(reader)
                    if (iconUrl == null) {
                        throw Util.unexpectedNull("iconUrl", "icon", reader)
                    }
                }
                4 -> {
                    startingPrice = doubleAdapter.fromJson(reader)
                    if (startingPrice == null) {
                        throw Util.unexpectedNull("startingPrice", "price", reader)
                    }
                }
                5 -> {
                    volumePriceData = listOfNetworkVolumePriceDataAdapter.fromJson(reader)
                    if (volumePriceData == null) {
                        throw Util.unexpectedNull("volumePriceData", "volume_price", reader)
                    }
                }
                6 -> {
                    isBestseller = booleanAdapter.fromJson(reader)
                    if (isBestseller == null) {
                        throw Util.unexpectedNull("isBestseller", "bestseller", reader)
                    }
                }
            }
        }
        reader.endObject()

        // The mask equals 0xfffffffb only when short_description was read, so every argument is
        // known and the primary constructor suffices; the cast holds because that branch assigned
        // a non-null value.
        return if (mask == 0xfffffffb.toInt()) {
            @Suppress("UNCHECKED_CAST")
            NetworkProduct(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                localizedName = localizedName
                ?: throw Util.missingProperty("localizedName", "name", reader),
                localizedDescription = localizedDescription as String,
                iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "icon", reader),
                startingPrice = startingPrice
                ?: throw Util.missingProperty("startingPrice", "price", reader),
                volumePriceData = volumePriceData
                ?: throw Util.missingProperty("volumePriceData", "volume_price", reader),
                isBestseller = isBestseller
                ?: throw Util.missingProperty("isBestseller", "bestseller", reader)
            )
        } else {
            // The signature is the seven declared parameter types plus an Int mask and the marker
            // type, which is the shape Kotlin gives the constructor for parameters with defaults.
            val localConstructor = constructorRef
                    ?: NetworkProduct::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            String::class.java, String::class.java, String::class.java,
                            Double::class.javaPrimitiveType, List::class.java,
                            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // Here localizedDescription is null and bit 2 of mask is still set, so the constructor
            // substitutes the default empty string; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                localizedName ?: throw Util.missingProperty("localizedName", "name", reader),
                localizedDescription,
                iconUrl ?: throw Util.missingProperty("iconUrl", "icon", reader),
                startingPrice ?: throw Util.missingProperty("startingPrice", "price", reader),
                volumePriceData ?: throw Util.missingProperty("volumePriceData", "volume_price",
                        reader),
                isBestseller ?: throw Util.missingProperty("isBestseller", "bestseller", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkProduct?) = if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
        // Writes every property, including a description that came from the default, so the output
        // always carries all seven keys.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.localizedName)
        writer.name("short_description")
        stringAdapter.toJson(writer, value_.localizedDescription)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("price")
        doubleAdapter.toJson(writer, value_.startingPrice)
        writer.name("volume_price")
        listOfNetworkVolumePriceDataAdapter.toJson(writer, value_.volumePriceData)
        writer.name("bestseller")
        booleanAdapter.toJson(writer, value_.isBestseller)
        writer.endObject()
        // Gives the else branch the type Unit, so the expression-bodied override matches toJson's
        // return type.
        Unit
    }
}
