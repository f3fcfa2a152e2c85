/*
 * Binds the badge_item_small_grid layout, which adds a description text to the fields of the small
 * badge item: a BadgeImageView, an amount text and two AutofitTextViews inside a ConstraintLayout
 * root. inflate creates the view tree and passes its root to bind. bind finds the four children by
 * ID and stops at the first one missing. The error it then throws names that resource, so the
 * caller never gets a partly filled binding.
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

public final class BadgeItemSmallGridBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot typed as ConstraintLayout; it is not among the views bind
   * looks up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeImageView imgBadge;

  @NonNull
  public final TextView txtBadgeAmount;

  @NonNull
  public final AutofitTextView txtBadgeDesc;

  @NonNull
  public final AutofitTextView txtBadgeName;

  /**
   * Private; bind is its only caller, so each argument is a view that was actually found.
   */
  private BadgeItemSmallGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeImageView imgBadge, @NonNull TextView txtBadgeAmount,
      @NonNull AutofitTextView txtBadgeDesc, @NonNull AutofitTextView txtBadgeName) {
    this.rootView = rootView;
    this.imgBadge = imgBadge;
    this.txtBadgeAmount = txtBadgeAmount;
    this.txtBadgeDesc = txtBadgeDesc;
    this.txtBadgeName = txtBadgeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeItemSmallGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent; the caller adds the returned root to a container and supplies its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeItemSmallGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout_ attributes become parameters suited to it. Attach
    // stays false so this call returns the grid item's root for bind.
    View root = inflater.inflate(R.layout.badge_item_small_grid, parent, false);
    // When this flag is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeItemSmallGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break always carries the ID of the lookup that
    // returned null.
    missingId: {
      id = R.id.img_badge;
      // findChildViewById scans the children of rootView and their descendants, never rootView
      // itself, and returns null on a miss.
      BadgeImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.txt_badge_amount;
      TextView txtBadgeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtBadgeAmount == null) {
        break missingId;
      }

      // The description and name texts are both AutofitTextView. A plain TextView under either ID
      // throws ClassCastException rather than breaking out.
      id = R.id.txt_badge_desc;
      AutofitTextView txtBadgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtBadgeDesc == null) {
        break missingId;
      }

      id = R.id.txt_badge_name;
      AutofitTextView txtBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (txtBadgeName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a ConstraintLayout or the
      // cast throws.
      return new BadgeItemSmallGridBinding((ConstraintLayout) rootView, imgBadge, txtBadgeAmount,
          txtBadgeDesc, txtBadgeName);
    }
    // Runs only after a break and converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
