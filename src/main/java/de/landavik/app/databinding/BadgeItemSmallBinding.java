/*
 * Binds the smaller badge_item_small layout: a BadgeImageView, an amount text and an
 * AutofitTextView name inside a ConstraintLayout root. inflate always ends in bind, so both entry
 * points apply the same checks. bind looks up the three children in turn. It returns a complete
 * binding only if all are present and otherwise throws a NullPointerException naming the missing
 * resource.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.BadgeImageView;

import me.grantland.widget.AutofitTextView;

public final class BadgeItemSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom BadgeImageView, so the view under this ID must be that class or a subclass
   * of it.
   */
  @NonNull
  public final BadgeImageView imgBadge;

  @NonNull
  public final TextView txtBadgeAmount;

  @NonNull
  public final AutofitTextView txtBadgeName;

  /**
   * Private; only bind calls it, after checking each view is non-null.
   */
  private BadgeItemSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeImageView imgBadge, @NonNull TextView txtBadgeAmount,
      @NonNull AutofitTextView txtBadgeName) {
    this.rootView = rootView;
    this.imgBadge = imgBadge;
    this.txtBadgeAmount = txtBadgeAmount;
    this.txtBadgeName = txtBadgeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached and needs layout parameters from
    // whatever container later receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater hands back the item's root. A given parent still determines
    // the type of layout parameters the root receives.
    View root = inflater.inflate(R.layout.badge_item_small, parent, false);
    // addView is called on parent, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeItemSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is image, amount, name; id holds the current step's ID, so a break reports exactly the
    // first view that is missing.
    missingId: {
      id = R.id.img_badge;
      BadgeImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.txt_badge_amount;
      TextView txtBadgeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtBadgeAmount == null) {
        break missingId;
      }

      id = R.id.txt_badge_name;
      AutofitTextView txtBadgeName = ViewBindings.findChildViewById(rootView, id);
      // The generic lookup casts to AutofitTextView; a view of another class here throws
      // ClassCastException instead of reaching the null check.
      if (txtBadgeName == null) {
        break missingId;
      }

      // The cast of rootView requires a ConstraintLayout root.
      return new BadgeItemSmallBinding((ConstraintLayout) rootView, imgBadge, txtBadgeAmount,
          txtBadgeName);
    }
    // Reached only through a break; it reports the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
