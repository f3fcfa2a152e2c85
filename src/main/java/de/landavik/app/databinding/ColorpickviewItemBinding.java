/*
 * Wraps a layout whose root is itself a ColorCircle and exposes that one view both as the binding
 * root and as colorCircleView. The inflate methods create the view and pass it to bind, which only
 * checks it for null and casts it.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.ColorCircle;

public final class ColorpickviewItemBinding implements ViewBinding {
  @NonNull
  private final ColorCircle rootView;

  @NonNull
  public final ColorCircle colorCircleView;

  private ColorpickviewItemBinding(@NonNull ColorCircle rootView,
      @NonNull ColorCircle colorCircleView) {
    this.rootView = rootView;
    this.colorCircleView = colorCircleView;
  }

  @Override
  @NonNull
  public ColorCircle getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorpickviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorpickviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params here. The view is added afterwards,
    // and only on request, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.colorpickview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorpickviewItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so both fields hold one object, and a root of another
    // type throws ClassCastException.
    ColorCircle colorCircleView = (ColorCircle) rootView;

    return new ColorpickviewItemBinding((ColorCircle) rootView, colorCircleView);
  }
}
