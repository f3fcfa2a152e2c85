package de.landavik.app.model

import java.io.Serializable

/**
 * A width and height in pixels; kept in parcels of images, hence Serializable.
 */
data class Size(val width: Int, val height: Int) : Serializable
