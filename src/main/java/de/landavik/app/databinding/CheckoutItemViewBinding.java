/*
 * Holds the seven views of a checkout line layout: the item image, its name, two price texts, a
 * recipient count, a delete icon and a group. inflate reads R.layout.checkout_item_view and hands
 * the root to bind. bind looks each child up in a fixed order and stops at the first miss,
 * throwing with that view's resource name. Otherwise it calls the private constructor with every
 * view it found.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

/** View binding of layout checkout_item_view: one line of the checkout (image, name, prices, delete). */
public final class CheckoutItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group holds no views of its own. It refers to other views of the layout by
   * id, so setting its visibility shows or hides all of them together.
   */
  @NonNull
  public final Group groupCheckoutItemMultipleRecipients;

  @NonNull
  public final ImageView imgCheckoutItemDelete;

  @NonNull
  public final ImageView imgCheckoutItemImage;

  @NonNull
  public final TextView txtCheckoutItemAmountRecipients;

  @NonNull
  public final TextView txtCheckoutItemEndPrice;

  @NonNull
  public final TextView txtCheckoutItemName;

  @NonNull
  public final TextView txtCheckoutItemPrice;

  /**
   * Called only from bind, once all seven lookups have succeeded; the arguments come in the same
   * order as the fields.
   */
  private CheckoutItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupCheckoutItemMultipleRecipients, @NonNull ImageView imgCheckoutItemDelete,
      @NonNull ImageView imgCheckoutItemImage, @NonNull TextView txtCheckoutItemAmountRecipients,
      @NonNull TextView txtCheckoutItemEndPrice, @NonNull TextView txtCheckoutItemName,
      @NonNull TextView txtCheckoutItemPrice) {
    this.rootView = rootView;
    this.groupCheckoutItemMultipleRecipients = groupCheckoutItemMultipleRecipients;
    this.imgCheckoutItemDelete = imgCheckoutItemDelete;
    this.imgCheckoutItemImage = imgCheckoutItemImage;
    this.txtCheckoutItemAmountRecipients = txtCheckoutItemAmountRecipients;
    this.txtCheckoutItemEndPrice = txtCheckoutItemEndPrice;
    this.txtCheckoutItemName = txtCheckoutItemName;
    this.txtCheckoutItemPrice = txtCheckoutItemPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. A true value leads to addView on the parent
    // instead, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.checkout_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking up the view, so breaking out of this block leaves id at the
    // missing view. For example, if the delete icon is absent, the group is found and the second
    // lookup fails. The error then names img_checkout_item_delete, and the later five views are
    // not checked.
    missingId: {
      id = R.id.group_checkout_item_multiple_recipients;
      Group groupCheckoutItemMultipleRecipients = ViewBindings.findChildViewById(rootView, id);
      if (groupCheckoutItemMultipleRecipients == null) {
        break missingId;
      }

      id = R.id.img_checkout_item_delete;
      ImageView imgCheckoutItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckoutItemDelete == null) {
        break missingId;
      }

      id = R.id.img_checkout_item_image;
      ImageView imgCheckoutItemImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckoutItemImage == null) {
        break missingId;
      }

      id = R.id.txt_checkout_item_amount_recipients;
      TextView txtCheckoutItemAmountRecipients = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckoutItemAmountRecipients == null) {
        break missingId;
      }

      id = R.id.txt_checkout_item_end_price;
      TextView txtCheckoutItemEndPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckoutItemEndPrice == null) {
        break missingId;
      }

      id = R.id.txt_checkout_item_name;
      TextView txtCheckoutItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckoutItemName == null) {
        break missingId;
      }

      id = R.id.txt_checkout_item_price;
      TextView txtCheckoutItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckoutItemPrice == null) {
        break missingId;
      }

      return new CheckoutItemViewBinding((ConstraintLayout) rootView,
          groupCheckoutItemMultipleRecipients, imgCheckoutItemDelete, imgCheckoutItemImage,
          txtCheckoutItemAmountRecipients, txtCheckoutItemEndPrice, txtCheckoutItemName,
          txtCheckoutItemPrice);
    }
    // The numeric id is turned into its resource name so the message says which view the layout
    // lacks; it is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
