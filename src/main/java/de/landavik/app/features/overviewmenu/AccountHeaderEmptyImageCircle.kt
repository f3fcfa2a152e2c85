/*
 * Builds a DrawScope lambda that, when run, fills a circle with the given color.
 */
package de.landavik.app.features.overviewmenu

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

@Suppress("FunctionName")
private fun AccountHeaderEmptyImageCircle(emptyImageBackgroundColor: Color): DrawScope.() -> Unit = {
    drawCircle(emptyImageBackgroundColor)
}
