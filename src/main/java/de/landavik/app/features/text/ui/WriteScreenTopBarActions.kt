package de.landavik.app.features.text.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import de.landavik.app.viewmodels.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The write screen's top bar actions: the draft save action while the main view model reports a
 * draft notification (nothing before its state is known).
 */
@Composable
fun RowScope.WriteScreenTopBarActions(
    draftSaveState: MainViewModel.SaveDraftNotificationState?,
    scope: CoroutineScope,
    context: Context,
    snackbarHostState: SnackbarHostState,
) {
    if (draftSaveState == null) return
    with(WriteScreenSaveAction(draftSaveState, scope, context, snackbarHostState)) { Content() }
}
