/*
 * Binds the act_orders layout to typed fields: a RelativeLayout root with an app bar, a collapsing
 * toolbar, tabs, a list, a progress bar, and the views for the scheduled and no-cards states.
 * inflate produces the view tree and hands its root to bind. bind looks up nineteen children by id
 * in a fixed order and constructs the binding only if all are present. The first missing id stops
 * the lookups and is reported by resource name in a NullPointerException.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import de.landavik.app.R;

/**
 * View binding for the layout {@code R.layout.act_orders}.
 */
public final class ActOrdersBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is never searched for, only cast from the
   * view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Held as a ConstraintLayout container rather than a button class, as are btnSendCard,
   * layoutNoCards and layoutScheduled.
   */
  @NonNull
  public final ConstraintLayout btnCreateScheduled;

  @NonNull
  public final ConstraintLayout btnSendCard;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView icScheduled;

  @NonNull
  public final ImageView imgPidgeon;

  @NonNull
  public final ImageView imgSendCard;

  @NonNull
  public final ConstraintLayout layoutNoCards;

  @NonNull
  public final ConstraintLayout layoutScheduled;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar tbOrders;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtEmojiTitle;

  @NonNull
  public final TextView txtNoCards;

  @NonNull
  public final TextView txtScheduled;

  @NonNull
  public final TextView txtScheduledTitle;

  @NonNull
  public final TextView txtSendCard;

  /**
   * Private and called only from bind with non-null views, so every public field is safe to
   * dereference without checks.
   */
  private ActOrdersBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout btnCreateScheduled, @NonNull ConstraintLayout btnSendCard,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView icScheduled,
      @NonNull ImageView imgPidgeon, @NonNull ImageView imgSendCard,
      @NonNull ConstraintLayout layoutNoCards, @NonNull ConstraintLayout layoutScheduled,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull TabLayout tabs,
      @NonNull MaterialToolbar tbOrders, @NonNull TextView toolbarTitle,
      @NonNull TextView txtEmojiTitle, @NonNull TextView txtNoCards, @NonNull TextView txtScheduled,
      @NonNull TextView txtScheduledTitle, @NonNull TextView txtSendCard) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnCreateScheduled = btnCreateScheduled;
    this.btnSendCard = btnSendCard;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.icScheduled = icScheduled;
    this.imgPidgeon = imgPidgeon;
    this.imgSendCard = imgSendCard;
    this.layoutNoCards = layoutNoCards;
    this.layoutScheduled = layoutScheduled;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tabs = tabs;
    this.tbOrders = tbOrders;
    this.toolbarTitle = toolbarTitle;
    this.txtEmojiTitle = txtEmojiTitle;
    this.txtNoCards = txtNoCards;
    this.txtScheduled = txtScheduled;
    this.txtScheduledTitle = txtScheduledTitle;
    this.txtSendCard = txtSendCard;
  }

  /**
   * Returns the RelativeLayout that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container LayoutParams are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root instead of the parent, which
    // bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.act_orders, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id left at the missing view; only
    // the return at its end avoids the throw.
    missingId: {
      id = R.id.appbar;
      // The generic result of findChildViewById is cast to AppBarLayout on assignment, so a view
      // of another class under this id throws ClassCastException rather than NullPointerException.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_create_scheduled;
      ConstraintLayout btnCreateScheduled = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateScheduled == null) {
        break missingId;
      }

      id = R.id.btn_send_card;
      ConstraintLayout btnSendCard = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCard == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ic_scheduled;
      ImageView icScheduled = ViewBindings.findChildViewById(rootView, id);
      if (icScheduled == null) {
        break missingId;
      }

      id = R.id.img_pidgeon;
      ImageView imgPidgeon = ViewBindings.findChildViewById(rootView, id);
      if (imgPidgeon == null) {
        break missingId;
      }

      id = R.id.img_send_card;
      ImageView imgSendCard = ViewBindings.findChildViewById(rootView, id);
      if (imgSendCard == null) {
        break missingId;
      }

      // Presence is all that is checked, so a view that is hidden or gone in the layout still
      // counts as found; only its absence from the hierarchy makes this lookup fail.
      id = R.id.layout_no_cards;
      ConstraintLayout layoutNoCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoCards == null) {
        break missingId;
      }

      id = R.id.layout_scheduled;
      ConstraintLayout layoutScheduled = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheduled == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tbOrders;
      MaterialToolbar tbOrders = ViewBindings.findChildViewById(rootView, id);
      if (tbOrders == null) {
        break missingId;
      }

      // The search starts from the root and covers all views beneath it, not only those inside
      // tbOrders.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_emoji_title;
      TextView txtEmojiTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEmojiTitle == null) {
        break missingId;
      }

      id = R.id.txt_no_cards;
      TextView txtNoCards = ViewBindings.findChildViewById(rootView, id);
      if (txtNoCards == null) {
        break missingId;
      }

      id = R.id.txt_scheduled;
      TextView txtScheduled = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduled == null) {
        break missingId;
      }

      id = R.id.txt_scheduled_title;
      TextView txtScheduledTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduledTitle == null) {
        break missingId;
      }

      id = R.id.txt_send_card;
      TextView txtSendCard = ViewBindings.findChildViewById(rootView, id);
      if (txtSendCard == null) {
        break missingId;
      }

      // Casting the root comes after all nineteen lookups, so a root that is not a RelativeLayout
      // throws ClassCastException only once every child was found.
      return new ActOrdersBinding((RelativeLayout) rootView, appbar, btnCreateScheduled, btnSendCard,
          collapsingToolbarLayout, icScheduled, imgPidgeon, imgSendCard, layoutNoCards,
          layoutScheduled, progressBar, recyclerView, tabs, tbOrders, toolbarTitle, txtEmojiTitle,
          txtNoCards, txtScheduled, txtScheduledTitle, txtSendCard);
    }
    // id still holds the lookup that failed, so a missing list, for example, yields a name of the
    // form package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order appears in the message, even when several views
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
