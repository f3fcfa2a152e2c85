/*
 * Binds buy_credits_amount_item_v5, whose root is a CreditAmountCardViewV5 and the only view
 * bound. bind rejects a null root and casts it once. The result is a binding where amountItem and
 * getRoot return the same instance.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.buycredits.CreditAmountCardViewV5;

public final class BuyCreditsAmountItemV5Binding implements ViewBinding {
  @NonNull
  private final CreditAmountCardViewV5 rootView;

  /**
   * Points to the same view as rootView, not to a child.
   */
  @NonNull
  public final CreditAmountCardViewV5 amountItem;

  private BuyCreditsAmountItemV5Binding(@NonNull CreditAmountCardViewV5 rootView,
      @NonNull CreditAmountCardViewV5 amountItem) {
    this.rootView = rootView;
    this.amountItem = amountItem;
  }

  @Override
  @NonNull
  public CreditAmountCardViewV5 getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyCreditsAmountItemV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCreditsAmountItemV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only parent's layout params are used during inflation; attaching to parent is a separate
    // step that needs a non-null parent.
    View root = inflater.inflate(R.layout.buy_credits_amount_item_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCreditsAmountItemV5Binding bind(@NonNull View rootView) {
    // Casting null would pass, so without this check the binding would silently carry null
    // references; the message names the argument instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not CreditAmountCardViewV5 throws ClassCastException here.
    CreditAmountCardViewV5 amountItem = (CreditAmountCardViewV5) rootView;

    return new BuyCreditsAmountItemV5Binding((CreditAmountCardViewV5) rootView, amountItem);
  }
}
