package de.landavik.app.model.config

/** Where an image sits on a card layout: position [x],[y] and size [w]x[h] in pixels. */
data class Dimensions(val x: Int, val y: Int, val w: Int, val h: Int)
