/*
 * Wraps a bottombar_menu_item_camera_unselected layout whose FrameLayout root is returned by
 * getRoot and also stored as FrameLay. Both inflate overloads end in bind. bind does no id
 * lookups, so a null root or a root of another class are its only failures.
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

public final class BottombarMenuItemCameraUnselectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout FrameLay;

  private BottombarMenuItemCameraUnselectedBinding(@NonNull FrameLayout rootView,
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
  public static BottombarMenuItemCameraUnselectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottombarMenuItemCameraUnselectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the layout root; attaching then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.bottombar_menu_item_camera_unselected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottombarMenuItemCameraUnselectedBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is caught here and reported as rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens: FrameLay and rootView end up as the same FrameLayout.
    FrameLayout FrameLay = (FrameLayout) rootView;

    return new BottombarMenuItemCameraUnselectedBinding((FrameLayout) rootView, FrameLay);
  }
}
