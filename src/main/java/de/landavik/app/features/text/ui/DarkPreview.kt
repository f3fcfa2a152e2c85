package de.landavik.app.features.text.ui

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** A preview in dark mode. */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class DarkPreview
