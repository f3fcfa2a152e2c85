/*
 * Holds typed references to the views of R.layout.postcard_wotext_instamulti, with nine camera
 * ImageViews, nine ComposeImageButtons and twelve Guidelines. It follows the same
 * inflate-then-bind flow as the instahexa binding. inflate creates the view tree, optionally adds
 * it to a parent and delegates to bind, which looks up all thirty-three required children in a
 * fixed order and only then calls the private constructor. If any lookup fails, bind throws a
 * NullPointerException carrying the resource name of the first missing ID, so a partly bound
 * object is never returned. The only state is the final view references, set once in the
 * constructor.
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

public final class PostcardWotextInstamultiBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; unlike the public fields it is private and reached only
   * through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other eleven Guideline fields, it is only stored here; the class never reads or
   * changes it, so its position comes from the inflated layout.
   */
  @NonNull
  public final Guideline botbotGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline bottopGuideline;

  /**
   * cameraImg1 to cameraImg9 are plain ImageView references; bind requires all nine to exist, so
   * removing one from the layout makes bind throw.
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

  @NonNull
  public final ImageView cameraImg8;

  @NonNull
  public final ImageView cameraImg9;

  /**
   * A ConstraintLayout child found by the ID cardLayout, separate from the root even though it has
   * the same type.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * The nine img fields are ComposeImageButton, so the views with IDs img1 to img9 must be that
   * widget or a subclass; a view of an unrelated class under one of these IDs fails the assignment
   * in bind with ClassCastException.
   */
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

  @NonNull
  public final ComposeImageButton img8;

  @NonNull
  public final ComposeImageButton img9;

  /**
   * ConstraintLayout Group: visibility set on it is passed on to all the views it references, so
   * toggling it affects several children at once.
   */
  @NonNull
  public final Group imgGroup;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline leftleftGuideline;

  @NonNull
  public final Guideline leftrightGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline rightleftGuideline;

  @NonNull
  public final Guideline rightrightGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline topbotGuideline;

  @NonNull
  public final Guideline toptopGuideline;

  /**
   * Reached only from bind after all null checks, so each field is non-null for the whole life of
   * the object.
   */
  private PostcardWotextInstamultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline botbotGuideline, @NonNull Guideline bottomGuideline,
      @NonNull Guideline bottopGuideline, @NonNull ImageView cameraImg1,
      @NonNull ImageView cameraImg2, @NonNull ImageView cameraImg3, @NonNull ImageView cameraImg4,
      @NonNull ImageView cameraImg5, @NonNull ImageView cameraImg6, @NonNull ImageView cameraImg7,
      @NonNull ImageView cameraImg8, @NonNull ImageView cameraImg9,
      @NonNull ConstraintLayout cardLayout, @NonNull ComposeImageButton img1,
      @NonNull ComposeImageButton img2, @NonNull ComposeImageButton img3,
      @NonNull ComposeImageButton img4, @NonNull ComposeImageButton img5,
      @NonNull ComposeImageButton img6, @NonNull ComposeImageButton img7,
      @NonNull ComposeImageButton img8, @NonNull ComposeImageButton img9, @NonNull Group imgGroup,
      @NonNull ImageView imgQrcode, @NonNull Guideline leftGuideline,
      @NonNull Guideline leftleftGuideline, @NonNull Guideline leftrightGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline rightleftGuideline,
      @NonNull Guideline rightrightGuideline, @NonNull Guideline topGuideline,
      @NonNull Guideline topbotGuideline, @NonNull Guideline toptopGuideline) {
    this.rootView = rootView;
    this.botbotGuideline = botbotGuideline;
    this.bottomGuideline = bottomGuideline;
    this.bottopGuideline = bottopGuideline;
    this.cameraImg1 = cameraImg1;
    this.cameraImg2 = cameraImg2;
    this.cameraImg3 = cameraImg3;
    this.cameraImg4 = cameraImg4;
    this.cameraImg5 = cameraImg5;
    this.cameraImg6 = cameraImg6;
    this.cameraImg7 = cameraImg7;
    this.cameraImg8 = cameraImg8;
    this.cameraImg9 = cameraImg9;
    this.cardLayout = cardLayout;
    this.img1 = img1;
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
    this.leftGuideline = leftGuideline;
    this.leftleftGuideline = leftleftGuideline;
    this.leftrightGuideline = leftrightGuideline;
    this.rightGuideline = rightGuideline;
    this.rightleftGuideline = rightleftGuideline;
    this.rightrightGuideline = rightrightGuideline;
    this.topGuideline = topGuideline;
    this.topbotGuideline = topbotGuideline;
    this.toptopGuideline = toptopGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with a null parent and no attachment; the caller
   * must add getRoot to a hierarchy.
   */
  @NonNull
  public static PostcardWotextInstamultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; when it is true, addView is called on
   * parent.
   */
  @NonNull
  public static PostcardWotextInstamultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so the inflater returns the
    // layout root instead of parent and still uses parent to build LayoutParams.
    View root = inflater.inflate(R.layout.postcard_wotext_instamulti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent was true the root is already in parent here, so an exception from bind
    // leaves it attached.
    return bind(root);
  }

  /**
   * Accepts a root view from any source, as long as it is the root of this layout; every lookup
   * searches beneath rootView.
   */
  @NonNull
  public static PostcardWotextInstamultiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block: each check below breaks out of it with id still set to the ID just
    // searched, and the code after the block runs only on such a break.
    missingId: {
      id = R.id.botbot_guideline;
      // Returns null when no view under rootView has this ID; a view with the ID but an unrelated
      // class raises ClassCastException at this assignment instead.
      Guideline botbotGuideline = ViewBindings.findChildViewById(rootView, id);
      if (botbotGuideline == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.bottop_guideline;
      Guideline bottopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottopGuideline == null) {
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

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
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

      id = R.id.img8;
      ComposeImageButton img8 = ViewBindings.findChildViewById(rootView, id);
      if (img8 == null) {
        break missingId;
      }

      // Worked case: with img1 to img8 present and img9 absent, the break leaves here with id set
      // to R.id.img9, and no binding is built.
      id = R.id.img9;
      ComposeImageButton img9 = ViewBindings.findChildViewById(rootView, id);
      if (img9 == null) {
        break missingId;
      }

      id = R.id.img_group;
      Group imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.leftleft_guideline;
      Guideline leftleftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftleftGuideline == null) {
        break missingId;
      }

      id = R.id.leftright_guideline;
      Guideline leftrightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftrightGuideline == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.rightleft_guideline;
      Guideline rightleftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightleftGuideline == null) {
        break missingId;
      }

      id = R.id.rightright_guideline;
      Guideline rightrightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightrightGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.topbot_guideline;
      Guideline topbotGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topbotGuideline == null) {
        break missingId;
      }

      id = R.id.toptop_guideline;
      Guideline toptopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toptopGuideline == null) {
        break missingId;
      }

      // All thirty-three views were found; the cast on rootView throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PostcardWotextInstamultiBinding((ConstraintLayout) rootView, botbotGuideline,
          bottomGuideline, bottopGuideline, cameraImg1, cameraImg2, cameraImg3, cameraImg4,
          cameraImg5, cameraImg6, cameraImg7, cameraImg8, cameraImg9, cardLayout, img1, img2, img3,
          img4, img5, img6, img7, img8, img9, imgGroup, imgQrcode, leftGuideline, leftleftGuideline,
          leftrightGuideline, rightGuideline, rightleftGuideline, rightrightGuideline, topGuideline,
          topbotGuideline, toptopGuideline);
    }
    // getResourceName resolves the numeric id to its full package:type/entry string; in the img9
    // case it ends in id/img9.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the fixed prefix followed by that name, so only the
    // first missing view is reported even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
