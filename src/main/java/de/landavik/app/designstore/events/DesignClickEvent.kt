/*
 * Event pairing a tapped design card with its tab id.
 */
package de.landavik.app.designstore.events

import de.landavik.app.designstore.data.CardItem

class DesignClickEvent(val cardItem: CardItem, val tabId: String)
