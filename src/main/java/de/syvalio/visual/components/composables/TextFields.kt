/*
 * Provides Compose text fields that share one look: a white container with no underline, clipped
 * rounded corners, a shadow, a light-gray border and an animated error row beneath.
 * DbmStateTextField and DbmPasswordStateTextField bind a TextFieldState. They read its text and
 * error, write edits back, report focus changes and call enableShowErrors when the field loses
 * focus. The plain variants take a value and a callback, so the caller owns the text; the password
 * field keeps only its own show/hide flag and the dropdown only its expanded flag. PlaceholderText
 * turns a format string and a map of link texts to actions into clickable centered text.
 */
package de.syvalio.visual.components.composables

import android.text.TextUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import de.syvalio.visual.components.R
import de.syvalio.visual.components.state.TextFieldState
import de.syvalio.visual.components.theming.CustomTheme
import de.syvalio.visual.components.theming.DbmTheme

/**
 * Preview with an empty value and a no-op callback, so the field stays empty while typing; it
 * shows the numeric keyboard option.
 */
@Suppress("unused")
@Composable
@DbmPreview
fun PreviewDbmTextField() = DbmTheme {
    DbmTextField(
        label = "+49",
        value = "",
        onTextChanged = {},
        options = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}

@Suppress("unused")
@Composable
@DbmPreview
fun PreviewDbmPasswordTextField() = DbmTheme {
    // Preview of the masked field with an empty value; the show/hide toggle still works because
    // that flag is local.
    DbmPasswordTextField(
        label = "Password",
        value = "",
        onTextChanged = {}
    )
}

@Suppress("unused")
@Composable
@DbmPreview
fun PreviewDbmDropdownTextField() = DbmTheme {
    // Preview whose selection callback ignores the choice, so the shown value stays "United
    // Kingdom" whatever is picked.
    DbmDropdownTextField(
        modifier = Modifier,
        dropdownItems = listOf(
            "United Kingdom",
            "United States",
            "United Arab Emirates",
            "United Nations"
        ),
        label = "Label",
        value = "United Kingdom",
        onItemSelected = { _, _ -> }
    )
}

@Suppress("unused")
@Composable
@DbmPreview
fun PreviewDbmFakePasswordTextField() = DbmTheme {
    // Preview of the display-only field; the four-character value is drawn as four mask
    // characters.
    DbmFakePasswordTextField(
        label = "Password",
        value = "asdf"
    )
}

/**
 * Stateful wrapper around DbmTextField: state.text is what is shown, and edits reach the screen
 * only by being written back to state. With showError false, or a null state.error, errorText is
 * "", so isError is false and no error row appears.
 */
@Composable
fun DbmStateTextField(
    modifier: Modifier = Modifier,
    label: String,
    state: TextFieldState,
    showError: Boolean = true,
    digitsOnly: Boolean = false,
    requester: FocusRequester = remember { FocusRequester() },
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    onDone: () -> Unit = {}
) = DbmTextField(
    modifier = modifier,
    label = label,
    value = state.text,
    onTextChanged = {
        if (digitsOnly) {
            // A rejected edit leaves state.text as it was, and since the field shows state.text,
            // the input simply does not appear: typing "a" after "12" keeps "12".
            if (TextUtils.isDigitsOnly(it)) {
                state.text = it
            }
        } else {
            state.text = it
        }
    },
    errorText = if (showError) state.error ?: "" else "",
    options = KeyboardOptions.Default.copy(
        keyboardType = keyboardType,
        imeAction = imeAction
    ),
    actions = KeyboardActions(onDone = {
        onDone()
    }),
    onFocusChanged = {
        state.onFocusChange(it.isFocused)
        if (!it.isFocused) {
            // The new focus is reported through onFocusChange first, and only on losing focus is
            // enableShowErrors called afterwards.
            state.enableShowErrors()
        }
    },
    requester = requester
)

/**
 * Stateless field: it always shows value and only reports edits through onTextChanged, so nothing
 * changes on screen unless the caller passes the new text back in. The field and its error row are
 * stacked in a Column.
 */
@Composable
fun DbmTextField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    enabled: Boolean = true,
    errorText: String = "",
    onTextChanged: (String) -> Unit,
    options: KeyboardOptions = KeyboardOptions.Default,
    actions: KeyboardActions = KeyboardActions.Default,
    requester: FocusRequester = remember { FocusRequester() },
    onFocusChanged: (FocusState) -> Unit = {},
    singleLine: Boolean = true,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // Indicator colors are transparent, so Material's underline is hidden and the border comes
    // from the modifier instead; error colors are not set here, so Material defaults apply when
    // isError is true.
    val colors = TextFieldDefaults.colors(
        focusedTextColor = CustomTheme.colors.textDark,
        disabledTextColor = CustomTheme.colors.textGray,
        focusedContainerColor = CustomTheme.colors.white,
        unfocusedContainerColor = CustomTheme.colors.white,
        disabledContainerColor = CustomTheme.colors.white,
        focusedIndicatorColor = CustomTheme.colors.transparent,
        unfocusedIndicatorColor = CustomTheme.colors.transparent,
        disabledIndicatorColor = CustomTheme.colors.transparent,
        focusedLabelColor = CustomTheme.colors.textGray,
        unfocusedLabelColor = CustomTheme.colors.textGray,
        disabledLabelColor = CustomTheme.colors.textGray,
        cursorColor = CustomTheme.colors.textDark,
        selectionColors = TextSelectionColors(
            handleColor = CustomTheme.colors.textDark,
            backgroundColor = CustomTheme.colors.lightGray
        )
    )

    // The test tag is the label text, so two fields with the same label share a tag. The
    // focusRequester lets callers move focus here with requester.requestFocus(), which works only
    // after this modifier has been composed.
    val baseModifier = Modifier
        .testTag(label)
        .fillMaxWidth()
        .clip(CustomTheme.shapes.cardRadius)
        .shadow(
            elevation = CustomTheme.elevation.standardElevation
        )
        .onFocusChanged(onFocusChanged)
        .focusRequester(requester)
        .border(
            width = 1.dp,
            color = CustomTheme.colors.lightGray,
            shape = CustomTheme.shapes.cardRadius
        )

    // isError uses isNotBlank, so an errorText of only spaces counts as no error, matching the
    // visibility rule in ErrorText.
    TextField(
        value = value,
        onValueChange = onTextChanged,
        label = {
            Text(
                text = label
            )
        },
        enabled = enabled,
        isError = errorText.isNotBlank(),
        singleLine = singleLine,
        keyboardOptions = options,
        keyboardActions = actions,
        modifier = baseModifier,
        colors = colors
    )
    // Placed after the field in the same Column, so the error row appears directly beneath it.
    ErrorText(errorText)
}

