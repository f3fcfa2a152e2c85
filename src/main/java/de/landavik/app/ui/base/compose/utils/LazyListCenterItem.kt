package de.landavik.app.ui.base.compose.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 * The index of the item that covers the middle of the list's viewport, or -1 while no item does
 * (an empty list, or a gap between items at the middle). Updates as the list scrolls.
 */
@Composable
fun LazyListState.rememberLazyListCenterItemIndex(): State<Int> = remember(this) {
    derivedStateOf {
        val info = layoutInfo
        val center = (info.viewportStartOffset + info.viewportEndOffset) / 2
        info.visibleItemsInfo.firstOrNull { center in it.offset until it.offset + it.size }?.index ?: -1
    }
}
