// Stand-in for ly.img.android.pesdk.VideoEditorSettingsList (img.ly VideoEditor SDK), written from
// the app's callers: the settings list handed to the video editor.
package ly.img.android.pesdk

import ly.img.android.pesdk.backend.model.state.manager.SettingsList

open class VideoEditorSettingsList : SettingsList()
