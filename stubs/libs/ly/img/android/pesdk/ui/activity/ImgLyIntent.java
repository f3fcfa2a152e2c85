// Stand-in for ly.img.android.pesdk.ui.activity.ImgLyIntent (img.ly SDK), written from the app's
// callers: the Intent extra keys of the editor and its result.
package ly.img.android.pesdk.ui.activity;

public final class ImgLyIntent {
  public static final String RESULT_IMAGE_URI = "ly.img.android.pesdk.RESULT_IMAGE_URI";
  public static final String SOURCE_IMAGE_URI = "ly.img.android.pesdk.SOURCE_IMAGE_URI";
  public static final String RESULT_STATUS = "ly.img.android.pesdk.RESULT_STATUS";
  public static final String SETTINGS_LIST = "ly.img.android.pesdk.SETTINGS_LIST";
  public static final String PRODUCT = "ly.img.android.pesdk.PRODUCT";

  private ImgLyIntent() {
  }
}
