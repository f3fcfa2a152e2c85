/*
 * Inflates the photo-frame chooser bottom sheet, or wraps an existing view, and exposes nine typed
 * children: three ImageViews, three ConstraintLayouts and three TextViews under a LinearLayout
 * root. Both inflate overloads return through bind. bind looks up all nine children in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first id not
 * found. Field names are the ids without underscores, so img_frame_1 becomes imgFrame1.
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

/**
 * A constructed binding holds nine non-null child references plus the root, all final, and has no
 * other state.
 */
public final class BottomsheetChoosePhotoframeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgFrame1;

  @NonNull
  public final ImageView imgFrame4;

  @NonNull
  public final ConstraintLayout layout1Photo;

  @NonNull
  public final ConstraintLayout layout4Photos;

  @NonNull
  public final ConstraintLayout layoutFrames;

  @NonNull
  public final TextView txtFrame1;

  @NonNull
  public final TextView txtFrame4;

  @NonNull
  public final TextView txtTitle;

  private BottomsheetChoosePhotoframeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCancel, @NonNull ImageView imgFrame1, @NonNull ImageView imgFrame4,
      @NonNull ConstraintLayout layout1Photo, @NonNull ConstraintLayout layout4Photos,
      @NonNull ConstraintLayout layoutFrames, @NonNull TextView txtFrame1,
      @NonNull TextView txtFrame4, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgFrame1 = imgFrame1;
    this.imgFrame4 = imgFrame4;
    this.layout1Photo = layout1Photo;
    this.layout4Photos = layout4Photos;
    this.layoutFrames = layoutFrames;
    this.txtFrame1 = txtFrame1;
    this.txtFrame4 = txtFrame4;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetChoosePhotoframeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a root with no parent layout parameters and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChoosePhotoframeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. addView below attaches it and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_choose_photoframe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChoosePhotoframeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for the error: lookups stop at the first null, so later missing views go
    // unreported until that first one is present.
    missingId: {
      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_frame_1;
      ImageView imgFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame1 == null) {
        break missingId;
      }

      id = R.id.img_frame_4;
      ImageView imgFrame4 = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame4 == null) {
        break missingId;
      }

      // If a view with this id exists but is not a ConstraintLayout, the assignment throws
      // ClassCastException rather than the missing-view message.
      id = R.id.layout_1_photo;
      ConstraintLayout layout1Photo = ViewBindings.findChildViewById(rootView, id);
      if (layout1Photo == null) {
        break missingId;
      }

      id = R.id.layout_4_photos;
      ConstraintLayout layout4Photos = ViewBindings.findChildViewById(rootView, id);
      if (layout4Photos == null) {
        break missingId;
      }

      id = R.id.layout_frames;
      ConstraintLayout layoutFrames = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrames == null) {
        break missingId;
      }

      id = R.id.txt_frame_1;
      TextView txtFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFrame1 == null) {
        break missingId;
      }

      id = R.id.txt_frame_4;
      TextView txtFrame4 = ViewBindings.findChildViewById(rootView, id);
      if (txtFrame4 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The nine children are already known to be non-null here. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new BottomsheetChoosePhotoframeLayoutBinding((LinearLayout) rootView, imgCancel,
          imgFrame1, imgFrame4, layout1Photo, layout4Photos, layoutFrames, txtFrame1, txtFrame4,
          txtTitle);
    }
    // Example: a missing txt_frame_4 gives "Missing required view with ID:
    // de.landavik.app:id/txt_frame_4".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
