// Stand-in for the img.ly photo/video editor screen, written from the app's callers (the editor
// builders and PhotoEditorActivityResultContract start it). The stand-in has no editing UI: it
// hands the source it was given back as the edited result (status EXPORT_DONE, with the settings
// it was given) and closes: copied to the output file Uri of PhotoEditorSaveSettings when one is set,
// else the result Uri is the source Uri. Without a source it returns
// RESULT_CANCELED with status CANCELED.
// Needs a manifest entry: <activity android:name="ly.img.android.pesdk.ui.activity.EditorActivity"
// android:exported="false" android:theme="@android:style/Theme.NoDisplay"/>
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import ly.img.android.IMGLYProduct;
import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.model.EditorSDKResult;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

public class EditorActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    PESDK.init(this);
    SettingsList settingsList = getIntent().getParcelableExtra(ImgLyIntent.SETTINGS_LIST);
    if (settingsList == null) {
      settingsList = new SettingsList();
    }
    String productName = getIntent().getStringExtra(ImgLyIntent.PRODUCT);
    IMGLYProduct product = productName != null ? IMGLYProduct.valueOf(productName) : IMGLYProduct.PESDK;
    Uri source = settingsList.getSettingsModel(LoadSettings.class).getSource();
    if (source == null || Uri.EMPTY.equals(source)) {
      setResult(RESULT_CANCELED,
          new EditorSDKResult.Builder(EditorSDKResult.Status.CANCELED).getIntent());
    } else {
      EditorSDKResult.Builder builder = new EditorSDKResult.Builder(EditorSDKResult.Status.EXPORT_DONE);
      builder.setSourceUri(source);
      Uri output = settingsList.getSettingsModel(PhotoEditorSaveSettings.class).getOutputUri();
      builder.setResultUri(output != null && copy(source, output) ? output : source);
      builder.setProduct(product);
      builder.setSettingsList(settingsList);
      settingsList.getSettingsModel(ProgressState.class).notifyExportFinish();
      setResult(RESULT_OK, builder.getIntent());
    }
    finish();
  }

  private boolean copy(Uri from, Uri to) {
    try (InputStream in = getContentResolver().openInputStream(from);
         OutputStream out = new FileOutputStream(to.getPath())) {
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
      return true;
    } catch (IOException | RuntimeException e) {
      return false;
    }
  }
}
