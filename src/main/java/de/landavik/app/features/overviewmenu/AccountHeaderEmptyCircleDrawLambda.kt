/*
 * Draw callback that fills a circle in the empty-image background color. The drawCircle defaults
 * center the circle and give it a radius of half the shorter side.
 */
package de.landavik.app.features.overviewmenu

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class AccountHeaderEmptyCircleDrawLambda(private val emptyImageBackgroundColor: Color) :
    ((DrawScope) -> Unit) {
    override fun invoke(canvas: DrawScope) {
        canvas.drawCircle(
            color = emptyImageBackgroundColor,
        )
    }
}
