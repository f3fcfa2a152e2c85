/*
 * Binds the views of the postcard_wtext_grid layout to typed final fields, so callers can reach
 * each view without doing their own ID lookups. Either inflate overload loads the layout and
 * passes its root to bind. bind resolves every required child in a fixed order, and only then
 * calls the private constructor, which stores them all. A binding therefore exists only when every
 * view was found, and each field keeps the same view for the binding's lifetime. If any lookup
 * fails, bind throws instead of returning a partial binding.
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
import de.landavik.app.widgets.ui.FrontTextEmojiView;
import de.landavik.app.widgets.ui.composer.ComposeImageButton;

/**
 * Layout file: postcard_wtext_grid.xml
 **/
public final class PostcardWtextGridBinding implements ViewBinding {
  /**
   * The layout's top-level view, held privately and handed out through getRoot. bind casts
   * whatever root it receives to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the other Guideline fields (h2/h4 top and bottom, left, right, top, v1/v3/v5 left and
   * right) are resolved like any other child and exposed to callers as plain final references.
   */
  @NonNull
  public final Guideline bottom;

  /**
   * The twelve ImageView fields cameraImg0 to cameraImg11 are declared in string order of their
   * names (0, 1, 10, 11, 2, ...), and the constructor parameters and bind's lookups follow that
   * same order.
   */
  @NonNull
  public final ImageView cameraImg0;

  @NonNull
  public final ImageView cameraImg1;

  @NonNull
  public final ImageView cameraImg10;

  @NonNull
  public final ImageView cameraImg11;

  @NonNull
  public final ImageView cameraImg2;

  @NonNull
  public final ImageView cameraImg3;

  @NonNull
  public final ImageView cameraImg4;

  @NonNull
  public final ImageView cameraImg5;

  @NonNull
  public final ImageView cameraImg6;

  @NonNull
  public final ImageView cameraImg7;

  @NonNull
  public final ImageView cameraImg8;

  @NonNull
  public final ImageView cameraImg9;

  /**
   * A nested ConstraintLayout looked up below the root, and so a separate view from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final FrontTextEmojiView emojiTxtView;

  @NonNull
  public final Guideline h2Bottom;

  @NonNull
  public final Guideline h2Top;

  @NonNull
  public final Guideline h4Bottom;

  @NonNull
  public final Guideline h4Top;

  /**
   * The ComposeImageButton fields img0 to img11 are numbered 0 to 11 like the cameraImg fields and
   * are declared in the same string order.
   */
  @NonNull
  public final ComposeImageButton img0;

  @NonNull
  public final ComposeImageButton img1;

  @NonNull
  public final ComposeImageButton img10;

  @NonNull
  public final ComposeImageButton img11;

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
   * A ConstraintLayout Group, which applies visibility and elevation changes to every view it
   * references.
   */
  @NonNull
  public final Group imgGroup;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final Guideline left;

  @NonNull
  public final Guideline right;

  @NonNull
  public final Guideline top;

  @NonNull
  public final Guideline v1Left;

  @NonNull
  public final Guideline v1Right;

  @NonNull
  public final Guideline v3Left;

  @NonNull
  public final Guideline v3Right;

  @NonNull
  public final Guideline v5Left;

  @NonNull
  public final Guideline v5Right;

