/*
 * Binds the views of the act_buy_credits_success layout, whose root is a LinearLayout, to eight
 * typed fields. Both inflate overloads inflate without attaching, add the root to the parent only
 * on request, and hand it to bind. bind looks up each view by ID in order and either builds the
 * binding with all of them or throws a NullPointerException naming the first ID it could not find.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.landavik.app.R;

/**
 * Instances come only from bind through the private constructor, so each field, including both
 * Lottie animation views, is non-null once a binding exists.
 */
public final class ActBuyCreditsSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnContinue;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LottieAnimationView lottieAnimationViewCoins;

  @NonNull
  public final LottieAnimationView lottieAnimationViewConfetti;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private ActBuyCreditsSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnContinue, @NonNull ImageView imgArrow,
      @NonNull LottieAnimationView lottieAnimationViewCoins,
      @NonNull LottieAnimationView lottieAnimationViewConfetti, @NonNull Toolbar toolbar,
      @NonNull TextView txtContinue, @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imgArrow = imgArrow;
    this.lottieAnimationViewCoins = lottieAnimationViewCoins;
    this.lottieAnimationViewConfetti = lottieAnimationViewConfetti;
    this.toolbar = toolbar;
    this.txtContinue = txtContinue;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBuyCreditsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBuyCreditsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own LinearLayout comes back rather than the parent,
    // which the cast in bind relies on; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.act_buy_credits_success, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBuyCreditsSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // A failed check breaks out of this block past the return and reaches the throw.
    missingId: {
      // IDs here are snake_case while fields are camelCase, e.g. btn_continue maps to btnContinue;
      // the error message reports the resource name, not the field name.
      id = R.id.btn_continue;
      ConstraintLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView_coins;
      LottieAnimationView lottieAnimationViewCoins = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewCoins == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView_confetti;
      LottieAnimationView lottieAnimationViewConfetti = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewConfetti == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActBuyCreditsSuccessBinding((LinearLayout) rootView, btnContinue, imgArrow,
          lottieAnimationViewCoins, lottieAnimationViewConfetti, toolbar, txtContinue, txtSubtitle,
          txtTitle);
    }
    // id holds the lookup that failed, so the message names it, e.g.
    // "de.landavik.app:id/txt_title" if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
