package de.landavik.app.ui.base.compose.elements

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A full pink button with [title]; inactive it is greyed out and does nothing. */
@Composable
fun MPCButton(
    title: String,
    modifier: Modifier = Modifier,
    isActive: Boolean = true,
    onClick: () -> Unit = {},
) = MPCBasicButton(
    modifier = modifier,
    color = ButtonColor.PINK,
    size = ButtonSize.FULL,
    text = title,
    enabled = isActive,
    onClick = onClick,
)
