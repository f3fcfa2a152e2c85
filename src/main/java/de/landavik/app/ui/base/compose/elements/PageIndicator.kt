/*
 * Turns a PagerState into a centered row of 5dp-high rounded pills. It reads pageCount and
 * currentPage during composition, so the highlighted pill follows the pager as it moves.
 */
package de.landavik.app.ui.base.compose.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import de.landavik.app.ui.base.compose.theme.CustomTheme

/**
 * Row of page dots; the current page is drawn wider and in the selected color.
 */
@Composable
fun MPCPageIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    selectedColor: Color = CustomTheme.colors.textDark,
    unselectedColor: Color = CustomTheme.colors.textGray
) {
    // Padding comes before clip and background in the chain, so the 4dp gap stays outside the
    // colored pill. Clip comes before background, so the fill takes the 6dp rounded corners.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // There is one pill per page, so a pageCount of 0 leaves the row empty. For example, 3
        // pages with currentPage 1 give widths of 15, 30 and 15dp, and with 4dp padding on each
        // side the row content is 84dp wide.
        repeat(pagerState.pageCount) { index ->
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(
                        color = if (pagerState.currentPage == index) {
                            // Color and width use the same currentPage test, so the wide pill is
                            // always the selected-color one.
                            selectedColor
                        } else {
                            unselectedColor
                        }
                    )
                    .width(
                        if (pagerState.currentPage == index) {
                            30.dp
                        } else {
                            15.dp
                        }
                    )
                    .height(5.dp)
            )
        }
    }
}
