@file:JvmName("OrderSubscriptionFeatures")

package de.landavik.app.features.subscription

import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFonts

/**
 * Whether the order uses a font or text colour reserved for subscribers, so loading it again
 * needs a subscription.
 */
fun Order.getHasSubscriptionFeatures(): Boolean = data.any { orderData ->
    CustomFonts.getFontByName(orderData.properties.fontName)?.needsSubscription() == true ||
            CustomColors.getColorByName(orderData.properties.textColor)?.needsSubscription() == true
}
