// Stand-in for ly.img.android.pesdk.PhotoEditorSettingsList (img.ly PhotoEditor SDK): the settings
// list handed to the photo editor (for the app's photo editor helper).
package ly.img.android.pesdk

import ly.img.android.pesdk.backend.model.state.manager.SettingsList

open class PhotoEditorSettingsList : SettingsList()
