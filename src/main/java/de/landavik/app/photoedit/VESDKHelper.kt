/*
 * Configures and launches a video editor activity from the IMG.LY SDK. A single settings list is
 * built when the helper is constructed. It fixes the main menu tools, the filter, font, overlay
 * and sticker assets, MP4 export into the DCIM gallery folder, and four crop sizes. setSourceVideo
 * writes the input into that same list, and either startVideoEditor overload launches the editor
 * with it, so the source must be set before launching. The editor's result comes back to the
 * calling activity under VESDK_REQUEST.
 */
package de.landavik.app.photoedit

import android.app.Activity
import android.net.Uri
import android.os.Environment
import de.landavik.app.R
import ly.img.android.pesdk.VideoEditorSettingsList
import ly.img.android.pesdk.assets.filter.basic.FilterPackBasic
import ly.img.android.pesdk.assets.font.basic.FontPackBasic
import ly.img.android.pesdk.assets.overlay.basic.OverlayPackBasic
import ly.img.android.pesdk.assets.sticker.emoticons.StickerPackEmoticons
import ly.img.android.pesdk.assets.sticker.shapes.StickerPackShapes
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.CropAspectAsset
import ly.img.android.pesdk.backend.model.constant.OutputMode
import ly.img.android.pesdk.backend.model.constant.VideoExportFormat
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface
import ly.img.android.pesdk.ui.activity.VideoEditorBuilder
import ly.img.android.pesdk.ui.model.state.UiConfigFilter
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.panels.item.ToolItem
import ly.img.android.serializer._3.IMGLYFileReader
import java.io.File

class VESDKHelper() {

    /**
     * Built once per helper, and every later call changes or launches this same object, so a
     * source or JSON applied earlier carries over to later launches.
     */
    private val videoEditorSettingsList: VideoEditorSettingsList = createSettingsList()

    private fun createSettingsList(): VideoEditorSettingsList {
        return VideoEditorSettingsList().also {
            val mainMenuConfig = it.getSettingsModel<UiConfigMainMenu>()
            // Replaces the menu with exactly these eight tools in this order; a tool left out here
            // does not appear in the editor.
            mainMenuConfig.setToolList(
                ToolItem(
                    "imgly_tool_filter",
                    R.string.pesdk_filter_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_filters)
                ),
                ToolItem(
                    "imgly_tool_trim",
                    R.string.vesdk_video_trim_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_trim)
                ),
                ToolItem(
                    "imgly_tool_adjustment",
                    R.string.pesdk_adjustments_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_adjust)
                ),
                ToolItem(
                    "imgly_tool_sticker_selection",
                    R.string.pesdk_sticker_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_sticker)
                ),
                ToolItem(
                    "imgly_tool_text",
                    R.string.pesdk_text_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_text)
                ),
                ToolItem(
                    "imgly_tool_overlay",
                    R.string.pesdk_overlay_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_overlay)
                ),
                ToolItem(
                    "imgly_tool_brush",
                    R.string.pesdk_brush_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_brush)
                ),
                ToolItem(
                    "imgly_tool_focus",
                    R.string.pesdk_focus_title_name,
                    ImageSource.create(R.drawable.imgly_icon_tool_focus)
                )
            )
            val filterConfig = it.getSettingsModel<UiConfigFilter>()
            filterConfig.setFilterList(FilterPackBasic.getFilterPack())

            val textConfig = it.getSettingsModel<UiConfigText>()
            textConfig.setFontList(FontPackBasic.getFontPack())

            val overlayConfig = it.getSettingsModel<UiConfigOverlay>()
            overlayConfig.setOverlayList(OverlayPackBasic.getOverlayPack());

            val stickerConfig = it.getSettingsModel<UiConfigSticker>()
            stickerConfig.setStickerLists(
                StickerPackEmoticons.getStickerCategory(),
                StickerPackShapes.getStickerCategory()
            )

            // Export settings: always export, saved to the gallery
            val saveSettings = it.getSettingsModel<VideoEditorSaveSettings>()

            saveSettings.bitRate = EXPORT_BITRATE
            saveSettings.outputMode = OutputMode.EXPORT_ALWAYS
            saveSettings.videoExportFormat = EXPORT_FORMAT
            // DIRECTORY_DCIM is Android's standard camera folder name, so exported videos land in
            // the public DCIM directory rather than app-private storage.
            saveSettings.setOutputToGallery(Environment.DIRECTORY_DCIM)

            // Crop aspect ratios offered in the editor
            val assetConfig = it.getSettingsModel<AssetConfig>()

            // Clearing first drops the SDK's default ratios, so only the four entries below are
            // offered: two portrait 9:16 sizes (720×1280, 1080×1920) and their landscape 16:9
            // counterparts.
            assetConfig.getAssetMap(CropAspectAsset::class.java)
                .clear()
                .add(
                    CropAspectAsset("crop_720_1280", 720, 1280, true),
                    CropAspectAsset("crop_1080_1920", 1080, 1920, true),
                    CropAspectAsset("crop_1280_720", 1280, 720, true),
                    CropAspectAsset("crop_1920_1080", 1920, 1080, true)
                )
        }
    }

    /**
     * Callers pass either a path or a Uri by name; whichever is set is stored as the editor's
     * input.
     */
    fun setSourceVideo(
        sourceFile: String = "",
        sourceUri: Uri = Uri.EMPTY) {

        val loadSettings = videoEditorSettingsList.getSettingsModel<LoadSettings>()

        loadSettings.source = if (sourceFile.isNotEmpty()) Uri.fromFile(File(sourceFile)) else sourceUri
    }

    fun startVideoEditor(activity: Activity) {
        VideoEditorBuilder(activity)
            .setSettingsList(videoEditorSettingsList)
            .startActivityForResult(activity, VESDK_REQUEST)
    }

    /**
     * A call with only an activity resolves to the one-parameter overload above, because Kotlin
     * prefers the candidate that needs no default arguments. This body therefore runs only when a
     * JSON argument is passed explicitly, null included.
     */
    fun startVideoEditor(activity: Activity, activeSettingsJson: String? = null) {

        // Null, empty or whitespace-only JSON skips the reader and leaves the settings as
        // configured.
        if (!activeSettingsJson.isNullOrBlank())
            // The reader is given the held settings list, so the parsed values go into the same
            // object that is launched below.
            IMGLYFileReader(
                videoEditorSettingsList as SettingsHolderInterface?
            ).readJson(activeSettingsJson, false)

        VideoEditorBuilder(activity)
            .setSettingsList(this.videoEditorSettingsList)
            .startActivityForResult(activity, VESDK_REQUEST)
    }

    companion object {
//Configuration settings
        private const val EXPORT_BITRATE = 5000000
        private val EXPORT_FORMAT: VideoExportFormat =
            VideoExportFormat.MP4

// File constants
        private const val CACHE_FOLDER_NAME = "PESDK_CACHE"
        private const val CACHE_FILE_PREFIX = "CACHE_"
        private const val EXPORT_FOLDER_NAME = "LandaVik Photos"
        private const val EDIT_FILE_PREFIX = "EDIT_"
        /**
         * Request code passed to startActivityForResult; the calling activity compares it in
         * onActivityResult to pick out this editor's result.
         */
        const val VESDK_REQUEST = 18658
    }
}
