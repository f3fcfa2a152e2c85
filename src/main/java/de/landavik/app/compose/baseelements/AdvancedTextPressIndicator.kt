/*
 * Turns a tap position into a character offset in the latest text layout and passes that offset to
 * onClick. Taps that arrive before any layout is stored are dropped silently.
 */
package de.landavik.app.compose.baseelements

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

internal class AdvancedTextPressIndicator(
    val layoutResult: MutableState<TextLayoutResult?>,
    val onClick: (Int) -> Unit
) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        layoutResult.value?.let { layoutResult ->
            onClick(layoutResult.getOffsetForPosition(position))
        }
    }
}
