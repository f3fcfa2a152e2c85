/*
 * Wraps the bottombar_menu_item_layout_selected layout, whose root is a single FrameLayout with no
 * looked-up children. Inflation passes the new tree to bind, which cannot fail on a missing child
 * view. It only rejects a null root or a root that is not a FrameLayout.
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

public final class BottombarMenuItemLayoutSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout FrameLay;

  private BottombarMenuItemLayoutSelectedBinding(@NonNull FrameLayout rootView,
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
  public static BottombarMenuItemLayoutSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottombarMenuItemLayoutSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottombar_menu_item_layout_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottombarMenuItemLayoutSelectedBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null succeeds in Java, and
    // would produce a holder whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // FrameLay and the root are the same object, so any change made through either affects the one
    // FrameLayout.
    FrameLayout FrameLay = (FrameLayout) rootView;

    return new BottombarMenuItemLayoutSelectedBinding((FrameLayout) rootView, FrameLay);
  }
}
