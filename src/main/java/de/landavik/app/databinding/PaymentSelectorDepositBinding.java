/*
 * Gives typed access to the four child views of the payment_selector_deposit layout, whose root is
 * a LinearLayout. inflate builds the layout without attaching it, adds it to the parent only on
 * request, and then calls bind on the root. bind resolves the children by id in a fixed order and
 * returns a full binding or throws, naming the first missing id. All references are final and set
 * once.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

import me.grantland.widget.AutofitTextView;

public final class PaymentSelectorDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualDeposit;

  /**
   * R ids are shared across the app, so this binding and PaymentSelectorBinding use the same
   * layout_selector and radio_selector constants; each bind searches only beneath its own root, so
   * the two do not interfere.
   */
  @NonNull
  public final RelativeLayout layoutSelector;

  @NonNull
  public final AutofitTextView loggedIn;

  @NonNull
  public final RadioButton radioSelector;

  private PaymentSelectorDepositBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actualDeposit, @NonNull RelativeLayout layoutSelector,
      @NonNull AutofitTextView loggedIn, @NonNull RadioButton radioSelector) {
    this.rootView = rootView;
    this.actualDeposit = actualDeposit;
    this.layoutSelector = layoutSelector;
    this.loggedIn = loggedIn;
    this.radioSelector = radioSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSelectorDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSelectorDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root; parent, when given, only
    // provides LayoutParams and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.payment_selector_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSelectorDepositBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // If actual_deposit and logged_in were both absent, the message would name actual_deposit,
    // because lookups stop at the first failure in this order.
    missingId: {
      id = R.id.actual_deposit;
      TextView actualDeposit = ViewBindings.findChildViewById(rootView, id);
      if (actualDeposit == null) {
        break missingId;
      }

      id = R.id.layout_selector;
      RelativeLayout layoutSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelector == null) {
        break missingId;
      }

      id = R.id.logged_in;
      // A view under logged_in of any class other than AutofitTextView fails here with
      // ClassCastException, not with the missing-view message.
      AutofitTextView loggedIn = ViewBindings.findChildViewById(rootView, id);
      if (loggedIn == null) {
        break missingId;
      }

      id = R.id.radio_selector;
      RadioButton radioSelector = ViewBindings.findChildViewById(rootView, id);
      if (radioSelector == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once all four children are found.
      return new PaymentSelectorDepositBinding((LinearLayout) rootView, actualDeposit,
          layoutSelector, loggedIn, radioSelector);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
