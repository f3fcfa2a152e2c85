/*
 * Gives typed access to the views of the charge_deposit_sepa_button layout, so callers look each
 * view up only once. Both inflate overloads build the view tree and pass its root to bind. bind
 * checks that every required child exists and then builds the instance, or throws naming the first
 * view it could not find. The root ConstraintLayout is also exposed as btnPay, so rootView and
 * btnPay always refer to the same object.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

/**
 * Binding class for the sepa button
 */
public final class ChargeDepositSepaButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root itself rather than searched for, since bind's child lookups only look
   * below the root.
   */
  @NonNull
  public final ConstraintLayout btnPay;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtSepa;

  private ChargeDepositSepaButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnPay, @NonNull ImageView imgArrow, @NonNull TextView txtSepa) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.imgArrow = imgArrow;
    this.txtSepa = txtSepa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeDepositSepaButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeDepositSepaButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params without
    // adding the view; adding happens below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.charge_deposit_sepa_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeDepositSepaButtonBinding bind(@NonNull View rootView) {
    ConstraintLayout btnPay = (ConstraintLayout) rootView;

    int id;
    // Each step stores id before its lookup, so a break leaves id at the first missing view; with
    // img_arrow present and txt_sepa absent, the message names txt_sepa.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.txt_sepa;
      TextView txtSepa = ViewBindings.findChildViewById(rootView, id);
      if (txtSepa == null) {
        break missingId;
      }

      return new ChargeDepositSepaButtonBinding((ConstraintLayout) rootView, btnPay, imgArrow,
          txtSepa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
