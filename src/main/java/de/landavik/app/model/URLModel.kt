package de.landavik.app.model

/** An image address as the backend's image lists give it. */
data class URLModel(val url: String? = null)
