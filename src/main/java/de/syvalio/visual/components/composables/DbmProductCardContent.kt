/*
 * Lays out a product card's body as a centered column of icon, name, description and a "from"
 * price row. An optional best-seller badge sits over the top-right corner. All text arrives
 * already formatted, including startingPrice.
 */
package de.syvalio.visual.components.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.syvalio.visual.components.R
import de.syvalio.visual.components.theming.CustomTheme

@Composable
internal fun ColumnScope.DbmProductCardContent(
    bestSeller: Boolean,
    iconUrl: String,
    name: String,
    description: String,
    startingPrice: String,
) {

    // Box stacks its children, so the badge declared after the Column is drawn over it and takes
    // no layout space.
    Box {

        Column {
            // Only an empty iconUrl gets the roll drawable as placeholder; any non-empty URL
            // passes null. The fixed 40dp height with FillHeight scaling keeps icons of different
            // shapes at one height.
            DbmAsyncImage(
                modifier = Modifier
                    .padding(top = 15.dp, bottom = 4.dp)
                    .height(40.dp)
                    .align(Alignment.CenterHorizontally),
                url = iconUrl,
                placeholder = if (iconUrl.isEmpty()) R.drawable.dbm_ic_roll else null,
                scale = ContentScale.FillHeight
            )

            // fillMaxWidth with centered alignment centers wrapped names across the whole card
            // width, not just within their own text bounds.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp, bottom = 4.dp),
                text = name,
                textAlign = TextAlign.Center,
                style = CustomTheme.typography.titleMedium
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp, bottom = 4.dp),
                text = description,
                textAlign = TextAlign.Center,
                style = CustomTheme.typography.bigStandard
            )

            // The small "from" label and the bold price are centered as one group and vertically
            // aligned with each other.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 5.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.padding(end = 3.dp),
                    text = stringResource(id = R.string.dbm_from),
                    textAlign = TextAlign.Center,
                    style = CustomTheme.typography.small
                )
                Text(
                    text = startingPrice,
                    textAlign = TextAlign.Center,
                    style = CustomTheme.typography.bigBold
                )
            }
        }

        if (bestSeller) {
            // aspectRatio is width over height, so the 43dp width gives a height of about 43 /
            // 0.60563 ≈ 71dp. align(TopEnd) comes from the Box scope and pins the badge 18dp in
            // from the right edge.
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.dbm_img_bestseller),
                contentDescription = "",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .padding(end = 18.dp)
                    .width(43.dp)
                    .aspectRatio(0.60563f)
                    .align(Alignment.TopEnd)
            )
        }

    }
}
