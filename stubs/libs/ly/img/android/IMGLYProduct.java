// Stand-in for ly.img.android.IMGLYProduct, written from the app's callers.
// The stand-in editor renders no effects, so it reports no feature as available (a licensed
// SDK would answer from its licence; the stand-in has none).
package ly.img.android;

public enum IMGLYProduct {
  PESDK,
  VESDK;

  public boolean hasFeature(Feature feature) {
    return false;
  }
}
