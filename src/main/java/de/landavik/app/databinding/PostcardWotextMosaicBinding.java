/*
 * Wraps an inflated postcard_wotext_mosaic view tree and exposes its root ConstraintLayout plus 33
 * child views as final fields, so callers reach them without repeated lookups. Instances come only
 * from bind, either directly on an existing view or through inflate, which inflates the layout and
 * then calls bind. bind resolves every child in a fixed order and fails on the first one it cannot
 * find, so a constructed binding never holds a null field. The fields are plain references into
 * the view tree; the binding keeps no other state and adds no behavior.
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
 * Implementing ViewBinding lets generic code call getRoot without knowing which concrete layout it
 * holds.
 */
public final class PostcardWotextMosaicBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it was given to
   * ConstraintLayout, so this is the same object passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are zero-size ConstraintLayout helpers that carry no content; they are exposed so
   * code can read or move the lines other views are constrained to. The twelve here are named by
   * side (top, bottom, left, right) with prefixes as they stand in the layout.
   */
  @NonNull
  public final Guideline botbotGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline bottopGuideline;

  /**
   * The nine cameraImg fields are plain ImageViews, numbered 1 to 9 like the img buttons below;
   * nothing in this class links a cameraImg to the img of the same number.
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
   * A nested ConstraintLayout found by id beneath the root, so it is a different view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * Nine ComposeImageButton slots, img1 to img9; their behavior lives in that widget class, not
   * here.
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
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references,
   * so toggling it affects several children at once; which children it references is set in the
   * layout, not in this class.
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
   * Private so that bind is the only way to build an instance, which is what guarantees every
   * argument has already passed a null check. The argument order must match the call at the end of
   * bind exactly; many parameters share a type, so swapping two Guidelines or two ImageViews would
   * still compile and bind the wrong views.
   */
  private PostcardWotextMosaicBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the view to hand to setContentView or to add to a container; it is the same view that
   * was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element gets no layout params generated from a parent and
   * its layout_ attributes have no effect until it is added somewhere with params of its own.
   */
  @NonNull
  public static PostcardWotextMosaicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced directly; with
   * false, parent may be null and only serves to build the root's layout params.
   */
  @NonNull
  public static PostcardWotextMosaicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards; with false the inflater
    // returns the inflated root itself rather than the parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.postcard_wotext_mosaic, parent, false);
    // Attaching happens before binding, so if bind then throws for a missing view, the inflated
    // tree has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root becomes rootView in bind, which checks its children and casts it.
    return bind(root);
  }

  /**
   * Looks up each required child by id beneath rootView, in the order the fields are declared.
   * Example: if camera_img4 is absent, the three bottom guidelines and camera_img1 to camera_img3
   * are found, id is left as camera_img4, the block is exited and the exception names that id;
   * later views are never searched, so each call reports only the first missing view.
   */
  @NonNull
  public static PostcardWotextMosaicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with a single
    // break, skipping every remaining lookup and the constructor call.
    missingId: {
      id = R.id.botbot_guideline;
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

      // Reached only when all 33 lookups returned non-null. If the bound view is not a
      // ConstraintLayout, the cast throws ClassCastException here instead of the
      // NullPointerException below.
      return new PostcardWotextMosaicBinding((ConstraintLayout) rootView, botbotGuideline,
          bottomGuideline, bottopGuideline, cameraImg1, cameraImg2, cameraImg3, cameraImg4,
          cameraImg5, cameraImg6, cameraImg7, cameraImg8, cameraImg9, cardLayout, img1, img2, img3,
          img4, img5, img6, img7, img8, img9, imgGroup, imgQrcode, leftGuideline, leftleftGuideline,
          leftrightGuideline, rightGuideline, rightleftGuideline, rightrightGuideline, topGuideline,
          topbotGuideline, toptopGuideline);
    }
    // id still holds the value assigned just before the failing lookup; getResourceName turns that
    // integer into a package:type/entry string so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked exception, so neither bind nor inflate declares it and it
    // surfaces at whichever call requested the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
