/*
 * Holds typed references to the views of the frag_write_greetcard_compose layout, so callers need
 * no findViewById of their own. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required child by id, wraps the included card interior in a
 * GreetcardInsideBinding, and calls the private constructor only after every lookup has succeeded.
 * If a view is missing, bind throws a NullPointerException that names the resource, so a dropped
 * or renamed id fails at the first bind.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.ArrowView;
import de.landavik.app.widgets.ui.ImageButtonView;

public final class FragWriteGreetcardComposeBinding implements ViewBinding {
  /**
   * The layout's top view, reached only through getRoot. bind casts the passed view to
   * ConstraintLayout, so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArrowView arrowView;

  @NonNull
  public final ImageButtonView btnAddress;

  @NonNull
  public final ImageButtonView btnSignature;

  @NonNull
  public final ImageButtonView btnText;

  /**
   * This field is not a view but the nested binding for the included card interior, so its
   * children are reached as greetcardInside.img and the like.
   */
  @NonNull
  public final GreetcardInsideBinding greetcardInside;

  @NonNull
  public final ConstraintLayout layoutButtons;

  private FragWriteGreetcardComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArrowView arrowView, @NonNull ImageButtonView btnAddress,
      @NonNull ImageButtonView btnSignature, @NonNull ImageButtonView btnText,
      @NonNull GreetcardInsideBinding greetcardInside, @NonNull ConstraintLayout layoutButtons) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.btnAddress = btnAddress;
    this.btnSignature = btnSignature;
    this.btnText = btnText;
    this.greetcardInside = greetcardInside;
    this.layoutButtons = layoutButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWriteGreetcardComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so parent only supplies layout params
   * and the view is then added by hand. Passing true with a null parent ends in a
   * NullPointerException at addView.
   */
  @NonNull
  public static FragWriteGreetcardComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_write_greetcard_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWriteGreetcardComposeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.arrowView;
      ArrowView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.btn_address;
      ImageButtonView btnAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btn_signature;
      ImageButtonView btnSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnSignature == null) {
        break missingId;
      }

      id = R.id.btn_text;
      ImageButtonView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.greetcard_inside;
      View greetcardInside = ViewBindings.findChildViewById(rootView, id);
      if (greetcardInside == null) {
        break missingId;
      }
      // Because the include is bound here, a child missing inside it makes
      // GreetcardInsideBinding.bind throw with that inner id before layout_buttons is checked.
      GreetcardInsideBinding binding_greetcardInside = GreetcardInsideBinding.bind(greetcardInside);

      id = R.id.layout_buttons;
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      return new FragWriteGreetcardComposeBinding((ConstraintLayout) rootView, arrowView,
          btnAddress, btnSignature, btnText, binding_greetcardInside, layoutButtons);
    }
    // For example, if btn_signature and btn_text are both missing, id still holds btn_signature's
    // value from the first failing check, and getResourceName turns it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
