/*
 * Binds the layout R.layout.calendar_landscape_03, whose root is a ConstraintLayout, to seventeen
 * typed child fields. The children are eight Guidelines, a Group, a nested ConstraintLayout, three
 * ImageViews and three ComposeImageButtons. Inflation always goes through bind, which finds the
 * seventeen children one by one in a fixed order. Only when all of them are found does bind call
 * the private constructor, which stores each in a final field. The first child that cannot be
 * found stops the lookups, and bind then throws a NullPointerException naming that child's
 * resource id, so no partly filled binding is ever returned.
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

public final class CalendarLandscape03Binding implements ViewBinding {
  /**
   * rootView is private and reached through getRoot. It holds the view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView cameraImg0;

  @NonNull
  public final ImageView cameraImg1;

  @NonNull
  public final ImageView cameraImg2;

  /**
   * cardLayout is a ConstraintLayout looked up by id below the root, and it is a different view
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ComposeImageButton img0;

  @NonNull
  public final ComposeImageButton img1;

  @NonNull
  public final ComposeImageButton img2;

  /**
   * The Group is a ConstraintLayout helper view, and it is required like every other child.
   */
  @NonNull
  public final Group imgGroup;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final ImageView templateImage;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline v1Left;

  @NonNull
  public final Guideline v1Right;

  @NonNull
  public final Guideline v2Left;

  @NonNull
  public final Guideline v2Right;

  /**
   * This constructor is private, so only bind builds instances, and only after all seventeen
   * lookups have returned non-null views.
   */
  private CalendarLandscape03Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg0,
      @NonNull ImageView cameraImg1, @NonNull ImageView cameraImg2,
      @NonNull ConstraintLayout cardLayout, @NonNull ComposeImageButton img0,
      @NonNull ComposeImageButton img1, @NonNull ComposeImageButton img2, @NonNull Group imgGroup,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull ImageView templateImage, @NonNull Guideline topGuideline, @NonNull Guideline v1Left,
      @NonNull Guideline v1Right, @NonNull Guideline v2Left, @NonNull Guideline v2Right) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cameraImg0 = cameraImg0;
    this.cameraImg1 = cameraImg1;
    this.cameraImg2 = cameraImg2;
    this.cardLayout = cardLayout;
    this.img0 = img0;
    this.img1 = img1;
    this.img2 = img2;
    this.imgGroup = imgGroup;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.templateImage = templateImage;
    this.topGuideline = topGuideline;
    this.v1Left = v1Left;
    this.v1Right = v1Right;
    this.v2Left = v2Left;
    this.v2Right = v2Right;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarLandscape03Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the root no parent layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarLandscape03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. parent only shapes the root's layout params, and the
    // optional attach is done by addView below.
    View root = inflater.inflate(R.layout.calendar_landscape_03, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarLandscape03Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If a lookup returns null, the code breaks out of this labelled block with id still set to
    // that lookup's id. A complete run instead returns from inside the block, so the throwing code
    // below it only runs after a break.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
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

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // img0, img1 and img2 are checked in that order. If img1 is missing, img0 has already been
      // found and img2 is never looked up.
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

      id = R.id.img_group;
      Group imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.template_image;
      ImageView templateImage = ViewBindings.findChildViewById(rootView, id);
      if (templateImage == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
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

      // v2_left and v2_right come last. A layout that lacks only v2_right passes sixteen lookups
      // before the seventeenth fails.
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

      // The cast throws ClassCastException unless rootView is a ConstraintLayout, so bind must get
      // this layout's own root.
      return new CalendarLandscape03Binding((ConstraintLayout) rootView, bottomGuideline,
          cameraImg0, cameraImg1, cameraImg2, cardLayout, img0, img1, img2, imgGroup, leftGuideline,
          rightGuideline, templateImage, topGuideline, v1Left, v1Right, v2Left, v2Right);
    }
    // getResourceName turns the stored id into package:type/entry form. For example, when
    // camera_img2 is the first child missing, the message ends with camera_img2's name, even if
    // later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
