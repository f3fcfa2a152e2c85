/*
 * Connects the deal_view layout to typed references for its thirteen named child views plus its
 * ConstraintLayout root. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated view straight to bind. bind
 * looks up each child by id in a fixed order. It builds the holder only when every lookup
 * succeeds, and otherwise throws, naming the first id it could not find.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.features.home.widgets.DealUnlockView;

import me.grantland.widget.AutofitTextView;

public final class DealViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DealUnlockView dealUnlockView;

  @NonNull
  public final ImageView icInfo;

  @NonNull
  public final ImageView imgBackgroundDealView;

  @NonNull
  public final CardView layoutCardview;

  @NonNull
  public final ConstraintLayout layoutClaimedView;

  @NonNull
  public final ConstraintLayout layoutDealView;

  @NonNull
  public final ConstraintLayout layoutUnlockView;

  @NonNull
  public final TextView txtButtonClaimed;

  @NonNull
  public final TextView txtButtonDeal;

  @NonNull
  public final TextView txtPercentage;

  @NonNull
  public final AutofitTextView txtSubtitleClaimed;

  @NonNull
  public final AutofitTextView txtTitleClaimed;

  @NonNull
  public final AutofitTextView txtTitleDeal;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores the references.
   */
  private DealViewBinding(@NonNull ConstraintLayout rootView, @NonNull DealUnlockView dealUnlockView,
      @NonNull ImageView icInfo, @NonNull ImageView imgBackgroundDealView,
      @NonNull CardView layoutCardview, @NonNull ConstraintLayout layoutClaimedView,
      @NonNull ConstraintLayout layoutDealView, @NonNull ConstraintLayout layoutUnlockView,
      @NonNull TextView txtButtonClaimed, @NonNull TextView txtButtonDeal,
      @NonNull TextView txtPercentage, @NonNull AutofitTextView txtSubtitleClaimed,
      @NonNull AutofitTextView txtTitleClaimed, @NonNull AutofitTextView txtTitleDeal) {
    this.rootView = rootView;
    this.dealUnlockView = dealUnlockView;
    this.icInfo = icInfo;
    this.imgBackgroundDealView = imgBackgroundDealView;
    this.layoutCardview = layoutCardview;
    this.layoutClaimedView = layoutClaimedView;
    this.layoutDealView = layoutDealView;
    this.layoutUnlockView = layoutUnlockView;
    this.txtButtonClaimed = txtButtonClaimed;
    this.txtButtonDeal = txtButtonDeal;
    this.txtPercentage = txtPercentage;
    this.txtSubtitleClaimed = txtSubtitleClaimed;
    this.txtTitleClaimed = txtTitleClaimed;
    this.txtTitleDeal = txtTitleDeal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in this order and stop at the first miss, so later ids are never checked. For
    // example, if deal_unlock_view resolves but ic_info does not, id still holds R.id.ic_info when
    // the block is left, and that name is reported.
    missingId: {
      id = R.id.deal_unlock_view;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none has the id.
      DealUnlockView dealUnlockView = ViewBindings.findChildViewById(rootView, id);
      if (dealUnlockView == null) {
        break missingId;
      }

      id = R.id.ic_info;
      ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.img_background_deal_view;
      ImageView imgBackgroundDealView = ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroundDealView == null) {
        break missingId;
      }

      id = R.id.layout_cardview;
      CardView layoutCardview = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardview == null) {
        break missingId;
      }

      id = R.id.layout_claimed_view;
      ConstraintLayout layoutClaimedView = ViewBindings.findChildViewById(rootView, id);
      if (layoutClaimedView == null) {
        break missingId;
      }

      id = R.id.layout_deal_view;
      ConstraintLayout layoutDealView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDealView == null) {
        break missingId;
      }

      id = R.id.layout_unlock_view;
      ConstraintLayout layoutUnlockView = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlockView == null) {
        break missingId;
      }

      id = R.id.txt_button_claimed;
      TextView txtButtonClaimed = ViewBindings.findChildViewById(rootView, id);
      if (txtButtonClaimed == null) {
        break missingId;
      }

      id = R.id.txt_button_deal;
      TextView txtButtonDeal = ViewBindings.findChildViewById(rootView, id);
      if (txtButtonDeal == null) {
        break missingId;
      }

      id = R.id.txt_percentage;
      TextView txtPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentage == null) {
        break missingId;
      }

      id = R.id.txt_subtitle_claimed;
      AutofitTextView txtSubtitleClaimed = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitleClaimed == null) {
        break missingId;
      }

      id = R.id.txt_title_claimed;
      AutofitTextView txtTitleClaimed = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleClaimed == null) {
        break missingId;
      }

      id = R.id.txt_title_deal;
      AutofitTextView txtTitleDeal = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDeal == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast to ConstraintLayout here is the only
      // type check on the root.
      return new DealViewBinding((ConstraintLayout) rootView, dealUnlockView, icInfo,
          imgBackgroundDealView, layoutCardview, layoutClaimedView, layoutDealView,
          layoutUnlockView, txtButtonClaimed, txtButtonDeal, txtPercentage, txtSubtitleClaimed,
          txtTitleClaimed, txtTitleDeal);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