/**
 * Same state binding as DbmStateTextField but without a digit filter or a showError switch: any
 * non-null state.error is passed on. The keyboard type defaults to Password.
 */
@Composable
fun DbmPasswordStateTextField(
    modifier: Modifier = Modifier,
    label: String,
    state: TextFieldState,
    requester: FocusRequester = remember { FocusRequester() },
    keyboardType: KeyboardType = KeyboardType.Password,
    imeAction: ImeAction = ImeAction.Next,
    onDone: () -> Unit = {},
) = DbmPasswordTextField(
    modifier = modifier,
    label = label,
    value = state.text,
    onTextChanged = {
        state.text = it
    },
    errorText = state.error ?: "",
    options = KeyboardOptions.Default.copy(
        keyboardType = keyboardType,
        imeAction = imeAction
    ),
    actions = KeyboardActions(onDone = {
        onDone()
    }),
    onFocusChanged = {
        state.onFocusChange(it.isFocused)
        if (!it.isFocused) {
            // As in DbmStateTextField, error display is enabled only on losing focus, after the
            // focus change has been reported.
            state.enableShowErrors()
        }
    },
    requester = requester
)


/**
 * Password field whose visibility flag is remembered locally, so it starts hidden whenever this
 * composable enters composition and is not shared with the caller.
 */
