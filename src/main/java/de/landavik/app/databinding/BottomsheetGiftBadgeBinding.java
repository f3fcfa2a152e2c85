/*
 * Binds the bottomsheet_gift_badge layout, whose root is a NestedScrollView, to typed fields.
 * Unlike the draft-options, frame-selection and designstore-filters bindings, the root here also
 * fills a named field, bottomSheetGiftBadge, so that view is taken from the root rather than
 * looked up by id. The other five views are found below the root in bind. A missing id throws a
 * NullPointerException naming the first one, and the private constructor runs only after all
 * lookups succeed.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class BottomsheetGiftBadgeBinding implements ViewBinding {
  /**
   * Same object as bottomSheetGiftBadge; both are set from the one view passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The root under a second name; findChildViewById searches only below the root, so it could not
   * find this view by id.
   */
  @NonNull
  public final NestedScrollView bottomSheetGiftBadge;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ConstraintLayout layoutAnimation;

  @NonNull
  public final TextView txtOffer;

  @NonNull
  public final TextView txtPromotext;

  @NonNull
  public final TextView txtTitle;

  private BottomsheetGiftBadgeBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView bottomSheetGiftBadge, @NonNull ImageView imgCancel,
      @NonNull ConstraintLayout layoutAnimation, @NonNull TextView txtOffer,
      @NonNull TextView txtPromotext, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bottomSheetGiftBadge = bottomSheetGiftBadge;
    this.imgCancel = imgCancel;
    this.layoutAnimation = layoutAnimation;
    this.txtOffer = txtOffer;
    this.txtPromotext = txtPromotext;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetGiftBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static BottomsheetGiftBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the NestedScrollView root that bind casts,
    // not the parent.
    View root = inflater.inflate(R.layout.bottomsheet_gift_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetGiftBadgeBinding bind(@NonNull View rootView) {
    // The root view itself is the bottomSheetGiftBadge view; the rest are looked up below,
    // leaving the block with the id of the first missing view.
    NestedScrollView bottomSheetGiftBadge = (NestedScrollView) rootView;
    int id;
    // A root that is not a NestedScrollView has already failed at the cast above with
    // ClassCastException, before any id lookup.
    missingId: {
      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layout_animation;
      ConstraintLayout layoutAnimation = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimation == null) {
        break missingId;
      }

      id = R.id.txt_offer;
      TextView txtOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtOffer == null) {
        break missingId;
      }

      id = R.id.txt_promotext;
      TextView txtPromotext = ViewBindings.findChildViewById(rootView, id);
      if (txtPromotext == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast repeats the one at the top on the same view, so both constructor arguments are
      // one object.
      return new BottomsheetGiftBadgeBinding((NestedScrollView) rootView, bottomSheetGiftBadge,
          imgCancel, layoutAnimation, txtOffer, txtPromotext, txtTitle);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
