/*
 * Wraps the act_earn_credits layout in an object that exposes its views as typed, non-null fields.
 * Both inflate overloads inflate the layout and pass the root to bind. bind looks up each required
 * view below the root in a fixed order. It then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. The fields are set once during
 * construction and never looked up again, so views added or replaced later are not reflected.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.landavik.app.R;

/**
 * Instances exist only after every lookup in bind has succeeded, so no field needs a null check.
 */
public final class ActEarnCreditsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; all other fields are views found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarEarnCredits;

  /**
   * The three Barrier fields are ConstraintLayout helpers that take part in layout but draw
   * nothing. They are bound like the other views and make bind fail in the same way when absent.
   */
  @NonNull
  public final Barrier barrierCheck1;

  @NonNull
  public final Barrier barrierCheck2;

  @NonNull
  public final Barrier barrierCheck3;

  /**
   * Both button layout containers are required by bind, so neither may be removed from the layout
   * without bind throwing.
   */
  @NonNull
  public final ConstraintLayout buttonlayoutLoggedin;

  @NonNull
  public final ConstraintLayout buttonlayoutLoggedout;

  @NonNull
  public final ImageView check1;

  @NonNull
  public final ImageView check2;

  @NonNull
  public final ImageView check3;

  /**
   * Declared as a ComposeView, so its content is supplied through the Compose API rather than as
   * an image resource; it is still required like the rest.
   */
  @NonNull
  public final ComposeView imgHighFive;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final ConstraintLayout layoutCode;

  @NonNull
  public final LinearLayout layoutFriendscode;

  @NonNull
  public final ConstraintLayout layoutTextAb;

  @NonNull
  public final ConstraintLayout layoutTextDefault;

  /**
   * Animation view from the Lottie library; the binding only holds it, so loading and playing an
   * animation is left to the caller.
   */
  @NonNull
  public final LottieAnimationView lottieConfetti;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar tbEarnCredits;

  @NonNull
  public final TextView textFriendscode;

  @NonNull
  public final TextView txtButtoninfo;

  @NonNull
  public final TextView txtCurrentCredit;

  @NonNull
  public final TextView txtInviteFriends;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final TextView txtText;

  @NonNull
  public final TextView txtTextAb1;

  @NonNull
  public final TextView txtTextAb2;

  @NonNull
  public final TextView txtTextCheck1;

  @NonNull
  public final TextView txtTextCheck2;

  @NonNull
  public final TextView txtTextCheck3;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtYourFriendscode;

  /**
   * Plain View fields have no specific widget type, so bind accepts any view carrying these ids.
   */
  @NonNull
  public final View viewSeperator1;

  @NonNull
  public final View viewSeperator2;

  /**
   * Private, so bind is the only way to create a binding. The argument order must match the call
   * at the end of bind, and since many parameters share a type, swapping two would still compile
   * but bind the wrong views.
   */
  private ActEarnCreditsBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarEarnCredits, @NonNull Barrier barrierCheck1,
      @NonNull Barrier barrierCheck2, @NonNull Barrier barrierCheck3,
      @NonNull ConstraintLayout buttonlayoutLoggedin,
      @NonNull ConstraintLayout buttonlayoutLoggedout, @NonNull ImageView check1,
      @NonNull ImageView check2, @NonNull ImageView check3, @NonNull ComposeView imgHighFive,
      @NonNull ConstraintLayout layoutButtons, @NonNull ConstraintLayout layoutCode,
      @NonNull LinearLayout layoutFriendscode, @NonNull ConstraintLayout layoutTextAb,
      @NonNull ConstraintLayout layoutTextDefault, @NonNull LottieAnimationView lottieConfetti,
      @NonNull ProgressBar progressBar, @NonNull MaterialToolbar tbEarnCredits,
      @NonNull TextView textFriendscode, @NonNull TextView txtButtoninfo,
      @NonNull TextView txtCurrentCredit, @NonNull TextView txtInviteFriends,
      @NonNull TextView txtLogin, @NonNull TextView txtText, @NonNull TextView txtTextAb1,
      @NonNull TextView txtTextAb2, @NonNull TextView txtTextCheck1,
      @NonNull TextView txtTextCheck2, @NonNull TextView txtTextCheck3, @NonNull TextView txtTitle,
      @NonNull TextView txtYourFriendscode, @NonNull View viewSeperator1,
      @NonNull View viewSeperator2) {
    this.rootView = rootView;
    this.appBarEarnCredits = appBarEarnCredits;
    this.barrierCheck1 = barrierCheck1;
    this.barrierCheck2 = barrierCheck2;
    this.barrierCheck3 = barrierCheck3;
    this.buttonlayoutLoggedin = buttonlayoutLoggedin;
    this.buttonlayoutLoggedout = buttonlayoutLoggedout;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.imgHighFive = imgHighFive;
    this.layoutButtons = layoutButtons;
    this.layoutCode = layoutCode;
    this.layoutFriendscode = layoutFriendscode;
    this.layoutTextAb = layoutTextAb;
    this.layoutTextDefault = layoutTextDefault;
    this.lottieConfetti = lottieConfetti;
    this.progressBar = progressBar;
    this.tbEarnCredits = tbEarnCredits;
    this.textFriendscode = textFriendscode;
    this.txtButtoninfo = txtButtoninfo;
    this.txtCurrentCredit = txtCurrentCredit;
    this.txtInviteFriends = txtInviteFriends;
    this.txtLogin = txtLogin;
    this.txtText = txtText;
    this.txtTextAb1 = txtTextAb1;
    this.txtTextAb2 = txtTextAb2;
    this.txtTextCheck1 = txtTextCheck1;
    this.txtTextCheck2 = txtTextCheck2;
    this.txtTextCheck3 = txtTextCheck3;
    this.txtTitle = txtTitle;
    this.txtYourFriendscode = txtYourFriendscode;
    this.viewSeperator1 = viewSeperator1;
    this.viewSeperator2 = viewSeperator2;
  }

  /**
   * Returns the root as a FrameLayout, narrower than the View the ViewBinding interface requires,
   * so callers can use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is detached and must be attached by the
   * caller, for example through setContentView.
   */
  @NonNull
  public static ActEarnCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEarnCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is always done separately below rather than by the inflater.
    View root = inflater.inflate(R.layout.act_earn_credits, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in declaration order, from appBarEarnCredits to view_seperator_2, and stops at the
   * first absent one. When several views are missing, only the earliest is reported: with
   * txt_login and view_seperator_2 both absent, the message names txt_login.
   */
  @NonNull
  public static ActEarnCreditsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each lookup so that, after a break, the code below the block can
      // still name the view that failed.
      id = R.id.appBarEarnCredits;
      // findChildViewById searches the descendants of rootView. A view whose id matches but whose
      // class differs from the declared type fails here with a ClassCastException rather than with
      // the missing-view message.
      AppBarLayout appBarEarnCredits = ViewBindings.findChildViewById(rootView, id);
      if (appBarEarnCredits == null) {
        break missingId;
      }

      id = R.id.barrier_check_1;
      Barrier barrierCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (barrierCheck1 == null) {
        break missingId;
      }

      id = R.id.barrier_check_2;
      Barrier barrierCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (barrierCheck2 == null) {
        break missingId;
      }

      id = R.id.barrier_check_3;
      Barrier barrierCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (barrierCheck3 == null) {
        break missingId;
      }

      id = R.id.buttonlayout_loggedin;
      ConstraintLayout buttonlayoutLoggedin = ViewBindings.findChildViewById(rootView, id);
      if (buttonlayoutLoggedin == null) {
        break missingId;
      }

      id = R.id.buttonlayout_loggedout;
      ConstraintLayout buttonlayoutLoggedout = ViewBindings.findChildViewById(rootView, id);
      if (buttonlayoutLoggedout == null) {
        break missingId;
      }

      id = R.id.check_1;
      ImageView check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check_2;
      ImageView check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check_3;
      ImageView check3 = ViewBindings.findChildViewById(rootView, id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.img_high_five;
      ComposeView imgHighFive = ViewBindings.findChildViewById(rootView, id);
      if (imgHighFive == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_code;
      ConstraintLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_friendscode;
      LinearLayout layoutFriendscode = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriendscode == null) {
        break missingId;
      }

      id = R.id.layout_text_ab;
      ConstraintLayout layoutTextAb = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextAb == null) {
        break missingId;
      }

      id = R.id.layout_text_default;
      ConstraintLayout layoutTextDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextDefault == null) {
        break missingId;
      }

      id = R.id.lottie_confetti;
      LottieAnimationView lottieConfetti = ViewBindings.findChildViewById(rootView, id);
      if (lottieConfetti == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tbEarnCredits;
      MaterialToolbar tbEarnCredits = ViewBindings.findChildViewById(rootView, id);
      if (tbEarnCredits == null) {
        break missingId;
      }

      id = R.id.text_friendscode;
      TextView textFriendscode = ViewBindings.findChildViewById(rootView, id);
      if (textFriendscode == null) {
        break missingId;
      }

      id = R.id.txt_buttoninfo;
      TextView txtButtoninfo = ViewBindings.findChildViewById(rootView, id);
      if (txtButtoninfo == null) {
        break missingId;
      }

      id = R.id.txt_current_credit;
      TextView txtCurrentCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentCredit == null) {
        break missingId;
      }

      id = R.id.txt_invite_friends;
      TextView txtInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteFriends == null) {
        break missingId;
      }

      id = R.id.txt_login;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.txt_text;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      id = R.id.txt_text_ab_1;
      TextView txtTextAb1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTextAb1 == null) {
        break missingId;
      }

      id = R.id.txt_text_ab_2;
      TextView txtTextAb2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTextAb2 == null) {
        break missingId;
      }

      id = R.id.txt_text_check_1;
      TextView txtTextCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTextCheck1 == null) {
        break missingId;
      }

      id = R.id.txt_text_check_2;
      TextView txtTextCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTextCheck2 == null) {
        break missingId;
      }

      id = R.id.txt_text_check_3;
      TextView txtTextCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTextCheck3 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_your_friendscode;
      TextView txtYourFriendscode = ViewBindings.findChildViewById(rootView, id);
      if (txtYourFriendscode == null) {
        break missingId;
      }

      id = R.id.view_seperator_1;
      View viewSeperator1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator1 == null) {
        break missingId;
      }

      id = R.id.view_seperator_2;
      View viewSeperator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator2 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout; any other root type throws
      // ClassCastException even when all child views were found.
      return new ActEarnCreditsBinding((FrameLayout) rootView, appBarEarnCredits, barrierCheck1,
          barrierCheck2, barrierCheck3, buttonlayoutLoggedin, buttonlayoutLoggedout, check1, check2,
          check3, imgHighFive, layoutButtons, layoutCode, layoutFriendscode, layoutTextAb,
          layoutTextDefault, lottieConfetti, progressBar, tbEarnCredits, textFriendscode,
          txtButtoninfo, txtCurrentCredit, txtInviteFriends, txtLogin, txtText, txtTextAb1,
          txtTextAb2, txtTextCheck1, txtTextCheck2, txtTextCheck3, txtTitle, txtYourFriendscode,
          viewSeperator1, viewSeperator2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/entry name, so the message points at the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes an absent required view fail at bind time instead of at its first field
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
