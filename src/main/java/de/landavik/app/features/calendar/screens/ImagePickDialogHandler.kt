/*
 * Handles a click on an image slot of one calendar page. It stores which page and image were last
 * touched in shared Compose int states, then opens the image pick dialog. The dialog's gallery
 * action launches the photo picker through PickPhotosForPage, and its edit action opens the editor
 * through PhotoEditorLauncher; both are bound to the clicked index.
 */
package de.landavik.app.features.calendar.screens

import android.content.Context
import android.net.Uri
import android.util.Size
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.features.shared.PhotoPickerContract
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.state.manager.SettingsList

internal class ImagePickDialogHandler(private val pageIndex: Int, private val context: Context, private val page: CalendarPage, private val lastInteractedImageIndex: MutableIntState, private val lastInteractedPageIndex: MutableIntState, private val photoPickerContract: ManagedActivityResultLauncher<PhotoPickerContract.Options, List<@JvmSuppressWildcards Uri>>, private val photoEditorContract: ManagedActivityResultLauncher<SettingsList, EditorSDKResult>) : (Int, () -> Size) -> Unit {
    override fun invoke(clickedImageIndex: Int, realSize: () -> Size) {
        // Both indices are written before the dialog opens, so the shared states already point at
        // this slot whichever action is chosen.
        lastInteractedImageIndex.intValue = clickedImageIndex
        lastInteractedPageIndex.intValue = pageIndex
        // Edit is offered only when the slot already holds an image. realSize is passed on
        // unevaluated and is read only if edit is chosen.
        showImagePickDialog(context,
            showEditOption = page.imageList[clickedImageIndex] != null,
            onGalleryClick = PickPhotosForPage(page, clickedImageIndex, photoPickerContract),
            onEditClick = PhotoEditorLauncher(page, clickedImageIndex, photoEditorContract, context, pageIndex, realSize)
        )
    }
}
