// Stand-in for ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface (img.ly
// SDK), written from the app's callers: anything that hands out settings models by class.
package ly.img.android.pesdk.backend.model.state.manager;

public interface SettingsHolderInterface {
  <T extends StateObservable> T getSettingsModel(Class<T> type);
}
