/*
 * Turns the server's option map, keyed by option name, into a list of ProductOption objects with
 * display names, prices and info content. The map key selects the localized name and info
 * resources. The assigned type picks the greeting-card variant for XXL.
 */
package de.landavik.app.arch.data.mapper

import android.content.Context

import de.landavik.app.R
import de.landavik.app.arch.data.network.dto.NetworkProductOption
import de.landavik.app.arch.domain.model.ProductOption
import de.landavik.app.arch.domain.model.ProductOptionInfo

import java.math.BigDecimal

class ProductOptionMapper(val context: Context) :
    ObjectMapper<Map<String, NetworkProductOption>, List<ProductOption>> {

    override fun mapFrom(type: Map<String, NetworkProductOption>): List<ProductOption> {
        return type.map {
            // A missing type becomes empty, so the "Folding" checks below are false for it.
            val ti = it.value.typeIdentifier ?: ""
            // Missing amounts default to "0.00". A non-numeric string makes the BigDecimal
            // constructor throw. Only the exact string "1" counts as preselected. Output order
            // follows the map's iteration order.
            ProductOption(
                getNameString(it.key, ti),
                it.key,
                it.value.code ?: "",
                BigDecimal(it.value.price ?: "0.00"),
                BigDecimal(it.value.postage ?: "0.00"),
                BigDecimal(it.value.postageInt ?: "0.00"),
                it.value.preselected == "1",
                getInfoObject(it.key, ti)
            )
        }
    }

    override fun mapTo(type: List<ProductOption>): Map<String, NetworkProductOption> {
        return mapOf()
    }

    /**
     * Returns an empty name for any key other than the four handled here. Keys are matched
     * case-sensitively.
     */
    private fun getNameString(keyName: String, typeIdent: String): String {
        return when (keyName) {
            "Premium" -> "Premium"
            "XXL" -> {
                // For example, key "XXL" with type "FoldingCard" gives the greeting-card string,
                // while type "Poster" gives "Premium + XXL".
                if (typeIdent.contains("Folding")) {
                    context.getString(R.string.product_xxl_greetingcard)
                } else {
                    "Premium + XXL"
                }
            }
            "XL" -> "Premium + XL"
            "Envelope" -> context.getString(R.string.send_in_envelope)
            else -> ""
        }
    }

    /**
     * Builds info from the key, a text string, a title and a drawable id. An unknown key gets
     * empty strings and a drawable id of -1.
     */
    private fun getInfoObject(keyName: String, typeIdent: String): ProductOptionInfo {
        return when (keyName) {
            "Premium" -> ProductOptionInfo(
                keyName,
                context.getString(R.string.text_premium_diag),
                "Premium",
                R.drawable.img_upsell_premium
            )
            "XXL" -> {
                ProductOptionInfo(
                    keyName, if (typeIdent.contains("Folding")) {
                        context.getString(R.string.text_xxl_diag_greeting)
                    } else {
                        context.getString(R.string.text_xxl_diag)
                    },
                    context.getString(R.string.info_xxl_title),
                    R.drawable.img_upsell_xxl
                )
            }
            "XL" -> ProductOptionInfo(
                keyName,
                context.getString(R.string.text_xl_diag),
                context.getString(R.string.via_xl),
                R.drawable.img_upsell_xl
            )
            "Envelope" -> ProductOptionInfo(
                keyName,
                context.getString(R.string.text_envelope_diag),
                context.getString(R.string.send_in_envelope),
                R.drawable.img_upsell_envelope
            )
            else -> ProductOptionInfo("", "", "", -1)
        }
    }
}
