package de.landavik.app.designstore.data

/**
 * A tab of a tab strip: its title and id.
 */
data class TabItem(val title: String, val id: String)
