/*
 * Serves as the item content for a lazy list, turning a row index into a CalendarPageContent call.
 * Every row gets the same page titles, callbacks, context, photo picker and editor launchers, and
 * mutable state holders captured at construction. Because the last interacted image and page
 * indexes, the focused text view and the font adjustment visibility are single shared instances, a
 * write made while one row is shown is seen by every other row that reads them. Only the index and
 * the page taken from items differ from row to row.
 */
package de.landavik.app.features.calendar.screens

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.features.calendar.ui.FocusedTextView
import de.landavik.app.features.shared.PhotoPickerContract
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.state.manager.SettingsList

/** Renders a single calendar page row of the customization list */
internal class ItemContent(
    private val items: List<Any>,
    private val pageTitles: Array<String>,
    private val onResolutionInsufficient: (Int, Boolean) -> Unit,
    private val lastInteractedImageIndex: MutableIntState,
    private val lastInteractedPageIndex: MutableIntState,
    private val context: Context,
    private val photoPickerContract: ManagedActivityResultLauncher<PhotoPickerContract.Options, List<@JvmSuppressWildcards Uri>>,
    private val photoEditorContract: ManagedActivityResultLauncher<SettingsList, EditorSDKResult>,
    private val currentItemIndexState: State<Int>,
    private val focusedTextView: MutableState<FocusedTextView>,
    private val isFontAdjustmentVisible: MutableState<Boolean>
) {

    /**
     * The scope argument is accepted to fit the lazy item signature but is not passed on. Any
     * index past the end of items throws. For index 3, the row shows items[3] and receives 3 as
     * its own index, alongside the current index value, say 5, so the two are separate inputs. The
     * picker launcher is passed under the name contract and the editor launcher under
     * editorContract.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry in items must be a CalendarPage, or this cast throws. Reading the index
        // state here recomposes the row whenever the current index changes.
        CalendarPageContent(
            index = index,
            page = items[index] as CalendarPage,
            pageTitles = pageTitles,
            onResolutionInsufficient = onResolutionInsufficient,
            lastInteractedImageIndex = lastInteractedImageIndex,
            lastInteractedPageIndex = lastInteractedPageIndex,
            context = context,
            contract = photoPickerContract,
            editorContract = photoEditorContract,
            currentItemIndex = currentItemIndexState.value,
            focusedTextView = focusedTextView,
            isFontAdjustmentVisible = isFontAdjustmentVisible
        )
    }
}
