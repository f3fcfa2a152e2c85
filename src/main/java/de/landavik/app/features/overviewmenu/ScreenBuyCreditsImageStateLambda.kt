/*
 * Image consumer that passes each buy-credits ImageBitmap, together with the MutableState it
 * holds, to OverviewMenuFragmentV1.setBuyCreditsImageState.
 */
package de.landavik.app.features.overviewmenu

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap

import kotlin.Unit

internal class ScreenBuyCreditsImageStateLambda(private val buyCreditsImageState: MutableState<ImageBitmap?>) :
    (ImageBitmap) -> Unit {
    override fun invoke(it: ImageBitmap) {
        OverviewMenuFragmentV1.setBuyCreditsImageState(buyCreditsImageState, it)
    }
}
