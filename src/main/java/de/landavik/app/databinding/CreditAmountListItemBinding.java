/*
 * Gives typed access to one credit_amount_list_item row: an image, an arrow, a card, an inner
 * ConstraintLayout, and two auto-fitting text views for the amount and an extra line. Either
 * inflate overload inflates the row and passes its root to bind. bind resolves all six children in
 * a fixed order before creating the binding. Unlike the button bindings, the FrameLayout root is
 * not also exposed under another name; only getRoot returns it.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

import me.grantland.widget.AutofitTextView;

/**
 * Credit amount list item view binding
 */
public final class CreditAmountListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView creditImage;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Found by searching the root's descendants, like every child here, so bind does not depend on
   * how deeply the card is nested.
   */
  @NonNull
  public final CardView layoutCard;

  /**
   * A ConstraintLayout that is only a descendant of the root; it is not the root, which is a
   * FrameLayout.
   */
  @NonNull
  public final ConstraintLayout layoutFrame;

  @NonNull
  public final AutofitTextView txtAmount;

  @NonNull
  public final AutofitTextView txtExtra;

  private CreditAmountListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView creditImage, @NonNull ImageView imgArrow, @NonNull CardView layoutCard,
      @NonNull ConstraintLayout layoutFrame, @NonNull AutofitTextView txtAmount,
      @NonNull AutofitTextView txtExtra) {
    this.rootView = rootView;
    this.creditImage = creditImage;
    this.imgArrow = imgArrow;
    this.layoutCard = layoutCard;
    this.layoutFrame = layoutFrame;
    this.txtAmount = txtAmount;
    this.txtExtra = txtExtra;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditAmountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditAmountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching the row; attaching is done below, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.credit_amount_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditAmountListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which view the error reports; if credit_image and txt_amount are both
    // missing, credit_image is named, since it is checked first.
    missingId: {
      id = R.id.credit_image;
      ImageView creditImage = ViewBindings.findChildViewById(rootView, id);
      if (creditImage == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layout_card;
      CardView layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_frame;
      ConstraintLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      // Must be an AutofitTextView in the layout, because the generic lookup's result is assigned
      // to that type and a plain TextView would throw ClassCastException.
      AutofitTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_extra;
      AutofitTextView txtExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtExtra == null) {
        break missingId;
      }

      // Building the binding only after all six checks pass means no instance ever has a null
      // field.
      return new CreditAmountListItemBinding((FrameLayout) rootView, creditImage, imgArrow,
          layoutCard, layoutFrame, txtAmount, txtExtra);
    }
    // After a break, id still holds the last id assigned, which is the missing one, and it becomes
    // a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
