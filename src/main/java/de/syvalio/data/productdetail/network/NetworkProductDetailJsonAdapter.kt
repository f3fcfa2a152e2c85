/*
 * Reads and writes NetworkProductDetail as a JSON object whose keys title, description, price,
 * images and bullets map to localizedName, localizedDescription, price, showcaseImageUrls and
 * bulletPoints. fromJson fills each field through a delegate adapter for its type and uses a bit
 * mask to record whether bullets was seen. It then builds the object with the plain constructor,
 * or with the default-argument constructor, which it finds by reflection and caches. toJson writes
 * all five keys in a fixed order through the same delegates.
 */
package de.syvalio.data.productdetail.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkProductDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkProductDetail>() {
    @Volatile
    private var constructorRef: Constructor<NetworkProductDetail>? = null

    /**
     * selectName returns the position of a name in this list, so the order here must match the
     * when branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "price",
            "images", "bullets")

    /**
     * One adapter serves both title and description. The last argument only names the property in
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "localizedName")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            setOf(), "price")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(),
            "showcaseImageUrls")

    private val listOfNetworkBulletPointAdapter:
            JsonAdapter<List<NetworkBulletPoint>> = moshi.adapter(Types.newParameterizedType(List::
            class.java, NetworkBulletPoint::class.java), setOf(), "bulletPoints")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkProductDetail)"

    override fun fromJson(reader: JsonReader): NetworkProductDetail {
        // Each field starts as null, so a null after the loop means its key was absent. An
        // explicit JSON null is rejected earlier by unexpectedNull.
        var localizedName: String? = null
        var localizedDescription: String? = null
        var price: Double? = null
        var showcaseImageUrls: List<String>? = null
        var bulletPoints: List<NetworkBulletPoint>? = null
        // Cleared bits mark parameters that were read and need no constructor default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched names give -1. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> localizedName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("localizedName", "title", reader)
                1 -> localizedDescription = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("localizedDescription", "description", reader)
                2 -> price = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("price", "price", reader)
                3 -> showcaseImageUrls = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("showcaseImageUrls", "images", reader)
                4 -> {
                    bulletPoints = listOfNetworkBulletPointAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("bulletPoints", "bullets", reader)
                    // Clears only bit 4, since 0xffffffef is -1 with that bit off. This marks the
                    // fifth constructor parameter, bulletPoints, as supplied.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes nested objects and arrays, leaving the reader at the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when bullets was read, which takes mask0 from -1 to 0xffffffef. In that
        // case every required property must be present, or missingProperty throws.
        if (mask0 == 0xffffffef.toInt()) {
            // The cast cannot fail, because the mask proves that key 4 was read with a non-null
            // list.
            return NetworkProductDetail(
                localizedName = localizedName ?: throw Util.missingProperty("localizedName", "title",
                        reader),
                localizedDescription = localizedDescription ?:
                        throw Util.missingProperty("localizedDescription", "description", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                showcaseImageUrls = showcaseImageUrls ?:
                        throw Util.missingProperty("showcaseImageUrls", "images", reader),
                bulletPoints = bulletPoints as List<NetworkBulletPoint>,
            )
        } else {
            // "bullets" was absent: use the synthetic constructor so the declared default applies.
            val localConstructor: Constructor<NetworkProductDetail> = this.constructorRef ?:
                    NetworkProductDetail::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Double::class.javaPrimitiveType, List::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bit 4 is still set in the mask passed here, so the constructor uses the declared
            // default for bulletPoints. The trailing null fills the marker parameter, and a
            // missing required key throws before the call.
            return localConstructor.newInstance(
                localizedName ?: throw Util.missingProperty("localizedName", "title", reader),
                localizedDescription ?:
                        throw Util.missingProperty("localizedDescription", "description", reader),
                price ?: throw Util.missingProperty("price", "price", reader),
                showcaseImageUrls ?:
                        throw Util.missingProperty("showcaseImageUrls", "images", reader),
                bulletPoints,
                mask0,
                null,
            )
        }
    }

    /**
     * Every key is written, bullets included, even when its value equals the default, so the
     * output always has five keys.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkProductDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.localizedName)
        writer.name("description")
        stringAdapter.toJson(writer, value_.localizedDescription)
        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)
        writer.name("images")
        listOfStringAdapter.toJson(writer, value_.showcaseImageUrls)
        writer.name("bullets")
        listOfNetworkBulletPointAdapter.toJson(writer, value_.bulletPoints)
        writer.endObject()
    }
}
