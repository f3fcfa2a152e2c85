/*
 * Holds typed references to the views of the postcard_wotext_skyscraper_duo layout: eight
 * ComposeImageButton children, eight ImageView children numbered the same way, a QR code image, a
 * Group, a nested ConstraintLayout and a set of Guidelines. A caller gets an instance either from
 * inflate, which builds the tree from the layout resource and then calls bind, or by calling bind
 * on an existing tree. bind looks up each child in a fixed order and returns an instance only if
 * every lookup succeeds. Otherwise it throws with the first missing id, so every field of a
 * returned instance is non-null. getRoot gives back the outer ConstraintLayout for the caller to
 * attach or display.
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

public final class PostcardWotextSkyscraperDuoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind sets it by casting the passed view, so the layout's root
   * has to be a ConstraintLayout, or bind fails with a ClassCastException after every id lookup
   * has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottom, left, right, top and the h and v lines below are all Guidelines: invisible views that
   * other children of the ConstraintLayout are constrained to. Holding them lets code move one,
   * for example with setGuidelinePercent, which shifts every view anchored to it.
   */
  @NonNull
  public final Guideline bottom;

  /**
   * cameraImg0 through cameraImg7 follow the same numbering as img0 through img7. This class only
   * stores both sets and does not tie any camera image to a button.
   */
  @NonNull
  public final ImageView cameraImg0;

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
   * A ConstraintLayout found under the root by its own id, so it is a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final Guideline h2Top;

  @NonNull
  public final Guideline h3Bottom;

  /**
   * One of eight ComposeImageButton fields, img0 to img7, each found by its own id. bind requires
   * all eight to be present.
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

  @NonNull
  public final ComposeImageButton img6;

  @NonNull
  public final ComposeImageButton img7;

  /**
   * Setting this Group's visibility sets it for every view the Group references at once.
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
  public final Guideline v2Left;

  @NonNull
  public final Guideline v3Right;

  @NonNull
  public final Guideline v4Left;

  @NonNull
  public final Guideline v4Right;

  /**
   * Private so that only bind can create instances, after it has checked each of the thirty-one
   * child views for null. The constructor just stores the references.
   */
  private PostcardWotextSkyscraperDuoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottom, @NonNull ImageView cameraImg0, @NonNull ImageView cameraImg1,
      @NonNull ImageView cameraImg2, @NonNull ImageView cameraImg3, @NonNull ImageView cameraImg4,
      @NonNull ImageView cameraImg5, @NonNull ImageView cameraImg6, @NonNull ImageView cameraImg7,
      @NonNull ConstraintLayout cardLayout, @NonNull Guideline h2Top, @NonNull Guideline h3Bottom,
      @NonNull ComposeImageButton img0, @NonNull ComposeImageButton img1,
      @NonNull ComposeImageButton img2, @NonNull ComposeImageButton img3,
      @NonNull ComposeImageButton img4, @NonNull ComposeImageButton img5,
      @NonNull ComposeImageButton img6, @NonNull ComposeImageButton img7,
      @NonNull Group imgGroup, @NonNull ImageView imgQrcode, @NonNull Guideline left,
      @NonNull Guideline right, @NonNull Guideline top, @NonNull Guideline v1Left,
      @NonNull Guideline v1Right, @NonNull Guideline v2Left, @NonNull Guideline v3Right,
      @NonNull Guideline v4Left, @NonNull Guideline v4Right) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cameraImg0 = cameraImg0;
    this.cameraImg1 = cameraImg1;
    this.cameraImg2 = cameraImg2;
    this.cameraImg3 = cameraImg3;
    this.cameraImg4 = cameraImg4;
    this.cameraImg5 = cameraImg5;
    this.cameraImg6 = cameraImg6;
    this.cameraImg7 = cameraImg7;
    this.cardLayout = cardLayout;
    this.h2Top = h2Top;
    this.h3Bottom = h3Bottom;
    this.img0 = img0;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.imgGroup = imgGroup;
    this.imgQrcode = imgQrcode;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root stays detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static PostcardWotextSkyscraperDuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardWotextSkyscraperDuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the inflater returns the
    // layout root itself; with attachToRoot true it would return parent instead. Giving parent
    // here still lets the root's layout attributes be converted into params suited to that parent.
    View root = inflater.inflate(R.layout.postcard_wotext_skyscraper_duo, parent, false);
    if (attachToParent) {
      // Attaching is done only after inflation, so the view handed to bind is always the layout
      // root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, not just one made by inflate. It does thirty-one
   * id lookups, one per child field, and creates the binding only after all of them succeed.
   */
  @NonNull
  public static PostcardWotextSkyscraperDuoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id is set before each search, so on an early exit it still holds the id that failed. Lookups
    // run in the order written and stop at the first null: if img5 and v2_left are both absent,
    // the report names img5, because its check comes first.
    missingId: {
      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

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
      // From here to img7, each lookup is typed as ComposeImageButton, so bind hands the view back
      // as that type rather than as a plain View.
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

      id = R.id.img7;
      ComposeImageButton img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img_group;
      Group imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      // This check and those after it still run only if every earlier view was found, so a missing
      // view earlier in the list hides any later gaps from the report.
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

      // Reached only when every lookup returned a view, so the cast of rootView is the only step
      // left that can fail.
      return new PostcardWotextSkyscraperDuoBinding((ConstraintLayout) rootView, bottom, cameraImg0,
          cameraImg1, cameraImg2, cameraImg3, cameraImg4, cameraImg5, cameraImg6, cameraImg7,
          cardLayout, h2Top, h3Bottom, img0, img1, img2, img3, img4, img5, img6, img7, imgGroup,
          imgQrcode, left, right, top, v1Left, v1Right, v2Left, v3Right, v4Left, v4Right);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, for example
    // de.landavik.app:id/h2_top, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of both inflate methods see this same exception, since inflation always finishes by
    // calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
