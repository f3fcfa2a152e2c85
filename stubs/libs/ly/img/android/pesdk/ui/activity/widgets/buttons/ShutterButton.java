// Stand-in for ly.img.android.pesdk.ui.activity.widgets.buttons.ShutterButton (img.ly SDK),
// written from the app's callers: the camera's shutter (an image button).
package ly.img.android.pesdk.ui.activity.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageButton;

public class ShutterButton extends AppCompatImageButton {
  public ShutterButton(Context context) {
    super(context);
  }

  public ShutterButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
