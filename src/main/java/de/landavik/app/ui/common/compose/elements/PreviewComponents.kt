package de.landavik.app.ui.common.compose.elements

import androidx.compose.ui.tooling.preview.Preview

/** Preview of a single component on a white background, sized to its content. */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
annotation class PreviewComponents
