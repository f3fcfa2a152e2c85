/*
 * Keeps typed, final references to the views of the poster_12_landscape layout: twelve
 * ComposeImageButtons, fourteen Guidelines, two ImageViews, a nested ConstraintLayout and a Group.
 * Both inflate overloads build the layout and pass its root to bind, which can also be handed a
 * view inflated elsewhere. bind finds every required child by id in one fixed sequence and gives
 * them to the private constructor, which stores them unchanged. A single absent child makes bind
 * throw, so a returned instance never has a null field.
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
 * As a ViewBinding, an instance can be handled by code that knows only that interface and reaches
 * the layout through getRoot.
 */
public final class Poster12LandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The bottom, left, right and top Guidelines are looked up separately from horizontal1 to
   * horizontal4 and vertical1 to vertical6; all fourteen are required, so removing any from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView cameraImg;

  /**
   * A descendant ConstraintLayout distinct from rootView, since bind never matches the root itself
   * when searching by id.
   */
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

  /**
   * img1 to img12 are declared in name order, so img10 to img12 sit between img1 and img2 here, in
   * the constructor and in bind; each imgN field is filled from R.id.imgN.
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

  /**
   * Visibility or elevation set on this Group is applied to the views it references, so one call
   * can show or hide several of them.
   */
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

  @NonNull
  public final Guideline vertical5;

  @NonNull
  public final Guideline vertical6;

  /**
   * Private, so bind is the only way in. Its thirty-one parameters include fourteen Guidelines and
   * twelve ComposeImageButtons; two same-typed arguments swapped in bind's call would compile and
   * bind the wrong views, so keep this order and that call in step.
   */
  private Poster12LandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg,
      @NonNull ConstraintLayout cardLayout, @NonNull ImageView frameImage,
      @NonNull Guideline horizontal1, @NonNull Guideline horizontal2, @NonNull Guideline horizontal3,
      @NonNull Guideline horizontal4, @NonNull ComposeImageButton img1,
      @NonNull ComposeImageButton img10, @NonNull ComposeImageButton img11,
      @NonNull ComposeImageButton img12, @NonNull ComposeImageButton img2,
      @NonNull ComposeImageButton img3, @NonNull ComposeImageButton img4,
      @NonNull ComposeImageButton img5, @NonNull ComposeImageButton img6,
      @NonNull ComposeImageButton img7, @NonNull ComposeImageButton img8,
      @NonNull ComposeImageButton img9, @NonNull Group imgGroup, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline,
      @NonNull Guideline vertical1, @NonNull Guideline vertical2, @NonNull Guideline vertical3,
      @NonNull Guideline vertical4, @NonNull Guideline vertical5, @NonNull Guideline vertical6) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cameraImg = cameraImg;
    this.cardLayout = cardLayout;
    this.frameImage = frameImage;
    this.horizontal1 = horizontal1;
    this.horizontal2 = horizontal2;
    this.horizontal3 = horizontal3;
    this.horizontal4 = horizontal4;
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
    this.vertical5 = vertical5;
    this.vertical6 = vertical6;
  }

  /**
   * Hands back the stored root, typed as ConstraintLayout; repeated calls return the same view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the root without layout params from any
   * container until it is added to one.
   */
  @NonNull
  public static Poster12LandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Poster12LandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; with true the
    // inflater would return parent and bind would search the wrong view. A non-null parent still
    // lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.poster_12_landscape, parent, false);
    // When attaching, parent must be non-null, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated from this layout by any means. Lookups cover descendants only; a
   * rootView that is not a ViewGroup makes the first lookup return null, so bottom_guideline is
   * reported.
   */
  @NonNull
  public static Poster12LandscapeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out here, past the return, leaving id set to the first failed id.
    // Because lookups go in name order, if img2 and img10 were both absent the error would name
    // img10, which is looked up earlier.
    missingId: {
      id = R.id.bottom_guideline;
      // The found view is cast to the declared class, so a view of another type under this id
      // throws ClassCastException rather than the missing-view error.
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

      id = R.id.vertical_5;
      Guideline vertical5 = ViewBindings.findChildViewById(rootView, id);
      if (vertical5 == null) {
        break missingId;
      }

      id = R.id.vertical_6;
      Guideline vertical6 = ViewBindings.findChildViewById(rootView, id);
      if (vertical6 == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeeded; casting rootView throws
      // ClassCastException when the layout root is not a ConstraintLayout.
      return new Poster12LandscapeBinding((ConstraintLayout) rootView, bottomGuideline, cameraImg,
          cardLayout, frameImage, horizontal1, horizontal2, horizontal3, horizontal4, img1, img10,
          img11, img12, img2, img3, img4, img5, img6, img7, img8, img9, imgGroup, leftGuideline,
          rightGuideline, topGuideline, vertical1, vertical2, vertical3, vertical4, vertical5,
          vertical6);
    }
    // getResourceName converts the failed id into its full resource name for the message; the
    // exception is thrown, so bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
