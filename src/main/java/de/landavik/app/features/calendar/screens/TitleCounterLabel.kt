/*
 * Composable label, drawn inside a row, that shows the current item's one-based position against a
 * fixed total of 13.
 */
package de.landavik.app.features.calendar.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.Style

internal class TitleCounterLabel(private val currentItemIndex: State<Int>) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // A value of -1 draws nothing; index 0 shows "1 / 13" and index 12 shows "13 / 13".
        if (currentItemIndex.value != -1) {
            with(rowScope) {
                MPCBasicText("${currentItemIndex.value + 1} / 13", modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 16.dp), style = Style.TITLE, softWrap = true
                )
            }
        }
    }
}
