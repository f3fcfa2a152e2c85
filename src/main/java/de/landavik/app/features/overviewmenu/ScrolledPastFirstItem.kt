/*
 * Zero-argument predicate that reports whether the scroll offset lies strictly beyond the screen
 * position the fragment derives from the first item position.
 */
package de.landavik.app.features.overviewmenu

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

internal class ScrolledPastFirstItem(
    private val scrollState: ScrollState,
    private val firstItemPosition: MutableState<Float>,
) : () -> Boolean {
    /**
     * If the derived position is 300, an offset of 300 gives false and 301 gives true.
     */
    override fun invoke(): Boolean = scrollState.value > OverviewMenuFragmentV1.screenFirstItemPosition(firstItemPosition)
}
