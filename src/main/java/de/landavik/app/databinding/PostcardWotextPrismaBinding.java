/*
 * Gives typed access to the views of the postcard_wotext_prisma layout, whose root must be a
 * ConstraintLayout. The views are six ComposeImageButtons, six camera ImageViews, a Group, a
 * nested cardLayout and twelve Guidelines. inflate builds the view tree with a LayoutInflater,
 * attaches it to a parent only on request and hands the root to bind. bind finds all twenty-six
 * child views by id and passes them, with the root, to the private constructor, so every field of
 * an instance holds a non-null reference. If one view is missing, bind throws and no binding is
 * created.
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

public final class PostcardWotextPrismaBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of twelve Guidelines in this class; the binding only stores the reference and never reads
   * or moves it.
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
  public final Guideline h2Top;

  @NonNull
  public final Guideline h3Bottom;

  /**
   * The buttons run from img0 to img5 while the camera images run from cameraImg1 to cameraImg6,
   * so the same position in each sequence carries digits that differ by one.
   */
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
   * A ConstraintLayout Group; the binding keeps only the reference, and which views it covers is
   * not set here.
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
  public final Guideline v2Left;

  @NonNull
  public final Guideline v3Right;

  @NonNull
  public final Guideline v4Left;

  @NonNull
  public final Guideline v4Right;

  /**
   * Private and called only from bind. Its 27 parameters, with the root first, must stay in the
   * same order as the arguments at the end of bind, since many share a type and a swap would still
   * compile.
   */
  private PostcardWotextPrismaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottom, @NonNull ImageView cameraImg1, @NonNull ImageView cameraImg2,
      @NonNull ImageView cameraImg3, @NonNull ImageView cameraImg4, @NonNull ImageView cameraImg5,
      @NonNull ImageView cameraImg6, @NonNull ConstraintLayout cardLayout, @NonNull Guideline h2Top,
      @NonNull Guideline h3Bottom, @NonNull ComposeImageButton img0, @NonNull ComposeImageButton img1,
      @NonNull ComposeImageButton img2, @NonNull ComposeImageButton img3,
      @NonNull ComposeImageButton img4, @NonNull ComposeImageButton img5, @NonNull Group imgGroup,
      @NonNull Guideline left, @NonNull Guideline right, @NonNull Guideline top,
      @NonNull Guideline v1Left, @NonNull Guideline v1Right, @NonNull Guideline v2Left,
      @NonNull Guideline v3Right, @NonNull Guideline v4Left, @NonNull Guideline v4Right) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cameraImg1 = cameraImg1;
    this.cameraImg2 = cameraImg2;
    this.cameraImg3 = cameraImg3;
    this.cameraImg4 = cameraImg4;
    this.cameraImg5 = cameraImg5;
    this.cameraImg6 = cameraImg6;
    this.cardLayout = cardLayout;
    this.h2Top = h2Top;
    this.h3Bottom = h3Bottom;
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
    this.v2Left = v2Left;
    this.v3Right = v3Right;
    this.v4Left = v4Left;
    this.v4Right = v4Right;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use
   * constraint-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostcardWotextPrismaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached; attaching
    // getRoot() somewhere is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardWotextPrismaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the returned root is the layout's own root;
    // the parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.postcard_wotext_prisma, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding these ids beneath a ConstraintLayout root, whether it came from
   * inflate or was inflated elsewhere; each id is searched beneath rootView, not on rootView
   * itself.
   */
  @NonNull
  public static PostcardWotextPrismaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id kept for the error message.
    int id;
    // If both img3 and v2_left are absent, img3 is looked up first, so the exception names it and
    // v2_left is never checked.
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

      // cardLayout is a ConstraintLayout found beneath the root and is a separate view from
      // rootView, which getRoot returns.
      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.h2_top;
      Guideline h2Top = ViewBindings.findChildViewById(rootView, id);
      if (h2Top == null) {
        break missingId;
      }

      id = R.id.h3_bottom;
      Guideline h3Bottom = ViewBindings.findChildViewById(rootView, id);
      if (h3Bottom == null) {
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

      id = R.id.v2_left;
      Guideline v2Left = ViewBindings.findChildViewById(rootView, id);
      if (v2Left == null) {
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

      // Reached only after all twenty-six lookups have succeeded; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new PostcardWotextPrismaBinding((ConstraintLayout) rootView, bottom, cameraImg1,
          cameraImg2, cameraImg3, cameraImg4, cameraImg5, cameraImg6, cardLayout, h2Top, h3Bottom,
          img0, img1, img2, img3, img4, img5, imgGroup, left, right, top, v1Left, v1Right, v2Left,
          v3Right, v4Left, v4Right);
    }
    // id still holds the resource id of the failed lookup, so the message names the exact view
    // that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, and no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
