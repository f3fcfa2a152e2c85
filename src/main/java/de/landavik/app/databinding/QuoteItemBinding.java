/*
 * Binds the quote item layout, whose root is a FrameLayout, to nine child views: the quote
 * background, a disabled overlay, four text views, a three-dots image, a Lottie animation view and
 * a PlusChipAbstract view. Both inflate overloads inflate the layout without letting the inflater
 * attach it and then call bind, which performs every lookup before the private constructor runs.
 * The first ID not found stops bind with an exception naming that resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.landavik.app.R;
import de.landavik.app.ui.common.compose.abstractcomposeviews.PlusChipAbstract;

public final class QuoteItemBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout background, the root is a FrameLayout; bind casts to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundQuote;

  /**
   * Stored as a plain View, so its ID may sit on any view type.
   */
  @NonNull
  public final View disabledOverlay;

  @NonNull
  public final ImageView imgThreeDots;

  @NonNull
  public final LottieAnimationView lottieLikeView;

  /**
   * findChildViewById returns a generic result, so the view carrying this ID must really be a
   * PlusChipAbstract or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PlusChipAbstract plusChip;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtLikes;

  @NonNull
  public final TextView txtQuote;

  @NonNull
  public final TextView txtTitle;

  private QuoteItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout backgroundQuote, @NonNull View disabledOverlay,
      @NonNull ImageView imgThreeDots, @NonNull LottieAnimationView lottieLikeView,
      @NonNull PlusChipAbstract plusChip, @NonNull TextView txtAdd, @NonNull TextView txtLikes,
      @NonNull TextView txtQuote, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.backgroundQuote = backgroundQuote;
    this.disabledOverlay = disabledOverlay;
    this.imgThreeDots = imgThreeDots;
    this.lottieLikeView = lottieLikeView;
    this.plusChip = plusChip;
    this.txtAdd = txtAdd;
    this.txtLikes = txtLikes;
    this.txtQuote = txtQuote;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; addView below attaches it when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.quote_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup under way so the error path knows which view was absent.
    int id;
    missingId: {
      // IDs here mix camelCase names such as backgroundQuote and plusChip with snake_case ones;
      // each must match the layout's ID exactly.
      id = R.id.backgroundQuote;
      ConstraintLayout backgroundQuote = ViewBindings.findChildViewById(rootView, id);
      if (backgroundQuote == null) {
        break missingId;
      }

      id = R.id.disabledOverlay;
      View disabledOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disabledOverlay == null) {
        break missingId;
      }

      id = R.id.img_three_dots;
      ImageView imgThreeDots = ViewBindings.findChildViewById(rootView, id);
      if (imgThreeDots == null) {
        break missingId;
      }

      id = R.id.lottie_like_view;
      LottieAnimationView lottieLikeView = ViewBindings.findChildViewById(rootView, id);
      if (lottieLikeView == null) {
        break missingId;
      }

      id = R.id.plusChip;
      PlusChipAbstract plusChip = ViewBindings.findChildViewById(rootView, id);
      if (plusChip == null) {
        break missingId;
      }

      id = R.id.txt_add;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txt_likes;
      TextView txtLikes = ViewBindings.findChildViewById(rootView, id);
      if (txtLikes == null) {
        break missingId;
      }

      id = R.id.txt_quote;
      TextView txtQuote = ViewBindings.findChildViewById(rootView, id);
      if (txtQuote == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the cast fails if the root is not a
      // FrameLayout.
      return new QuoteItemBinding((FrameLayout) rootView, backgroundQuote, disabledOverlay,
          imgThreeDots, lottieLikeView, plusChip, txtAdd, txtLikes, txtQuote, txtTitle);
    }
    // Example: a layout without lottie_like_view breaks at the fourth lookup, leaving id at
    // R.id.lottie_like_view, whose resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
