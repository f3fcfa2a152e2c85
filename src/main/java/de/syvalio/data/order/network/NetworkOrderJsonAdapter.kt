/*
 * Converts NetworkOrder to and from a JSON object through Moshi. The first three properties have
 * defaults in NetworkOrder, so fromJson records in the bit mask mask0 which of them appeared,
 * while the other five are required. When all three appeared it calls the normal constructor;
 * otherwise it looks up the defaults constructor by reflection once, caches it in constructorRef,
 * and passes the mask so NetworkOrder fills in its own defaults. toJson writes all eight keys.
 */
package de.syvalio.data.order.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkOrder>() {
    /**
     * Indices 0 to 2 are the defaulted properties and match mask bits 0 to 2; indices 3 to 7 are
     * required properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_name", "product_id",
        "postage_price", "amount", "quantity", "thumbnail", "shipping", "billing")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "productName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "productId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "postagePrice")

    /**
     * One adapter serves both the shipping and the billing object.
     */
    private val networkOrderAddressAdapter: JsonAdapter<NetworkOrderAddress> =
        moshi.adapter(NetworkOrderAddress::class.java, emptySet(), "shippingAddress")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("NetworkOrder").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<NetworkOrder>? = null

    override fun fromJson(reader: JsonReader): NetworkOrder {
        var productName: String? = null
        var productId: Int? = 0
        var postagePrice: Double? = 0.0
        var totalPrice: Double? = null
        var totalQuantity: Int? = null
        var previewImageUrl: String? = null
        var shippingAddress: NetworkOrderAddress? = null
        var billingAddress: NetworkOrderAddress? = null
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productName = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("productName", "product_name", reader)
                    // 0xfffffffe is all ones except bit 0, so this clears only the productName
                    // bit; the next two branches clear bits 1 and 2 the same way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    productId = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("productId", "product_id", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    postagePrice = doubleAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("postagePrice", "postage_price", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // Required properties leave the mask alone; their absence is caught after the
                // loop.
                3 -> totalPrice = doubleAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("totalPrice", "amount", reader)
                4 -> totalQuantity = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("totalQuantity", "quantity", reader)
                5 -> previewImageUrl = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("previewImageUrl", "thumbnail", reader)
                6 -> shippingAddress = networkOrderAddressAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("shippingAddress", "shipping", reader)
                7 -> billingAddress = networkOrderAddressAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("billingAddress", "billing", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning all three defaulted keys were
        // read. An object with product_name and postage_price but no product_id ends at
        // 0xfffffffa, takes the else path, and its set bit 1 tells the constructor to default
        // productId.
        if (mask0 == 0xfffffff8.toInt()) {
            // The cast and the two !! cannot fail here, because each cleared bit means its branch
            // stored a non-null value.
            @Suppress("UNCHECKED_CAST")
            return NetworkOrder(
                productName = productName as String,
                productId = productId!!,
                postagePrice = postagePrice!!,
                totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "amount",
                    reader),
                totalQuantity = totalQuantity ?: throw Util.missingProperty("totalQuantity",
                    "quantity", reader),
                previewImageUrl = previewImageUrl ?: throw
                Util.missingProperty("previewImageUrl", "thumbnail", reader),
                shippingAddress = shippingAddress ?: throw
                Util.missingProperty("shippingAddress", "shipping", reader),
                billingAddress = billingAddress ?: throw
                Util.missingProperty("billingAddress", "billing", reader)
            )
        } else {
            // Some defaulted properties are absent, so go through the synthetic defaults constructor.
            val localConstructor: Constructor<NetworkOrder> = this.constructorRef
                ?: NetworkOrder::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, NetworkOrderAddress::class.java,
                    NetworkOrderAddress::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the constructor's parameter types looked up above: the eight
            // properties, then mask0, whose set bits select which of the first three arguments get
            // NetworkOrder's defaults, then null for the marker parameter. Required properties are
            // still checked before the call.
            return localConstructor.newInstance(
                productName,
                productId,
                postagePrice,
                totalPrice ?: throw Util.missingProperty("totalPrice", "amount", reader),
                totalQuantity ?: throw Util.missingProperty("totalQuantity", "quantity", reader),
                previewImageUrl ?: throw
                Util.missingProperty("previewImageUrl", "thumbnail", reader),
                shippingAddress ?: throw
                Util.missingProperty("shippingAddress", "shipping", reader),
                billingAddress ?: throw
                Util.missingProperty("billingAddress", "billing", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are written, defaulted ones included, so the output always carries
        // product_name, product_id and postage_price.
        writer.beginObject()
        writer.name("product_name")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("product_id")
        intAdapter.toJson(writer, value_.productId)
        writer.name("postage_price")
        doubleAdapter.toJson(writer, value_.postagePrice)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.totalPrice)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.totalQuantity)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.previewImageUrl)
        writer.name("shipping")
        networkOrderAddressAdapter.toJson(writer, value_.shippingAddress)
        writer.name("billing")
        networkOrderAddressAdapter.toJson(writer, value_.billingAddress)
        writer.endObject()
    }
}
