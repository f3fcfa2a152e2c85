/*
 * Gives typed, non-null references to every view in the postcard_wotext_grid layout, so callers
 * need not look views up by id themselves. Control flows one way: either inflate method inflates
 * the layout and hands the root to bind, and bind looks up each view by id in a fixed order before
 * passing them all to the private constructor. If any view is missing, bind stops at the first one
 * and throws, naming that resource, so a partly filled binding never escapes. The fields are final
 * and set once, so a binding keeps pointing at the same view tree for its whole life.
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

public final class PostcardWotextGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottom;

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
   * A ConstraintLayout nested inside the root, found by its own id; it is a separate object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * h2Bottom, h2Top, h4Bottom and h4Top are the Guidelines found under R.id.h2_bottom, h2_top,
   * h4_bottom and h4_top.
   */
  @NonNull
  public final Guideline h2Bottom;

  @NonNull
  public final Guideline h2Top;

  @NonNull
  public final Guideline h4Bottom;

  @NonNull
  public final Guideline h4Top;

  /**
   * There are twelve img fields, numbered 0 to 11, each holding the ComposeImageButton found under
   * R.id.imgN.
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
   * A ConstraintLayout Group found under R.id.img_group; it is looked up and checked like every
   * other view here.
   */
  @NonNull
  public final Group imgGroup;

  @NonNull
  public final ImageView imgQrcode;

  /**
   * left, right and top complete the set of Guidelines begun by bottom, each found under the id of
   * the same name.
   */
  @NonNull
  public final Guideline left;

  @NonNull
  public final Guideline right;

  @NonNull
  public final Guideline top;

  /**
   * The six v fields hold the Guidelines found under R.id.v1_left, v1_right, v3_left, v3_right,
   * v5_left and v5_right.
   */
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
   * Parameters are positional and many share a type, so two Guidelines or two buttons passed in
   * swapped order would still compile yet bind each field to the wrong view; the call in bind must
   * keep this order.
   */
  private PostcardWotextGridBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottom,
      @NonNull ImageView cameraImg0, @NonNull ImageView cameraImg1, @NonNull ImageView cameraImg10,
      @NonNull ImageView cameraImg11, @NonNull ImageView cameraImg2, @NonNull ImageView cameraImg3,
      @NonNull ImageView cameraImg4, @NonNull ImageView cameraImg5, @NonNull ImageView cameraImg6,
      @NonNull ImageView cameraImg7, @NonNull ImageView cameraImg8, @NonNull ImageView cameraImg9,
      @NonNull ConstraintLayout cardLayout, @NonNull Guideline h2Bottom, @NonNull Guideline h2Top,
      @NonNull Guideline h4Bottom, @NonNull Guideline h4Top, @NonNull ComposeImageButton img0,
      @NonNull ComposeImageButton img1, @NonNull ComposeImageButton img10,
      @NonNull ComposeImageButton img11, @NonNull ComposeImageButton img2,
      @NonNull ComposeImageButton img3, @NonNull ComposeImageButton img4,
      @NonNull ComposeImageButton img5, @NonNull ComposeImageButton img6,
      @NonNull ComposeImageButton img7, @NonNull ComposeImageButton img8,
      @NonNull ComposeImageButton img9, @NonNull Group imgGroup, @NonNull ImageView imgQrcode,
      @NonNull Guideline left, @NonNull Guideline right, @NonNull Guideline top,
      @NonNull Guideline v1Left, @NonNull Guideline v1Right, @NonNull Guideline v3Left,
      @NonNull Guideline v3Right, @NonNull Guideline v5Left, @NonNull Guideline v5Right) {
    // Plain field assignment with no checks; the non-null guarantee rests entirely on bind having
    // verified each argument first.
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
    // Returns the same root object that bind received, not the nested cardLayout.
    return rootView;
  }

  @NonNull
  public static PostcardWotextGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached anywhere nor given layout parameters
    // generated by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardWotextGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here because LayoutInflater returns the parent rather than
    // the inflated root when it attaches; adding the view by hand afterwards keeps root pointing
    // at the layout itself for bind.
    View root = inflater.inflate(R.layout.postcard_wotext_grid, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView below
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostcardWotextGridBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names exactly the view
    // that was not found.
    int id;
    // Any break leaves this labeled block and skips the return, landing on the error path below;
    // falling through to its end is impossible because the block ends in a return.
    missingId: {
      id = R.id.bottom;
      // findChildViewById searches the children of rootView, so an id carried only by rootView
      // itself would not be found here.
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // Lookups run in this fixed order and the first missing one wins: if both camera_img3 and
      // img5 were absent, the error would name camera_img3 because its lookup comes earlier.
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

      // Found as a child by id, so a layout whose root carried R.id.cardLayout but had no such
      // child would fail at this step.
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

      // A Group is a ConstraintLayout helper, yet it still needs an id inside the tree to pass
      // this check.
      id = R.id.img_group;
      Group imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      // The last ImageView lookup; after it only Guidelines remain to be found.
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

      // Reached only when all forty-one lookups returned non-null; the argument order matches the
      // constructor's parameter list exactly.
      return new PostcardWotextGridBinding((ConstraintLayout) rootView, bottom, cameraImg0,
          cameraImg1, cameraImg10, cameraImg11, cameraImg2, cameraImg3, cameraImg4, cameraImg5,
          cameraImg6, cameraImg7, cameraImg8, cameraImg9, cardLayout, h2Bottom, h2Top, h4Bottom,
          h4Top, img0, img1, img10, img11, img2, img3, img4, img5, img6, img7, img8, img9, imgGroup,
          imgQrcode, left, right, top, v1Left, v1Right, v3Left, v3Right, v5Left, v5Right);
    }
    // getResourceName gives the full form package:type/entry, so a missing img_qrcode yields a
    // message ending in :id/img_qrcode, which identifies the absent view without a debugger.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
