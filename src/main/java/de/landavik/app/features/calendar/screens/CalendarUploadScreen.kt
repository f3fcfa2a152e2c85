/*
 * Renders the calendar upload progress screen from a CalendarUploadUiState supplied by the caller.
 * Its only local state is the URI of the page image shown in a zoom dialog. A list shows each
 * processing page with its status. A gradient footer shows a page counter, a status label and,
 * once the status is DONE, a tap target. When the status reaches DONE the screen passes the
 * state's payment model to onContinueClick by itself, the footer's done tap calls the same
 * handler, and a non-null failure replaces the footer's progress content with an error message.
 */
package de.landavik.app.features.calendar.screens

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.features.calendar.ui.CalendarUploadItem
import de.landavik.app.features.calendar.viewmodel.CalendarUploadUiState
import de.landavik.app.features.calendar.viewmodel.CalendarUploadUiStatus
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.common.compose.elements.PinchToZoomImageDialog

/**
 * Apart from the preview URI every value comes from uiState, so progress on screen changes only
 * when the caller recomposes with a new state.
 */
@Composable
fun CalendarUploadScreen(
    uiState: CalendarUploadUiState,
    onBackPress: () -> Unit,
    onContinueClick: (checkoutBuilder: CheckoutBuilder) -> Unit,
) {
    // Uri.EMPTY serves as the marker for no open preview; any other value keeps the zoom dialog
    // below on screen.
    var imagePreviewUri by remember { mutableStateOf(Uri.EMPTY) }

    if (uiState.currentStatus == CalendarUploadUiStatus.DONE) {
        // The effect runs once each time the status becomes DONE, not on every recomposition.
        LaunchedEffect(Unit) {
            // The payment model is read when the effect launches; because the key is Unit, a later
            // state change that stays DONE does not run this call again.
            onContinueClick(uiState.paymentModel)
        }
    }

    // The scaffold's content padding is applied to the Box so the content clears whatever insets
    // the scaffold reports.
    Scaffold {
        Box(
            Modifier
                .fillMaxSize()
                .padding(it)
        ) {
            Column(
                Modifier
                    .fillMaxSize()
                    .background(CustomTheme.colors.white),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Plain text made clickable acts as the cancel control and calls onBackPress
                // directly, with no confirmation step.
                MPCBasicText(
                    text = stringResource(R.string.cancel),
                    modifier = Modifier
                        .clickable { onBackPress() }
                        .padding(16.dp)
                )

                MPCBasicText(
                    text = stringResource(R.string.label_upload_photobox),
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    color = CustomTheme.colors.textGray,
                    style = Style.SMALL,
                    align = TextAlign.Center,
                )
                // weight(1f) gives the list the space left between the header texts and the
                // footer, so the footer stays at the bottom while the list scrolls.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentPadding = PaddingValues(all = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // No key is given, so items are identified by position and a reordered
                    // processingPages list recomposes items by index.
                    itemsIndexed(uiState.processingPages) { index, it ->
                        CalendarUploadItem(
                            previewImageUrl = it.image.toString(),
                            status = it.status,
                            orientation = uiState.orientation,
                        ) {
                            // Tapping a page stores its image URI, which opens the zoom dialog
                            // below.
                            imagePreviewUri = it.image
                        }
                    }

                }
                BottomStatusInfo(
                    uiState.processingPageIndex,
                    uiState.currentStatus,
                    uiState.failure
                ) {
                    // This is the same handler the DONE effect above calls, so a tap after the
                    // automatic call invokes it again with the same payment model.
                    onContinueClick(uiState.paymentModel)
                }
            }
            // Placed in the Box after the Column so it draws over the list; dismissing resets the
            // marker to Uri.EMPTY, which removes the dialog.
            if (imagePreviewUri != Uri.EMPTY) {
                PinchToZoomImageDialog(image = imagePreviewUri, onDismiss = {
                    imagePreviewUri = Uri.EMPTY
                })
            }
        }
    }
}

/**
 * failure decides between progress content and an error message, and status decides the spinner,
 * the label text and whether the done button appears.
 */
@Composable
private fun BottomStatusInfo(
    processingPageIndex: Int,
    status: CalendarUploadUiStatus,
    failure: Throwable? = null,
    onDoneClick: (() -> Unit),
) {
    Box(
        modifier = Modifier
            .background(
                brush = Brush.horizontalGradient(
                    colors = CustomTheme.colors.pinkButtonGradient
                )
            )
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (failure == null) {
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // While work is running the visible spinner sits above the counter; at DONE it
                    // moves to an invisible spinner below, so the column keeps the same height.
                    if (status != CalendarUploadUiStatus.DONE) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(bottom = 4.dp)
                                .size(20.dp),
                            color = CustomTheme.colors.white
                        )
                    }
                    // The counter pairs the page index with a fixed total of 13, so index 4
                    // renders as 4/13; the index is shown as given, with no clamping.
                    MPCBasicText(
                        text = "${processingPageIndex}/13",
                        color = CustomTheme.colors.white,
                        style = Style.STANDARD
                    )
                    MPCBasicText(
                        text = when (status) {
                            // when is used as an expression, so it must cover every status; adding
                            // a status value will not compile until it gets a label here.
                            CalendarUploadUiStatus.GENERATING -> stringResource(R.string.label_generate_photo)
                            CalendarUploadUiStatus.UPLOADING -> stringResource(R.string.label_photobox_uploading)
                            CalendarUploadUiStatus.DONE -> stringResource(R.string.label_photobox_uploaded)
                        },
                        color = CustomTheme.colors.white,
                        style = Style.SMALL
                    )

                    // Invisible indicator keeps the column height once the upload is done
                    if (status == CalendarUploadUiStatus.DONE) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .size(20.dp)
                                .alpha(0f),
                        )
                    }
                }

                // The done button sits outside the weighted column, so it takes only its own width
                // at the end of the row and appears only at DONE.
                if (status == CalendarUploadUiStatus.DONE) {
                    MPCBasicText(
                        text = stringResource(R.string.label_done_small),
                        color = CustomTheme.colors.white,
                        modifier = Modifier
                            .clickable { onDoneClick() }
                            .padding(8.dp),
                        bold = true,
                    )
                }
            } else {
                // The error text ignores status and processingPageIndex, so no counter and no done
                // button show while failure is set.
                MPCBasicText(
                    text = stringResource(R.string.diag_title_internet_error),
                    color = CustomTheme.colors.white
                )
            }

        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun PreviewCalendarUploadScreen() {
    MPCTheme {
    }
}
