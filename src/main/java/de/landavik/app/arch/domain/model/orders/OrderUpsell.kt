/*
 * Lists the upsell choices as singleton objects of a sealed class that carry no data.
 */
package de.landavik.app.arch.domain.model.orders

sealed class OrderUpsell {
    object XXL : OrderUpsell()
    object XL : OrderUpsell()
    object Premium : OrderUpsell()
    object Envelope : OrderUpsell()
    object Standard : OrderUpsell()
}
