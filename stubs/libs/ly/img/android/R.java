// Stand-in for the generated resource class ly.img.android.R of the img.ly SDK, written from the
// app's callers. The stand-in ships no resources of its own, so these ids are 0 (no resource).
package ly.img.android;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int imgly_unknown_source_from_gallery = 0;

    private string() {
    }
  }
}
