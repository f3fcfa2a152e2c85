/*
 * Binds buy_credits_amount_item_v4, where the whole layout is a single CreditAmountListItemV4.
 * bind only null-checks and casts the root. The same object serves as both getRoot and amountItem,
 * so no id lookup or missing-view path exists.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.buycredits.CreditAmountListItemV4;

public final class BuyCreditsAmountItemV4Binding implements ViewBinding {
  @NonNull
  private final CreditAmountListItemV4 rootView;

  /**
   * Identical to rootView; the binding exposes one view under two names.
   */
  @NonNull
  public final CreditAmountListItemV4 amountItem;

  private BuyCreditsAmountItemV4Binding(@NonNull CreditAmountListItemV4 rootView,
      @NonNull CreditAmountListItemV4 amountItem) {
    this.rootView = rootView;
    this.amountItem = amountItem;
  }

  @Override
  @NonNull
  public CreditAmountListItemV4 getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyCreditsAmountItemV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCreditsAmountItemV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the list item itself; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.buy_credits_amount_item_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCreditsAmountItemV4Binding bind(@NonNull View rootView) {
    // Needed because a cast of null would not fail, and the binding would then hold null in fields
    // marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    CreditAmountListItemV4 amountItem = (CreditAmountListItemV4) rootView;

    return new BuyCreditsAmountItemV4Binding((CreditAmountListItemV4) rootView, amountItem);
  }
}
