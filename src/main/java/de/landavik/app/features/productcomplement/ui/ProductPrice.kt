/*
 * Formats a price for display, scaled by the current card's recipient count.
 */
package de.landavik.app.features.productcomplement.ui

import de.landavik.app.arch.domain.product.model.ProductPrice
import de.landavik.app.model.PostCardFactory
import java.math.BigDecimal
import kotlin.ranges.coerceAtLeast

fun ProductPrice.toUi(): String {
    val pc = PostCardFactory.getCardModel()
    // A missing card or no recipients counts as one; three recipients at 2.50 give 7.50.
    val numberOfRecipients = (pc?.recipients?.size ?: 1).coerceAtLeast(1)

    return this.price.multiply(BigDecimal.valueOf(numberOfRecipients.toLong())).toString()
}
