/*
 * Gives typed access to the checkout_item_view_item layout, whose LinearLayout root holds one
 * CheckoutItemView. Either inflate overload inflates the layout and hands the root to bind. bind
 * finds the single required child and either returns the binding or throws, naming that child's id
 * when it is absent.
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
import de.landavik.app.features.order.checkout.widgets.CheckoutItemView;

/**
 * Binding for a checkout item
 */
public final class CheckoutItemViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckoutItemView checkoutItemView;

  private CheckoutItemViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckoutItemView checkoutItemView) {
    this.rootView = rootView;
    this.checkoutItemView = checkoutItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutItemViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static CheckoutItemViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachToRoot is false here, so the view is
    // attached just once, by the addView call below.
    View root = inflater.inflate(R.layout.checkout_item_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutItemViewItemBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so when the exception is thrown it always names checkoutItemView.
    missingId: {
      id = R.id.checkoutItemView;
      CheckoutItemView checkoutItemView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutItemView == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is some other type.
      return new CheckoutItemViewItemBinding((LinearLayout) rootView, checkoutItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
