/*
 * Wraps the checkout coupon layout (R.layout.keyframe_checkout_default) in typed references: the
 * redeem button, the coupon text field, the delete icon, two redeem containers and two text views.
 * Both inflate overloads end in bind, and bind is the only place that resolves views, so a binding
 * exists only when every view it holds was found. The root must be a ConstraintLayout, and
 * rootView and constraintLayout point to that same object. If any view is absent, binding stops
 * with a NullPointerException that names the first missing ID.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class KeyframeCheckoutDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnRedeem;

  /**
   * Not a child lookup: bind fills this with the root view cast to ConstraintLayout, so it is the
   * same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText couponRedeem;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final LinearLayout redeemLayout;

  @NonNull
  public final FrameLayout redeemNewPriceLayout;

  @NonNull
  public final TextView txtNewPriceRedeem;

  @NonNull
  public final TextView txtPromopreview;

  private KeyframeCheckoutDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnRedeem, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText couponRedeem, @NonNull ImageView icDelete,
      @NonNull LinearLayout redeemLayout, @NonNull FrameLayout redeemNewPriceLayout,
      @NonNull TextView txtNewPriceRedeem, @NonNull TextView txtPromopreview) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.constraintLayout = constraintLayout;
    this.couponRedeem = couponRedeem;
    this.icDelete = icDelete;
    this.redeemLayout = redeemLayout;
    this.redeemNewPriceLayout = redeemNewPriceLayout;
    this.txtNewPriceRedeem = txtNewPriceRedeem;
    this.txtPromopreview = txtPromopreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyframeCheckoutDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyframeCheckoutDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, but a non-null parent still lets the inflater build
    // matching layout params for the root; the addView below then does the attaching. If
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.keyframe_checkout_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the freshly inflated root, so the same ID checks apply whether the view came
    // from inflate or from a caller's existing view.
    return bind(root);
  }

  @NonNull
  public static KeyframeCheckoutDefaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path. id always
    // holds the ID that was tried last, so the report names the first missing view in lookup
    // order; for example, if btn_redeem is found but coupon_redeem is not, the message names
    // coupon_redeem.
    missingId: {
      id = R.id.btn_redeem;
      LinearLayout btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root of another type throws ClassCastException here,
      // after btn_redeem has already been found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.coupon_redeem;
      EditText couponRedeem = ViewBindings.findChildViewById(rootView, id);
      if (couponRedeem == null) {
        break missingId;
      }

      id = R.id.ic_delete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.redeem_layout;
      LinearLayout redeemLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemLayout == null) {
        break missingId;
      }

      id = R.id.redeem_new_price_layout;
      FrameLayout redeemNewPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemNewPriceLayout == null) {
        break missingId;
      }

      id = R.id.txt_new_price_redeem;
      TextView txtNewPriceRedeem = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPriceRedeem == null) {
        break missingId;
      }

      id = R.id.txt_promopreview;
      TextView txtPromopreview = ViewBindings.findChildViewById(rootView, id);
      if (txtPromopreview == null) {
        break missingId;
      }

      return new KeyframeCheckoutDefaultBinding((ConstraintLayout) rootView, btnRedeem,
          constraintLayout, couponRedeem, icDelete, redeemLayout, redeemNewPriceLayout,
          txtNewPriceRedeem, txtPromopreview);
    }
    // Reached only through a break; getResourceName turns the integer ID into its readable
    // "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
