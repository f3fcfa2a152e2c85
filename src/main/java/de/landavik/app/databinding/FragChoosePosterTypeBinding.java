/*
 * Resolves the twelve descendant views of frag_choose_poster_type, whose root is a
 * ConstraintLayout, and keeps them as final references. Their names form four sets keyed by 1, 12,
 * 24 and 35, and each set holds a container layout, an image and a text. inflate creates the tree
 * and hands it to bind. bind returns an instance only when all twelve ids resolve, and otherwise
 * throws for the first id that is absent.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class FragChoosePosterTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img12Photos;

  @NonNull
  public final ImageView img1Photo;

  @NonNull
  public final ImageView img24Photos;

  @NonNull
  public final ImageView img35Photos;

  @NonNull
  public final ConstraintLayout layout12Photos;

  @NonNull
  public final ConstraintLayout layout1Photo;

  @NonNull
  public final ConstraintLayout layout24Photos;

  @NonNull
  public final ConstraintLayout layout35Photos;

  @NonNull
  public final TextView txt12Photos;

  @NonNull
  public final TextView txt1Photo;

  @NonNull
  public final TextView txt24Photos;

  @NonNull
  public final TextView txt35Photos;

  /**
   * All twelve views arrive by position in groups of one type (four ImageViews, four
   * ConstraintLayouts, four TextViews), so only argument order keeps, for example, img1Photo from
   * being stored as img12Photos.
   */
  private FragChoosePosterTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img12Photos, @NonNull ImageView img1Photo, @NonNull ImageView img24Photos,
      @NonNull ImageView img35Photos, @NonNull ConstraintLayout layout12Photos,
      @NonNull ConstraintLayout layout1Photo, @NonNull ConstraintLayout layout24Photos,
      @NonNull ConstraintLayout layout35Photos, @NonNull TextView txt12Photos,
      @NonNull TextView txt1Photo, @NonNull TextView txt24Photos, @NonNull TextView txt35Photos) {
    this.rootView = rootView;
    this.img12Photos = img12Photos;
    this.img1Photo = img1Photo;
    this.img24Photos = img24Photos;
    this.img35Photos = img35Photos;
    this.layout12Photos = layout12Photos;
    this.layout1Photo = layout1Photo;
    this.layout24Photos = layout24Photos;
    this.layout35Photos = layout35Photos;
    this.txt12Photos = txt12Photos;
    this.txt1Photo = txt1Photo;
    this.txt24Photos = txt24Photos;
    this.txt35Photos = txt35Photos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragChoosePosterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: there is no parent for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragChoosePosterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned View is the layout's own root, which bind needs
    // for its ConstraintLayout cast; parent only supplies layout params.
    View root = inflater.inflate(R.layout.frag_choose_poster_type, parent, false);
    if (attachToParent) {
      // The only place attachment happens; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout top view; each lookup searches beneath it and
   * yields null for an id that no descendant carries.
   */
  @NonNull
  public static FragChoosePosterTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run over images, then layouts, then texts, each as 12, 1, 24, 35, which is the
      // alphabetical order of the id names ('2' sorts before '_'); if layout_1_photo and
      // txt_1_photo are both absent, layout_1_photo is reported.
      id = R.id.img_12_photos;
      ImageView img12Photos = ViewBindings.findChildViewById(rootView, id);
      if (img12Photos == null) {
        break missingId;
      }

      id = R.id.img_1_photo;
      ImageView img1Photo = ViewBindings.findChildViewById(rootView, id);
      if (img1Photo == null) {
        break missingId;
      }

      id = R.id.img_24_photos;
      ImageView img24Photos = ViewBindings.findChildViewById(rootView, id);
      if (img24Photos == null) {
        break missingId;
      }

      id = R.id.img_35_photos;
      ImageView img35Photos = ViewBindings.findChildViewById(rootView, id);
      if (img35Photos == null) {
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

      id = R.id.txt_12_photos;
      TextView txt12Photos = ViewBindings.findChildViewById(rootView, id);
      if (txt12Photos == null) {
        break missingId;
      }

      id = R.id.txt_1_photo;
      TextView txt1Photo = ViewBindings.findChildViewById(rootView, id);
      if (txt1Photo == null) {
        break missingId;
      }

      id = R.id.txt_24_photos;
      TextView txt24Photos = ViewBindings.findChildViewById(rootView, id);
      if (txt24Photos == null) {
        break missingId;
      }

      id = R.id.txt_35_photos;
      TextView txt35Photos = ViewBindings.findChildViewById(rootView, id);
      if (txt35Photos == null) {
        break missingId;
      }

      // Reached only when all twelve views were found.
      return new FragChoosePosterTypeBinding((ConstraintLayout) rootView, img12Photos, img1Photo,
          img24Photos, img35Photos, layout12Photos, layout1Photo, layout24Photos, layout35Photos,
          txt12Photos, txt1Photo, txt24Photos, txt35Photos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name of the first id that could not
    // be resolved.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
