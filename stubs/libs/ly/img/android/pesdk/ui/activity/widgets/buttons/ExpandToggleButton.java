// Stand-in for ly.img.android.pesdk.ui.activity.widgets.buttons.ExpandToggleButton (img.ly SDK),
// written from the app's callers: a toggle button (checked = panel open).
package ly.img.android.pesdk.ui.activity.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class ExpandToggleButton extends ToggleButton {
  public ExpandToggleButton(Context context) {
    super(context);
  }

  public ExpandToggleButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
