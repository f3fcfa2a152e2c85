/*
 * Wraps a bottombar_menu_item_layout_unselected layout: a FrameLayout root, available through
 * getRoot and as FrameLay. Both inflate overloads pass the new tree to bind. bind looks up no
 * child ids, so it only fails on a null root or on a root that is not a FrameLayout.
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

public final class BottombarMenuItemLayoutUnselectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout FrameLay;

  private BottombarMenuItemLayoutUnselectedBinding(@NonNull FrameLayout rootView,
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
  public static BottombarMenuItemLayoutUnselectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottombarMenuItemLayoutUnselectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives the root; when attachToParent is true,
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.bottombar_menu_item_layout_unselected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottombarMenuItemLayoutUnselectedBinding bind(@NonNull View rootView) {
    // The explicit check is needed because @NonNull does not block a null argument at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is searched for; the cast root doubles as FrameLay.
    FrameLayout FrameLay = (FrameLayout) rootView;

    return new BottombarMenuItemLayoutUnselectedBinding((FrameLayout) rootView, FrameLay);
  }
}
