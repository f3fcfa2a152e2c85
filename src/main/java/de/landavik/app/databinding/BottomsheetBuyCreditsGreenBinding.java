/*
 * Binds the bottomsheet_buy_credits_green layout: a RelativeLayout root containing a top
 * LinearLayout, a bottom ConstraintLayout, two included white payment buttons and five text views.
 * Both inflate overloads create the tree and pass it to bind. bind looks up the nine children in
 * declaration order and wraps the two included buttons in ChargeDepositPayButtonWhiteBinding and
 * ChargeDepositSepaButtonWhiteBinding. It constructs the holder only when every lookup succeeds; a
 * missing child stops the search and raises NullPointerException naming that child's resource.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

import me.grantland.widget.AutofitTextView;

public final class BottomsheetBuyCreditsGreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This view is found by searching the root's descendants, so it need not be a direct child of
   * the RelativeLayout.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Stores the nested binding created from the included pay button view, so callers reach that
   * button through this binding instead of through a View field.
   */
  @NonNull
  public final ChargeDepositPayButtonWhiteBinding btnPay;

  @NonNull
  public final ChargeDepositSepaButtonWhiteBinding btnSepa;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAmountSub;

  @NonNull
  public final AutofitTextView txtCharge1;

  @NonNull
  public final AutofitTextView txtCharge2;

  @NonNull
  public final TextView txtPrivacy;

  private BottomsheetBuyCreditsGreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ChargeDepositPayButtonWhiteBinding btnPay,
      @NonNull ChargeDepositSepaButtonWhiteBinding btnSepa, @NonNull LinearLayout topLayout,
      @NonNull TextView txtAmount, @NonNull TextView txtAmountSub,
      @NonNull AutofitTextView txtCharge1, @NonNull AutofitTextView txtCharge2,
      @NonNull TextView txtPrivacy) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnPay = btnPay;
    this.btnSepa = btnSepa;
    this.topLayout = topLayout;
    this.txtAmount = txtAmount;
    this.txtAmountSub = txtAmountSub;
    this.txtCharge1 = txtCharge1;
    this.txtCharge2 = txtCharge2;
    this.txtPrivacy = txtPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetBuyCreditsGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetBuyCreditsGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters while inflating; addView below attaches the view
    // when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_buy_credits_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetBuyCreditsGreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      // Included buttons are looked up as plain View objects. Each is bound with its own binding
      // class as soon as it is found, before the following lookups run.
      View btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }
      ChargeDepositPayButtonWhiteBinding binding_btnPay = ChargeDepositPayButtonWhiteBinding.bind(btnPay);

      id = R.id.btn_sepa;
      View btnSepa = ViewBindings.findChildViewById(rootView, id);
      if (btnSepa == null) {
        break missingId;
      }
      ChargeDepositSepaButtonWhiteBinding binding_btnSepa = ChargeDepositSepaButtonWhiteBinding.bind(btnSepa);

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_amount_sub;
      TextView txtAmountSub = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountSub == null) {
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

      // The unchecked cast requires a RelativeLayout root; a root of another type throws
      // ClassCastException even after all children were found.
      return new BottomsheetBuyCreditsGreenBinding((RelativeLayout) rootView, bottomLayout,
          binding_btnPay, binding_btnSepa, topLayout, txtAmount, txtAmountSub, txtCharge1,
          txtCharge2, txtPrivacy);
    }
    // id still holds the value set before the failed lookup, so the message names that view. For
    // example, it is R.id.txt_amount_sub when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
