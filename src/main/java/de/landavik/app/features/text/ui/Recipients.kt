/*
 * Builds a recipient header: a title row with a count badge and an add action, and below it a
 * horizontally scrolling row of contact chips. RecipientSelectionHeader stacks RecipientHeaderRow
 * over LazyRecipientChipList and passes its callbacks through unchanged. The caller owns the list
 * and the selected id. This code only reports ids back through onRecipientSelected and
 * onRecipientDeleted. Tapping a chip launches a scroll to it and reports its id in the same click.
 */
package de.landavik.app.features.text.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.arch.domain.model.contacts.Contact
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.common.compose.elements.MPCChipRemovable
import de.landavik.app.ui.common.compose.elements.MPCLazyChipSelector
import kotlinx.coroutines.launch

/**
 * The badge count is recipientList.size, so an empty list shows 0. The chip list keeps its default
 * showDelete of true, so every chip here offers removal.
 */
@Composable
fun RecipientSelectionHeader(
    modifier: Modifier = Modifier,
    recipientList: List<Contact>,
    selectedRecipientId: Long?,
    onRecipientSelected: (Long) -> Unit,
    onRecipientDeleted: (Long) -> Unit,
    onAddRecipientClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RecipientHeaderRow(
            recipientsCount = recipientList.size,
            onAddRecipientClick = onAddRecipientClick
        )

        LazyRecipientChipList(
            recipientList = recipientList,
            selectedRecipientId = selectedRecipientId,
            onRecipientSelected = onRecipientSelected,
            onRecipientDeleted = onRecipientDeleted,
        )
    }
}

/**
 * With showDelete false the chips are not removable, and the default onRecipientDeleted does
 * nothing, so read-only callers can leave it out.
 */
@Composable
fun LazyRecipientChipList(
    recipientList: List<Contact>,
    selectedRecipientId: Long?,
    showDelete: Boolean = true,
    onRecipientSelected: (Long) -> Unit,
    onRecipientDeleted: (Long) -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()

    MPCLazyChipSelector(
        state = lazyListState,
        content = remember(
            selectedRecipientId,
            recipientList,
            showDelete,
            coroutineScope,
            lazyListState,
            onRecipientSelected,
            onRecipientDeleted
        ) {
            {
                items(
                    count = recipientList.size,
                    key = {
                        recipientList[it].id
                    }
                ) { index ->
                    val recipient = recipientList[index]
                    MPCChipRemovable(
                        selected = recipient.id == selectedRecipientId,
                        text = recipient.fullName,
                        uri = recipient.avatarUrl.takeIf {
                            it.isNotEmpty()
                        }?.let {
                            Uri.parse(it)
                        },
                        removable = showDelete,
                        onClick = {
                            // Scroll the selected chip into view
                            coroutineScope.launch {
                                // indexOf looks up the first element equal to this recipient in
                                // the captured list. If none matches it returns -1, and the chip
                                // is still selected without scrolling.
                                val itemIndex = recipientList.indexOf(recipient)
                                if (itemIndex > -1) {
                                    lazyListState.animateScrollToItem(itemIndex)
                                }
                            }
                            onRecipientSelected(recipient.id)
                        },
                        onRemove = {
                            onRecipientDeleted(recipient.id)
                        }
                    )
                }
            }
        }
    )
}

/**
 * Lays out the "label:" title, a circular count badge and the add action in one row. The bottom
 * padding of 16dp separates it from the chips.
 */
@Composable
private fun RecipientHeaderRow(
    recipientsCount: Int,
    onAddRecipientClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MPCBasicText(
            modifier = Modifier
                .padding(
                    end = 8.dp
                ),
            text = "${stringResource(R.string.label_recipients)}:",
            style = Style.TITLE,
            singleLine = true
        )
        // The badge has a fixed 23dp circle, and its count text is limited to one line.
        Box(
            modifier = Modifier
                .size(23.dp)
                .clip(CircleShape)
                .background(CustomTheme.colors.lightGray),
            contentAlignment = Alignment.TopStart
        ) {
            MPCBasicText(
                modifier = Modifier
                    .align(Alignment.Center),
                text = recipientsCount.toString(),
                color = CustomTheme.colors.textDark,
                style = Style.SMALL,
                maxLines = 1,
                singleLine = true,
                allIntrinsics = true
            )
        }
        // The weighted spacer takes all remaining width, which pushes the add action to the row's
        // end.
        Spacer(
            modifier = Modifier
                .weight(1f)
        )
        // Padding comes before clip and clickable, so the 3dp margin lies outside the rounded
        // ripple and touch area.
        MPCBasicText(
            modifier = Modifier
                .padding(
                    3.dp
                )
                .clip(CustomTheme.shapes.buttonRadius)
                .clickable(
                    onClick = onAddRecipientClick
                ),
            text = "+ ${stringResource(R.string.add_recipient_title)}",
            style = Style.STANDARD
        )
    }
}

@DarkPreview
@Composable
private fun RecipientSelectionHeaderPreview() {
    MPCTheme {
    }
}
