/*
 * Binds the register/login bottom sheet layout, a RelativeLayout root holding one
 * FragmentContainerView, so callers get the container as a typed field. Both inflate overloads
 * lead to bind. bind builds the instance only when the container id is found under the root, and
 * throws otherwise.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class BottomsheetRegisterLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the only child that must be present. Without a view under the container id, bind
   * throws instead of returning.
   */
  @NonNull
  public final FragmentContainerView container;

  private BottomsheetRegisterLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetRegisterLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetRegisterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching is done by addView. With attachToParent
    // false, the root comes back detached even when a parent is passed.
    View root = inflater.inflate(R.layout.bottomsheet_register_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetRegisterLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. This cast throws ClassCastException for any other root
      // type.
      return new BottomsheetRegisterLoginBinding((RelativeLayout) rootView, container);
    }
    // Only the break above leads here, so id is always container when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
