/*
 * Lists the order kinds as singleton objects of a sealed class, so a when over OrderType can be
 * exhaustive without an else branch.
 */
package de.landavik.app.arch.domain.model.orders

sealed class OrderType {
    object Postcard : OrderType()
    object GreetingCard : OrderType()
    object AudioCard : OrderType()
    object VideoCard : OrderType()
    object PostcardSet : OrderType()
    object GreetingCardSet : OrderType()
    object FramedPrints : OrderType()
    object UmbraFrame : OrderType()
    object PhotoBox : OrderType()
}
