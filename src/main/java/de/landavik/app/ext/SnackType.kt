package de.landavik.app.ext

import androidx.annotation.DrawableRes
import de.landavik.app.R

/** The look of a snackbar: its background. */
enum class SnackType(@DrawableRes val backgroundDrawable: Int) {
    ERROR(R.drawable.snack_background_error),
    HINT_DEFAULT(R.drawable.snack_background_hint),
}
