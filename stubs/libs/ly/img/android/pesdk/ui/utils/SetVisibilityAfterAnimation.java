// Stand-in for ly.img.android.pesdk.ui.utils.SetVisibilityAfterAnimation (img.ly SDK), written
// from the app's callers: makes a view visible when a fade starts and invisible when it ends fully
// transparent.
package ly.img.android.pesdk.ui.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class SetVisibilityAfterAnimation extends AnimatorListenerAdapter {
  private final View view;

  public SetVisibilityAfterAnimation(View view) {
    this.view = view;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    view.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    view.setVisibility(view.getAlpha() == 0f ? View.INVISIBLE : View.VISIBLE);
  }
}
