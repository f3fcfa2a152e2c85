// Stand-in for ly.img.android.pesdk.ui.activity.PhotoEditorActivityResultContract (img.ly SDK),
// written from the app's callers: starts the (stand-in) editor with a SettingsList and reads its
// EditorSDKResult.
package ly.img.android.pesdk.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import ly.img.android.IMGLYProduct;
import ly.img.android.pesdk.backend.model.EditorSDKResult;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

public class PhotoEditorActivityResultContract
    extends ActivityResultContract<SettingsList, EditorSDKResult> {

  @Override
  public Intent createIntent(Context context, SettingsList input) {
    return new Intent(context, EditorActivity.class)
        .putExtra(ImgLyIntent.SETTINGS_LIST, EditorBuilder.snapshot(input))
        .putExtra(ImgLyIntent.PRODUCT, IMGLYProduct.PESDK.name());
  }

  @Override
  public EditorSDKResult parseResult(int resultCode, Intent intent) {
    return new EditorSDKResult(intent);
  }
}
