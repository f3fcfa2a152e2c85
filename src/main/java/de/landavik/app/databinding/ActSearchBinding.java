/*
 * Wraps the view tree inflated from R.layout.act_search and holds a direct reference to each of
 * its required views: a text field with a clear image, three recycler views, a nested scroll view,
 * two Lottie animations, a toolbar, and several titles and layouts. Callers either use inflate,
 * which inflates the layout and passes the new root to bind, or call bind on a root they already
 * have. bind finds every child and throws a NullPointerException naming the first one that is
 * absent. It builds the binding only after every lookup succeeds, so a returned instance has all
 * fields set.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.landavik.app.R;

/**
 * Instances come only from bind, through the private constructor, so every field is final and
 * non-null for the binding's lifetime.
 */
public final class ActSearchBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind passes the same object here and into rootLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgSearchClear;

  @NonNull
  public final LinearLayout layoutNoResult;

  @NonNull
  public final LottieAnimationView lottieEmpty;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewDesignContent;

  @NonNull
  public final RecyclerView recyclerViewDesigns;

  @NonNull
  public final RecyclerView recyclerViewProfiles;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same view as
   * getRoot().
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDesignsTitle;

  @NonNull
  public final TextView txtNoResults;

  @NonNull
  public final TextView txtProfilesTitle;

  private ActSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout contentFrame, @NonNull EditText editSearch,
      @NonNull ImageView imgSearchClear, @NonNull LinearLayout layoutNoResult,
      @NonNull LottieAnimationView lottieEmpty, @NonNull LottieAnimationView lottieLoading,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerViewDesignContent, @NonNull RecyclerView recyclerViewDesigns,
      @NonNull RecyclerView recyclerViewProfiles, @NonNull CoordinatorLayout rootLayout,
      @NonNull RelativeLayout searchLayout, @NonNull Toolbar toolbar,
      @NonNull TextView txtDesignsTitle, @NonNull TextView txtNoResults,
      @NonNull TextView txtProfilesTitle) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.editSearch = editSearch;
    this.imgSearchClear = imgSearchClear;
    this.layoutNoResult = layoutNoResult;
    this.lottieEmpty = lottieEmpty;
    this.lottieLoading = lottieLoading;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewDesignContent = recyclerViewDesignContent;
    this.recyclerViewDesigns = recyclerViewDesigns;
    this.recyclerViewProfiles = recyclerViewProfiles;
    this.rootLayout = rootLayout;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
    this.txtDesignsTitle = txtDesignsTitle;
    this.txtNoResults = txtNoResults;
    this.txtProfilesTitle = txtProfilesTitle;
  }

  /**
   * Returns the root already narrowed to CoordinatorLayout by the cast in bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the root gets no layout params built for a parent
   * and is attached nowhere.
   */
  @NonNull
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is left to
    // the next step. With attachToRoot false, the inflater returns the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.act_search, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root view. For example, a root that has all its children but is not a
   * CoordinatorLayout passes the first ten lookups and then fails with a ClassCastException at the
   * cast below.
   */
  @NonNull
  public static ActSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    // Any break leaves the block with id still holding the id that failed. The normal path returns
    // from inside the block, so the code after it runs only on a miss.
    missingId: {
      id = R.id.content_frame;
      RelativeLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.img_search_clear;
      ImageView imgSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchClear == null) {
        break missingId;
      }

      id = R.id.layout_no_result;
      LinearLayout layoutNoResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResult == null) {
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerViewDesignContent;
      RecyclerView recyclerViewDesignContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDesignContent == null) {
        break missingId;
      }

      id = R.id.recyclerViewDesigns;
      RecyclerView recyclerViewDesigns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDesigns == null) {
        break missingId;
      }

      id = R.id.recyclerViewProfiles;
      RecyclerView recyclerViewProfiles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProfiles == null) {
        break missingId;
      }

      // The child lookup searches below the root and never matches the root itself, so the root is
      // cast instead of looked up.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_designs_title;
      TextView txtDesignsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDesignsTitle == null) {
        break missingId;
      }

      id = R.id.txt_no_results;
      TextView txtNoResults = ViewBindings.findChildViewById(rootView, id);
      if (txtNoResults == null) {
        break missingId;
      }

      id = R.id.txt_profiles_title;
      TextView txtProfilesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProfilesTitle == null) {
        break missingId;
      }

      return new ActSearchBinding((CoordinatorLayout) rootView, contentFrame, editSearch,
          imgSearchClear, layoutNoResult, lottieEmpty, lottieLoading, nestedScrollView,
          recyclerViewDesignContent, recyclerViewDesigns, recyclerViewProfiles, rootLayout,
          searchLayout, toolbar, txtDesignsTitle, txtNoResults, txtProfilesTitle);
    }
    // For example, if only edit_search is absent, id holds R.id.edit_search and the message ends
    // with the resource name in package:id/edit_search form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
