/*
 * Collects Int values and hides the layout selection on every emission, whatever the value is.
 */
package de.landavik.app.features.calendar.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class LayoutSelectionHider(private val isLayoutSelectionVisible: MutableState<Boolean>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        isLayoutSelectionVisible.value = false
    }
}
