package de.landavik.app.designstore.data

/**
 * A design category with its featured designs.
 */
data class CatItem(val ID: String, val name: String, val featured: List<CardItemWrapper>?)

/**
 * A featured design's thumbnail and placeholder colour (hex without '#').
 */
data class CardItemWrapper(val thumb_url: String, val color_main: String = "")
