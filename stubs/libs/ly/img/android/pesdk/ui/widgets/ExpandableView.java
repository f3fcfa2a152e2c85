// Stand-in for ly.img.android.pesdk.ui.widgets.ExpandableView (img.ly SDK), written from the app's
// callers: a panel that is shown (expand) or hidden (collapse).
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableView extends FrameLayout {
  public ExpandableView(Context context) {
    super(context);
  }

  public ExpandableView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void expand() {
    setVisibility(VISIBLE);
  }

  public void collapse() {
    setVisibility(GONE);
  }
}
