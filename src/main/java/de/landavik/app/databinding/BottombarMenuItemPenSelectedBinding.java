/*
 * Binds the bottombar_menu_item_pen_selected layout, whose root is a FrameLayout with no other
 * bound children. Inflation always goes through bind. The root it receives is kept twice, as
 * rootView for getRoot and as the public FrameLay, and both are the same instance.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.landavik.app.R;

public final class BottombarMenuItemPenSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout FrameLay;

  private BottombarMenuItemPenSelectedBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout FrameLay) {
    this.rootView = rootView;
    this.FrameLay = FrameLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottombarMenuItemPenSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottombarMenuItemPenSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottombar_menu_item_pen_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottombarMenuItemPenSelectedBinding bind(@NonNull View rootView) {
    // The explicit check fails fast with the message rootView even though the parameter is
    // annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FrameLayout.
    FrameLayout FrameLay = (FrameLayout) rootView;

    return new BottombarMenuItemPenSelectedBinding((FrameLayout) rootView, FrameLay);
  }
}
