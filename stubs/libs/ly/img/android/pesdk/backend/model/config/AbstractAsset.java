// Stand-in for the img.ly SDK's asset base class, written from the app's callers: an asset has an id.
package ly.img.android.pesdk.backend.model.config;

public abstract class AbstractAsset {
  private final String id;

  protected AbstractAsset(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }
}
