/*
 * Binds the views of the postcard_wtext_arc layout to typed, final fields so callers reach them
 * without repeated id lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up each of the 21 required child ids in a fixed order. It then either builds
 * the binding through the private constructor or throws, naming the first id it could not find. An
 * instance holds only these references and does not change the views itself.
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
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null once a binding exists.
 */
public final class PostcardWtextArcBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts it to ConstraintLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottom, left, right, top and the h1, h3 and v2 pairs are ConstraintLayout guidelines:
   * invisible anchors for constraints, so moving one at runtime moves every view constrained to
   * it.
   */
  @NonNull
  public final Guideline bottom;

  /**
   * cameraImg1 to cameraImg4 are numbered from 1 while img0 to img3 are numbered from 0; nothing
   * in this class links a camera image to a button.
   */
  @NonNull
  public final ImageView cameraImg1;

  @NonNull
  public final ImageView cameraImg2;

  @NonNull
  public final ImageView cameraImg3;

  @NonNull
  public final ImageView cameraImg4;

  /**
   * A nested ConstraintLayout found by id below rootView, distinct from the root returned by
   * getRoot.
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

  /**
   * A ConstraintLayout Group: changing its visibility applies to each view it references in the
   * layout, not to a view of its own.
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

  private PostcardWtextArcBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottom,
      @NonNull ImageView cameraImg1, @NonNull ImageView cameraImg2, @NonNull ImageView cameraImg3,
      @NonNull ImageView cameraImg4, @NonNull ConstraintLayout cardLayout,
      @NonNull FrontTextEmojiView emojiTxtView, @NonNull Guideline h1Bottom,
      @NonNull Guideline h1Top, @NonNull Guideline h3Bottom, @NonNull Guideline h3Top,
      @NonNull ComposeImageButton img0, @NonNull ComposeImageButton img1,
      @NonNull ComposeImageButton img2, @NonNull ComposeImageButton img3,
      @NonNull Group imgGroup, @NonNull Guideline left, @NonNull Guideline right,
      @NonNull Guideline top, @NonNull Guideline v2Left, @NonNull Guideline v2Right) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cameraImg1 = cameraImg1;
    this.cameraImg2 = cameraImg2;
    this.cameraImg3 = cameraImg3;
    this.cameraImg4 = cameraImg4;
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
    this.imgGroup = imgGroup;
    this.left = left;
    this.right = right;
    this.top = top;
    this.v2Left = v2Left;
    this.v2Right = v2Right;
  }

  /**
   * Returns the exact view passed to bind, which is the inflated layout root when built through
   * inflate, not cardLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is not attached; the caller
   * must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static PostcardWtextArcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardWtextArcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; passing parent still lets the root take layout params from it.
    View root = inflater.inflate(R.layout.postcard_wtext_arc, parent, false);
    // When attachToParent is true the caller must supply a parent; the root is then added as that
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostcardWtextArcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order written, so if both camera_img2 and img0 are absent, the break at
    // camera_img2 happens first, only that id is reported, and later views are never searched.
    missingId: {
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

      id = R.id.emojiTxtView;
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

      // The cast runs only after all 21 lookups succeed; a root of any other type passes them and
      // then fails here with a ClassCastException.
      return new PostcardWtextArcBinding((ConstraintLayout) rootView, bottom, cameraImg1, cameraImg2,
          cameraImg3, cameraImg4, cardLayout, emojiTxtView, h1Bottom, h1Top, h3Bottom, h3Top, img0,
          img1, img2, img3, imgGroup, left, right, top, v2Left, v2Right);
    }
    // Converts the numeric id into its full resource name, in package:id/entry form, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a value returned by bind or inflate is never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
