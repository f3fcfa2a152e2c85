/*
 * Composable buttons for the text feature, each wrapping MPCImageButton with a fixed label, icon
 * and, except for the voice-message button, a dark text tint, so callers supply only the click
 * handler. The parameterless functions at the end render each button with an empty handler.
 */
package de.landavik.app.features.text.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.MPCImageButton
import de.landavik.app.ui.base.compose.theme.CustomTheme

@Composable
fun TextButton(onClick: () -> Unit) {
    MPCImageButton(
        text = stringResource(R.string.action_btn_write_text),
        icon = painterResource(R.drawable.ic_text),
        tint = CustomTheme.colors.textDark,
        onClick = onClick
    )
}

@Composable
fun AddressButton(onClick: () -> Unit) {
    MPCImageButton(
        text = stringResource(R.string.action_btn_write_address),
        icon = painterResource(R.drawable.ic_address),
        tint = CustomTheme.colors.textDark,
        onClick = onClick
    )
}

@Composable
fun SignatureButton(onClick: () -> Unit) {
    MPCImageButton(
        text = stringResource(R.string.action_btn_add_signature),
        icon = painterResource(R.drawable.ic_write_text),
        tint = CustomTheme.colors.textDark,
        onClick = onClick
    )
}

@Composable
fun RecordAudioButton(onClick: () -> Unit) {
    // No tint is passed here, so this button gets whatever tint MPCImageButton uses by default.
    MPCImageButton(
        text = stringResource(R.string.label_voice_message),
        icon = painterResource(R.drawable.ic_microphone),
        onClick = onClick
    )
}

@Composable
fun BackgroundButton(enabled: Boolean, onClick: () -> Unit) {
    MPCImageButton(
        text = stringResource(R.string.label_backgrounds),
        icon = painterResource(R.drawable.ic_background),
        tint = CustomTheme.colors.textDark,
        enabled = enabled,
        onClick = { if (enabled) onClick() }
    )
}

@Composable
fun TextButtonPreview() {
    TextButton { }
}

@Composable
fun AddressButtonPreview() {
    AddressButton { }
}

@Composable
fun BackgroundButtonPreview() {
    // Passes true so the enabled state is what gets rendered.
    BackgroundButton(true) { }
}

@Composable
fun SignatureButtonPreview() {
    SignatureButton { }
}

@Composable
fun RecordAudioButtonPreview() {
    RecordAudioButton { }
}
