/*
 * Connects the views of the postcard_wtext_fusion layout to typed fields. The inflate methods
 * build the view tree from the layout resource and pass its root to bind. bind looks up every
 * required child by ID and builds a holder whose fields cannot change, or throws if any child is
 * absent. Callers reach the top-level ConstraintLayout through getRoot and the children through
 * the public fields, each of which points into the single tree handed to bind.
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
 * Implements ViewBinding, so code that only knows the interface can still get the root view
 * through getRoot.
 */
public final class PostcardWtextFusionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottom;

  /**
   * cameraImg1 to cameraImg7 are numbered from 1 but img0 to img6 from 0, so the camera image next
   * to a button, if any, is not at the same index (img0 and cameraImg1 are both the first of their
   * seven).
   */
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
  public final ImageView cameraImg7;

  /**
   * A ConstraintLayout inside the tree, separate from rootView, which is the layout's own top
   * view.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final FrontTextEmojiView emojiTxtView;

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
  public final ComposeImageButton img6;

  /**
   * A ConstraintLayout Group only references other views by ID. Hiding or showing it changes the
   * visibility of all the views it references at once.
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
  public final Guideline v2Left;

  @NonNull
  public final Guideline v2Right;

  @NonNull
  public final Guideline v4Left;

  @NonNull
  public final Guideline v4Right;

  private PostcardWtextFusionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottom, @NonNull ImageView cameraImg1, @NonNull ImageView cameraImg2,
      @NonNull ImageView cameraImg3, @NonNull ImageView cameraImg4, @NonNull ImageView cameraImg5,
      @NonNull ImageView cameraImg6, @NonNull ImageView cameraImg7,
      @NonNull ConstraintLayout cardLayout, @NonNull FrontTextEmojiView emojiTxtView,
      @NonNull Guideline h1Bottom, @NonNull Guideline h1Top, @NonNull Guideline h3Bottom,
      @NonNull Guideline h3Top, @NonNull ComposeImageButton img0, @NonNull ComposeImageButton img1,
      @NonNull ComposeImageButton img2, @NonNull ComposeImageButton img3,
      @NonNull ComposeImageButton img4, @NonNull ComposeImageButton img5,
      @NonNull ComposeImageButton img6, @NonNull Group imgGroup, @NonNull Guideline left,
      @NonNull Guideline right, @NonNull Guideline top, @NonNull Guideline v2Left,
      @NonNull Guideline v2Right, @NonNull Guideline v4Left, @NonNull Guideline v4Right) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cameraImg1 = cameraImg1;
    this.cameraImg2 = cameraImg2;
    this.cameraImg3 = cameraImg3;
    this.cameraImg4 = cameraImg4;
    this.cameraImg5 = cameraImg5;
    this.cameraImg6 = cameraImg6;
    this.cameraImg7 = cameraImg7;
    this.cardLayout = cardLayout;
    this.emojiTxtView = emojiTxtView;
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
    this.img6 = img6;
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
    // Returns the same instance on every call for the life of this binding.
    return rootView;
  }

  @NonNull
  public static PostcardWtextFusionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the new view stays detached. LayoutInflater
    // then has no parent to build layout params from, so the layout's root ignores its own
    // layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardWtextFusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, even when the caller asked to attach. This way inflate
    // returns the layout's own root, which bind needs, instead of the parent. The parent still
    // supplies layout params, and the view is added by hand below.
    View root = inflater.inflate(R.layout.postcard_wtext_fusion, parent, false);
    if (attachToParent) {
      // The parent is @Nullable, but passing null together with attachToParent true makes this
      // call throw NullPointerException. Callers must pass a parent whenever they ask for
      // attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostcardWtextFusionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID that was not found, and
    // the error message below names it.
    int id;
    // A labelled block, not a loop. Any failed lookup jumps straight past the return to the throw
    // below, so a partly filled binding is never built.
    missingId: {
      id = R.id.bottom;
      // Each lookup searches the descendants of rootView, one after another in this fixed order.
      // The first missing ID decides the error: if both bottom and img3 are absent, the message
      // names bottom alone.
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

      id = R.id.camera_img7;
      ImageView cameraImg7 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg7 == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.emojiTxtView;
      // A project widget. If the layout declares this ID on a view of another class, the
      // assignment fails with ClassCastException, not with the missing-view error.
      FrontTextEmojiView emojiTxtView = ViewBindings.findChildViewById(rootView, id);
      if (emojiTxtView == null) {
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

      id = R.id.img_group;
      // The Group is looked up like any child. Its member views, listed in the layout resource,
      // are checked separately above.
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

      // Runs only when all twenty-nine lookups succeeded. The cast is the only check that the root
      // itself has the expected type.
      return new PostcardWtextFusionBinding((ConstraintLayout) rootView, bottom, cameraImg1,
          cameraImg2, cameraImg3, cameraImg4, cameraImg5, cameraImg6, cameraImg7, cardLayout,
          emojiTxtView, h1Bottom, h1Top, h3Bottom, h3Top, img0, img1, img2, img3, img4, img5, img6,
          imgGroup, left, right, top, v2Left, v2Right, v4Left, v4Right);
    }
    // getResourceName turns the numeric ID into its full "package:type/entry" name for a readable
    // message. If the ID is unknown to these resources, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing required view as NullPointerException, so callers that catch that type
    // also catch a layout lacking one of the expected IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
