/*
 * Immutable value holding a badge's text, text colour and optional custom colour.
 */
package de.landavik.app.features.productcomplement.ui

import androidx.compose.ui.graphics.Color

data class Badge(val text: String, val textColor: Color, val customColor: Color?)
