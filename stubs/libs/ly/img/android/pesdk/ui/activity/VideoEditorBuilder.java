// Stand-in for ly.img.android.pesdk.ui.activity.VideoEditorBuilder (img.ly VideoEditor SDK),
// written from the app's callers: starts the stand-in video editor (EditorActivity) for a result.
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import ly.img.android.IMGLYProduct;

public class VideoEditorBuilder extends EditorBuilder<VideoEditorBuilder> {
  public VideoEditorBuilder(Activity activity) {
    super(activity, IMGLYProduct.VESDK);
  }
}
