/*
 * Binds the views of the poster_1_portrait layout to typed final fields. inflate builds the tree
 * and passes its root to bind, which finds nine required children by ID and hands them, with the
 * root, to the private constructor. The result holds one ComposeImageButton slot, a Group, two
 * ImageViews, a nested ConstraintLayout and four Guidelines. bind stops at the first ID it cannot
 * find and throws NullPointerException naming it, so an instance exists only when all nine views
 * are present.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.composer.ComposeImageButton;

public final class Poster1PortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView cameraImg;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final ComposeImageButton img1;

  @NonNull
  public final Group imgGroup;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Called only from bind, with arguments in that call's order. Four parameters share the
   * Guideline type, so swapping two would compile silently and bind the wrong guideline.
   */
  private Poster1PortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg,
      @NonNull ConstraintLayout cardLayout, @NonNull ImageView frameImage,
      @NonNull ComposeImageButton img1, @NonNull Group imgGroup, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cameraImg = cameraImg;
    this.cardLayout = cardLayout;
    this.frameImage = frameImage;
    this.img1 = img1;
    this.imgGroup = imgGroup;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Poster1PortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent. The caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Poster1PortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params even though the inflater never attaches. Attaching
    // happens through addView below, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.poster_1_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, any root already added to parent is left attached.
    return bind(root);
  }

  @NonNull
  public static Poster1PortraitBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported below.
    int id;
    // Any null lookup breaks out of this block past the return, leaving id set to the missing
    // view's ID. For example, if bottom_guideline and camera_img are found but cardLayout is not,
    // the error names cardLayout.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.camera_img;
      ImageView cameraImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.frame_image;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.img1;
      ComposeImageButton img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_group;
      Group imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new Poster1PortraitBinding((ConstraintLayout) rootView, bottomGuideline, cameraImg,
          cardLayout, frameImage, img1, imgGroup, leftGuideline, rightGuideline, topGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
