package de.landavik.app.model

/**
 * How an image sits in its frame: zoom factor and the offset of its centre, as fractions of the
 * frame (0.5 = centred).
 */
data class CropParameter(val scale: Float, val offsetX: Float, val offsetY: Float)
