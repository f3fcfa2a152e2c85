/*
 * Wraps a bottombar_menu_item_camera_selected layout whose root is a FrameLayout, exposed both by
 * getRoot and as FrameLay. The inflate overloads build the tree and call bind. bind looks up no
 * ids, so it fails only on a null root or on a root that is not a FrameLayout.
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

public final class BottombarMenuItemCameraSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout FrameLay;

  private BottombarMenuItemCameraSelectedBinding(@NonNull FrameLayout rootView,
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
  public static BottombarMenuItemCameraSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottombarMenuItemCameraSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it after
    // inflating unattached.
    View root = inflater.inflate(R.layout.bottombar_menu_item_camera_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottombarMenuItemCameraSelectedBinding bind(@NonNull View rootView) {
    // This runtime check is needed because @NonNull does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // FrameLay is the root itself, so both fields refer to one view.
    FrameLayout FrameLay = (FrameLayout) rootView;

    return new BottombarMenuItemCameraSelectedBinding((FrameLayout) rootView, FrameLay);
  }
}
