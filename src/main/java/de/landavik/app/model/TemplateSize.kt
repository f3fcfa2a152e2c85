package de.landavik.app.model

/**
 * Where a photo slot sits in a layout, as its margins from the layout's edges in the layout's
 * reference size: TemplateSize(125, 125, 382, 382) in a 750x750 layout is the top-left slot of
 * 243x243.
 */
data class TemplateSize(val left: Int, val top: Int, val bottom: Int, val right: Int)
