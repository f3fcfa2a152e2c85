// Stand-in for ly.img.android.pesdk.backend.model.state.manager.StateHandler (img.ly SDK), written
// from the app's callers: the live settings and state of one editor or camera screen, backed by a
// SettingsList. Kotlin callers may write stateHandler[Model::class].
package ly.img.android.pesdk.backend.model.state.manager;

import android.content.Context;
import android.content.ContextWrapper;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import ly.img.android.pesdk.ui.activity.ImgLyActivity;
import ly.img.android.serializer._3.IMGLYFileReader;
import ly.img.android.serializer._3.IMGLYFileWriter;

public class StateHandler implements SettingsHolderInterface {
  private final SettingsList settingsList;

  public StateHandler(SettingsList settingsList) {
    this.settingsList = settingsList;
  }

  /** The state handler of the SDK activity a view lives in, or a new one outside of it. */
  public static StateHandler findInViewContext(Context context) {
    Context current = context;
    while (current instanceof ContextWrapper) {
      if (current instanceof ImgLyActivity) {
        return ((ImgLyActivity) current).getStateHandler();
      }
      current = ((ContextWrapper) current).getBaseContext();
    }
    return new StateHandler(new SettingsList());
  }

  @Override
  public <T extends StateObservable> T getSettingsModel(Class<T> type) {
    return settingsList.getSettingsModel(type);
  }

  public <T extends StateObservable> T getStateModel(Class<T> type) {
    return settingsList.getSettingsModel(type);
  }

  public <T extends StateObservable> T get(KClass<T> type) {
    return settingsList.getSettingsModel(JvmClassMappingKt.getJavaClass(type));
  }

  /** A copy of the current settings, independent of later changes. */
  public SettingsList createSettingsListDump() {
    SettingsList dump;
    try {
      dump = settingsList.getClass().getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      dump = new SettingsList();
    }
    new IMGLYFileReader(dump).readJson(new IMGLYFileWriter(settingsList).writeJsonAsString(), true);
    return dump;
  }
}
