/*
 * Wraps the splash screen layout, whose root is a ConstraintLayout and the only view it binds.
 * bind does no child lookups, so it never reports a missing view; it only rejects a null root and
 * casts.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.landavik.app.R;

public final class ActSplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout object as rootView, exposed under its own field name.
   */
  @NonNull
  public final ConstraintLayout layoutSplashactivity;

  private ActSplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSplashactivity) {
    this.rootView = rootView;
    this.layoutSplashactivity = layoutSplashactivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashScreenBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null succeeds in Java, and
    // would be stored. A non-null root of another type throws ClassCastException at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout layoutSplashactivity = (ConstraintLayout) rootView;

    return new ActSplashScreenBinding((ConstraintLayout) rootView, layoutSplashactivity);
  }
}
