/*
 * Binds the store main screen layout, rooted in a CoordinatorLayout, to typed references for its
 * app bar, toolbar, search row, filter controls, favourites icon, loading animation, tabs and
 * pager. Either inflate overload builds the view tree and hands it to bind. bind looks up eleven
 * required children in a fixed order, leaves the labelled block at the first absent one and throws
 * a NullPointerException naming it. If all are found, they and the root go to the constructor and
 * stay fixed for the binding's lifetime.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.FilterView;

public final class ActStoreMainBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the coordinatorLayout field holds the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Not found by lookup: bind fills it by casting the root itself.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView editSearchFake;

  @NonNull
  public final FilterView filterView;

  @NonNull
  public final FrameLayout icFavourites;

  @NonNull
  public final ImageView imgFilterOptions;

  @NonNull
  public final ImageView imgSearchClear;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private ActStoreMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView editSearchFake,
      @NonNull FilterView filterView, @NonNull FrameLayout icFavourites,
      @NonNull ImageView imgFilterOptions, @NonNull ImageView imgSearchClear,
      @NonNull LottieAnimationView lottieLoading, @NonNull ViewPager pager,
      @NonNull RelativeLayout searchLayout, @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.editSearchFake = editSearchFake;
    this.filterView = filterView;
    this.icFavourites = icFavourites;
    this.imgFilterOptions = imgFilterOptions;
    this.imgSearchClear = imgSearchClear;
    this.lottieLoading = lottieLoading;
    this.pager = pager;
    this.searchLayout = searchLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActStoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is attached
    // nowhere until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. Attaching is done
    // by hand just below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_store_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStoreMainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // This cast runs only after the appbar lookup succeeds, so a layout without appbar reports
      // that id before a wrong root type would raise ClassCastException. The root is bound by cast
      // because findChildViewById searches only below the root.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edit_search_fake;
      TextView editSearchFake = ViewBindings.findChildViewById(rootView, id);
      if (editSearchFake == null) {
        break missingId;
      }

      id = R.id.filter_view;
      FilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.ic_favourites;
      FrameLayout icFavourites = ViewBindings.findChildViewById(rootView, id);
      if (icFavourites == null) {
        break missingId;
      }

      id = R.id.img_filter_options;
      ImageView imgFilterOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterOptions == null) {
        break missingId;
      }

      id = R.id.img_search_clear;
      ImageView imgSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchClear == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root appears twice in these arguments, once as rootView and once as coordinatorLayout.
      return new ActStoreMainBinding((CoordinatorLayout) rootView, appbar, coordinatorLayout,
          editSearchFake, filterView, icFavourites, imgFilterOptions, imgSearchClear, lottieLoading,
          pager, searchLayout, tabs, toolbar);
    }
    // getResourceName turns the int id into a "package:type/entry" name, e.g.
    // de.landavik.app:id/pager, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because a complete layout returns at the constructor call
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
