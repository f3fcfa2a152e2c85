/*
 * Renders the body of an order card for one item: a product image or fallback vector, a text
 * column with name, postage, quantity and a bottom-pinned price, and a three-dots button that
 * opens a dropdown menu. The menu's open flag is a MutableState supplied by the caller. The button
 * toggles it, dismissal clears it, and the menu item receives the same state along with
 * onEditClick. Content is an extension on ColumnScope, so it can only be called from inside a
 * Column.
 */
package de.syvalio.visual.components.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import de.syvalio.visual.components.R
import de.syvalio.visual.components.theming.CustomTheme

/**
 * All display values are fixed at construction. isMenuVisible is the only mutable input and is
 * shared with its creator, so reading it in Content makes the card recompose whenever the flag
 * changes.
 */
internal class DbmImageOrderCardContent(
    private val imageUrl: String?,
    private val name: String,
    private val postage: String,
    private val quantity: Int,
    private val price: String,
    private val isMenuVisible: MutableState<Boolean>,
    private val onEditClick: () -> Unit
) {
    @Composable
    internal fun ColumnScope.Content() {
        // height(IntrinsicSize.Max) makes the row as tall as its tallest child. Without it, the
        // text column's fillMaxHeight and the weighted spacer would have no bounded height to
        // fill.
        Row(
            modifier = Modifier.padding(16.dp).fillMaxWidth().height(IntrinsicSize.Max),
            verticalAlignment = Alignment.Top
        ) {
            // A null URL falls back to a bundled vector. Only the async image has its width capped
            // at 160 dp; the fallback has no width limit.
            if (imageUrl != null) {
                DbmAsyncImage(
                    modifier = Modifier.padding(end = 32.dp).height(160.dp).widthIn(min = 0.dp, max = 160.dp),
                    url = imageUrl,
                    scale = ContentScale.Fit
                )
            } else {
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.dbm_big_roll),
                    contentDescription = "Big Roll Image",
                    modifier = Modifier.padding(end = 32.dp).height(160.dp),
                    contentScale = ContentScale.Fit
                )
            }
            // weight(1f) gives this column all the width left over after the image and the button
            // are measured.
            Column(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = name,
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = CustomTheme.typography.bigBold
                )
                // The postage value comes before its localized label, while the quantity line
                // below puts the label first.
                Text(
                    text = "$postage ${stringResource(R.string.dbm_postage)}",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = CustomTheme.colors.textGray,
                    style = CustomTheme.typography.mediumStandard
                )
                Text(
                    text = "${stringResource(R.string.dbm_quantity)}: $quantity",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = CustomTheme.colors.textGray,
                    style = CustomTheme.typography.mediumStandard
                )
                // The spacer takes up the remaining height. For example, in a 160 dp row the price
                // sits at the bottom edge rather than directly under the quantity.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = price,
                    modifier = Modifier.padding(bottom = 4.dp),
                    style = CustomTheme.typography.mediumBold
                )
            }
            // Because the button toggles the flag, a second tap closes a menu that is already
            // open.
            DbmSmallIconButton(
                modifier = Modifier.align(Alignment.Bottom),
                icon = ImageVector.vectorResource(R.drawable.dbm_ic_three_dots_horizontal),
                onClick = { isMenuVisible.value = !isMenuVisible.value }
            )
            // The Box is aligned to the row's bottom next to the button, so the dropdown opens
            // from that corner.
            Box(modifier = Modifier.align(Alignment.Bottom), contentAlignment = Alignment.TopStart) {
                // Dismissal sets the flag to false. The menu item gets the same state object, so
                // the item and the card share one flag.
                DropdownMenu(
                    expanded = isMenuVisible.value,
                    onDismissRequest = { isMenuVisible.value = false },
                    modifier = Modifier.border(
                        width = 1.dp,
                        color = CustomTheme.colors.lightGray,
                        shape = CustomTheme.shapes.cardRadius
                    ),
                    content = { DbmImageOrderCardMenuItem(onEditClick, isMenuVisible) }
                )
            }
        }
    }
}
