/*
 * Shows a save action in the top app bar only while the draft-save notification state is Visible,
 * with its loading indicator driven by that state's showProgress flag. The click handler shown
 * here only launches a coroutine that displays a short snackbar with the automatic-saving label,
 * tinted with the theme's dark text color. Every dependency comes through the constructor, so one
 * instance reflects a single snapshot of the save state.
 */
package de.landavik.app.features.text.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.MPCSnackbarVisuals
import de.landavik.app.ui.base.compose.elements.MPCTopAppBarSaveAction
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.viewmodels.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WriteScreenSaveAction(
    private val draftSaveState: MainViewModel.SaveDraftNotificationState,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
) {
    @Composable
    fun RowScope.Content() {
        if (draftSaveState is MainViewModel.SaveDraftNotificationState.Visible) {
            val backgroundColor = CustomTheme.colors.textDark
            // The smart cast to Visible works here because draftSaveState is a private val.
            val showProgress = draftSaveState.showProgress
            // The click lambda is remembered against scope, context and color, so recompositions
            // reuse the same lambda until one of those keys changes.
            MPCTopAppBarSaveAction(
                isLoading = showProgress,
                onClick = remember(
                    coroutineScope,
                    context,
                    backgroundColor,
                ) { showSaveSnackbar(coroutineScope, snackbarHostState, context, backgroundColor) },
            )
        }
    }

    /**
     * Returns a lambda instead of showing the snackbar directly, so each click launches its own
     * coroutine.
     */
    private fun showSaveSnackbar(
        coroutineScope: CoroutineScope,
        snackbarHostState: SnackbarHostState,
        context: Context,
        backgroundColor: Color,
    ): () -> Unit = {
        coroutineScope.launch {
            val snackbarVisual = MPCSnackbarVisuals(
                duration = SnackbarDuration.Short,
                message = context.getString(R.string.label_save_automatically),
                textColor = backgroundColor,
            )

            // showSnackbar suspends until the snackbar is dismissed or its short duration ends.
            snackbarHostState.showSnackbar(snackbarVisual)
        }
    }
}
