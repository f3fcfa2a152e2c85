/*
 * Animates a lazy list to the smallest index held in the UI state's lowResolutionImages.
 */
package de.landavik.app.features.calendar.screens

import androidx.compose.foundation.lazy.LazyListState
import de.landavik.app.features.calendar.viewmodel.CalendarCustomizationUiState

internal class LowestImageScroller(private val listState: LazyListState, private val uiState: CalendarCustomizationUiState) {
    suspend fun scrollToLowestImage() {
        // min() throws NoSuchElementException on an empty list, so this needs at least one entry.
        uiState.lowResolutionImages.min().let {
            listState.animateScrollToItem(it)
        }
    }
}
