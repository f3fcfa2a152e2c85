/*
 * Wraps the list row layout for a checkout line, whose FrameLayout root holds a single
 * CheckoutItemView. inflate loads the layout and bind then looks up that one child, as in the
 * other bindings.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.features.order.checkout.widgets.CheckoutItemView;

/** View binding of layout checkout_item_recycler_item: a checkout line as a list row. */
public final class CheckoutItemRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckoutItemView checkoutItem;

  private CheckoutItemRecyclerItemBinding(@NonNull FrameLayout rootView,
      @NonNull CheckoutItemView checkoutItem) {
    this.rootView = rootView;
    this.checkoutItem = checkoutItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, which works only because attachToParent is false here.
   */
  @NonNull
  public static CheckoutItemRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutItemRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_item_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutItemRecyclerItemBinding bind(@NonNull View rootView) {
    // With only one view to find, no labelled block is needed. The id stays in a local and, if the
    // lookup returns null, it is turned into its resource name and thrown at once.
    int id = R.id.checkout_item;
    CheckoutItemView checkoutItem = ViewBindings.findChildViewById(rootView, id);
    if (checkoutItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the row's root to be a FrameLayout.
    return new CheckoutItemRecyclerItemBinding((FrameLayout) rootView, checkoutItem);
  }
}
