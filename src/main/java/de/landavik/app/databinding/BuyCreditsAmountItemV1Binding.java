/*
 * Binds buy_credits_amount_item_v1, whose root view is itself the CreditAmountCardView, so no
 * child lookup is needed. bind checks for null, casts the root once, and returns a binding in
 * which amountItem and the root are the same object.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.buycredits.CreditAmountCardView;

public final class BuyCreditsAmountItemV1Binding implements ViewBinding {
  @NonNull
  private final CreditAmountCardView rootView;

  /**
   * The same reference as rootView, so calls through either field act on one view.
   */
  @NonNull
  public final CreditAmountCardView amountItem;

  private BuyCreditsAmountItemV1Binding(@NonNull CreditAmountCardView rootView,
      @NonNull CreditAmountCardView amountItem) {
    this.rootView = rootView;
    this.amountItem = amountItem;
  }

  @Override
  @NonNull
  public CreditAmountCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyCreditsAmountItemV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCreditsAmountItemV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buy_credits_amount_item_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCreditsAmountItemV1Binding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, and casting null would succeed
    // silently, leaving both fields null; this check fails early instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type.
    CreditAmountCardView amountItem = (CreditAmountCardView) rootView;

    return new BuyCreditsAmountItemV1Binding((CreditAmountCardView) rootView, amountItem);
  }
}
