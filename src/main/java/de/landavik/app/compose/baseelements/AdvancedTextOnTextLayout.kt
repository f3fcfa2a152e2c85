/*
 * A callback that accepts a text layout result and ignores it.
 */
package de.landavik.app.compose.baseelements

import androidx.compose.ui.text.TextLayoutResult

internal val AdvancedTextOnTextLayout: (TextLayoutResult) -> Unit = {}
