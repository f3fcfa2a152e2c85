/*
 * Binds the views of the postcard_wotext_pulse layout into typed fields. The inflate overloads
 * load the layout without attaching it, add it to a parent only when asked, and then hand the root
 * to bind. bind looks up every required child by its ID in a fixed order. If any is absent, it
 * stops at the first gap and throws with that view's resource name; otherwise it passes them all
 * to the private constructor. A caller then reaches each view through its final field and the root
 * through getRoot.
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
 * Every public field is final and assigned exactly once in the constructor, so a binding keeps the
 * same view references for its whole life and callers never repeat an ID lookup.
 */
public final class PostcardWotextPulseBinding implements ViewBinding {
  /**
   * The inflated layout root, already cast to ConstraintLayout by bind; getRoot hands out this
   * same object.
   */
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

  /**
   * A second ConstraintLayout found under the root, separate from rootView; its ID is camelCase,
   * unlike the snake_case IDs of the other views, so the lookup uses R.id.cardLayout as written.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final Guideline h2Bottom;

  @NonNull
  public final Guideline h2Top;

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
   * A ConstraintLayout Group has no content of its own. It applies settings such as visibility to
   * the views it references, and which views those are is set in the layout, not here.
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
   * Private, so an instance only comes out of bind, either called directly or through inflate.
   * That means every argument has already been found and is non-null by the time it arrives here.
   */
  private PostcardWotextPulseBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottom,
      @NonNull ImageView cameraImg1, @NonNull ImageView cameraImg2, @NonNull ImageView cameraImg3,
      @NonNull ImageView cameraImg4, @NonNull ImageView cameraImg5, @NonNull ImageView cameraImg6,
      @NonNull ConstraintLayout cardLayout, @NonNull Guideline h2Bottom, @NonNull Guideline h2Top,
      @NonNull Guideline h4Bottom, @NonNull Guideline h4Top, @NonNull ComposeImageButton img0,
      @NonNull ComposeImageButton img1, @NonNull ComposeImageButton img2,
      @NonNull ComposeImageButton img3, @NonNull ComposeImageButton img4,
      @NonNull ComposeImageButton img5, @NonNull Group imgGroup, @NonNull Guideline left,
      @NonNull Guideline right, @NonNull Guideline top, @NonNull Guideline v1Left,
      @NonNull Guideline v1Right, @NonNull Guideline v3Left, @NonNull Guideline v3Right,
      @NonNull Guideline v5Left, @NonNull Guideline v5Right) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cameraImg1 = cameraImg1;
    this.cameraImg2 = cameraImg2;
    this.cameraImg3 = cameraImg3;
    this.cameraImg4 = cameraImg4;
    this.cameraImg5 = cameraImg5;
    this.cameraImg6 = cameraImg6;
    this.cardLayout = cardLayout;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent-derived layout params and stays detached; the
   * caller has to add getRoot() to a container itself.
   */
  @NonNull
  public static PostcardWotextPulseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardWotextPulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // parent without adding the view. Had it attached, inflate would return parent instead of the
    // layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.postcard_wotext_pulse, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 28 required children one by one. The first one not found ends the labeled block
   * early, so only that single view is reported even when several are absent.
   */
  @NonNull
  public static PostcardWotextPulseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before each lookup, so after a break it still names the view that failed.
    // For example, if camera_img3 is absent, id holds R.id.camera_img3 and the lookups from
    // camera_img4 onward never run.
    missingId: {
      id = R.id.bottom;
      // findChildViewById searches the views below rootView and returns null instead of throwing
      // when nothing matches; the null check after each call turns that into the break.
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

      // Reached only when all 28 lookups succeeded. The cast throws ClassCastException if the view
      // passed to bind is not a ConstraintLayout.
      return new PostcardWotextPulseBinding((ConstraintLayout) rootView, bottom, cameraImg1,
          cameraImg2, cameraImg3, cameraImg4, cameraImg5, cameraImg6, cardLayout, h2Bottom, h2Top,
          h4Bottom, h4Top, img0, img1, img2, img3, img4, img5, imgGroup, left, right, top, v1Left,
          v1Right, v3Left, v3Right, v5Left, v5Right);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "de.landavik.app:id/img3". That makes the thrown message point to the exact view that is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout fails here, at bind time, rather than leaving a null in a field marked @NonNull
    // for a later caller to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
