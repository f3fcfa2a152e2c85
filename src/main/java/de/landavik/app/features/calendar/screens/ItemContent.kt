package de.landavik.app.features.calendar.screens

import android.content.Context
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import de.landavik.app.R
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.features.calendar.ui.CalendarPageItem

/** Renders a single calendar page row of the customization list */
internal class ItemContent(
    private val items: List<Any>,
    private val pageTitles: Array<String>,
    private val onResolutionInsufficient: (Int, Context) -> Unit,
    private val lastInteractedImageIndex: MutableIntState,
    private val lastInteractedPageIndex: MutableIntState,
    private val context: Context,
    private val photoPickerContract: ManagedActivityResultLauncher<Any?, Any>,
    private val photoEditorContract: ManagedActivityResultLauncher<Any?, Any>,
    private val currentItemIndexState: State<Int>,
    private val focusedTextView: MutableState<View?>,
    private val isFontAdjustmentVisible: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry in items must be a CalendarPage, or this cast throws. pageTitles needs an
        // entry for each index above 0.
        val page = items[index] as CalendarPage

        // The first page is the cover and uses its own label
        val currentItemTitle = if (index == 0) stringResource(R.string.label_cover) else pageTitles[index]
        val title = page.title
        val text = page.text
        val currentItemLayout = page.style
        val currentItemTemplateUri = page.templateImageUri
        val currentItemHexColor = page.backgroundColorHex
        val currentItemImages = page.imageList
        // Reading the state here recomposes the row whenever the current index changes.
        val isActive = currentItemIndexState.value == index

        // The focus and font callbacks are remembered without keys, so they keep the first
        // focusedTextView and isFontAdjustmentVisible they were given.
        CalendarPageItem(
            pageTitle = currentItemTitle,
            title = title,
            text = text,
            style = currentItemLayout,
            templateImageUri = currentItemTemplateUri,
            backgroundColorHex = currentItemHexColor,
            imageList = currentItemImages,
            isBgImageLoading = true,
            isActive = isActive,
            onResolutionInsufficient = remember(onResolutionInsufficient, index) {
                // The callback is rebuilt only when the handler or the row index changes.
                resolutionInsufficientCallback(onResolutionInsufficient, index)
            },
            onImageClick = remember(
                lastInteractedImageIndex,
                lastInteractedPageIndex,
                index,
                context,
                page,
                photoPickerContract,
                photoEditorContract
            ) {
                // Keying on page rebuilds the picker callback when the row's page changes, so it
                // never acts on an older page.
                pageImagePickerCallback(
                    pageIndex = index,
                    context = context,
                    currentItem = page,
                    lastInteractedImageIndex = lastInteractedImageIndex,
                    lastInteractedPageIndex = lastInteractedPageIndex,
                    photoPickerContract = photoPickerContract,
                    photoEditorContract = photoEditorContract
                )
            },
            onFocusClear = remember { focusClearCallback(focusedTextView, isFontAdjustmentVisible) },
            onFontAdjustClose = remember { fontAdjustmentDismissCallback(focusedTextView, isFontAdjustmentVisible) }
        )
    }
}
