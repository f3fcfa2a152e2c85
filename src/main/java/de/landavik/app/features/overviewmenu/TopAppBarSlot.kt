/*
 * A composable slot that renders the fragment's TopAppBar with a fixed target color and the
 * current color-change flag.
 */
package de.landavik.app.features.overviewmenu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

class TopAppBarSlot(
    private val fragment: OverviewMenuFragmentV1,
    private val targetColor: Color,
    private val topAppBarColorChange: State<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Reading topAppBarColorChange.value during composition subscribes this slot, so it
        // recomposes whenever that State changes.
        fragment.TopAppBar(
            topAppBarColorChange = topAppBarColorChange.value,
            targetColor = targetColor,
        )
    }
}
