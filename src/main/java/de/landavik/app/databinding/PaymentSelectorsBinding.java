/*
 * Collects the payment selector widgets of a LinearLayout-rooted layout into one binding.
 * Inflation can be detached or, through the flag, added to a parent afterwards. bind looks up a
 * checkbox container, four GeneralPaymentSelector views and one DepositPaymentSelector in a fixed
 * order, and it throws at the first that is missing, so a returned binding always has all six.
 * getRoot returns the outer LinearLayout, which is separate from the looked-up paymentCheckboxes.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.DepositPaymentSelector;
import de.landavik.app.widgets.ui.GeneralPaymentSelector;

public final class PaymentSelectorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paymentCheckboxes;

  @NonNull
  public final GeneralPaymentSelector selectorAndroidpay;

  @NonNull
  public final GeneralPaymentSelector selectorCc;

  @NonNull
  public final DepositPaymentSelector selectorDeposit;

  @NonNull
  public final GeneralPaymentSelector selectorPaypal;

  @NonNull
  public final GeneralPaymentSelector selectorSepa;

  private PaymentSelectorsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentCheckboxes,
      @NonNull GeneralPaymentSelector selectorAndroidpay, @NonNull GeneralPaymentSelector selectorCc,
      @NonNull DepositPaymentSelector selectorDeposit,
      @NonNull GeneralPaymentSelector selectorPaypal,
      @NonNull GeneralPaymentSelector selectorSepa) {
    this.rootView = rootView;
    this.paymentCheckboxes = paymentCheckboxes;
    this.selectorAndroidpay = selectorAndroidpay;
    this.selectorCc = selectorCc;
    this.selectorDeposit = selectorDeposit;
    this.selectorPaypal = selectorPaypal;
    this.selectorSepa = selectorSepa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSelectorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full inflate with no parent and no attaching, so the result is a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSelectorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching happens only through addView below, and only
    // when requested.
    View root = inflater.inflate(R.layout.payment_selectors, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSelectorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the bindings whose named container is the root, paymentCheckboxes is a separate
      // child found by id.
      id = R.id.payment_checkboxes;
      LinearLayout paymentCheckboxes = ViewBindings.findChildViewById(rootView, id);
      if (paymentCheckboxes == null) {
        break missingId;
      }

      id = R.id.selector_androidpay;
      // The generic lookup is cast to the declared variable type, so a view under this id that is
      // not a GeneralPaymentSelector causes ClassCastException, not the missing-view exception.
      GeneralPaymentSelector selectorAndroidpay = ViewBindings.findChildViewById(rootView, id);
      if (selectorAndroidpay == null) {
        break missingId;
      }

      id = R.id.selector_cc;
      GeneralPaymentSelector selectorCc = ViewBindings.findChildViewById(rootView, id);
      if (selectorCc == null) {
        break missingId;
      }

      id = R.id.selector_deposit;
      // This is the only selector typed as DepositPaymentSelector, and the same cast rule applies
      // to it.
      DepositPaymentSelector selectorDeposit = ViewBindings.findChildViewById(rootView, id);
      if (selectorDeposit == null) {
        break missingId;
      }

      id = R.id.selector_paypal;
      GeneralPaymentSelector selectorPaypal = ViewBindings.findChildViewById(rootView, id);
      if (selectorPaypal == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor means none of the six ids was missing.
      id = R.id.selector_sepa;
      GeneralPaymentSelector selectorSepa = ViewBindings.findChildViewById(rootView, id);
      if (selectorSepa == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails only after every
      // child was found.
      return new PaymentSelectorsBinding((LinearLayout) rootView, paymentCheckboxes,
          selectorAndroidpay, selectorCc, selectorDeposit, selectorPaypal, selectorSepa);
    }
    // The message uses the name of the first id whose lookup returned null, in the order checked
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
