/*
 * Binds the views of the act_mpca_main layout to typed, non-null fields so callers do not have to
 * look each one up. Callers get an instance from inflate, which inflates the layout and hands its
 * root to bind, or they call bind directly on a root that is already inflated. bind looks up each
 * child view by id in a fixed order and builds the object only when every one is found. The first
 * missing view ends the search with a NullPointerException naming its id. The root must be a
 * CoordinatorLayout, and it is held twice: privately for getRoot and publicly as rootView.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.landavik.app.R;
import de.landavik.app.widgets.CircleImageView;
import de.landavik.app.widgets.SplitToolBar;
import de.landavik.app.widgets.ui.SaveDraftToolbarView;

/**
 * View binding for the layout {@code R.layout.act_mpca_main}.
 */
public final class ActMpcaMainBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy and the value getRoot returns; bind stores this same object in
   * the public rootView field as well.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final ImageView arrowleft;

  @NonNull
  public final LinearLayout arrowright;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView circleLoggedOut;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Typed as RelativeLayout despite its name; bind casts whatever view carries
   * R.id.coordinatorLayout to that type.
   */
  @NonNull
  public final RelativeLayout coordinatorLayout;

  @NonNull
  public final ImageView icGift;

  @NonNull
  public final ImageView icUser;

  @NonNull
  public final ImageView imgHamburger;

  @NonNull
  public final CircleImageView imgToggleProfile;

  @NonNull
  public final LinearLayout layoutBottombar;

  @NonNull
  public final RelativeLayout layoutGift;

  @NonNull
  public final ConstraintLayout layoutToggle;

  @NonNull
  public final ImageView mpcLogo;

  /**
   * Not looked up as a child: bind casts the root itself and passes it in, so this field and
   * rootView_ refer to the same view.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SaveDraftToolbarView saveDraftToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SplitToolBar toolbarBottom;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only non-null views,
   * which means every public field can be used without a null check.
   */
  private ActMpcaMainBinding(@NonNull CoordinatorLayout rootView_, @NonNull ImageView arrowleft,
      @NonNull LinearLayout arrowright, @NonNull BottomNavigationView bottomNavigation,
      @NonNull ImageView circleLoggedOut, @NonNull FrameLayout contentFrame,
      @NonNull RelativeLayout coordinatorLayout, @NonNull ImageView icGift,
      @NonNull ImageView icUser, @NonNull ImageView imgHamburger,
      @NonNull CircleImageView imgToggleProfile, @NonNull LinearLayout layoutBottombar,
      @NonNull RelativeLayout layoutGift, @NonNull ConstraintLayout layoutToggle,
      @NonNull ImageView mpcLogo, @NonNull CoordinatorLayout rootView,
      @NonNull SaveDraftToolbarView saveDraftToolbar, @NonNull Toolbar toolbar,
      @NonNull SplitToolBar toolbarBottom, @NonNull TextView toolbarTitle) {
    this.rootView_ = rootView_;
    this.arrowleft = arrowleft;
    this.arrowright = arrowright;
    this.bottomNavigation = bottomNavigation;
    this.circleLoggedOut = circleLoggedOut;
    this.contentFrame = contentFrame;
    this.coordinatorLayout = coordinatorLayout;
    this.icGift = icGift;
    this.icUser = icUser;
    this.imgHamburger = imgHamburger;
    this.imgToggleProfile = imgToggleProfile;
    this.layoutBottombar = layoutBottombar;
    this.layoutGift = layoutGift;
    this.layoutToggle = layoutToggle;
    this.mpcLogo = mpcLogo;
    this.rootView = rootView;
    this.saveDraftToolbar = saveDraftToolbar;
    this.toolbar = toolbar;
    this.toolbarBottom = toolbarBottom;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the whole inflated layout, the same object as the public rootView field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActMpcaMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMpcaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with true would return the parent
    // instead of the layout root. A given parent then only supplies LayoutParams, and attaching is
    // done by hand below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.act_mpca_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMpcaMainBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the view that was missing.
    // Only reaching the return at the end of the block skips the throw below.
    missingId: {
      id = R.id.arrowleft;
      // findChildViewById searches the views under rootView, and its generic result is cast to the
      // variable's type. A view of another class under this id therefore throws ClassCastException
      // instead of taking the missing-id path.
      ImageView arrowleft = ViewBindings.findChildViewById(rootView, id);
      if (arrowleft == null) {
        break missingId;
      }

      id = R.id.arrowright;
      LinearLayout arrowright = ViewBindings.findChildViewById(rootView, id);
      if (arrowright == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.circle_logged_out;
      ImageView circleLoggedOut = ViewBindings.findChildViewById(rootView, id);
      if (circleLoggedOut == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      RelativeLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.ic_gift;
      ImageView icGift = ViewBindings.findChildViewById(rootView, id);
      if (icGift == null) {
        break missingId;
      }

      id = R.id.ic_user;
      ImageView icUser = ViewBindings.findChildViewById(rootView, id);
      if (icUser == null) {
        break missingId;
      }

      id = R.id.img_hamburger;
      ImageView imgHamburger = ViewBindings.findChildViewById(rootView, id);
      if (imgHamburger == null) {
        break missingId;
      }

      id = R.id.img_toggle_profile;
      CircleImageView imgToggleProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgToggleProfile == null) {
        break missingId;
      }

      id = R.id.layout_bottombar;
      LinearLayout layoutBottombar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottombar == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      RelativeLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.layout_toggle;
      ConstraintLayout layoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggle == null) {
        break missingId;
      }

      id = R.id.mpc_logo;
      ImageView mpcLogo = ViewBindings.findChildViewById(rootView, id);
      if (mpcLogo == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a CoordinatorLayout
      // throws ClassCastException here, after the fourteen lookups above have succeeded.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.saveDraftToolbar;
      SaveDraftToolbarView saveDraftToolbar = ViewBindings.findChildViewById(rootView, id);
      if (saveDraftToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom;
      SplitToolBar toolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottom == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: the cast root fills rootView_ and the local
      // rootView_ fills the public rootView, so both hold the same view.
      return new ActMpcaMainBinding((CoordinatorLayout) rootView, arrowleft, arrowright,
          bottomNavigation, circleLoggedOut, contentFrame, coordinatorLayout, icGift, icUser,
          imgHamburger, imgToggleProfile, layoutBottombar, layoutGift, layoutToggle, mpcLogo,
          rootView_, saveDraftToolbar, toolbar, toolbarBottom, toolbarTitle);
    }
    // id still holds the failed lookup, and getResourceName turns it into a full name of the form
    // package:id/arrowleft. The message therefore names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