@Composable
fun DbmPasswordTextField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    enabled: Boolean = true,
    errorText: String = "",
    onTextChanged: (String) -> Unit,
    options: KeyboardOptions = KeyboardOptions(),
    actions: KeyboardActions = KeyboardActions(),
    requester: FocusRequester = remember { FocusRequester() },
    onFocusChanged: (FocusState) -> Unit = {},
    singleLine: Boolean = true,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    var passwordVisible by remember {
        mutableStateOf(false)
    }

    // Masking changes only how the text is drawn; onTextChanged still receives the real
    // characters.
    val visualTransformation = if (passwordVisible)
        VisualTransformation.None
    else
        PasswordVisualTransformation()

    // Same palette as DbmTextField, so both kinds of field look alike when placed together.
    val colors = TextFieldDefaults.colors(
        focusedTextColor = CustomTheme.colors.textDark,
        disabledTextColor = CustomTheme.colors.textGray,
        focusedContainerColor = CustomTheme.colors.white,
        unfocusedContainerColor = CustomTheme.colors.white,
        disabledContainerColor = CustomTheme.colors.white,
        focusedIndicatorColor = CustomTheme.colors.transparent,
        unfocusedIndicatorColor = CustomTheme.colors.transparent,
        disabledIndicatorColor = CustomTheme.colors.transparent,
        focusedLabelColor = CustomTheme.colors.textGray,
        unfocusedLabelColor = CustomTheme.colors.textGray,
        disabledLabelColor = CustomTheme.colors.textGray,
        cursorColor = CustomTheme.colors.textDark,
        selectionColors = TextSelectionColors(
            handleColor = CustomTheme.colors.textDark,
            backgroundColor = CustomTheme.colors.lightGray
        )
    )

    // Same look as DbmTextField, with the test tag again taken from the label.
    val baseModifier = Modifier
        .testTag(label)
        .fillMaxWidth()
        .clip(CustomTheme.shapes.cardRadius)
        .shadow(
            elevation = CustomTheme.elevation.standardElevation
        )
        .focusRequester(requester)
        .onFocusChanged(onFocusChanged)
        .border(
            width = 1.dp,
            color = CustomTheme.colors.lightGray,
            shape = CustomTheme.shapes.cardRadius
        )

    // The trailing text flips passwordVisible on click, and recomposition then swaps the
    // transformation and switches the label between the dbm_show and dbm_hide strings.
    TextField(
        value = value,
        onValueChange = onTextChanged,
        label = {
            Text(
                text = label,
            )
        },
        enabled = enabled,
        isError = errorText.isNotBlank(),
        visualTransformation = visualTransformation,
        trailingIcon = {
            Text(
                text = stringResource(id = if (passwordVisible) R.string.dbm_hide else R.string.dbm_show),
                modifier = Modifier
                    .padding(end = 16.dp)
                    .clickable(
                        onClick = {
                            passwordVisible = !passwordVisible
                        }
                    ),
                style = CustomTheme.typography.mediumBold
            )
        },
        singleLine = singleLine,
        keyboardOptions = options,
        keyboardActions = actions,
        modifier = baseModifier,
        colors = colors,
    )
    // The error row sits under the password field, as in DbmTextField.
    ErrorText(errorText)
}

/**
 * Read-only field that anchors a menu. Selecting an item does not change the shown value by
 * itself; the caller must update value inside onItemSelected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DbmDropdownTextField(
    modifier: Modifier = Modifier,
    dropdownItems: List<String>,
    label: String,
    value: String,
    enabled: Boolean = true,
    errorText: String = "",
    singleLine: Boolean = true,
    onItemSelected: (String, Int) -> Unit = { _, _ -> }
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // Local open/closed flag, starting closed on each entry into composition.
    var expanded by remember {
        mutableStateOf(false)
    }
    // The box toggles expanded through onExpandedChange when the anchored field is tapped.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
    ) {
        // readOnly and an empty onValueChange mean keyboard input never alters the text;
        // menuAnchor ties the menu position and the tap-to-open behavior to this field.
        TextField(
            value = value,
            onValueChange = {},
            readOnly = true,
            enabled = enabled,
            singleLine = singleLine,
            isError = errorText.isNotBlank(),
            label = {
                Text(
                    text = label
                )
            },
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
            },
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth()
        )
        // Tapping outside the menu calls onDismissRequest, which closes it without any selection.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // A click closes the menu, then reports the item and its list position, e.g. "United
            // States" gives ("United States", 1); the index tells apart items with the same text.
            dropdownItems.forEachIndexed { index, item ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = item
                        )
                    },
                    onClick = {
                        expanded = false
                        onItemSelected(item, index)
                    }
                )
            }
        }
    }
    // The error row sits below the whole dropdown box, not inside the menu anchor.
    ErrorText(errorText)
}

/**
 * Display-only masked field with no callbacks, focus handling or reveal toggle.
 */
