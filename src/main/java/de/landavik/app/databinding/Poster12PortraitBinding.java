/*
 * Binds the views of the poster_12_portrait layout to typed final fields. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up each required child by ID and
 * hands them all, with the root, to the private constructor. The result holds the root
 * ConstraintLayout, twelve ComposeImageButton slots, a Group, two ImageViews, a nested
 * ConstraintLayout and fourteen Guidelines, and it never searches the tree again. bind stops at
 * the first ID it cannot find and throws NullPointerException naming that resource, so an instance
 * exists only when every view was found.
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

/**
 * The constructor is private, so bind is the only way to get an instance, and each field is set
 * once to a view that lookup actually found.
 */
public final class Poster12PortraitBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout. It is reachable only through getRoot, and its type
   * relies on the cast done in bind.
   */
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
  public final Guideline horizontal1;

  @NonNull
  public final Guideline horizontal2;

  @NonNull
  public final Guideline horizontal3;

  @NonNull
  public final Guideline horizontal4;

  @NonNull
  public final Guideline horizontal5;

  @NonNull
  public final Guideline horizontal6;

  /**
   * img1 to img12 are twelve separate fields rather than an array, so code that handles every slot
   * has to name each one.
   */
  @NonNull
  public final ComposeImageButton img1;

  @NonNull
  public final ComposeImageButton img10;

  @NonNull
  public final ComposeImageButton img11;

  @NonNull
  public final ComposeImageButton img12;

  @NonNull
  public final ComposeImageButton img2;

  @NonNull
  public final ComposeImageButton img3;

  @NonNull
  public final ComposeImageButton img4;

  @NonNull
  public final ComposeImageButton img5;

  @NonNull
  public final ComposeImageButton img6;

  @NonNull
  public final ComposeImageButton img7;

  @NonNull
  public final ComposeImageButton img8;

  @NonNull
  public final ComposeImageButton img9;

  @NonNull
  public final Group imgGroup;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline vertical1;

  @NonNull
  public final Guideline vertical2;

  @NonNull
  public final Guideline vertical3;

  @NonNull
  public final Guideline vertical4;

  /**
   * Stores each view as given, with no checks. The parameter order is the root, then the fields in
   * name order (img10 to img12 come before img2). It must match the call at the end of bind: many
   * parameters share a type, so swapping two would still compile and bind the wrong views.
   */
  private Poster12PortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg,
      @NonNull ConstraintLayout cardLayout, @NonNull ImageView frameImage,
      @NonNull Guideline horizontal1, @NonNull Guideline horizontal2, @NonNull Guideline horizontal3,
      @NonNull Guideline horizontal4, @NonNull Guideline horizontal5, @NonNull Guideline horizontal6,
      @NonNull ComposeImageButton img1, @NonNull ComposeImageButton img10,
      @NonNull ComposeImageButton img11, @NonNull ComposeImageButton img12,
      @NonNull ComposeImageButton img2, @NonNull ComposeImageButton img3,
      @NonNull ComposeImageButton img4, @NonNull ComposeImageButton img5,
      @NonNull ComposeImageButton img6, @NonNull ComposeImageButton img7,
      @NonNull ComposeImageButton img8, @NonNull ComposeImageButton img9, @NonNull Group imgGroup,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull Guideline topGuideline, @NonNull Guideline vertical1, @NonNull Guideline vertical2,
      @NonNull Guideline vertical3, @NonNull Guideline vertical4) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cameraImg = cameraImg;
    this.cardLayout = cardLayout;
    this.frameImage = frameImage;
    this.horizontal1 = horizontal1;
    this.horizontal2 = horizontal2;
    this.horizontal3 = horizontal3;
    this.horizontal4 = horizontal4;
    this.horizontal5 = horizontal5;
    this.horizontal6 = horizontal6;
    this.img1 = img1;
    this.img10 = img10;
    this.img11 = img11;
    this.img12 = img12;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.img9 = img9;
    this.imgGroup = imgGroup;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
    this.vertical1 = vertical1;
    this.vertical2 = vertical2;
    this.vertical3 = vertical3;
    this.vertical4 = vertical4;
  }

  /**
   * Returns the view that was passed into bind. When inflate was used, this is the top of the
   * inflated poster_12_portrait tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the returned tree is detached. The caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static Poster12PortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Poster12PortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout params from it. Attaching is
    // always left false here and is done by addView below instead. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.poster_12_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a required view is missing, the exception comes after the
    // root has already been added to parent, and the root stays there.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate. Lookups search rootView's descendants, and
   * rootView itself must be a ConstraintLayout. Otherwise the cast in the return throws
   * ClassCastException, and that only happens after all lookups have passed.
   */
  @NonNull
  public static Poster12PortraitBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported below.
    int id;
    // Each null check breaks out of this block and skips the return. Reaching the code after the
    // block therefore means a lookup failed, and id holds the ID of that lookup.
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

      id = R.id.horizontal_1;
      Guideline horizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal1 == null) {
        break missingId;
      }

      id = R.id.horizontal_2;
      Guideline horizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal2 == null) {
        break missingId;
      }

      id = R.id.horizontal_3;
      Guideline horizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal3 == null) {
        break missingId;
      }

      id = R.id.horizontal_4;
      Guideline horizontal4 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal4 == null) {
        break missingId;
      }

      id = R.id.horizontal_5;
      Guideline horizontal5 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal5 == null) {
        break missingId;
      }

      id = R.id.horizontal_6;
      Guideline horizontal6 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal6 == null) {
        break missingId;
      }

      // The lookups run in field-name order, so img10, img11 and img12 are checked before img2. If
      // img2 and img10 were both absent, the error would name img10.
      id = R.id.img1;
      ComposeImageButton img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img10;
      ComposeImageButton img10 = ViewBindings.findChildViewById(rootView, id);
      if (img10 == null) {
        break missingId;
      }

      id = R.id.img11;
      ComposeImageButton img11 = ViewBindings.findChildViewById(rootView, id);
      if (img11 == null) {
        break missingId;
      }

      id = R.id.img12;
      ComposeImageButton img12 = ViewBindings.findChildViewById(rootView, id);
      if (img12 == null) {
        break missingId;
      }

      id = R.id.img2;
      ComposeImageButton img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ComposeImageButton img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ComposeImageButton img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ComposeImageButton img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ComposeImageButton img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img7;
      ComposeImageButton img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img8;
      ComposeImageButton img8 = ViewBindings.findChildViewById(rootView, id);
      if (img8 == null) {
        break missingId;
      }

      id = R.id.img9;
      ComposeImageButton img9 = ViewBindings.findChildViewById(rootView, id);
      if (img9 == null) {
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

      id = R.id.vertical_1;
      Guideline vertical1 = ViewBindings.findChildViewById(rootView, id);
      if (vertical1 == null) {
        break missingId;
      }

      id = R.id.vertical_2;
      Guideline vertical2 = ViewBindings.findChildViewById(rootView, id);
      if (vertical2 == null) {
        break missingId;
      }

      id = R.id.vertical_3;
      Guideline vertical3 = ViewBindings.findChildViewById(rootView, id);
      if (vertical3 == null) {
        break missingId;
      }

      id = R.id.vertical_4;
      Guideline vertical4 = ViewBindings.findChildViewById(rootView, id);
      if (vertical4 == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded. The arguments follow the constructor's
      // parameter order exactly.
      return new Poster12PortraitBinding((ConstraintLayout) rootView, bottomGuideline, cameraImg,
          cardLayout, frameImage, horizontal1, horizontal2, horizontal3, horizontal4, horizontal5,
          horizontal6, img1, img10, img11, img12, img2, img3, img4, img5, img6, img7, img8, img9,
          imgGroup, leftGuideline, rightGuideline, topGuideline, vertical1, vertical2, vertical3,
          vertical4);
    }
    // getResourceName turns the numeric ID into its package:type/name string, so the message names
    // the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
