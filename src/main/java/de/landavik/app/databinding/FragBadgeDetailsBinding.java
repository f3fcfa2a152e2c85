/*
 * Binds the frag_badge_details layout, holding a ConstraintLayout root and 16 references found
 * beneath it, including a nested binding for an included layout. inflate creates the view tree and
 * passes it to bind. bind resolves the ids in field order and wraps the included view in
 * BadgeLastItemButtonBinding as soon as it is found. It then either calls the private constructor
 * or throws, naming the first id it did not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.BadgeImageView;

import me.grantland.widget.AutofitTextView;

public final class FragBadgeDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBackarrow;

  @NonNull
  public final BadgeImageView imgBadge;

  /**
   * A binding object, not a view: bind builds it from the view with id
   * include_button_badge_last_item.
   */
  @NonNull
  public final BadgeLastItemButtonBinding includeButtonBadgeLastItem;

  /**
   * Barrier is a constraint helper that is itself a view in the tree, so it is found and required
   * like any other child.
   */
  @NonNull
  public final Barrier layoutBarrier;

  @NonNull
  public final ConstraintLayout layoutTimeLeft;

  @NonNull
  public final ConstraintLayout layoutWriter;

  @NonNull
  public final RecyclerView recyclerviewBadges;

  @NonNull
  public final RecyclerView recyclerviewCountries;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtBadgeAllTitle;

  @NonNull
  public final TextView txtBadgeAmount;

  @NonNull
  public final AutofitTextView txtBadgeDesc;

  @NonNull
  public final AutofitTextView txtBadgeName;

  @NonNull
  public final TextView txtBadgeUnlockDesc;

  @NonNull
  public final TextView txtCountdown;

  @NonNull
  public final TextView txtTimeLeft;

  /**
   * Adjacent parameters share types (two ConstraintLayouts, two RecyclerViews, two
   * AutofitTextViews), so a swapped argument in bind would compile but bind the wrong widget. Keep
   * this order and bind's argument list in step.
   */
  private FragBadgeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBackarrow, @NonNull BadgeImageView imgBadge,
      @NonNull BadgeLastItemButtonBinding includeButtonBadgeLastItem,
      @NonNull Barrier layoutBarrier, @NonNull ConstraintLayout layoutTimeLeft,
      @NonNull ConstraintLayout layoutWriter, @NonNull RecyclerView recyclerviewBadges,
      @NonNull RecyclerView recyclerviewCountries, @NonNull TextView toolbarTitle,
      @NonNull TextView txtBadgeAllTitle, @NonNull TextView txtBadgeAmount,
      @NonNull AutofitTextView txtBadgeDesc, @NonNull AutofitTextView txtBadgeName,
      @NonNull TextView txtBadgeUnlockDesc, @NonNull TextView txtCountdown,
      @NonNull TextView txtTimeLeft) {
    this.rootView = rootView;
    this.imgBackarrow = imgBackarrow;
    this.imgBadge = imgBadge;
    this.includeButtonBadgeLastItem = includeButtonBadgeLastItem;
    this.layoutBarrier = layoutBarrier;
    this.layoutTimeLeft = layoutTimeLeft;
    this.layoutWriter = layoutWriter;
    this.recyclerviewBadges = recyclerviewBadges;
    this.recyclerviewCountries = recyclerviewCountries;
    this.toolbarTitle = toolbarTitle;
    this.txtBadgeAllTitle = txtBadgeAllTitle;
    this.txtBadgeAmount = txtBadgeAmount;
    this.txtBadgeDesc = txtBadgeDesc;
    this.txtBadgeName = txtBadgeName;
    this.txtBadgeUnlockDesc = txtBadgeUnlockDesc;
    this.txtCountdown = txtCountdown;
    this.txtTimeLeft = txtTimeLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBadgeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBadgeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout root, which bind needs, and the
    // parent only provides layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_badge_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBadgeDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.img_backarrow;
      ImageView imgBackarrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackarrow == null) {
        break missingId;
      }

      id = R.id.img_badge;
      // The generic lookup casts to the assignment's type. A view of another class under
      // img_badge, or under either AutofitTextView id below, throws ClassCastException here
      // instead of being reported as missing.
      BadgeImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.include_button_badge_last_item;
      View includeButtonBadgeLastItem = ViewBindings.findChildViewById(rootView, id);
      if (includeButtonBadgeLastItem == null) {
        break missingId;
      }
      // Built before layout_barrier and the later ids are checked, and anything it throws
      // propagates out of this bind unchanged.
      BadgeLastItemButtonBinding binding_includeButtonBadgeLastItem = BadgeLastItemButtonBinding.bind(includeButtonBadgeLastItem);

      id = R.id.layout_barrier;
      Barrier layoutBarrier = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarrier == null) {
        break missingId;
      }

      id = R.id.layout_time_left;
      ConstraintLayout layoutTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeLeft == null) {
        break missingId;
      }

      id = R.id.layout_writer;
      ConstraintLayout layoutWriter = ViewBindings.findChildViewById(rootView, id);
      if (layoutWriter == null) {
        break missingId;
      }

      id = R.id.recyclerview_badges;
      RecyclerView recyclerviewBadges = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBadges == null) {
        break missingId;
      }

      id = R.id.recyclerview_countries;
      RecyclerView recyclerviewCountries = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCountries == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_badge_all_title;
      TextView txtBadgeAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBadgeAllTitle == null) {
        break missingId;
      }

      id = R.id.txt_badge_amount;
      TextView txtBadgeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtBadgeAmount == null) {
        break missingId;
      }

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

      id = R.id.txt_badge_unlock_desc;
      TextView txtBadgeUnlockDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtBadgeUnlockDesc == null) {
        break missingId;
      }

      id = R.id.txt_countdown;
      TextView txtCountdown = ViewBindings.findChildViewById(rootView, id);
      if (txtCountdown == null) {
        break missingId;
      }

      // If only txt_time_left were absent, the 15 earlier lookups would succeed and the nested
      // binding would already exist. It is then dropped when the break reaches the throw.
      id = R.id.txt_time_left;
      TextView txtTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeLeft == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragBadgeDetailsBinding((ConstraintLayout) rootView, imgBackarrow, imgBadge,
          binding_includeButtonBadgeLastItem, layoutBarrier, layoutTimeLeft, layoutWriter,
          recyclerviewBadges, recyclerviewCountries, toolbarTitle, txtBadgeAllTitle, txtBadgeAmount,
          txtBadgeDesc, txtBadgeName, txtBadgeUnlockDesc, txtCountdown, txtTimeLeft);
    }
    // The numeric id is turned into its resource name so the message names the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
