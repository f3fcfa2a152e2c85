// Stand-in base of the img.ly SDK's editor builders (PhotoEditorBuilder, VideoEditorBuilder),
// written from the app's callers: puts the settings into an Intent for the stand-in EditorActivity
// and starts it for a result.
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import ly.img.android.IMGLYProduct;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class EditorBuilder<B extends EditorBuilder<B>> {
  private final Activity activity;
  private final IMGLYProduct product;
  private SettingsList settingsList;

  EditorBuilder(Activity activity, IMGLYProduct product) {
    this.activity = activity;
    this.product = product;
  }

  @SuppressWarnings("unchecked")
  public B setSettingsList(SettingsList settingsList) {
    this.settingsList = settingsList;
    return (B) this;
  }

  Intent createIntent() {
    Intent intent = new Intent(activity, EditorActivity.class);
    intent.putExtra(ImgLyIntent.PRODUCT, product.name());
    if (settingsList != null) {
      intent.putExtra(ImgLyIntent.SETTINGS_LIST, snapshot(settingsList));
    }
    return intent;
  }

  /**
   * A copy of the settings as they are now, so that the editor gets them even if the caller
   * changes or releases its list after starting it.
   */
  static SettingsList snapshot(SettingsList settingsList) {
    return new StateHandler(settingsList).createSettingsListDump();
  }

  public void startActivityForResult(Activity caller, int requestCode) {
    caller.startActivityForResult(createIntent(), requestCode);
  }

  public void startActivityForResult(Fragment caller, int requestCode) {
    caller.startActivityForResult(createIntent(), requestCode);
  }
}
