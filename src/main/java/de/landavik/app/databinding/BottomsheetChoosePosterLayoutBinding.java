/*
 * Binds the views of the bottomsheet_choose_poster_layout resource to typed final fields, so
 * callers can reach them without their own id lookups. A caller either inflates the layout through
 * one of the two inflate methods, which both end in bind, or passes an already inflated view
 * straight to bind. bind looks up all sixteen child views in a fixed order and builds the instance
 * only once each of them is found; otherwise it throws, so a constructed binding never holds a
 * null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class BottomsheetChoosePosterLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is the same object that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgPoster1;

  @NonNull
  public final ImageView imgPoster12;

  @NonNull
  public final ImageView imgPoster24;

  @NonNull
  public final ImageView imgPoster35;

  @NonNull
  public final ConstraintLayout layout12Photos;

  @NonNull
  public final ConstraintLayout layout1Photo;

  @NonNull
  public final ConstraintLayout layout24Photos;

  @NonNull
  public final ConstraintLayout layout35Photos;

  @NonNull
  public final ConstraintLayout layoutBottomPosters;

  @NonNull
  public final ConstraintLayout layoutTopPosters;

  @NonNull
  public final TextView txtPoster1;

  @NonNull
  public final TextView txtPoster12;

  @NonNull
  public final TextView txtPoster24;

  @NonNull
  public final TextView txtPoster35;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * first.
   */
  private BottomsheetChoosePosterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCancel, @NonNull ImageView imgPoster1, @NonNull ImageView imgPoster12,
      @NonNull ImageView imgPoster24, @NonNull ImageView imgPoster35,
      @NonNull ConstraintLayout layout12Photos, @NonNull ConstraintLayout layout1Photo,
      @NonNull ConstraintLayout layout24Photos, @NonNull ConstraintLayout layout35Photos,
      @NonNull ConstraintLayout layoutBottomPosters, @NonNull ConstraintLayout layoutTopPosters,
      @NonNull TextView txtPoster1, @NonNull TextView txtPoster12, @NonNull TextView txtPoster24,
      @NonNull TextView txtPoster35, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgPoster1 = imgPoster1;
    this.imgPoster12 = imgPoster12;
    this.imgPoster24 = imgPoster24;
    this.imgPoster35 = imgPoster35;
    this.layout12Photos = layout12Photos;
    this.layout1Photo = layout1Photo;
    this.layout24Photos = layout24Photos;
    this.layout35Photos = layout35Photos;
    this.layoutBottomPosters = layoutBottomPosters;
    this.layoutTopPosters = layoutTopPosters;
    this.txtPoster1 = txtPoster1;
    this.txtPoster12 = txtPoster12;
    this.txtPoster24 = txtPoster24;
    this.txtPoster35 = txtPoster35;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to place getRoot() into a
   * view hierarchy.
   */
  @NonNull
  public static BottomsheetChoosePosterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChoosePosterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToParent as false even when attaching is requested: the parent is still given
    // so the inflater can derive layout parameters for the root from it, and the view is added by
    // hand below.
    View root = inflater.inflate(R.layout.bottomsheet_choose_poster_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children carry the expected ids, not only one from inflate; rootView
   * itself must be a LinearLayout, or the cast in the constructor call fails with
   * ClassCastException.
   */
  @NonNull
  public static BottomsheetChoosePosterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so a break carries the id of the view that
    // was absent, and all later lookups are skipped.
    missingId: {
      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_poster_1;
      ImageView imgPoster1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster1 == null) {
        break missingId;
      }

      id = R.id.img_poster_12;
      ImageView imgPoster12 = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster12 == null) {
        break missingId;
      }

      id = R.id.img_poster_24;
      ImageView imgPoster24 = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster24 == null) {
        break missingId;
      }

      id = R.id.img_poster_35;
      ImageView imgPoster35 = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster35 == null) {
        break missingId;
      }

      id = R.id.layout_12_photos;
      ConstraintLayout layout12Photos = ViewBindings.findChildViewById(rootView, id);
      if (layout12Photos == null) {
        break missingId;
      }

      id = R.id.layout_1_photo;
      ConstraintLayout layout1Photo = ViewBindings.findChildViewById(rootView, id);
      if (layout1Photo == null) {
        break missingId;
      }

      id = R.id.layout_24_photos;
      ConstraintLayout layout24Photos = ViewBindings.findChildViewById(rootView, id);
      if (layout24Photos == null) {
        break missingId;
      }

      id = R.id.layout_35_photos;
      ConstraintLayout layout35Photos = ViewBindings.findChildViewById(rootView, id);
      if (layout35Photos == null) {
        break missingId;
      }

      id = R.id.layout_bottom_posters;
      ConstraintLayout layoutBottomPosters = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPosters == null) {
        break missingId;
      }

      id = R.id.layout_top_posters;
      ConstraintLayout layoutTopPosters = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopPosters == null) {
        break missingId;
      }

      id = R.id.txt_poster_1;
      TextView txtPoster1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPoster1 == null) {
        break missingId;
      }

      id = R.id.txt_poster_12;
      TextView txtPoster12 = ViewBindings.findChildViewById(rootView, id);
      if (txtPoster12 == null) {
        break missingId;
      }

      id = R.id.txt_poster_24;
      TextView txtPoster24 = ViewBindings.findChildViewById(rootView, id);
      if (txtPoster24 == null) {
        break missingId;
      }

      id = R.id.txt_poster_35;
      TextView txtPoster35 = ViewBindings.findChildViewById(rootView, id);
      if (txtPoster35 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new BottomsheetChoosePosterLayoutBinding((LinearLayout) rootView, imgCancel, imgPoster1,
          imgPoster12, imgPoster24, imgPoster35, layout12Photos, layout1Photo, layout24Photos,
          layout35Photos, layoutBottomPosters, layoutTopPosters, txtPoster1, txtPoster12,
          txtPoster24, txtPoster35, txtTitle);
    }
    // Turns the numeric id into its resource name for the message; for example, if img_poster_12
    // is absent, id holds R.id.img_poster_12 and the message ends with a name of the form
    // package:id/img_poster_12.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing view as the same failure type as a
    // null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
