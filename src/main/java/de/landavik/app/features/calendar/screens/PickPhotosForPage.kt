/*
 * Launches the photo picker for a page slot. The number of photos that can be chosen is capped at
 * the slots from the clicked one to the end of the page's layout.
 */
package de.landavik.app.features.calendar.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.features.shared.PhotoPickerContract
import kotlin.ranges.coerceAtLeast

internal class PickPhotosForPage(private val page: CalendarPage, private val imageIndex: Int, private val photoPickerContract: ManagedActivityResultLauncher<PhotoPickerContract.Options, List<@JvmSuppressWildcards Uri>>) : (Boolean) -> Unit {
    override fun invoke(isPhotoSelectionAllowedOrNeeded: Boolean) {
        // At least one pick is always allowed: with imageCount 4, index 1 gives 3, while index 5
        // gives -1, which is raised to 1.
        val remainingImageCount = (page.style.imageCount - imageIndex).coerceAtLeast(1)
        photoPickerContract.launch(
            PhotoPickerContract.Options(
                maxItems = remainingImageCount,
                isPhotoSelectionAllowedOrNeeded = isPhotoSelectionAllowedOrNeeded
            )
        )
    }
}
