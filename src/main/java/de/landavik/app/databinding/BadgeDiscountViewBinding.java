/*
 * Binds the badge_discount_view layout: a badge image and a discount text inside a
 * ConstraintLayout root, with the root also exposed as its own field. inflate always passes the
 * new root to bind. bind looks up the two children, takes the layout field straight from the root
 * and throws with the missing ID's name if either child is absent.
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

public final class BadgeDiscountViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBadge;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final ConstraintLayout layoutBadgeDiscountView;

  @NonNull
  public final TextView txtDiscount;

  /**
   * Private; bind is the only caller, so the two view arguments it looked up are never null.
   */
  private BadgeDiscountViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBadge,
      @NonNull ConstraintLayout layoutBadgeDiscountView, @NonNull TextView txtDiscount) {
    this.rootView = rootView;
    this.imgBadge = imgBadge;
    this.layoutBadgeDiscountView = layoutBadgeDiscountView;
    this.txtDiscount = txtDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeDiscountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container-built layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeDiscountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return this layout's root instead of the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.badge_discount_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeDiscountViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the lookup that failed. Steps after it do not run.
    missingId: {
      id = R.id.img_badge;
      ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      // Taken by casting the root, not by a lookup, because findChildViewById never matches
      // rootView itself. This step cannot fail by returning null, but it throws ClassCastException
      // for a non-ConstraintLayout root.
      ConstraintLayout layoutBadgeDiscountView = (ConstraintLayout) rootView;

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      return new BadgeDiscountViewBinding((ConstraintLayout) rootView, imgBadge,
          layoutBadgeDiscountView, txtDiscount);
    }
    // Runs after a break and turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
