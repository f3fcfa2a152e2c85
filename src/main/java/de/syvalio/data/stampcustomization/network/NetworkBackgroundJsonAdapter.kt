/*
 * Converts NetworkBackground to and from JSON with Moshi's streaming reader and writer, keyed on
 * the six wire names in the options table. fromJson gathers each field into a nullable local and
 * builds the object only after the whole JSON object is read, so key order in the input doesn't
 * matter. toJson writes the fields back under the same wire names. Int and String values go
 * through adapters fetched from the Moshi instance at construction.
 */
package de.syvalio.data.stampcustomization.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkBackgroundJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkBackground>() {
    /**
     * selectName returns an index into this table, so its order must match branches 0 to 5 in
     * fromJson; reordering only one of them puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "labels", "web_a",
            "web_b", "preview_b", "order")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "localizedName")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("NetworkBackground").append(')') }

    /**
     * An absent key and an explicit JSON null fail differently: a null value throws unexpectedNull
     * at once, while an absent key leaves its local null and throws missingProperty after
     * endObject. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): NetworkBackground {
        var id: Int? = null
        var localizedName: String? = null
        var imageUrlWideStamps: String? = null
        var imageUrl: String? = null
        var previewImageUrl: String? = null
        var sortOrder: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    localizedName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("localizedName", "labels", reader)
                }
                2 -> imageUrlWideStamps = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("imageUrlWideStamps", "web_a", reader)
                3 -> imageUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("imageUrl", "web_b", reader)
                4 -> {
                    previewImageUrl = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("previewImageUrl", "preview_b", reader)
                }
                5 -> {
                    sortOrder = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("sortOrder", "order", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value, and skipValue drops the whole value, nested objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments are evaluated in written order, so only the first missing field is
        // reported; for example {"id":1,"labels":"x"} throws for imageUrlWideStamps, and {} throws
        // for id.
        return NetworkBackground(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            localizedName = localizedName ?: throw Util.missingProperty("localizedName", "labels",
                    reader),
            imageUrlWideStamps = imageUrlWideStamps ?: throw
                    Util.missingProperty("imageUrlWideStamps", "web_a", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "web_b", reader),
            previewImageUrl = previewImageUrl ?: throw Util.missingProperty("previewImageUrl",
                    "preview_b", reader),
            sortOrder = sortOrder ?: throw Util.missingProperty("sortOrder", "order", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkBackground?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are always written, so fromJson can read toJson's output back without a
        // missingProperty error.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("labels")
        stringAdapter.toJson(writer, value_.localizedName)
        writer.name("web_a")
        stringAdapter.toJson(writer, value_.imageUrlWideStamps)
        writer.name("web_b")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("preview_b")
        stringAdapter.toJson(writer, value_.previewImageUrl)
        writer.name("order")
        intAdapter.toJson(writer, value_.sortOrder)
        writer.endObject()
    }
}
