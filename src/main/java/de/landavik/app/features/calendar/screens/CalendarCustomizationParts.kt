package de.landavik.app.features.calendar.screens

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.features.calendar.ui.CalendarPageItem
import de.landavik.app.features.calendar.ui.FocusedTextView
import de.landavik.app.features.calendar.viewmodel.CalendarCustomizationUiState
import de.landavik.app.features.shared.PhotoPickerContract
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.Style
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.state.manager.SettingsList

/** "page / 13" in the top bar for the page in the middle of the list; nothing while none is. */
@Composable
internal fun RowScope.PageIndicator(currentItemIndex: Int) {
    if (currentItemIndex != -1) {
        MPCBasicText(
            "${currentItemIndex + 1} / 13",
            modifier = Modifier.align(Alignment.CenterVertically).padding(end = 16.dp),
            style = Style.TITLE,
        )
    }
}

/** The Done button under the pages; enabled once every page holds its photos. */
@Composable
internal fun ContinueButtonContent(uiState: CalendarCustomizationUiState, onContinueClick: () -> Unit) =
    CalendarCustomizationDoneButton(uiState, onContinueClick)()

/** The text of the low-resolution banner. */
@Composable
internal fun LowResolutionWarningText() = Column { CalendarCustomizationWarning() }

/**
 * One page row of the customization list: the cover (index 0) or a month (index 1..12, titled
 * pageTitles[index], as in the arrangement sheet). Only the page in the middle of the list is
 * shown enabled. Tapping a photo slot opens the pick dialog for that page and slot; tapping the
 * title or text opens the font adjustment for it.
 */
@Composable
internal fun CalendarPageContent(
    index: Int,
    page: CalendarPage,
    pageTitles: Array<String>,
    onResolutionInsufficient: (Int, Boolean) -> Unit,
    lastInteractedImageIndex: MutableIntState,
    lastInteractedPageIndex: MutableIntState,
    context: Context,
    contract: ManagedActivityResultLauncher<PhotoPickerContract.Options, List<@JvmSuppressWildcards Uri>>,
    editorContract: ManagedActivityResultLauncher<SettingsList, EditorSDKResult>,
    currentItemIndex: Int,
    focusedTextView: MutableState<FocusedTextView>,
    isFontAdjustmentVisible: MutableState<Boolean>,
) {
    CalendarPageItem(
        headerText = if (index == 0) stringResource(R.string.label_cover) else pageTitles[index],
        title = page.title,
        text = page.text,
        pageStyle = page.style,
        pageTemplateImage = page.templateImageUri,
        backgroundColorHex = page.backgroundColorHex,
        images = page.imageList,
        enabled = currentItemIndex == index,
        onResolutionInsufficient = remember(onResolutionInsufficient, index) {
            ResolutionInsufficientCallback(onResolutionInsufficient, index)
        },
        // Keyed on page, so the callback never acts on an older version of the row's page.
        onImageClick = remember(index, context, page, contract, editorContract) {
            ImagePickDialogHandler(
                index, context, page, lastInteractedImageIndex, lastInteractedPageIndex, contract, editorContract
            )
        },
        onTitleClick = remember { OpenTitleFontAdjustment(focusedTextView, isFontAdjustmentVisible) },
        onTextClick = remember { OpenTextFontAdjustment(focusedTextView, isFontAdjustmentVisible) },
    )
}
