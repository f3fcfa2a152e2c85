/*
 * Wraps the postcard_wotext_arc layout. inflate builds the view tree from that resource and passes
 * its root to bind, which looks up twenty required child views by ID and stores them, with the
 * root ConstraintLayout, in final fields. Those views are ten Guideline fields, four camera
 * ImageView fields, four ComposeImageButton fields, one Group and one nested ConstraintLayout. A
 * binding is created only after every lookup has succeeded, so callers can use any field without a
 * null check. A layout lacking one of the IDs makes bind throw instead of returning a partly
 * filled binding.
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

public final class PostcardWotextArcBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The constructor itself stores its arguments without checking them.
   */
  private PostcardWotextArcBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottom,
      @NonNull ImageView cameraImg1, @NonNull ImageView cameraImg2, @NonNull ImageView cameraImg3,
      @NonNull ImageView cameraImg4, @NonNull ConstraintLayout cardLayout,
      @NonNull Guideline h1Bottom, @NonNull Guideline h1Top, @NonNull Guideline h3Bottom,
      @NonNull Guideline h3Top, @NonNull ComposeImageButton img0, @NonNull ComposeImageButton img1,
      @NonNull ComposeImageButton img2, @NonNull ComposeImageButton img3, @NonNull Group imgGroup,
      @NonNull Guideline left, @NonNull Guideline right, @NonNull Guideline top,
      @NonNull Guideline v2Left, @NonNull Guideline v2Right) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cameraImg1 = cameraImg1;
    this.cameraImg2 = cameraImg2;
    this.cameraImg3 = cameraImg3;
    this.cameraImg4 = cameraImg4;
    this.cardLayout = cardLayout;
    this.h1Bottom = h1Bottom;
    this.h1Top = h1Top;
    this.h3Bottom = h3Bottom;
    this.h3Top = h3Top;
    this.img0 = img0;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgGroup = imgGroup;
    this.left = left;
    this.right = right;
    this.top = top;
    this.v2Left = v2Left;
    this.v2Right = v2Right;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call. When inflate was not asked to attach, this is
    // the view the caller must add to a container.
    return rootView;
  }

  @NonNull
  public static PostcardWotextArcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and is not
    // attached; the caller has to add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardWotextArcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attachment is always left to the check below. As a result the inflated root, not the parent,
    // is what reaches bind.
    View root = inflater.inflate(R.layout.postcard_wotext_arc, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostcardWotextArcBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it holds the ID of the view that was not
      // found.
      id = R.id.bottom;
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

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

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

      id = R.id.img_group;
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

      // Reached only when all twenty lookups returned a view.
      return new PostcardWotextArcBinding((ConstraintLayout) rootView, bottom, cameraImg1,
          cameraImg2, cameraImg3, cameraImg4, cardLayout, h1Bottom, h1Top, h3Bottom, h3Top, img0,
          img1, img2, img3, imgGroup, left, right, top, v2Left, v2Right);
    }
    // Turns the numeric ID into its qualified resource name for the message. For example, if every
    // view up to h3Bottom was found but h3Top was not, id is R.id.h3_top and the message ends with
    // id/h3_top; the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. A mismatched layout fails here at bind
    // time rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
