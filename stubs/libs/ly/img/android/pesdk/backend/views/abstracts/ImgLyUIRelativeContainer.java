// Stand-in for ly.img.android.pesdk.backend.views.abstracts.ImgLyUIRelativeContainer (img.ly SDK),
// written from the app's callers (subclassed by CameraView): a RelativeLayout that is told when it
// is attached to and detached from the StateHandler of the SDK screen it lives in.
package ly.img.android.pesdk.backend.views.abstracts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class ImgLyUIRelativeContainer extends RelativeLayout {
  private final StateHandler stateHandler;

  public ImgLyUIRelativeContainer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    PESDK.init(context);
    stateHandler = StateHandler.findInViewContext(context);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    onAttachedToUI(stateHandler);
  }

  @Override
  protected void onDetachedFromWindow() {
    onDetachedFromUI(stateHandler);
    super.onDetachedFromWindow();
  }

  protected void onAttachedToUI(StateHandler stateHandler) {
  }

  protected void onDetachedFromUI(StateHandler stateHandler) {
  }
}
