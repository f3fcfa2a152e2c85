/*
 * Wraps a bottombar_menu_item_eye_unselected layout whose FrameLayout root is both getRoot's
 * result and the FrameLay field. The inflate overloads create the view and forward it to bind.
 * Because bind looks up no ids, its only failures are a null root or a root that is not a
 * FrameLayout.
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

public final class BottombarMenuItemEyeUnselectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout FrameLay;

  private BottombarMenuItemEyeUnselectedBinding(@NonNull FrameLayout rootView,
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
  public static BottombarMenuItemEyeUnselectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottombarMenuItemEyeUnselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root unattached so bind gets it directly; addView below runs on parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.bottombar_menu_item_eye_unselected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottombarMenuItemEyeUnselectedBinding bind(@NonNull View rootView) {
    // A null root is rejected here explicitly, since @NonNull is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // FrameLay and rootView point to one FrameLayout; a root of another type fails with
    // ClassCastException.
    FrameLayout FrameLay = (FrameLayout) rootView;

    return new BottombarMenuItemEyeUnselectedBinding((FrameLayout) rootView, FrameLay);
  }
}