@Composable
fun DbmFakePasswordTextField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    errorText: String = "",
    singleLine: Boolean = true
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // Always masked; unlike DbmPasswordTextField there is no way to reveal the value.
    val visualTransformation = PasswordVisualTransformation()

    // The gray color is set in the text style; in Material 3 a color given in textStyle is used
    // over the colors' text color.
    val textStyle = CustomTheme.typography.bigStandard.copy(color = CustomTheme.colors.textGray)

    val colors = TextFieldDefaults.colors(
        focusedContainerColor = CustomTheme.colors.white,
        unfocusedContainerColor = CustomTheme.colors.white,
        disabledContainerColor = CustomTheme.colors.white,
        focusedIndicatorColor = CustomTheme.colors.transparent,
        unfocusedIndicatorColor = CustomTheme.colors.transparent,
        disabledIndicatorColor = CustomTheme.colors.transparent,
        disabledTrailingIconColor = CustomTheme.colors.textDark,
        selectionColors = TextSelectionColors(
            handleColor = CustomTheme.colors.textDark,
            backgroundColor = CustomTheme.colors.lightGray
        )
    )

    // No test tag or focus modifiers, since a disabled field cannot take focus.
    val baseModifier = Modifier
        .fillMaxWidth()
        .clip(CustomTheme.shapes.cardRadius)
        .shadow(
            elevation = CustomTheme.elevation.standardElevation
        )
        .border(
            width = 1.dp,
            color = CustomTheme.colors.lightGray,
            shape = CustomTheme.shapes.cardRadius
        )

    // Disabled and read-only: only shows a masked value, never accepts input
    TextField(
        value = value,
        onValueChange = {},
        enabled = false,
        readOnly = true,
        label = {
            Text(
                text = label,
                color = CustomTheme.colors.textGray
            )
        },
        textStyle = textStyle,
        isError = errorText.isNotBlank(),
        visualTransformation = visualTransformation,
        singleLine = singleLine,
        modifier = baseModifier,
        colors = colors
    )
    // The error row is still shown, even though the field cannot be edited.
    ErrorText(errorText)
}

/**
 * Shows a red warning icon and message below a field; blank or whitespace-only text hides the row,
 * and AnimatedVisibility animates it in and out.
 */
@Composable
fun ErrorText(errorText: String) = AnimatedVisibility(
    visible = errorText.isNotBlank(),
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A 16dp box with 1dp padding leaves a 14dp glyph; the content description is fixed
        // English text.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.dbm_ic_warning),
            contentDescription = "Warning Icon",
            modifier = Modifier
                .size(16.dp)
                .padding(1.dp),
            tint = CustomTheme.colors.red
        )

        // The message uses the same red as the icon tint so both read as one warning.
        Text(
            text = errorText,
            modifier = Modifier.padding(start = 4.dp),
            color = CustomTheme.colors.red,
            style = CustomTheme.typography.small
        )
    }
}

/**
 * Link text with a click action for each map key, placed at numbered placeholders in formatString.
 */
@Composable
fun PlaceholderText(
    modifier: Modifier = Modifier,
    formatString: String,
    textStyle: TextStyle,
    hyperLinkMap: Map<String, () -> Unit>,
) {
    // Replaces each "%N$" placeholder with the N-th map key, styled as a clickable link
    val annotatedString = buildAnnotatedString {
        // Index into formatString just past the last consumed placeholder; text before it has
        // already been appended.
        var currentPosition = 0
        // The destructured value is the map key, i.e. the link text. Keys are taken in map
        // iteration order, so the first key replaces "%1$" and the second "%2$". The search starts
        // at currentPosition, so placeholders must appear in ascending order. A missing one gives
        // -1, and the substring below then throws.
        hyperLinkMap.entries.forEachIndexed { index, (value) ->
            val startIndex =
                formatString.indexOf("%${index + 1}$", startIndex = currentPosition)
            // Example: "Read %1$ and %2$." with keys "Terms","Privacy": "%1$" is at 5, so endIndex
            // is 8 and "Read " is appended. "%2$" is then found at 13, giving endIndex 16 and
            // appending " and ". The final "." is added by the tail step.
            val endIndex = startIndex + "%${index + 1}$".length
            append(formatString.substring(currentPosition, startIndex))
            // The tag is the link text itself, so the click handler can look the action up by key;
            // the annotation string is constant and unused for lookup.
            pushStringAnnotation(
                tag = value,
                annotation = "annotation"
            )
            withStyle(
                style = SpanStyle(
                    color = CustomTheme.colors.blue,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                // The key text replaces the placeholder, so the placeholder characters never
                // appear in the output.
                append(value)
            }
            pop()
            // Skips past the placeholder so the next search and the next literal chunk start after
            // it.
            currentPosition = endIndex
        }
        // Appends any text after the last placeholder; with an empty map this appends the whole
        // string.
        if (currentPosition < formatString.length) {
            append(formatString.substring(currentPosition))
        }
    }

    val localTextStyle = textStyle.copy(textAlign = TextAlign.Center)

    // A tap reads the annotations at its character offset; taps on plain text find none and do
    // nothing, and taps on a link run the action stored under its tag.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = localTextStyle,
        onClick = { offset ->
            annotatedString.getStringAnnotations(start = offset, end = offset)
                .firstOrNull()?.let { annotation ->
                    hyperLinkMap.getValue(annotation.tag).invoke()
                }
        }
    )
}
