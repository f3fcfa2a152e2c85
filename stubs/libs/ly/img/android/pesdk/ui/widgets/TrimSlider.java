// Stand-in for ly.img.android.pesdk.ui.widgets.TrimSlider (img.ly VideoEditor SDK), written from
// the app's callers, which only use it as a View (gesture exclusion rects).
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TrimSlider extends View {
  public TrimSlider(Context context) {
    super(context);
  }

  public TrimSlider(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
