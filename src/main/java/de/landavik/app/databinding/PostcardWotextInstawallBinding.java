/*
 * Binds the postcard_wotext_instawall layout's views to typed final fields, using the same
 * inflate-then-bind path as the other bindings in this package. It requires twenty-six children:
 * six image buttons numbered img0 to img5, six camera images numbered cameraImg1 to cameraImg6,
 * thirteen guidelines, a group and a nested card layout. It has no QR image field. bind accepts
 * the root only when every child is present and throws on the first one missing; getRoot returns
 * that same root afterwards.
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

public final class PostcardWotextInstawallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottom;

  @NonNull
  public final ImageView cameraImg1;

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
  public final ConstraintLayout cardLayout;

  @NonNull
  public final Guideline h1Bottom;

  @NonNull
  public final Guideline h1Top;

  @NonNull
  public final Guideline h3Bottom;

  @NonNull
  public final Guideline h3Top;

  @NonNull
  public final ComposeImageButton img0;

  @NonNull
  public final ComposeImageButton img1;

  @NonNull
  public final ComposeImageButton img2;

  @NonNull
  public final ComposeImageButton img3;

  @NonNull
  public final ComposeImageButton img4;

  @NonNull
  public final ComposeImageButton img5;

  @NonNull
  public final Group imgGroup;

  @NonNull
  public final Guideline left;

  @NonNull
  public final Guideline right;

  @NonNull
  public final Guideline top;

  @NonNull
  public final Guideline v2Left;

  @NonNull
  public final Guideline v2Right;

  @NonNull
  public final Guideline v4Left;

  @NonNull
  public final Guideline v4Right;

  private PostcardWotextInstawallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottom, @NonNull ImageView cameraImg1, @NonNull ImageView cameraImg2,
      @NonNull ImageView cameraImg3, @NonNull ImageView cameraImg4, @NonNull ImageView cameraImg5,
      @NonNull ImageView cameraImg6, @NonNull ConstraintLayout cardLayout,
      @NonNull Guideline h1Bottom, @NonNull Guideline h1Top, @NonNull Guideline h3Bottom,
      @NonNull Guideline h3Top, @NonNull ComposeImageButton img0, @NonNull ComposeImageButton img1,
      @NonNull ComposeImageButton img2, @NonNull ComposeImageButton img3,
      @NonNull ComposeImageButton img4, @NonNull ComposeImageButton img5,
      @NonNull Group imgGroup, @NonNull Guideline left, @NonNull Guideline right,
      @NonNull Guideline top, @NonNull Guideline v2Left, @NonNull Guideline v2Right,
      @NonNull Guideline v4Left, @NonNull Guideline v4Right) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cameraImg1 = cameraImg1;
    this.cameraImg2 = cameraImg2;
    this.cameraImg3 = cameraImg3;
    this.cameraImg4 = cameraImg4;
    this.cameraImg5 = cameraImg5;
    this.cameraImg6 = cameraImg6;
    this.cardLayout = cardLayout;
    this.h1Bottom = h1Bottom;
    this.h1Top = h1Top;
    this.h3Bottom = h3Bottom;
    this.h3Top = h3Top;
    this.img0 = img0;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.imgGroup = imgGroup;
    this.left = left;
    this.right = right;
    this.top = top;
    this.v2Left = v2Left;
    this.v2Right = v2Right;
    this.v4Left = v4Left;
    this.v4Right = v4Right;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root reference rather than a copy, so it is the tree containing every
    // bound field.
    return rootView;
  }

  @NonNull
  public static PostcardWotextInstawallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root's layout params are not resolved against any container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardWotextInstawallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so the returned view is this layout's root and bind
    // can check it. When attachToParent is true, parent must be non-null, since addView is called
    // on it below.
    View root = inflater.inflate(R.layout.postcard_wotext_instawall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout lacking one of the required ids fails here with
    // the same exception a direct bind would raise.
    return bind(root);
  }

  @NonNull
  public static PostcardWotextInstawallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out with id set to the missing view's id. Success returns inside the
    // block, so the code after it is reached only on failure.
    missingId: {
      id = R.id.bottom;
      // findChildViewById casts its result to the declared type without checking it. A view with
      // this id but of another class throws a ClassCastException here instead of the missing-view
      // error.
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.camera_img1;
      ImageView cameraImg1 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg1 == null) {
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

      id = R.id.cardLayout;
      // This nested ConstraintLayout is distinct from rootView, which only getRoot exposes.
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // The four h guidelines are looked up in the order h1_bottom, h1_top, h3_bottom, h3_top,
      // which affects only which id is reported first when several are missing.
      id = R.id.h1_bottom;
      Guideline h1Bottom = ViewBindings.findChildViewById(rootView, id);
      if (h1Bottom == null) {
        break missingId;
      }

      id = R.id.h1_top;
      Guideline h1Top = ViewBindings.findChildViewById(rootView, id);
      if (h1Top == null) {
        break missingId;
      }

      id = R.id.h3_bottom;
      Guideline h3Bottom = ViewBindings.findChildViewById(rootView, id);
      if (h3Bottom == null) {
        break missingId;
      }

      id = R.id.h3_top;
      Guideline h3Top = ViewBindings.findChildViewById(rootView, id);
      if (h3Top == null) {
        break missingId;
      }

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

      id = R.id.img_group;
      // The Group is as mandatory as every other view; bind fails if it is absent.
      Group imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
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

      // The v2 and v4 guidelines come last, so a layout missing only these ids fails after every
      // image and button has already been found.
      id = R.id.v2_left;
      Guideline v2Left = ViewBindings.findChildViewById(rootView, id);
      if (v2Left == null) {
        break missingId;
      }

      id = R.id.v2_right;
      Guideline v2Right = ViewBindings.findChildViewById(rootView, id);
      if (v2Right == null) {
        break missingId;
      }

      id = R.id.v4_left;
      Guideline v4Left = ViewBindings.findChildViewById(rootView, id);
      if (v4Left == null) {
        break missingId;
      }

      id = R.id.v4_right;
      Guideline v4Right = ViewBindings.findChildViewById(rootView, id);
      if (v4Right == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups found a view. The root cast happens only now, so
      // a wrong root type fails here.
      return new PostcardWotextInstawallBinding((ConstraintLayout) rootView, bottom, cameraImg1,
          cameraImg2, cameraImg3, cameraImg4, cameraImg5, cameraImg6, cardLayout, h1Bottom, h1Top,
          h3Bottom, h3Top, img0, img1, img2, img3, img4, img5, imgGroup, left, right, top, v2Left,
          v2Right, v4Left, v4Right);
    }
    // Only the first missing id in lookup order is reported. For example, if img0 and v4_right are
    // both absent, id still equals R.id.img0 when the block breaks, so the message names img0
    // alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
