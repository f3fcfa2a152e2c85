/*
 * Connects the frag_favorites layout to typed fields for its content list, filter row with profile
 * spinner, toolbar parts, middle text and two Lottie animation views. inflate builds the view tree
 * and passes its root to bind. bind performs eleven id lookups in order and constructs the binding
 * only when every one finds a view. The first missing view ends the lookups with a
 * NullPointerException naming that id.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.landavik.app.R;

/**
 * Every public field is final and non-null once an instance exists, because bind rejects a tree
 * lacking any of them.
 */
public final class FragFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentListView;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ConstraintLayout layoutFilter;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  /**
   * lottieEmpty and lottieLoading are separate required views, so the layout must contain both
   * even if only one is shown at a time.
   */
  @NonNull
  public final LottieAnimationView lottieEmpty;

  @NonNull
  public final LottieAnimationView lottieLoading;

  /**
   * The spinner is bound as a plain Spinner; its adapter and selection handling are left entirely
   * to the code using this binding.
   */
  @NonNull
  public final Spinner spinnerProfileFilter;

  @NonNull
  public final TextView textMiddle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor is private, so bind is the only path that creates an instance; it stores the
   * views without checking them again.
   */
  private FragFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentListView, @NonNull ImageView imgFilter,
      @NonNull ImageView imgHeart, @NonNull ConstraintLayout layoutFilter,
      @NonNull ConstraintLayout layoutToolbar, @NonNull LottieAnimationView lottieEmpty,
      @NonNull LottieAnimationView lottieLoading, @NonNull Spinner spinnerProfileFilter,
      @NonNull TextView textMiddle, @NonNull Toolbar toolbar, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.contentListView = contentListView;
    this.imgFilter = imgFilter;
    this.imgHeart = imgHeart;
    this.layoutFilter = layoutFilter;
    this.layoutToolbar = layoutToolbar;
    this.lottieEmpty = lottieEmpty;
    this.lottieLoading = lottieLoading;
    this.spinnerProfileFilter = spinnerProfileFilter;
    this.textMiddle = textMiddle;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToParent false keeps the return value as the
    // new root. Attaching then happens by hand, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id first, so on a break id names the view that was not found;
    // later lookups are skipped.
    missingId: {
      id = R.id.contentListView;
      RecyclerView contentListView = ViewBindings.findChildViewById(rootView, id);
      if (contentListView == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_heart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      ConstraintLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.lottieEmpty;
      LottieAnimationView lottieEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lottieEmpty == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.spinner_profile_filter;
      Spinner spinnerProfileFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProfileFilter == null) {
        break missingId;
      }

      id = R.id.text_middle;
      TextView textMiddle = ViewBindings.findChildViewById(rootView, id);
      if (textMiddle == null) {
        break missingId;
      }

      // toolbar is looked up separately from layout_toolbar, so both the container and the Toolbar
      // inside the tree must be present.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, otherwise it throws
      // ClassCastException before any binding is returned.
      return new FragFavoritesBinding((ConstraintLayout) rootView, contentListView, imgFilter,
          imgHeart, layoutFilter, layoutToolbar, lottieEmpty, lottieLoading, spinnerProfileFilter,
          textMiddle, toolbar, txtTitle);
    }
    // Example: a layout without txt_title passes the first ten lookups, leaves id at
    // R.id.txt_title, and the message ends with :id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
