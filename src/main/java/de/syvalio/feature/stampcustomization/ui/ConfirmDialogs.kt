/*
 * Builds three confirmation dialogs on top of DbmStandardDialog, each reading its labels, icon and
 * text from the shared component resources and handing the caller's lambdas straight to the
 * dialog. The dialogs hold no state of their own, so the caller decides when one is shown and what
 * accepting, denying or dismissing does.
 */
package de.syvalio.feature.stampcustomization.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import de.syvalio.visual.components.R
import de.syvalio.visual.components.composables.DbmStandardDialog
import de.syvalio.visual.components.theming.CustomTheme

/**
 * Asks before deleting everything. It is the only dialog here that sets the primary button colors,
 * giving a red button with white text and icon tint from CustomTheme. onDeny is bound to the
 * secondary button, while onDismiss is kept separate as the dismiss request.
 */
@Composable
internal fun ConfirmDeleteAllDialog(
    onAccept: () -> Unit,
    onDeny: () -> Unit,
    onDismiss: () -> Unit,
) {
    val positiveLabel = stringResource(id = R.string.dbm_delete_all)
    val negativeLabel = stringResource(id = R.string.dbm_cancel)
    val iconPositive = ImageVector.vectorResource(id = R.drawable.dbm_ic_delete)
    val positiveButtonBackgroundColor = CustomTheme.colors.red
    val positiveButtonTextColor = CustomTheme.colors.white
    val title = stringResource(id = R.string.dbm_diag_delete_all_title)
    val description = stringResource(id = R.string.dbm_diag_delete_all_text)

    DbmStandardDialog(
        primaryButtonText = positiveLabel,
        secondaryButtonText = negativeLabel,
        primaryButtonIcon = iconPositive,
        primaryButtonColor = positiveButtonBackgroundColor,
        primaryButtonTextIconTint = positiveButtonTextColor,
        titleText = title,
        text = description,
        onDismissRequest = onDismiss,
        onPrimaryButtonClick = onAccept,
        onSecondaryButtonClick = onDeny,
    )
}

/**
 * Asks before applying an image to all items. It is wired the same way as the delete dialog but
 * passes no button colors, so DbmStandardDialog's own defaults apply.
 */
@Composable
internal fun ConfirmApplyImageDialog(
    onAccept: () -> Unit,
    onDeny: () -> Unit,
    onDismiss: () -> Unit,
) {
    val positiveLabel = stringResource(id = R.string.dbm_apply_all)
    val negativeLabel = stringResource(id = R.string.dbm_cancel)
    val iconPositive = ImageVector.vectorResource(id = R.drawable.dbm_ic_apply_all)
    val title = stringResource(id = R.string.dbm_diag_apply_all_title)
    val description = stringResource(id = R.string.dbm_diag_apply_all_text)

    DbmStandardDialog(
        primaryButtonText = positiveLabel,
        secondaryButtonText = negativeLabel,
        primaryButtonIcon = iconPositive,
        titleText = title,
        text = description,
        onDismissRequest = onDismiss,
        onPrimaryButtonClick = onAccept,
        onSecondaryButtonClick = onDeny,
    )
}

/**
 * Shows a single-button hint about a low-quality image. There is no onDeny because
 * hasSecondaryButton is false. The warning icon is set as titleIcon next to the title, not on the
 * button.
 */
@Composable
internal fun ConfirmLowQualityImageWarning(
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
) {
    val positiveLabel = stringResource(id = R.string.dbm_ok)
    val titleDetail = stringResource(id = R.string.dbm_hint)
    val iconHint = ImageVector.vectorResource(id = R.drawable.dbm_ic_warning)
    val description = stringResource(id = R.string.dbm_diag_low_quality_text)

    DbmStandardDialog(
        primaryButtonText = positiveLabel,
        hasSecondaryButton = false,
        titleIcon = iconHint,
        titleText = titleDetail,
        text = description,
        onDismissRequest = onDismiss,
        onPrimaryButtonClick = onAccept,
    )
}
