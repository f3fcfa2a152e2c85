// Stand-in for ly.img.android.Feature (img.ly SDK feature flags), written from the app's callers.
package ly.img.android;

public enum Feature {
  FILTER
}
