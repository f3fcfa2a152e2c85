/*
 * Singleton draw callback that fills a centered white circle with a radius of half the shorter
 * side, so a 40x30 area gets radius 15.
 */
package de.landavik.app.features.overviewmenu

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

import kotlin.Unit

internal object AccountHeaderWhiteCircleDrawLambda : ((DrawScope) -> Unit) {
    override fun invoke(canvas: DrawScope) {
        canvas.drawCircle(
            color = Color.White,
        )
    }
}
