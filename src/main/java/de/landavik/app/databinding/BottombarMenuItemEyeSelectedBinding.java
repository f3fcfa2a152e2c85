/*
 * Wraps a bottombar_menu_item_eye_selected layout: a FrameLayout root, returned by getRoot and
 * also exposed as FrameLay. The inflate overloads create the tree and call bind. bind searches for
 * no child ids and fails only when the root is null or not a FrameLayout.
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

public final class BottombarMenuItemEyeSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout FrameLay;

  private BottombarMenuItemEyeSelectedBinding(@NonNull FrameLayout rootView,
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
  public static BottombarMenuItemEyeSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottombarMenuItemEyeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation returns the unattached root for bind; if attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.bottombar_menu_item_eye_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottombarMenuItemEyeSelectedBinding bind(@NonNull View rootView) {
    // Guards against a null argument, which the @NonNull annotation alone does not prevent at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast and reused, so FrameLay is the same object as rootView.
    FrameLayout FrameLay = (FrameLayout) rootView;

    return new BottombarMenuItemEyeSelectedBinding((FrameLayout) rootView, FrameLay);
  }
}
