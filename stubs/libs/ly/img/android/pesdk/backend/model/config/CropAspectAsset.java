// Stand-in for ly.img.android.pesdk.backend.model.config.CropAspectAsset (img.ly SDK), written from
// the app's callers: a crop ratio width:height; with fixedOutputSize the crop is exported at
// exactly width x height pixels.
package ly.img.android.pesdk.backend.model.config;

public class CropAspectAsset extends AbstractAsset {
  private final int width;
  private final int height;
  private final boolean fixedOutputSize;

  public CropAspectAsset(String id, int width, int height, boolean fixedOutputSize) {
    super(id);
    this.width = width;
    this.height = height;
    this.fixedOutputSize = fixedOutputSize;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public boolean isFixedOutputSize() {
    return fixedOutputSize;
  }
}
