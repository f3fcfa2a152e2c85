/*
 * Binds a list item for a credit amount offer: a ConstraintLayout root with a badge image, a
 * separator view and six texts. The texts hold the amount, bestseller label, extra, crossed-out
 * extra, free percentage and a you-get label. layoutBackground is not a child but the root itself,
 * so it and getRoot return the same object. inflate creates the item and passes it to bind, which
 * resolves the eight children in order and throws NullPointerException naming the first one
 * missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class CreditAmountListItemV4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ConstraintLayout layoutBackground;

  /**
   * Typed as plain View, so any view class may carry the seperator identifier.
   */
  @NonNull
  public final View seperator;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtBestseller;

  @NonNull
  public final TextView txtExtra;

  @NonNull
  public final TextView txtExtraCrossed;

  @NonNull
  public final TextView txtFreePercentage;

  @NonNull
  public final TextView txtYouGet;

  private CreditAmountListItemV4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBadge, @NonNull ConstraintLayout layoutBackground,
      @NonNull View seperator, @NonNull TextView txtAmount, @NonNull TextView txtBestseller,
      @NonNull TextView txtExtra, @NonNull TextView txtExtraCrossed,
      @NonNull TextView txtFreePercentage, @NonNull TextView txtYouGet) {
    this.rootView = rootView;
    this.imgBadge = imgBadge;
    this.layoutBackground = layoutBackground;
    this.seperator = seperator;
    this.txtAmount = txtAmount;
    this.txtBestseller = txtBestseller;
    this.txtExtra = txtExtra;
    this.txtExtraCrossed = txtExtraCrossed;
    this.txtFreePercentage = txtFreePercentage;
    this.txtYouGet = txtYouGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditAmountListItemV4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item has no layout params until a list or container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditAmountListItemV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.credit_amount_list_item_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditAmountListItemV4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_badge;
      ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      // The root takes the layoutBackground role directly, with no lookup and no null check. The
      // cast throws ClassCastException before seperator is searched if the root is not a
      // ConstraintLayout.
      ConstraintLayout layoutBackground = (ConstraintLayout) rootView;

      // Each following lookup resets id first, so a missing seperator is reported as seperator,
      // not as img_badge.
      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_bestseller;
      TextView txtBestseller = ViewBindings.findChildViewById(rootView, id);
      if (txtBestseller == null) {
        break missingId;
      }

      id = R.id.txt_extra;
      TextView txtExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtExtra == null) {
        break missingId;
      }

      id = R.id.txt_extra_crossed;
      TextView txtExtraCrossed = ViewBindings.findChildViewById(rootView, id);
      if (txtExtraCrossed == null) {
        break missingId;
      }

      id = R.id.txt_free_percentage;
      TextView txtFreePercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtFreePercentage == null) {
        break missingId;
      }

      id = R.id.txt_you_get;
      TextView txtYouGet = ViewBindings.findChildViewById(rootView, id);
      if (txtYouGet == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so rootView and layoutBackground are
      // identical.
      return new CreditAmountListItemV4Binding((ConstraintLayout) rootView, imgBadge,
          layoutBackground, seperator, txtAmount, txtBestseller, txtExtra, txtExtraCrossed,
          txtFreePercentage, txtYouGet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
