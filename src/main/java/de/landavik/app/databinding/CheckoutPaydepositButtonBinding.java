/*
 * Gives typed access to the checkout_paydeposit_button layout: an arrow image and a deposit text
 * on a ConstraintLayout root. The inflate overloads inflate the layout and then call bind. bind
 * looks up img_arrow and then txt_deposit, and throws for the first of them that is absent. The
 * root is reused as btnPay, so getRoot() and btnPay always return the same view.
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
 * Binding class for pay deposit button
 */
public final class CheckoutPaydepositButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the root itself; the child lookups in bind never match the root, so it is taken
   * directly from the root.
   */
  @NonNull
  public final ConstraintLayout btnPay;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtDeposit;

  private CheckoutPaydepositButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnPay, @NonNull ImageView imgArrow,
      @NonNull TextView txtDeposit) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.imgArrow = imgArrow;
    this.txtDeposit = txtDeposit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaydepositButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaydepositButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the layout params; the addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_paydeposit_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaydepositButtonBinding bind(@NonNull View rootView) {
    ConstraintLayout btnPay = (ConstraintLayout) rootView;

    int id;
    // id is updated before each lookup; for example, a layout without txt_deposit gets through the
    // arrow check, breaks at the second check, and the message names txt_deposit.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.txt_deposit;
      TextView txtDeposit = ViewBindings.findChildViewById(rootView, id);
      if (txtDeposit == null) {
        break missingId;
      }

      return new CheckoutPaydepositButtonBinding((ConstraintLayout) rootView, btnPay, imgArrow,
          txtDeposit);
    }
    // The id is turned into its resource name so the message names the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
