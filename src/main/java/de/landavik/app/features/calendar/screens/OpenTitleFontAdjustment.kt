/*
 * Click handler that points the font adjustment at the title and then shows the adjustment panel,
 * both through shared Compose state.
 */
package de.landavik.app.features.calendar.screens

import androidx.compose.runtime.MutableState
import de.landavik.app.features.calendar.ui.FocusedTextView

internal class OpenTitleFontAdjustment(private val focusedTextView: MutableState<FocusedTextView>, private val isFontAdjustmentVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        focusedTextView.value = FocusedTextView.TITLE
        isFontAdjustmentVisible.value = true
    }
}
