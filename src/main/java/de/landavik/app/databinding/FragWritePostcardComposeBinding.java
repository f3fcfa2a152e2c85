/*
 * Gives typed access to the views of frag_write_postcard_compose: an arrow, two image buttons, a
 * button container and the included postcard back, which is wrapped in a PostcardBackBinding. Both
 * inflate overloads end in bind. bind resolves the children in a fixed order and builds an
 * instance only after all five are found; otherwise it throws a NullPointerException naming the
 * first absent id.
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

public final class FragWritePostcardComposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArrowView arrowView;

  @NonNull
  public final ImageButtonView btnAddress;

  @NonNull
  public final ImageButtonView btnText;

  @NonNull
  public final ConstraintLayout layoutButtons;

  /**
   * Nested binding for the included back side. Any exception thrown by PostcardBackBinding.bind
   * passes out of this class's bind unchanged.
   */
  @NonNull
  public final PostcardBackBinding postcard;

  private FragWritePostcardComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArrowView arrowView, @NonNull ImageButtonView btnAddress,
      @NonNull ImageButtonView btnText, @NonNull ConstraintLayout layoutButtons,
      @NonNull PostcardBackBinding postcard) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.btnAddress = btnAddress;
    this.btnText = btnText;
    this.layoutButtons = layoutButtons;
    this.postcard = postcard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWritePostcardComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is passed to inflate only so the new root gets layout params that
   * match it. Attaching is done separately through addView, which needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static FragWritePostcardComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_write_postcard_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWritePostcardComposeBinding bind(@NonNull View rootView) {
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

      id = R.id.btn_text;
      ImageButtonView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      // Checked last, after the plain views, so a missing postcard id is reported only once
      // arrowView through layout_buttons are all present.
      id = R.id.postcard;
      View postcard = ViewBindings.findChildViewById(rootView, id);
      if (postcard == null) {
        break missingId;
      }
      PostcardBackBinding binding_postcard = PostcardBackBinding.bind(postcard);

      return new FragWritePostcardComposeBinding((ConstraintLayout) rootView, arrowView, btnAddress,
          btnText, layoutButtons, binding_postcard);
    }
    // Reached only through break, with id left at the value of the failing lookup; the success
    // path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
