// Stand-in for ly.img.android.pesdk.ui.activity.ImgLyActivity (img.ly SDK), written from the app's
// callers: the base of the SDK's screens. Its StateHandler is built from the SettingsList in the
// starting Intent (ImgLyIntent.SETTINGS_LIST), or from a new one.
package ly.img.android.pesdk.ui.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class ImgLyActivity extends AppCompatActivity {
  private StateHandler stateHandler;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    PESDK.init(this);
    super.onCreate(savedInstanceState);
  }

  public synchronized StateHandler getStateHandler() {
    if (stateHandler == null) {
      SettingsList settingsList = getIntent() != null
          ? getIntent().getParcelableExtra(ImgLyIntent.SETTINGS_LIST) : null;
      stateHandler = new StateHandler(settingsList != null ? settingsList : new SettingsList());
    }
    return stateHandler;
  }

  /** The screen's configuration; the same holder as its state. */
  public StateHandler getConfig() {
    return getStateHandler();
  }
}
