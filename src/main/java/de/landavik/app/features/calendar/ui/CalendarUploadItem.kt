/*
 * Renders one row of a calendar upload list: a clickable preview thumbnail, a status column and a
 * trailing 25dp icon slot. CalendarUploadItem holds no state of its own; the caller passes status
 * and orientation and recomposes it as they change. The status picks the label and decides whether
 * a progress bar or a checkmark appears, while invisible placeholders keep the row's size the same
 * in every state.
 */
package de.landavik.app.features.calendar.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.arch.domain.calendar.CalendarOrientation
import de.landavik.app.features.calendar.viewmodel.CalendarUploadUiStatus
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme

@Composable
fun CalendarUploadItem(
    previewImageUrl: String,
    status: CalendarUploadUiStatus,
    orientation: CalendarOrientation,
    onClick: () -> Unit
) {
    // The image sits at the top of the row, while the column and the trailing icon centre
    // themselves vertically through their own align modifiers.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = CustomTheme.colors.white),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Height is fixed at 58dp, so the width follows from the ratio: 58 × 0.70695555 ≈ 41dp for
        // PORTRAIT and 58 × 1.4145161 ≈ 82dp for any other orientation. Padding comes after
        // aspectRatio, so the shadow and the click area sit 4dp inside that box.
        MPCImage(
            modifier = Modifier
                .height(58.dp)
                .aspectRatio(
                    if (orientation == CalendarOrientation.PORTRAIT)
                        0.70695555f
                    else
                        1.4145161f
                )
                .padding(4.dp)
                .shadow(3.dp)
                .clickable(onClick = onClick),
            image = previewImageUrl
        )
        // weight(1f) gives this column all the width left between the thumbnail and the 25dp
        // trailing slot.
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .align(Alignment.CenterVertically)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (status != CalendarUploadUiStatus.DONE) {
                MPCBasicText(
                    modifier = Modifier
                        .padding(bottom = 4.dp),
                    text = stringResource(R.string.label_upload_loading), style = Style.SMALL
                )
                // Only UPLOADING shows the bar; any other status that is not DONE shows just the
                // loading label.
                if (status == CalendarUploadUiStatus.UPLOADING) {
                    LinearProgressIndicator(
                        modifier = Modifier.fillMaxWidth(),
                        color = CustomTheme.colors.blue,
                        trackColor = CustomTheme.colors.lightGray,
                    )
                }
            } else {
                MPCBasicText(
                    modifier = Modifier
                        .padding(bottom = 4.dp),
                    text = stringResource(R.string.label_upload_success), style = Style.SMALL
                )
                // Invisible bar keeps the row height unchanged once the upload is done
                LinearProgressIndicator(
                    modifier = Modifier.alpha(0f)
                )
            }
        }
        // Checkmark when done, otherwise an equally sized placeholder
        if (status == CalendarUploadUiStatus.DONE)
            MPCLoadIcon(
                modifier = Modifier
                    .size(25.dp)
                    .align(Alignment.CenterVertically),
                image = painterResource(R.drawable.ic_pink_circle_checked)
            ) else {
            // Has the same 25dp size as the checkmark, so the text column keeps its width when the
            // upload finishes.
            Spacer(
                modifier = Modifier
                    .size(25.dp)
            )
        }
    }
}


/**
 * Shows the uploading state with a landscape thumbnail inside MPCTheme.
 */
@Preview
@Composable
private fun PreviewCalendarUploadItem() {
    MPCTheme {
        CalendarUploadItem(
            previewImageUrl = "",
            status = CalendarUploadUiStatus.UPLOADING,
            orientation = CalendarOrientation.LANDSCAPE,
            onClick = {}
        )
    }
}
