package de.landavik.app.ui.base.compose.elements

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.ui.graphics.Color

/** What MPCSnackbarHost shows: the message and the snackbar's colours. */
class MPCSnackbarVisuals(
    override val message: String,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
    val textColor: Color = Color.White,
    val backgroundColor: Color = Color(0xFF323232),
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
) : SnackbarVisuals
