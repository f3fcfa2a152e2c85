/*
 * Binds the bottombar_menu_item_pen_unselected layout, holding its root FrameLayout as both the
 * private root and the public FrameLay field. A caller inflates through either inflate overload,
 * or wraps an already inflated view with bind. The constructor is private, so bind is the single
 * path that creates an instance.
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

public final class BottombarMenuItemPenUnselectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout FrameLay;

  private BottombarMenuItemPenUnselectedBinding(@NonNull FrameLayout rootView,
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
  public static BottombarMenuItemPenUnselectedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout gets no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottombarMenuItemPenUnselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottombar_menu_item_pen_unselected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottombarMenuItemPenUnselectedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts without looking up any child ids, since the root itself is the bound view.
    FrameLayout FrameLay = (FrameLayout) rootView;

    return new BottombarMenuItemPenUnselectedBinding((FrameLayout) rootView, FrameLay);
  }
}
