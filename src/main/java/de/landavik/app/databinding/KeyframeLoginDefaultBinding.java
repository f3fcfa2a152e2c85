/*
 * Binds the keyframe_login_default layout, whose root is a ConstraintLayout that is also exposed
 * as constraintLayoutLoginButtons. bind looks up two ConstraintLayout children and one TextView by
 * id, in that order, and builds the holder only if all three are present. The inflate overloads
 * create the view tree and delegate to bind.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class KeyframeLoginDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnFacebook;

  @NonNull
  public final ConstraintLayout btnGoogle;

  @NonNull
  public final ConstraintLayout constraintLayoutLoginButtons;

  @NonNull
  public final TextView txtOr;

  private KeyframeLoginDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnFacebook, @NonNull ConstraintLayout btnGoogle,
      @NonNull ConstraintLayout constraintLayoutLoginButtons, @NonNull TextView txtOr) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.constraintLayoutLoginButtons = constraintLayoutLoginButtons;
    this.txtOr = txtOr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyframeLoginDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyframeLoginDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens separately below, and
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.keyframe_login_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyframeLoginDefaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_facebook;
      ConstraintLayout btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_google;
      ConstraintLayout btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      // No lookup is made for this field: it is the root view itself, so
      // constraintLayoutLoginButtons and getRoot() return the same object and id keeps the
      // btn_google value. The cast fails with ClassCastException if the root is another view type.
      ConstraintLayout constraintLayoutLoginButtons = (ConstraintLayout) rootView;

      id = R.id.txt_or;
      TextView txtOr = ViewBindings.findChildViewById(rootView, id);
      if (txtOr == null) {
        break missingId;
      }

      return new KeyframeLoginDefaultBinding((ConstraintLayout) rootView, btnFacebook, btnGoogle,
          constraintLayoutLoginButtons, txtOr);
    }
    // This line is reached only by a break, and id names the first of the three looked-up children
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
