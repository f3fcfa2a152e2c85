/*
 * Gives typed access to the view built from the bottombar_menu_item_letter_unselected layout,
 * whose root FrameLayout is the only view bound. Both inflate overloads end in bind. bind stores
 * that one root in both the private rootView and the public FrameLay field, so the two always name
 * the same object.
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

public final class BottombarMenuItemLetterUnselectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout FrameLay;

  private BottombarMenuItemLetterUnselectedBinding(@NonNull FrameLayout rootView,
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
  public static BottombarMenuItemLetterUnselectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottombarMenuItemLetterUnselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching. Attachment happens below
    // only when asked, and then parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.bottombar_menu_item_letter_unselected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottombarMenuItemLetterUnselectedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout FrameLay = (FrameLayout) rootView;

    return new BottombarMenuItemLetterUnselectedBinding((FrameLayout) rootView, FrameLay);
  }
}
