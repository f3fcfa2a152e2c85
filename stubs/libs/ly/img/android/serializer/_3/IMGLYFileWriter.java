// Stand-in for ly.img.android.serializer._3.IMGLYFileWriter (img.ly SDK), written from the app's
// callers: writes the settings of a SettingsList as JSON (the editor source, the chosen filter and
// the video export settings), so that IMGLYFileReader can restore them later.
package ly.img.android.serializer._3;

import android.net.Uri;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a flat JSON object of its own: version "3", the editor source, the output URI, the filter
 * id and intensity, and the video export settings. The img.ly writer emits the SDK's serialization
 * layout instead, with a meta block and an operations list covering the whole edit.
 */
public class IMGLYFileWriter {
  static final String VERSION = "3";

  private final SettingsList settingsList;

  public IMGLYFileWriter(SettingsList settingsList) {
    this.settingsList = settingsList;
  }

  public String writeJsonAsString() {
    try {
      JSONObject root = new JSONObject();
      root.put("version", VERSION);
      if (settingsList == null) {
        return root.toString();
      }
      LoadSettings load = settingsList.peekSettingsModel(LoadSettings.class);
      if (load != null && load.getSource() != null) {
        Uri source = load.getSource();
        root.put("source", source.toString());
      }
      PhotoEditorSaveSettings photoSave = settingsList.peekSettingsModel(PhotoEditorSaveSettings.class);
      if (photoSave != null && photoSave.getOutputUri() != null) {
        root.put("output", photoSave.getOutputUri().toString());
      }
      FilterSettings filter = settingsList.peekSettingsModel(FilterSettings.class);
      if (filter != null) {
        root.put("filter", new JSONObject()
            .put("id", filter.getFilter().getId())
            .put("intensity", (double) filter.getIntensity()));
      }
      VideoEditorSaveSettings save = settingsList.peekSettingsModel(VideoEditorSaveSettings.class);
      if (save != null) {
        JSONObject export = new JSONObject()
            .put("bitRate", save.getBitRate())
            .put("outputMode", save.getOutputMode().name())
            .put("format", save.getVideoExportFormat().name());
        if (save.getGalleryDirectory() != null) {
          export.put("galleryDirectory", save.getGalleryDirectory());
        }
        root.put("export", export);
      }
      return root.toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }
}
