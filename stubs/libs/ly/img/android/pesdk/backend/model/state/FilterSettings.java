// Stand-in for ly.img.android.pesdk.backend.model.state.FilterSettings (img.ly SDK), written from
// the app's callers: the chosen filter and its intensity.
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

/**
 * Keeps the chosen filter (null resets it to none) and its intensity; each setter notifies
 * listeners.
 */
public class FilterSettings extends StateObservable {
  private FilterAsset filter = FilterAsset.createNone();
  private float intensity = filter.getDefaultIntensityValue();

  public FilterAsset getFilter() {
    return filter;
  }

  public void setFilter(FilterAsset filter) {
    this.filter = filter != null ? filter : FilterAsset.createNone();
    dispatchEvent("FilterSettings.FILTER");
  }

  public float getIntensity() {
    return intensity;
  }

  public void setIntensity(float intensity) {
    this.intensity = intensity;
    dispatchEvent("FilterSettings.INTENSITY");
  }
}
