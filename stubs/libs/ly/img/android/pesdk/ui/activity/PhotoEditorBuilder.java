// Stand-in for ly.img.android.pesdk.ui.activity.PhotoEditorBuilder (img.ly SDK), written from the
// app's callers: starts the stand-in photo editor (EditorActivity) for a result.
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import ly.img.android.IMGLYProduct;

public class PhotoEditorBuilder extends EditorBuilder<PhotoEditorBuilder> {
  public PhotoEditorBuilder(Activity activity) {
    super(activity, IMGLYProduct.PESDK);
  }
}
