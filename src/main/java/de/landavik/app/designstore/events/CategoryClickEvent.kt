/*
 * Event holding the id of a tapped design-store category.
 */
package de.landavik.app.designstore.events

class CategoryClickEvent(val categoryId: String)
