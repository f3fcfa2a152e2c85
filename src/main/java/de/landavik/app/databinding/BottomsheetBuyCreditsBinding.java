/*
 * Binds the bottomsheet_buy_credits layout: a LinearLayout root holding two included button
 * layouts, a product image and three text views. bind finds each child by id. For the two included
 * buttons, it hands the found view to ChargeDepositPayButtonBinding.bind and
 * ChargeDepositSepaButtonBinding.bind and stores the resulting nested holders rather than the
 * views. The holder is built only after all six lookups succeed.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

import me.grantland.widget.AutofitTextView;

public final class BottomsheetBuyCreditsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the binding object produced for the included pay button view, not the view
   * itself.
   */
  @NonNull
  public final ChargeDepositPayButtonBinding btnPay;

  @NonNull
  public final ChargeDepositSepaButtonBinding btnSepa;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final AutofitTextView txtCharge1;

  @NonNull
  public final AutofitTextView txtCharge2;

  @NonNull
  public final TextView txtPrivacy;

  private BottomsheetBuyCreditsBinding(@NonNull LinearLayout rootView,
      @NonNull ChargeDepositPayButtonBinding btnPay,
      @NonNull ChargeDepositSepaButtonBinding btnSepa, @NonNull ImageView imgProduct,
      @NonNull AutofitTextView txtCharge1, @NonNull AutofitTextView txtCharge2,
      @NonNull TextView txtPrivacy) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnSepa = btnSepa;
    this.imgProduct = imgProduct;
    this.txtCharge1 = txtCharge1;
    this.txtCharge2 = txtCharge2;
    this.txtPrivacy = txtPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetBuyCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetBuyCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent during inflation; the view is added to parent
    // separately when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_buy_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetBuyCreditsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_pay;
      // The include is found as a plain View, and its own binding class is applied right after.
      // That nested call runs before any later sibling is searched, so it happens even if
      // img_product or the text views turn out to be missing.
      View btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }
      ChargeDepositPayButtonBinding binding_btnPay = ChargeDepositPayButtonBinding.bind(btnPay);

      id = R.id.btn_sepa;
      View btnSepa = ViewBindings.findChildViewById(rootView, id);
      if (btnSepa == null) {
        break missingId;
      }
      ChargeDepositSepaButtonBinding binding_btnSepa = ChargeDepositSepaButtonBinding.bind(btnSepa);

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.txt_charge_1;
      AutofitTextView txtCharge1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCharge1 == null) {
        break missingId;
      }

      id = R.id.txt_charge_2;
      AutofitTextView txtCharge2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCharge2 == null) {
        break missingId;
      }

      id = R.id.txt_privacy;
      TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; the two nested bindings passed here are the ones
      // created during the lookups above.
      return new BottomsheetBuyCreditsBinding((LinearLayout) rootView, binding_btnPay,
          binding_btnSepa, imgProduct, txtCharge1, txtCharge2, txtPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
