/*
 * Opens the photo editor for one image slot of a calendar page. It builds editor settings from the
 * slot's raw image URI and any saved editor settings JSON, then launches the editor contract with
 * them.
 */
package de.landavik.app.features.calendar.screens

import android.content.Context
import android.util.Size
import androidx.activity.compose.ManagedActivityResultLauncher
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.photoedit.PESDKHelper
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.state.manager.SettingsList

internal class PhotoEditorLauncher(private val page: CalendarPage, private val imageIndex: Int, private val photoEditorContract: ManagedActivityResultLauncher<SettingsList, EditorSDKResult>, private val context: Context, private val pageIndex: Int, private val realSize: () -> Size) : () -> Unit {
    override fun invoke() {
        val image = page.imageList[imageIndex]
        val settingsList: SettingsList = PESDKHelper(true).apply {
            setSourceImage(image?.rawImageUri.toString())
            // Output files get a page-image prefix: for example, page 2 and image 1 give "2-1".
            appendFilePrefix(context, "$pageIndex-$imageIndex")
            // realSize is evaluated here, at click time, and its width and height fix the crop
            // aspect.
            realSize().let { setForceCropAspect(it.width, it.height) }
        }.build(image?.pesdkSettingsJson)

        photoEditorContract.launch(settingsList)
        settingsList.release()
    }
}
