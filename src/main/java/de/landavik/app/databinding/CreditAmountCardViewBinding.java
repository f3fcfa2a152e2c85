/*
 * Binds a card layout for a credit amount: a FrameLayout root containing a CardView, two
 * ConstraintLayouts, corner and tick images, and amount and extra texts. inflate builds the card
 * and passes it to bind. bind finds all seven children by identifier beneath the root and throws
 * NullPointerException naming the first one missing. The public fields are final, so a binding
 * cannot be pointed at other views after construction.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class CreditAmountCardViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView corner;

  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final ConstraintLayout layoutFrame;

  @NonNull
  public final ConstraintLayout layoutTick;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtExtra;

  private CreditAmountCardViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView corner,
      @NonNull CardView layoutCard, @NonNull ConstraintLayout layoutFrame,
      @NonNull ConstraintLayout layoutTick, @NonNull ImageView tick, @NonNull TextView txtAmount,
      @NonNull TextView txtExtra) {
    this.rootView = rootView;
    this.corner = corner;
    this.layoutCard = layoutCard;
    this.layoutFrame = layoutFrame;
    this.layoutTick = layoutTick;
    this.tick = tick;
    this.txtAmount = txtAmount;
    this.txtExtra = txtExtra;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditAmountCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditAmountCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be built. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.credit_amount_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditAmountCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from corner through txt_extra, and stop at the first null. id is
    // reassigned before each one, so the throw after the block names exactly that view.
    missingId: {
      id = R.id.corner;
      // findChildViewById searches the root's descendants, so a view is found however deep it sits
      // inside layout_card or layout_frame.
      ImageView corner = ViewBindings.findChildViewById(rootView, id);
      if (corner == null) {
        break missingId;
      }

      id = R.id.layout_card;
      CardView layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_frame;
      ConstraintLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.layout_tick;
      ConstraintLayout layoutTick = ViewBindings.findChildViewById(rootView, id);
      if (layoutTick == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_extra;
      TextView txtExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtExtra == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups, so a root of another type surfaces as
      // ClassCastException only once every child exists.
      return new CreditAmountCardViewBinding((FrameLayout) rootView, corner, layoutCard,
          layoutFrame, layoutTick, tick, txtAmount, txtExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
