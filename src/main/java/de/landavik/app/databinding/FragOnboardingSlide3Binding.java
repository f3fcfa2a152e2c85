/*
 * Wraps the frag_onboarding_slide_3 layout, which exposes only its ConstraintLayout root and no
 * child views, so bind does no lookups and only checks and casts the root.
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

public final class FragOnboardingSlide3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragOnboardingSlide3Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardingSlide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardingSlide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_onboarding_slide_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardingSlide3Binding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding whose getRoot returns null, so null is
    // rejected here with a NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails here with ClassCastException.
    return new FragOnboardingSlide3Binding((ConstraintLayout) rootView);
  }
}
