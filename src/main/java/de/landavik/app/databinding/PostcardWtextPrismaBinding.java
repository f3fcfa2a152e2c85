/*
 * Holds typed references to the views of the postcard_wtext_prisma layout so callers can reach
 * them without their own id lookups. Either inflate overload builds the view tree from
 * R.layout.postcard_wtext_prisma and hands it to bind. bind finds each required child by id and
 * passes them all to the private constructor; it can also be called directly on a tree inflated
 * elsewhere. Every field is final and set once, so a binding reflects the one tree it was made
 * from and a new tree needs a new binding. A missing child makes bind throw rather than return a
 * partly filled binding.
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
 * ViewBinding itself only asks for getRoot; every other view is reached through the public final
 * fields below.
 */
public final class PostcardWtextPrismaBinding implements ViewBinding {
  /**
   * The view bind received, after the cast to ConstraintLayout at the end of bind; it is private
   * and read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are invisible ConstraintLayout helpers; callers can read or change their position,
   * and a change moves every view constrained to that guideline.
   */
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
  public final FrontTextEmojiView emojiTxtView;

  @NonNull
  public final Guideline h2Bottom;

  @NonNull
  public final Guideline h2Top;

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

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references, so callers can
   * show or hide that whole set through this one field.
   */
  @NonNull
  public final Group imgGroup;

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
  public final Guideline v4Left;

  @NonNull
  public final Guideline v4Right;

  /**
   * Private and called only from bind once every lookup has returned a view, so no field is ever
   * null. Many parameters share a type, so a swapped argument in the call at the end of bind would
   * still compile; the order there must match this signature.
   */
  private PostcardWtextPrismaBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottom,
      @NonNull ImageView cameraImg1, @NonNull ImageView cameraImg2, @NonNull ImageView cameraImg3,
      @NonNull ImageView cameraImg4, @NonNull ImageView cameraImg5, @NonNull ImageView cameraImg6,
      @NonNull ConstraintLayout cardLayout, @NonNull FrontTextEmojiView emojiTxtView,
      @NonNull Guideline h2Bottom, @NonNull Guideline h2Top, @NonNull ComposeImageButton img0,
      @NonNull ComposeImageButton img1, @NonNull ComposeImageButton img2,
      @NonNull ComposeImageButton img3, @NonNull ComposeImageButton img4,
      @NonNull ComposeImageButton img5, @NonNull Group imgGroup, @NonNull Guideline left,
      @NonNull Guideline right, @NonNull Guideline top, @NonNull Guideline v1Left,
      @NonNull Guideline v1Right, @NonNull Guideline v3Left, @NonNull Guideline v3Right,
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
    this.emojiTxtView = emojiTxtView;
    this.h2Bottom = h2Bottom;
    this.h2Top = h2Top;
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
    this.v1Left = v1Left;
    this.v1Right = v1Right;
    this.v3Left = v3Left;
    this.v3Right = v3Right;
    this.v4Left = v4Left;
    this.v4Right = v4Right;
  }

  /**
   * Returns the view given to bind, not cardLayout; when inflate attached it, this is the child
   * that was added, not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build LayoutParams from,
   * and the view is not attached anywhere.
   */
  @NonNull
  public static PostcardWtextPrismaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardWtextPrismaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because an attaching inflate
    // returns parent instead of the layout's own root, which bind needs; parent is still passed so
    // the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.postcard_wtext_prisma, parent, false);
    // A true attachToParent requires a non-null parent; with null the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, but that is only checked by the cast when the binding is
   * built, after all lookups have passed.
   */
  @NonNull
  public static PostcardWtextPrismaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a search returns null and break leaves
    // this labeled block, id still holds the id of the missing view. Lookups run in a fixed order
    // and stop at the first miss, so later views are never looked up.
    missingId: {
      id = R.id.bottom;
      // findChildViewById is generic, so assigning its result to a Guideline adds a cast; a view
      // of another class under this id fails here with ClassCastException instead of taking the
      // missing-view path.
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

      // Reached only when no lookup broke out of the block.
      return new PostcardWtextPrismaBinding((ConstraintLayout) rootView, bottom, cameraImg1,
          cameraImg2, cameraImg3, cameraImg4, cameraImg5, cameraImg6, cardLayout, emojiTxtView,
          h2Bottom, h2Top, img0, img1, img2, img3, img4, img5, imgGroup, left, right, top, v1Left,
          v1Right, v3Left, v3Right, v4Left, v4Right);
    }
    // Example: if the tree lacks img3, the lookups up to img2 succeed, id is set to R.id.img3,
    // that search returns null, and control lands here. getResourceName turns the id into its full
    // package:type/entry name, so the message ends with id/img3.
    String missingId = rootView.getResources().getResourceName(id);
    // bind has only two outcomes, a binding with every field set or this exception, which carries
    // the name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
