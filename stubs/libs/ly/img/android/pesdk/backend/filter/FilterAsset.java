// Stand-in for ly.img.android.pesdk.backend.filter.FilterAsset (img.ly SDK), written from the
// app's callers: a filter by id with its intensity defaults. The stand-in renders no filter.
package ly.img.android.pesdk.backend.filter;

import ly.img.android.pesdk.backend.model.config.AbstractAsset;

public class FilterAsset extends AbstractAsset {
  public static final String NONE_ID = "imgly_filter_none";

  private final float defaultIntensityValue;
  private final float neutralStartPoint;
  private final boolean intensityConfig;

  /** A filter with an intensity slider from neutralStartPoint, starting at defaultIntensityValue. */
  public FilterAsset(String id, float defaultIntensityValue, float neutralStartPoint) {
    super(id);
    this.defaultIntensityValue = defaultIntensityValue;
    this.neutralStartPoint = neutralStartPoint;
    this.intensityConfig = true;
  }

  /** A filter without an intensity setting. */
  public FilterAsset(String id) {
    super(id);
    this.defaultIntensityValue = 1f;
    this.neutralStartPoint = 0f;
    this.intensityConfig = false;
  }

  /** The "no filter" entry. */
  public static FilterAsset createNone() {
    return new FilterAsset(NONE_ID);
  }

  public float getDefaultIntensityValue() {
    return defaultIntensityValue;
  }

  public float getNeutralStartPoint() {
    return neutralStartPoint;
  }

  public boolean hasIntensityConfig() {
    return intensityConfig;
  }
}
