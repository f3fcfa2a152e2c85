/*
 * Wraps a view tree inflated from R.layout.postcard_wtext_pulse with one typed, non-null field per
 * required child view. The inflate overloads create the tree and pass it to bind. bind looks up
 * each child by id in a fixed order and either builds the binding through the private constructor
 * or throws on the first child it cannot find. The fields are final, so the binding stays tied to
 * the tree it was built from and changes to that tree are not picked up.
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
 * The only ViewBinding method is getRoot; access to the other views happens through the public
 * fields.
 */
public final class PostcardWtextPulseBinding implements ViewBinding {
  /**
   * Holds the tree's top view, already cast to ConstraintLayout by bind; exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines take part in layout but draw nothing; changing one through its field repositions
   * every view constrained to it.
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

  /**
   * This binding has h4 guidelines and v5 guidelines where PostcardWtextPrismaBinding has v4 ones,
   * so code using one binding's guideline fields cannot switch to the other unchanged.
   */
  @NonNull
  public final Guideline h4Bottom;

  @NonNull
  public final Guideline h4Top;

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
   * Changing this Group's visibility changes the visibility of every view it references in the
   * layout.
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
  public final Guideline v5Left;

  @NonNull
  public final Guideline v5Right;

  /**
   * Only bind calls this, and only after every lookup found its view, so all fields are non-null.
   * Several neighbouring parameters share a type, such as the Guideline pairs, so the argument
   * order in bind must follow this signature exactly or views end up in the wrong fields without
   * any compile error.
   */
  private PostcardWtextPulseBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottom,
      @NonNull ImageView cameraImg1, @NonNull ImageView cameraImg2, @NonNull ImageView cameraImg3,
      @NonNull ImageView cameraImg4, @NonNull ImageView cameraImg5, @NonNull ImageView cameraImg6,
      @NonNull ConstraintLayout cardLayout, @NonNull FrontTextEmojiView emojiTxtView,
      @NonNull Guideline h2Bottom, @NonNull Guideline h2Top, @NonNull Guideline h4Bottom,
      @NonNull Guideline h4Top, @NonNull ComposeImageButton img0, @NonNull ComposeImageButton img1,
      @NonNull ComposeImageButton img2, @NonNull ComposeImageButton img3,
      @NonNull ComposeImageButton img4, @NonNull ComposeImageButton img5, @NonNull Group imgGroup,
      @NonNull Guideline left, @NonNull Guideline right, @NonNull Guideline top,
      @NonNull Guideline v1Left, @NonNull Guideline v1Right, @NonNull Guideline v3Left,
      @NonNull Guideline v3Right, @NonNull Guideline v5Left, @NonNull Guideline v5Right) {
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
    this.h4Bottom = h4Bottom;
    this.h4Top = h4Top;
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
    this.v5Left = v5Left;
    this.v5Right = v5Right;
  }

  /**
   * Gives back the view passed to bind; after an attaching inflate that is the inflated child, not
   * the parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes produce no LayoutParams and the view is
   * left detached.
   */
  @NonNull
  public static PostcardWtextPulseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardWtextPulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root, which bind needs,
    // rather than parent; parent still shapes the root's LayoutParams, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.postcard_wtext_pulse, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout, including one inflated elsewhere; that the root is
   * a ConstraintLayout is only enforced by the cast once all lookups succeed.
   */
  @NonNull
  public static PostcardWtextPulseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after break leaves this labeled block it still holds the id
    // whose search returned null. The first missing view in the order below ends the search, and
    // the views after it are not looked up.
    missingId: {
      id = R.id.bottom;
      // The generic return of findChildViewById is cast on assignment, so a view of a different
      // class under this id throws ClassCastException here and never reaches the missing-view
      // message.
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

      // Only reached when every lookup returned a view; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new PostcardWtextPulseBinding((ConstraintLayout) rootView, bottom, cameraImg1,
          cameraImg2, cameraImg3, cameraImg4, cameraImg5, cameraImg6, cardLayout, emojiTxtView,
          h2Bottom, h2Top, h4Bottom, h4Top, img0, img1, img2, img3, img4, img5, imgGroup, left,
          right, top, v1Left, v1Right, v3Left, v3Right, v5Left, v5Right);
    }
    // Example: if h4_top is absent, the lookups up to h4_bottom succeed, id becomes R.id.h4_top,
    // its search returns null, and execution continues here. getResourceName yields the
    // package:type/entry form of that id, so the message ends with id/h4_top.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully populated binding or this exception naming the first missing
    // view, never a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
