/*
 * Binds the slider_view layout: a ConstraintLayout root with a single ImageView,
 * img_background_slider_view. inflate creates the views and delegates to bind, which resolves the
 * ImageView by id. If it is absent, bind throws a NullPointerException naming it instead of
 * returning a binding with a null field.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class SliderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBackgroundSliderView;

  private SliderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBackgroundSliderView) {
    this.rootView = rootView;
    this.imgBackgroundSliderView = imgBackgroundSliderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the returned view is the layout's root and not the
    // parent; addView below does the attaching.
    View root = inflater.inflate(R.layout.slider_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.img_background_slider_view;
      ImageView imgBackgroundSliderView = ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroundSliderView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; other types throw ClassCastException.
      return new SliderViewBinding((ConstraintLayout) rootView, imgBackgroundSliderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
