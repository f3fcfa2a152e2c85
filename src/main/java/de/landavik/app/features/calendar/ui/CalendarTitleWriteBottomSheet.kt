/*
 * Shows a modal bottom sheet for editing a calendar page's title and body text, each with its own
 * font and colour, and hands the results back only when the user confirms. The outer composable
 * hosts the content in a ModalBottomSheet with no drag handle and zero window insets. The content
 * keeps local drafts of text, font and colour for both fields, seeded once from the given models.
 * Whichever field last gained focus decides which draft the font and colour controls change. The
 * round button sends both drafts through the callbacks and then dismisses, while the title bar's
 * close only dismisses and discards the drafts.
 */
package de.landavik.app.features.calendar.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import de.landavik.app.analytics.Braze
import de.landavik.app.arch.domain.billing.InAppPurchaseManager
import de.landavik.app.arch.domain.calendar.CalendarOrientation
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.features.shared.compose.hideWithAnimation
import de.landavik.app.model.ImageModel
import de.landavik.app.model.TextModel
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFonts
import de.landavik.app.ui.base.compose.elements.MPCRoundButton
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.common.compose.elements.BottomSheetTitle
import de.landavik.app.ui.common.compose.elements.FontAdjustment
import de.landavik.app.ui.common.compose.elements.FontAdjustmentButtons
import de.landavik.app.ui.common.compose.elements.FontAdjustmentMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import org.koin.compose.koinInject

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun CalendarTitleWriteBottomSheet(
    sheetState: SheetState,

    /*Data required to render editing screen*/
    style:CalendarPage.Style,
    templateImageUri: Uri,
    images: Map<Int, ImageModel>,
    focusedTextView: FocusedTextView = FocusedTextView.TITLE,
    title: TextModel?,
    text: TextModel?,

    /*Functions for interaction callbacks*/
    onTextChanged: (text: String, font: CustomFonts, color: CustomColors) -> Unit,
    onTitleTextChanged: (text: String, font: CustomFonts, color: CustomColors) -> Unit,
    onDismiss: () -> Unit
) {
    // Scope tied to this composition, used to run the sheet's hide animation before the caller's
    // dismiss callback.
    val scope = rememberCoroutineScope()
    // Swipe-down or outside-tap dismissal calls onDismiss directly, without the extra animated
    // hide used by the content's own buttons.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = CustomTheme.shapes.bottomSheetRadius,
        dragHandle = {},
        contentWindowInsets = { WindowInsets(0.dp) },
    ) {
        // The content's onDismiss (close icon and confirm button) first animates the sheet hidden
        // and only then calls the caller's onDismiss.
        CalendarTitleWriteBottomSheetContent(
            style = style,
            templateImageUri = templateImageUri,
            images = images,
            focusedTextView = focusedTextView,
            title = title,
            text = text,
            onTextChanged = onTextChanged,
            onTitleTextChanged = onTitleTextChanged,
            onDismiss = {
                sheetState.hideWithAnimation(scope) { onDismiss() }
            }
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun CalendarTitleWriteBottomSheetContent(
    style: CalendarPage.Style,
    templateImageUri: Uri,
    images: Map<Int, ImageModel>,
    focusedTextView: FocusedTextView,
    title: TextModel?,
    text: TextModel?,
    onTextChanged: (text: String, font: CustomFonts, color: CustomColors) -> Unit,
    onTitleTextChanged: (text: String, font: CustomFonts, color: CustomColors) -> Unit,
    onDismiss: () -> Unit,
) {
    // Seeded from focusedTextView on first composition only; later changes to that parameter are
    // ignored because remember has no key.
    val focus = remember { mutableStateOf(focusedTextView) }
    // The font controls open on the typeface tab; FontAdjustmentButtons switches this between
    // modes.
    val fontAdjustmentMode = remember { mutableStateOf(FontAdjustmentMode.TYPE_FACE) }

    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()

    // Read during composition, so the composable recomposes and restarts the effect below whenever
    // the keyboard shows or hides.
    val isKeyboardOpen = WindowInsets.isImeVisible
    // Subscription-only fonts and colours are offered only while the subscription is active.
    val hasSubscription by koinInject<InAppPurchaseManager>().subscriptionActiveStateFlow.collectAsState()

    // Runs only when the keyboard opens. The scroll is launched in the remembered scope, so it
    // keeps running even if the keyboard closes again and this effect is cancelled.
    LaunchedEffect(isKeyboardOpen) {
        if (isKeyboardOpen) {
            scope.launch {
                // maxValue is read after the wait rather than at launch, so the scroll target
                // comes from the layout as it is after the delay.
                delay(200)
                scrollState.animateScrollTo(scrollState.maxValue)
            }
        }
    }

    // Draft title state, seeded once from title; a null model falls back to empty text, BLACK and
    // ROBOTO. Later changes to title do not reach these drafts.
    val editTitle = remember { mutableStateOf(title?.backText ?: "") }
    val editTitleColor = remember { mutableStateOf(title?.fontColor ?: CustomColors.BLACK) }
    val editTitleFont = remember { mutableStateOf(title?.font ?: CustomFonts.ROBOTO) }

    // Draft body text state with the same null fallbacks and one-time seeding as the title drafts.
    val editText = remember { mutableStateOf(text?.backText ?: "") }
    val editTextColor = remember { mutableStateOf(text?.fontColor ?: CustomColors.BLACK) }
    val editTextFont = remember { mutableStateOf(text?.font ?: CustomFonts.ROBOTO) }

    // systemBarsPadding and imePadding come before verticalScroll, so the scrollable viewport
    // shrinks while the keyboard is open instead of content sliding under it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(CustomTheme.colors.white)
            .systemBarsPadding()
            .imePadding()
            .verticalScroll(scrollState)
            .clipToBounds(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // zIndex 1 with a white background lets the title bar draw over the upper part of the text
        // preview that the layout below shifts up behind it.
        BottomSheetTitle(
            modifier = Modifier
                .background(CustomTheme.colors.white)
                .zIndex(1f)
                .padding(bottom = 16.dp),
            title = stringResource(de.landavik.app.R.string.frag_write_title),
            onDismiss = onDismiss,
        )

        // Pulls the preview up so only its lower part stays visible
        val textPreviewModifier = Modifier.fillMaxWidth().layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            val height = placeable.height
            // Shifts the preview up by 65 % of its height in portrait or 60 % otherwise; a 1000 px
            // portrait preview gives offset -650.
            val offsetHeight = -(height * if (style.orientation == CalendarOrientation.PORTRAIT) 0.65f else 0.60f).roundToInt()
            // Reports the shortened height (1000 - 650 = 350 in that example) and places the
            // content 650 px above its slot, so only the lower part takes up space.
            layout(placeable.width, height + offsetHeight) {
                placeable.placeRelative(0, offsetHeight)
            }
        }
        // Typing only updates the drafts. The focus callbacks act only when a field gains focus,
        // so losing focus keeps the last focused field selected.
        CalendarTextEdit(
            modifier = textPreviewModifier,
            style = style,
            titleText = editTitle.value,
            titleFont = editTitleFont.value,
            titleFontColor = editTitleColor.value,
            textText = editText.value,
            textFont = editTextFont.value,
            textFontColor = editTextColor.value,
            templateImageUri = templateImageUri,
            images = images,
            onTitleChanged = {
                editTitle.value = it
            },
            onTextChanged = {
                editText.value = it
            },
            onTitleFocusChanged = { if(it) focus.value = FocusedTextView.TITLE },
            onTextFocusChanged = { if(it) focus.value = FocusedTextView.TEXT }
        )
        //<editor-fold desc="Portrait Menu">
        FontAdjustmentButtons(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            currentFontAdjustmentMode = fontAdjustmentMode.value,
            includeBackColorAdjustment = false,
            horizontalArrangement = Arrangement.SpaceEvenly,
            onClicked = { fontAdjustmentMode.value = it }
        )

        // The controls show and change the body text draft when TEXT has focus and the title draft
        // in every other case.
        FontAdjustment(
            selectedMode = fontAdjustmentMode.value,
            selectedColor = if(focus.value == FocusedTextView.TEXT) editTextColor.value else editTitleColor.value,
            selectedFont = if(focus.value == FocusedTextView.TEXT) editTextFont.value else editTitleFont.value,
            hasSubscription = hasSubscription,
            showSizeSettings = false,
            onFontClick = {
                if(focus.value == FocusedTextView.TEXT) {
                    // Only the draft changes here; nothing reaches the caller until the round
                    // button is pressed.
                    editTextFont.value = it
                } else {
                    editTitleFont.value = it
                }
            },
            onFontColorClick = {
                if(focus.value == FocusedTextView.TEXT) {
                    // As with fonts, the colour pick stays in the draft of the focused field until
                    // confirmation.
                    editTextColor.value = it
                } else {
                    editTitleColor.value = it
                }
            },
        ) { adjustmentMode ->
            val name = when (adjustmentMode) {
                // The trailing lambda maps TYPE_FACE to "Font Selection" and every other mode to
                // "Font Color" as the event name.
                FontAdjustmentMode.TYPE_FACE -> "Font Selection"
                else -> "Font Color"
            }
            // Records a subscription click with the name chosen above.
            Braze.clickedSubscription(name)
        }
        //</editor-fold>

        MPCRoundButton(
            modifier = Modifier
                .padding(end = 16.dp)
                .align(Alignment.End),
            onClick = {
                onTextChanged(editText.value, editTextFont.value, editTextColor.value)
                onTitleTextChanged(editTitle.value, editTitleFont.value, editTitleColor.value)
                onDismiss()
            }
        )
    }
}

@Composable
private fun PreviewCalendarTitleWriteBottomSheetContent() = MPCTheme {

}
