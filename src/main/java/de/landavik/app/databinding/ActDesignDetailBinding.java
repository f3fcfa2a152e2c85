/*
 * Gives typed access to the views of layout R.layout.act_design_detail. inflate builds the view
 * tree from that layout, may add it to a parent, and passes its root to bind. bind looks up 34
 * child views by ID and only then calls the private constructor. Each instance holds final
 * references that are set once, so a binding stays tied to the one view tree it was built from and
 * shares no state with other bindings. A layout that lacks any of the IDs, or has a view of
 * another class under one of them, makes bind throw instead of returning a binding with a null
 * field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.landavik.app.R;
import de.landavik.app.designstore.util.ProportionalImageView;

/**
 * Implements ViewBinding, and getRoot narrows the return type to CoordinatorLayout, the class bind
 * casts the root to.
 */
public final class ActDesignDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reachable only through getRoot; it is the same view
   * object that was passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The public fields are final and marked NonNull because bind creates a binding only after every
   * lookup has found a view. No field can be reassigned after construction.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout authorLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView icBadgeVerified;

  @NonNull
  public final ImageView imgAuthor;

  @NonNull
  public final ImageView imgDots;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ProportionalImageView imgImage;

  @NonNull
  public final ImageView imgPhotos;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout layoutAuthorDesigns;

  @NonNull
  public final LinearLayout layoutAuthorInfos;

  @NonNull
  public final LinearLayout layoutAuthorLikes;

  @NonNull
  public final LinearLayout layoutInfos;

  @NonNull
  public final LinearLayout layoutLikes;

  @NonNull
  public final LinearLayout layoutPhotos;

  @NonNull
  public final LottieAnimationView lottieLikeKiss;

  @NonNull
  public final LottieAnimationView lottieLikeView;

  @NonNull
  public final LottieAnimationView lottieSpinner;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toplayout;

  @NonNull
  public final TextView txtAuthorDesigns;

  @NonNull
  public final TextView txtAuthorLikes;

  @NonNull
  public final TextView txtAuthorname;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtDesign;

  @NonNull
  public final TextView txtFreeBadge;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtIncl;

  @NonNull
  public final TextView txtLikes;

  @NonNull
  public final TextView txtPhotos;

  @NonNull
  public final TextView txtSimiliarDesigns;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way to create a binding. The constructor checks nothing itself
   * and relies on bind having already rejected any null lookup result.
   */
  private ActDesignDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout authorLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView icBadgeVerified,
      @NonNull ImageView imgAuthor, @NonNull ImageView imgDots, @NonNull ImageView imgHeart,
      @NonNull ProportionalImageView imgImage, @NonNull ImageView imgPhotos,
      @NonNull ImageView imgShare, @NonNull LinearLayout layoutAuthorDesigns,
      @NonNull LinearLayout layoutAuthorInfos, @NonNull LinearLayout layoutAuthorLikes,
      @NonNull LinearLayout layoutInfos, @NonNull LinearLayout layoutLikes,
      @NonNull LinearLayout layoutPhotos, @NonNull LottieAnimationView lottieLikeKiss,
      @NonNull LottieAnimationView lottieLikeView, @NonNull LottieAnimationView lottieSpinner,
      @NonNull RecyclerView recyclerview, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toplayout, @NonNull TextView txtAuthorDesigns,
      @NonNull TextView txtAuthorLikes, @NonNull TextView txtAuthorname,
      @NonNull TextView txtCategory, @NonNull TextView txtDesign, @NonNull TextView txtFreeBadge,
      @NonNull TextView txtId, @NonNull TextView txtIncl, @NonNull TextView txtLikes,
      @NonNull TextView txtPhotos, @NonNull TextView txtSimiliarDesigns, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    // Each argument goes to the field of the same name; no view is looked up or replaced here.
    this.appbar = appbar;
    this.authorLayout = authorLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.icBadgeVerified = icBadgeVerified;
    this.imgAuthor = imgAuthor;
    this.imgDots = imgDots;
    this.imgHeart = imgHeart;
    this.imgImage = imgImage;
    this.imgPhotos = imgPhotos;
    this.imgShare = imgShare;
    this.layoutAuthorDesigns = layoutAuthorDesigns;
    this.layoutAuthorInfos = layoutAuthorInfos;
    this.layoutAuthorLikes = layoutAuthorLikes;
    this.layoutInfos = layoutInfos;
    this.layoutLikes = layoutLikes;
    this.layoutPhotos = layoutPhotos;
    this.lottieLikeKiss = lottieLikeKiss;
    this.lottieLikeView = lottieLikeView;
    this.lottieSpinner = lottieSpinner;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    this.toplayout = toplayout;
    this.txtAuthorDesigns = txtAuthorDesigns;
    this.txtAuthorLikes = txtAuthorLikes;
    this.txtAuthorname = txtAuthorname;
    this.txtCategory = txtCategory;
    this.txtDesign = txtDesign;
    this.txtFreeBadge = txtFreeBadge;
    this.txtId = txtId;
    this.txtIncl = txtIncl;
    this.txtLikes = txtLikes;
    this.txtPhotos = txtPhotos;
    this.txtSimiliarDesigns = txtSimiliarDesigns;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that was passed to bind, already cast to CoordinatorLayout, so callers need
    // no cast of their own.
    return rootView;
  }

  @NonNull
  public static ActDesignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. LayoutInflater then builds no LayoutParams
    // for the root, so the root's layout attributes from the file are not applied; use the
    // three-argument form with a parent when those attributes must take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDesignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false. With true, LayoutInflater would return the
    // parent, and bind would then look for the IDs under the parent and cast the parent. Passing
    // parent still lets the inflater create matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.act_design_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly and a null parent throws a NullPointerException here.
    if (attachToParent) {
      // addView without an index places the root after any children the parent already has.
      parent.addView(root);
    }
    // bind runs after the root has been added. If bind throws while attachToParent is true, the
    // new root stays attached to parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Builds nothing and only looks views up, so it can also wrap a tree inflated elsewhere. The
   * root must itself be a CoordinatorLayout, and its descendants must carry all 34 IDs.
   */
  @NonNull
  public static ActDesignDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view leaves this labeled block through break, which skips the return inside it and
    // runs the lines after the block. When every lookup succeeds, the return exits the method and
    // the throw is never reached. id is declared before the block so that after a break it still
    // holds the ID whose lookup failed.
    missingId: {
      // Each step stores the ID in id before the lookup. Lookups run in the same order as the
      // fields, so when several views are missing, the first in this order is reported. For
      // example, if both txt_id and txt_title are absent, the break at txt_id fires first, and the
      // message names txt_id.
      id = R.id.appbar;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. A null result means no view below the root has this ID.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.author_layout;
      ConstraintLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ic_badge_verified;
      ImageView icBadgeVerified = ViewBindings.findChildViewById(rootView, id);
      if (icBadgeVerified == null) {
        break missingId;
      }

      id = R.id.img_author;
      ImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.img_dots;
      ImageView imgDots = ViewBindings.findChildViewById(rootView, id);
      if (imgDots == null) {
        break missingId;
      }

      id = R.id.img_heart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.img_image;
      // The lookup result is assigned to the app's own ProportionalImageView type. A view of
      // another class under img_image therefore throws a ClassCastException here, not the
      // missing-view exception.
      ProportionalImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.img_photos;
      ImageView imgPhotos = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotos == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.layout_author_designs;
      LinearLayout layoutAuthorDesigns = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthorDesigns == null) {
        break missingId;
      }

      id = R.id.layout_author_infos;
      LinearLayout layoutAuthorInfos = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthorInfos == null) {
        break missingId;
      }

      id = R.id.layout_author_likes;
      LinearLayout layoutAuthorLikes = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthorLikes == null) {
        break missingId;
      }

      id = R.id.layout_infos;
      LinearLayout layoutInfos = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfos == null) {
        break missingId;
      }

      id = R.id.layout_likes;
      LinearLayout layoutLikes = ViewBindings.findChildViewById(rootView, id);
      if (layoutLikes == null) {
        break missingId;
      }

      id = R.id.layout_photos;
      LinearLayout layoutPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotos == null) {
        break missingId;
      }

      id = R.id.lottie_like_kiss;
      // The three Lottie lookups likewise need views of the LottieAnimationView class, or a
      // subclass, under their IDs; any other class fails with a ClassCastException at the
      // assignment.
      LottieAnimationView lottieLikeKiss = ViewBindings.findChildViewById(rootView, id);
      if (lottieLikeKiss == null) {
        break missingId;
      }

      id = R.id.lottie_like_view;
      LottieAnimationView lottieLikeView = ViewBindings.findChildViewById(rootView, id);
      if (lottieLikeView == null) {
        break missingId;
      }

      id = R.id.lottie_spinner;
      LottieAnimationView lottieSpinner = ViewBindings.findChildViewById(rootView, id);
      if (lottieSpinner == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toplayout;
      ConstraintLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.txt_author_designs;
      TextView txtAuthorDesigns = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorDesigns == null) {
        break missingId;
      }

      id = R.id.txt_author_likes;
      TextView txtAuthorLikes = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorLikes == null) {
        break missingId;
      }

      id = R.id.txt_authorname;
      TextView txtAuthorname = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorname == null) {
        break missingId;
      }

      id = R.id.txt_category;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_design;
      TextView txtDesign = ViewBindings.findChildViewById(rootView, id);
      if (txtDesign == null) {
        break missingId;
      }

      id = R.id.txt_free_badge;
      TextView txtFreeBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeBadge == null) {
        break missingId;
      }

      id = R.id.txt_id;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      id = R.id.txt_incl;
      TextView txtIncl = ViewBindings.findChildViewById(rootView, id);
      if (txtIncl == null) {
        break missingId;
      }

      id = R.id.txt_likes;
      TextView txtLikes = ViewBindings.findChildViewById(rootView, id);
      if (txtLikes == null) {
        break missingId;
      }

      id = R.id.txt_photos;
      TextView txtPhotos = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotos == null) {
        break missingId;
      }

      id = R.id.txt_similiar_designs;
      TextView txtSimiliarDesigns = ViewBindings.findChildViewById(rootView, id);
      if (txtSimiliarDesigns == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout is checked only at run time. A root of another class throws
      // a ClassCastException here, after all 34 lookups have passed. Arguments must stay in
      // constructor order: many share a type, such as the many TextView fields, so a swap would
      // still compile and would bind the wrong view to a field.
      return new ActDesignDetailBinding((CoordinatorLayout) rootView, appbar, authorLayout,
          collapsingToolbarLayout, icBadgeVerified, imgAuthor, imgDots, imgHeart, imgImage,
          imgPhotos, imgShare, layoutAuthorDesigns, layoutAuthorInfos, layoutAuthorLikes,
          layoutInfos, layoutLikes, layoutPhotos, lottieLikeKiss, lottieLikeView, lottieSpinner,
          recyclerview, toolbar, toplayout, txtAuthorDesigns, txtAuthorLikes, txtAuthorname,
          txtCategory, txtDesign, txtFreeBadge, txtId, txtIncl, txtLikes, txtPhotos,
          txtSimiliarDesigns, txtTitle);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, for example
    // de.landavik.app:id/txt_title, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName itself throws Resources.NotFoundException when the ID has no name in these
    // resources, so that exception would replace this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