  /**
   * The constructor is private, so the only way to get a binding is through bind, called directly
   * or via inflate, and bind has already checked every argument for null. Arguments must come in
   * exact field order: swapping two of the same type, say img1 and img10, would still compile but
   * would bind the wrong views.
   */
  private PostcardWtextGridBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottom,
      @NonNull ImageView cameraImg0, @NonNull ImageView cameraImg1, @NonNull ImageView cameraImg10,
      @NonNull ImageView cameraImg11, @NonNull ImageView cameraImg2, @NonNull ImageView cameraImg3,
      @NonNull ImageView cameraImg4, @NonNull ImageView cameraImg5, @NonNull ImageView cameraImg6,
      @NonNull ImageView cameraImg7, @NonNull ImageView cameraImg8, @NonNull ImageView cameraImg9,
      @NonNull ConstraintLayout cardLayout, @NonNull FrontTextEmojiView emojiTxtView,
      @NonNull Guideline h2Bottom, @NonNull Guideline h2Top, @NonNull Guideline h4Bottom,
      @NonNull Guideline h4Top, @NonNull ComposeImageButton img0, @NonNull ComposeImageButton img1,
      @NonNull ComposeImageButton img10, @NonNull ComposeImageButton img11,
      @NonNull ComposeImageButton img2, @NonNull ComposeImageButton img3,
      @NonNull ComposeImageButton img4, @NonNull ComposeImageButton img5,
      @NonNull ComposeImageButton img6, @NonNull ComposeImageButton img7,
      @NonNull ComposeImageButton img8, @NonNull ComposeImageButton img9, @NonNull Group imgGroup,
      @NonNull ImageView imgQrcode, @NonNull Guideline left, @NonNull Guideline right,
      @NonNull Guideline top, @NonNull Guideline v1Left, @NonNull Guideline v1Right,
      @NonNull Guideline v3Left, @NonNull Guideline v3Right, @NonNull Guideline v5Left,
      @NonNull Guideline v5Right) {
    // Only assignments happen here, with no checks, because bind has already rejected any missing
    // view.
    this.rootView = rootView;
    this.bottom = bottom;
    this.cameraImg0 = cameraImg0;
    this.cameraImg1 = cameraImg1;
    this.cameraImg10 = cameraImg10;
    this.cameraImg11 = cameraImg11;
    this.cameraImg2 = cameraImg2;
    this.cameraImg3 = cameraImg3;
    this.cameraImg4 = cameraImg4;
    this.cameraImg5 = cameraImg5;
    this.cameraImg6 = cameraImg6;
    this.cameraImg7 = cameraImg7;
    this.cameraImg8 = cameraImg8;
    this.cameraImg9 = cameraImg9;
    this.cardLayout = cardLayout;
    this.emojiTxtView = emojiTxtView;
    this.h2Bottom = h2Bottom;
    this.h2Top = h2Top;
    this.h4Bottom = h4Bottom;
    this.h4Top = h4Top;
    this.img0 = img0;
    this.img1 = img1;
    this.img10 = img10;
    this.img11 = img11;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.img9 = img9;
    this.imgGroup = imgGroup;
    this.imgQrcode = imgQrcode;
    this.left = left;
    this.right = right;
    this.top = top;
    this.v1Left = v1Left;
    this.v1Right = v1Right;
    this.v3Left = v3Left;
    this.v3Right = v3Right;
    this.v5Left = v5Left;
    this.v5Right = v5Right;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the root that was passed to bind, after the cast, never a new view, so repeated calls
    // return the same object.
    return rootView;
  }

  @NonNull
  public static PostcardWtextGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly to add the
   * root.
   */
  @NonNull
  public static PostcardWtextGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand afterwards means inflate returns the layout's own
    // root rather than the parent, which is what bind needs. When a parent is given, it still
    // supplies the layout parameters.
    View root = inflater.inflate(R.layout.postcard_wtext_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the constructor call throws
   * ClassCastException. That cast is reached only after all lookups have succeeded.
   */
  @NonNull
  public static PostcardWtextGridBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the return, and id still holds
    // the ID that was not found.
    missingId: {
      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first in this
      // sequence is reported. For example, with both camera_img2 and img0 absent, the error names
      // camera_img2.
      id = R.id.camera_img0;
      ImageView cameraImg0 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg0 == null) {
        break missingId;
      }

      id = R.id.camera_img1;
      ImageView cameraImg1 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg1 == null) {
        break missingId;
      }

      id = R.id.camera_img10;
      ImageView cameraImg10 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg10 == null) {
        break missingId;
      }

      id = R.id.camera_img11;
      ImageView cameraImg11 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg11 == null) {
        break missingId;
      }

      id = R.id.camera_img2;
      ImageView cameraImg2 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg2 == null) {
        break missingId;
      }

      id = R.id.camera_img3;
      ImageView cameraImg3 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg3 == null) {
        break missingId;
      }

      id = R.id.camera_img4;
      ImageView cameraImg4 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg4 == null) {
        break missingId;
      }

      id = R.id.camera_img5;
      ImageView cameraImg5 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg5 == null) {
        break missingId;
      }

      id = R.id.camera_img6;
      ImageView cameraImg6 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg6 == null) {
        break missingId;
      }

      id = R.id.camera_img7;
      ImageView cameraImg7 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg7 == null) {
        break missingId;
      }

      id = R.id.camera_img8;
      ImageView cameraImg8 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg8 == null) {
        break missingId;
      }

      id = R.id.camera_img9;
      ImageView cameraImg9 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg9 == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.emojiTxtView;
      FrontTextEmojiView emojiTxtView = ViewBindings.findChildViewById(rootView, id);
      if (emojiTxtView == null) {
        break missingId;
      }

      id = R.id.h2_bottom;
      Guideline h2Bottom = ViewBindings.findChildViewById(rootView, id);
      if (h2Bottom == null) {
        break missingId;
      }

      id = R.id.h2_top;
      Guideline h2Top = ViewBindings.findChildViewById(rootView, id);
      if (h2Top == null) {
        break missingId;
      }

      id = R.id.h4_bottom;
      Guideline h4Bottom = ViewBindings.findChildViewById(rootView, id);
      if (h4Bottom == null) {
        break missingId;
      }

      id = R.id.h4_top;
      Guideline h4Top = ViewBindings.findChildViewById(rootView, id);
      if (h4Top == null) {
        break missingId;
      }

      // The img lookups come after all the cameraImg, cardLayout, emojiTxtView and h-guideline
      // lookups, matching the constructor's parameter order.
      id = R.id.img0;
      ComposeImageButton img0 = ViewBindings.findChildViewById(rootView, id);
      if (img0 == null) {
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

      id = R.id.img_qrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      Guideline right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.v1_left;
      Guideline v1Left = ViewBindings.findChildViewById(rootView, id);
      if (v1Left == null) {
        break missingId;
      }

      id = R.id.v1_right;
      Guideline v1Right = ViewBindings.findChildViewById(rootView, id);
      if (v1Right == null) {
        break missingId;
      }

      id = R.id.v3_left;
      Guideline v3Left = ViewBindings.findChildViewById(rootView, id);
      if (v3Left == null) {
        break missingId;
      }

      id = R.id.v3_right;
      Guideline v3Right = ViewBindings.findChildViewById(rootView, id);
      if (v3Right == null) {
        break missingId;
      }

      id = R.id.v5_left;
      Guideline v5Left = ViewBindings.findChildViewById(rootView, id);
      if (v5Left == null) {
        break missingId;
      }

      id = R.id.v5_right;
      Guideline v5Right = ViewBindings.findChildViewById(rootView, id);
      if (v5Right == null) {
        break missingId;
      }

      // Reached only when all 42 lookups found their view. The cast of rootView is the one step
      // here that was not checked beforehand.
      return new PostcardWtextGridBinding((ConstraintLayout) rootView, bottom, cameraImg0,
          cameraImg1, cameraImg10, cameraImg11, cameraImg2, cameraImg3, cameraImg4, cameraImg5,
          cameraImg6, cameraImg7, cameraImg8, cameraImg9, cardLayout, emojiTxtView, h2Bottom, h2Top,
          h4Bottom, h4Top, img0, img1, img10, img11, img2, img3, img4, img5, img6, img7, img8, img9,
          imgGroup, imgQrcode, left, right, top, v1Left, v1Right, v3Left, v3Right, v5Left, v5Right);
    }
    // Converts the numeric ID into its resource name, of the form package:type/entry, to make the
    // message readable. For a missing img5 the message ends in id/img5.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a binding with any field unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
