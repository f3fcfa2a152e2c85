package de.landavik.app.arch.data.mapper

import java.math.BigDecimal

/**
 * Starting prices by tag as numbers; a value that is not a number is left out.
 */
class StartingPriceMapper : ObjectMapper<Map<String, String>, Map<String, BigDecimal>> {
    override fun mapFrom(from: Map<String, String>): Map<String, BigDecimal> =
        from.mapNotNull { (tag, price) -> price.toBigDecimalOrNull()?.let { tag to it } }.toMap()

    override fun mapTo(to: Map<String, BigDecimal>): Map<String, String> = to.mapValues { it.value.toPlainString() }
}
