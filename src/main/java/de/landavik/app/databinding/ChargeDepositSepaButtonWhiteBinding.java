/*
 * Gives typed access to the views of the charge_deposit_sepa_button_white layout, with the same
 * view names and lookup order as the plain SEPA button binding. Either inflate overload inflates
 * the layout and sends the root to bind. bind verifies that img_arrow and then txt_sepa exist
 * before building the instance, and throws otherwise. Because the root is cast to ConstraintLayout
 * and reused as btnPay, a layout whose root is another type fails with ClassCastException before
 * any child check runs.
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
 * Binding class for the sepa button white
 */
public final class ChargeDepositSepaButtonWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnPay;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtSepa;

  private ChargeDepositSepaButtonWhiteBinding(@NonNull ConstraintLayout rootView,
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
  public static ChargeDepositSepaButtonWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeDepositSepaButtonWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this layout reference differs from the plain SEPA binding's inflate; the parent lends
    // layout params, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.charge_deposit_sepa_button_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeDepositSepaButtonWhiteBinding bind(@NonNull View rootView) {
    ConstraintLayout btnPay = (ConstraintLayout) rootView;

    int id;
    // The first failed lookup jumps past the return, with id still holding that view's id, so the
    // throw below reports exactly one view.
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

      return new ChargeDepositSepaButtonWhiteBinding((ConstraintLayout) rootView, btnPay, imgArrow,
          txtSepa);
    }
    // getResourceName turns the numeric id into a package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
