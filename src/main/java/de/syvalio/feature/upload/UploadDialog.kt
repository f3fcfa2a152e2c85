/*
 * Shows a card dialog for an image upload flow, driven by the state stream of UploadViewModel.
 * UploadDialogRoute collects that state, starts cropping, and tells the model to move on once the
 * state becomes Success. UploadDialog draws a title, a spinner or warning icon, and a cancel
 * button, and depends only on the state value it receives. ProgressIndicator picks a determinate
 * or an indeterminate spinner depending on whether a percentage is given.
 */
package de.syvalio.feature.upload

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.syvalio.feature.upload.viewmodel.UploadUiState
import de.syvalio.feature.upload.viewmodel.UploadViewModel
import de.syvalio.visual.components.R
import de.syvalio.visual.components.composables.ButtonSize
import de.syvalio.visual.components.composables.DbmStandardButton
import de.syvalio.visual.components.theming.CustomTheme
import de.syvalio.visual.components.theming.DbmTheme
import org.koin.androidx.compose.koinViewModel

@Composable
fun UploadDialogRoute(model: UploadViewModel = koinViewModel()) {
    // Collection follows the lifecycle, so state updates are not collected while the screen is
    // below the started state.
    val uiState: State<UploadUiState> = model.uiState.collectAsStateWithLifecycle()
    // Cropping starts once when the route enters the composition
    LaunchedEffect(Unit) { model.cropImages() }
    // The effect is keyed on the state value, so it restarts whenever a new state arrives; only a
    // Success value leads to navigateNext.
    LaunchedEffect(uiState.value) {
        if (uiState.value is UploadUiState.Success) model.navigateNext()
    }
    // Only the back callback reaches the dialog, so cancelling from any state goes through
    // navigateBack on the model.
    UploadDialog(uiState.value, model::navigateBack)
}

@Composable
fun UploadDialog(uiState: UploadUiState, onNavigateBack: () -> Unit) {
    Card(
        modifier = Modifier,
        shape = CustomTheme.shapes.cardRadius,
        colors = CardDefaults.cardColors(
            containerColor = CustomTheme.colors.white,
            contentColor = CustomTheme.colors.textDark,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = CustomTheme.elevation.standardElevation,
        ),
    ) {
        Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Row(modifier = Modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                // The else branch covers Success and any other state, which show the generic
                // please-wait title while navigation happens.
                val s = when (uiState) {
                    is UploadUiState.Cropping -> stringResource(R.string.dbm_images_being_edited)
                    is UploadUiState.Uploading -> stringResource(R.string.dbm_images_being_uploaded)
                    is UploadUiState.Failure -> stringResource(R.string.dbm_diag_upload_failed_title)
                    else -> stringResource(R.string.dbm_please_wait)
                }
                Text(
                    text = s,
                    modifier = Modifier.padding(bottom = 16.dp),
                    textAlign = TextAlign.Center,
                    style = CustomTheme.typography.mediumStandard
                )
            }
            when {
                // Progress is passed as a percentage and scaled down inside ProgressIndicator, so
                // a state of Uploading(42) fills 42 percent of the ring.
                uiState is UploadUiState.Uploading -> ProgressIndicator(uiState.progress.toFloat())
                // Cropping carries no progress value, so a spinner with no fixed fill is shown.
                uiState is UploadUiState.Cropping -> ProgressIndicator()
                // Only Failure shows the warning icon; any other state draws nothing between the
                // title and the button.
                uiState is UploadUiState.Failure -> {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.dbm_ic_warning),
                        contentDescription = "Error icon",
                        modifier = Modifier
                            .size(64.dp)
                            .padding(bottom = 16.dp),
                        tint = CustomTheme.colors.red,
                    )
                }
            }
            // The button is always enabled, so the user can leave during cropping, uploading or
            // after a failure.
            DbmStandardButton(
                modifier = Modifier.padding(bottom = 8.dp),
                containerColor = CustomTheme.colors.white,
                contentColor = CustomTheme.colors.textDark,
                size = ButtonSize.STANDARD,
                text = stringResource(R.string.dbm_cancel),
                enabled = true,
                onClick = onNavigateBack,
            )
        }
    }
}

@Composable
fun ProgressIndicator(value: Float? = null) {
    // A null value selects the indeterminate spinner below.
    if (value != null) {
        // The value is treated as 0 to 100 and divided by 100 to get the 0 to 1 fraction the
        // indicator expects, for example 42 becomes 0.42.
        CircularProgressIndicator(
            progress = value / 100,
            modifier = Modifier.padding(bottom = 16.dp),
            color = CustomTheme.colors.textDark,
            strokeWidth = 5.dp,
        )
    } else {
        CircularProgressIndicator(
            modifier = Modifier.padding(bottom = 16.dp),
            color = CustomTheme.colors.textDark,
            strokeWidth = 5.dp,
        )
    }
}

@Preview
@Composable
fun UploadDialogPreview() {
    // The preview shows the uploading state at 42 percent with an empty back callback.
    DbmTheme { UploadDialog(UploadUiState.Uploading(42), {}) }
}
