/*
 * Draws one stamp slot of the sheet preview. The sheet's grid calls it with a slot index, and it
 * looks up that slot's image, turns the postage amount into text, and passes both to the wide or
 * the normal stamp composable.
 */
package de.syvalio.feature.stampcustomization.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import kotlin.math.round

import de.syvalio.data.postage.model.Postage
import de.syvalio.data.stampcustomization.model.StampImage
import de.syvalio.visual.components.composables.DbmNormalStampItem
import de.syvalio.visual.components.composables.DbmWideStampItem

internal class StampPreviewItem(
    private val stampImageMap: Map<Int, StampImage>,
    private val postage: Postage?,
    private val wideStamp: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, stampIndex: Int) {
        // A slot with no map entry, or an entry with no image or uri, gets an empty image string
        // instead of failing.
        val imageUri = stampImageMap[stampIndex]?.image?.uri?.toString() ?: ""
        // The amount is multiplied by 100 and rounded to an Int, so an amount of 2 shows as "200". A
        // null postage or amount shows as empty text.
        val postValueText = (postage?.amount?.times(100))?.let { round(it) }?.toInt().let {
            if (it == null) "" else it.toString()
        }

        if (wideStamp)
            DbmWideStampItem(
                image = imageUri,
                onImageClick = { },
                postage = postValueText
            )
        else
            DbmNormalStampItem(
                image = imageUri,
                postage = postValueText,
                onImageClick = { }
            )
    }
}
