// Stand-in for ly.img.android.serializer._3.IMGLYFileReader (img.ly SDK), written from the app's
// callers: reads JSON written by IMGLYFileWriter back into a settings holder. With
// readSource false the holder keeps its own editor source.
package ly.img.android.serializer._3;

import android.net.Uri;
import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.model.constant.OutputMode;
import ly.img.android.pesdk.backend.model.constant.VideoExportFormat;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads only the flat keys this stub's IMGLYFileWriter produces (source, output, filter and
 * export). The img.ly reader parses the SDK's own serialization layout, with a meta block and an
 * operations list covering the whole edit, so a file written by the real SDK would not be restored
 * by this stub.
 */
public class IMGLYFileReader {
  private final SettingsHolderInterface settings;

  public IMGLYFileReader(SettingsHolderInterface settings) {
    this.settings = settings;
  }

  /** Throws IllegalArgumentException when the text is not settings JSON. */
  public void readJson(String json, boolean readSource) {
    JSONObject root;
    try {
      root = new JSONObject(json);
    } catch (JSONException e) {
      throw new IllegalArgumentException("Not IMGLY settings JSON", e);
    }
    if (settings == null) {
      return;
    }
    if (readSource && root.has("source")) {
      settings.getSettingsModel(LoadSettings.class).setSource(Uri.parse(root.optString("source")));
    }
    if (readSource && root.has("output")) {
      settings.getSettingsModel(PhotoEditorSaveSettings.class).setOutputToUri(Uri.parse(root.optString("output")));
    }
    JSONObject filter = root.optJSONObject("filter");
    if (filter != null) {
      String id = filter.optString("id", FilterAsset.NONE_ID);
      FilterAsset asset = settings.getSettingsModel(AssetConfig.class)
          .getAssetMap(FilterAsset.class).get(id);
      FilterSettings filterSettings = settings.getSettingsModel(FilterSettings.class);
      filterSettings.setFilter(asset != null ? asset : new FilterAsset(id));
      filterSettings.setIntensity((float) filter.optDouble("intensity",
          filterSettings.getFilter().getDefaultIntensityValue()));
    }
    JSONObject export = root.optJSONObject("export");
    if (export != null) {
      VideoEditorSaveSettings save = settings.getSettingsModel(VideoEditorSaveSettings.class);
      save.setBitRate(export.optInt("bitRate", save.getBitRate()));
      save.setOutputMode(OutputMode.valueOf(
          export.optString("outputMode", save.getOutputMode().name())));
      save.setVideoExportFormat(VideoExportFormat.valueOf(
          export.optString("format", save.getVideoExportFormat().name())));
      if (export.has("galleryDirectory")) {
        save.setOutputToGallery(export.optString("galleryDirectory"));
      }
    }
  }
}
