/*
 * Holds the bottombar_menu_item_letter_selected layout, made of one FrameLayout root that is also
 * exposed as FrameLay. bind performs no child lookups, so a holder is built for any non-null
 * FrameLayout, and both inflate overloads end there.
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

public final class BottombarMenuItemLetterSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout FrameLay;

  private BottombarMenuItemLetterSelectedBinding(@NonNull FrameLayout rootView,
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
  public static BottombarMenuItemLetterSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottombarMenuItemLetterSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottombar_menu_item_letter_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottombarMenuItemLetterSelectedBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root from producing a holder
    // with null fields that are declared non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findChildViewById is needed because the only named view is the root itself; the same
    // reference fills both constructor arguments.
    FrameLayout FrameLay = (FrameLayout) rootView;

    return new BottombarMenuItemLetterSelectedBinding((FrameLayout) rootView, FrameLay);
  }
}
