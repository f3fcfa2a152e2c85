package de.landavik.app.features.calendar.screens

import androidx.compose.foundation.lazy.LazyListState

/** Animated scroll to the given list item */
internal suspend fun scrollToCalendarItem(listState: LazyListState, index: Int) {
    // Suspends until the scroll animation ends, so it must run in a coroutine.
    listState.animateScrollToItem(index)
}
