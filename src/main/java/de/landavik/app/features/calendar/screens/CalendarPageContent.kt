package de.landavik.app.features.calendar.screens

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import de.landavik.app.R
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.features.calendar.ui.CalendarPageItem
import de.landavik.app.features.calendar.ui.FocusedTextView
import de.landavik.app.features.shared.PhotoPickerContract
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.state.manager.SettingsList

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
