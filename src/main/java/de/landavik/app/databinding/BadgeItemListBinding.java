/*
 * Binds the badge_item_list layout, which nests a second ConstraintLayout, a barrier, a custom
 * BadgeImageView, a done image and three texts, two of them AutofitTextView, inside a
 * ConstraintLayout root. inflate creates the view tree and passes its root to bind. bind resolves
 * the seven children in a fixed order and builds the binding only when all are present. The first
 * missing ID ends the lookups and is reported by name in a NullPointerException. The root and
 * every child view are fixed when the binding is built.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.BadgeImageView;

import me.grantland.widget.AutofitTextView;

public final class BadgeItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views and draws nothing. It still
   * has to exist under its ID for bind to succeed.
   */
  @NonNull
  public final Barrier barrierDone;

  @NonNull
  public final BadgeImageView imgBadge;

  @NonNull
  public final ImageView imgBadgeDone;

  /**
   * A child found by lookup, so unlike the root it is a separate ConstraintLayout inside the tree.
   */
  @NonNull
  public final ConstraintLayout layoutBadgeItem;

  @NonNull
  public final TextView txtBadgeAmount;

  @NonNull
  public final AutofitTextView txtBadgeDesc;

  @NonNull
  public final AutofitTextView txtBadgeName;

  /**
   * Private; every argument has already passed a null check in bind, so no public field is null.
   */
  private BadgeItemListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierDone,
      @NonNull BadgeImageView imgBadge, @NonNull ImageView imgBadgeDone,
      @NonNull ConstraintLayout layoutBadgeItem, @NonNull TextView txtBadgeAmount,
      @NonNull AutofitTextView txtBadgeDesc, @NonNull AutofitTextView txtBadgeName) {
    this.rootView = rootView;
    this.barrierDone = barrierDone;
    this.imgBadge = imgBadge;
    this.imgBadgeDone = imgBadgeDone;
    this.layoutBadgeItem = layoutBadgeItem;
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
  public static BadgeItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no container-built layout parameters; the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root. Attach stays false so the
    // returned view is the item root, not the parent.
    View root = inflater.inflate(R.layout.badge_item_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeItemListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in field order. A break leaves id at the first ID that was not found,
    // and no later ID is checked.
    missingId: {
      id = R.id.barrier_done;
      // Only descendants of rootView are searched, and a null result means no view below the root
      // has this ID.
      Barrier barrierDone = ViewBindings.findChildViewById(rootView, id);
      if (barrierDone == null) {
        break missingId;
      }

      id = R.id.img_badge;
      // Assigning to BadgeImageView is an unchecked generic cast, so a plain ImageView under this
      // ID throws ClassCastException rather than breaking out.
      BadgeImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.img_badge_done;
      ImageView imgBadgeDone = ViewBindings.findChildViewById(rootView, id);
      if (imgBadgeDone == null) {
        break missingId;
      }

      id = R.id.layout_badge_item;
      ConstraintLayout layoutBadgeItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadgeItem == null) {
        break missingId;
      }

      id = R.id.txt_badge_amount;
      TextView txtBadgeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtBadgeAmount == null) {
        break missingId;
      }

      id = R.id.txt_badge_desc;
      // Both text lookups require AutofitTextView; a plain TextView under these IDs fails the cast
      // in the same way.
      AutofitTextView txtBadgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtBadgeDesc == null) {
        break missingId;
      }

      id = R.id.txt_badge_name;
      AutofitTextView txtBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (txtBadgeName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded. rootView must itself be a ConstraintLayout
      // or the cast throws.
      return new BadgeItemListBinding((ConstraintLayout) rootView, barrierDone, imgBadge,
          imgBadgeDone, layoutBadgeItem, txtBadgeAmount, txtBadgeDesc, txtBadgeName);
    }
    // Only a break from the block leads here. The failing ID is reported by resource name so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
