/*
 * Binds layout R.layout.act_drafts to nine typed view fields under a ConstraintLayout root.
 * inflate creates the tree, appends it to parent only when attachToParent is true, and passes the
 * root to bind. bind looks up each ID in turn and builds the binding only when all nine are found.
 * The first missing ID stops the lookups and ends in a NullPointerException carrying that ID's
 * resource name. Instances do not change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.landavik.app.R;

public final class ActDraftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarDrafts;

  /**
   * Typed as ConstraintLayout, so the view under btn_send_card must be a ConstraintLayout or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout btnSendCard;

  @NonNull
  public final ImageView imgPidgeon;

  @NonNull
  public final ImageView imgSendCard;

  @NonNull
  public final ConstraintLayout layoutNoCards;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Uses the Material library's MaterialToolbar. The view under tbDrafts must be that class or a
   * subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final MaterialToolbar tbDrafts;

  @NonNull
  public final TextView txtNoCards;

  @NonNull
  public final TextView txtSendCard;

  /**
   * Private, so bind is the only way to create an instance; arguments arrive in field order and
   * are stored without checks.
   */
  private ActDraftsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarDrafts,
      @NonNull ConstraintLayout btnSendCard, @NonNull ImageView imgPidgeon,
      @NonNull ImageView imgSendCard, @NonNull ConstraintLayout layoutNoCards,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar tbDrafts,
      @NonNull TextView txtNoCards, @NonNull TextView txtSendCard) {
    this.rootView = rootView;
    this.appBarDrafts = appBarDrafts;
    this.btnSendCard = btnSendCard;
    this.imgPidgeon = imgPidgeon;
    this.imgSendCard = imgSendCard;
    this.layoutNoCards = layoutNoCards;
    this.recyclerView = recyclerView;
    this.tbDrafts = tbDrafts;
    this.txtNoCards = txtNoCards;
    this.txtSendCard = txtSendCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, not parent. bind
    // relies on this, since it casts the view it receives to ConstraintLayout.
    View root = inflater.inflate(R.layout.act_drafts, parent, false);
    // With attachToParent true and a null parent, the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDraftsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the throw after it. id keeps the ID of the
    // lookup that failed.
    missingId: {
      // Lookups follow field order. If both layout_no_cards and txt_no_cards are missing, the
      // break at layout_no_cards fires first, and the message reads "Missing required view with
      // ID: de.landavik.app:id/layout_no_cards".
      id = R.id.appBarDrafts;
      AppBarLayout appBarDrafts = ViewBindings.findChildViewById(rootView, id);
      if (appBarDrafts == null) {
        break missingId;
      }

      id = R.id.btn_send_card;
      ConstraintLayout btnSendCard = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCard == null) {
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

      id = R.id.layout_no_cards;
      ConstraintLayout layoutNoCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoCards == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tbDrafts;
      MaterialToolbar tbDrafts = ViewBindings.findChildViewById(rootView, id);
      if (tbDrafts == null) {
        break missingId;
      }

      id = R.id.txt_no_cards;
      TextView txtNoCards = ViewBindings.findChildViewById(rootView, id);
      if (txtNoCards == null) {
        break missingId;
      }

      id = R.id.txt_send_card;
      TextView txtSendCard = ViewBindings.findChildViewById(rootView, id);
      if (txtSendCard == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The root cast throws a
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActDraftsBinding((ConstraintLayout) rootView, appBarDrafts, btnSendCard,
          imgPidgeon, imgSendCard, layoutNoCards, recyclerView, tbDrafts, txtNoCards, txtSendCard);
    }
    // Converts the numeric ID into its resource name for the message. An ID with no name here
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
