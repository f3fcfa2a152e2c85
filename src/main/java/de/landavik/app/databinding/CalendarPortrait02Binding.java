/*
 * Binds the nineteen required views of the calendar_portrait_02 layout to final typed fields.
 * These are four image buttons with four camera images, six guidelines, a template image, an inner
 * card layout and a view group. The inflate overloads create the layout and pass its root to bind.
 * bind resolves every id in alphabetical order of the id names and constructs the binding only
 * when all nineteen are present; otherwise it throws, naming the first id it missed. Fields are
 * set once and never change, so each binding mirrors one inflated tree.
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

public final class CalendarPortrait02Binding implements ViewBinding {
  /**
   * Exposed only via getRoot; it is the root passed to bind, cast to ConstraintLayout.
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

  @NonNull
  public final ImageView cameraImg3;

  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * h1Top and h1Bottom, like v1Left and v1Right, are Guidelines, which take part in layout but
   * draw nothing.
   */
  @NonNull
  public final Guideline h1Bottom;

  @NonNull
  public final Guideline h1Top;

  @NonNull
  public final ComposeImageButton img0;

  @NonNull
  public final ComposeImageButton img1;

  @NonNull
  public final ComposeImageButton img2;

  @NonNull
  public final ComposeImageButton img3;

  /**
   * As a ConstraintLayout Group, it carries visibility changes to every view it references.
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

  /**
   * Takes the root plus all nineteen views, twenty arguments in all; bind calls it only once every
   * lookup has succeeded, so none is null.
   */
  private CalendarPortrait02Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg0,
      @NonNull ImageView cameraImg1, @NonNull ImageView cameraImg2, @NonNull ImageView cameraImg3,
      @NonNull ConstraintLayout cardLayout, @NonNull Guideline h1Bottom, @NonNull Guideline h1Top,
      @NonNull ComposeImageButton img0, @NonNull ComposeImageButton img1,
      @NonNull ComposeImageButton img2, @NonNull ComposeImageButton img3,
      @NonNull Group imgGroup, @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull ImageView templateImage, @NonNull Guideline topGuideline,
      @NonNull Guideline v1Left, @NonNull Guideline v1Right) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cameraImg0 = cameraImg0;
    this.cameraImg1 = cameraImg1;
    this.cameraImg2 = cameraImg2;
    this.cameraImg3 = cameraImg3;
    this.cardLayout = cardLayout;
    this.h1Bottom = h1Bottom;
    this.h1Top = h1Top;
    this.img0 = img0;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgGroup = imgGroup;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.templateImage = templateImage;
    this.topGuideline = topGuideline;
    this.v1Left = v1Left;
    this.v1Right = v1Right;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarPortrait02Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no parent LayoutParams and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarPortrait02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind must receive;
    // the parent only shapes LayoutParams here.
    View root = inflater.inflate(R.layout.calendar_portrait_02, parent, false);
    // parent must be non-null if attachToParent is true, since addView is called on it; the root
    // goes after existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarPortrait02Binding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id that could not be found.
    int id;
    // Any null result breaks out of this labeled block to the throw; the return at its end runs
    // only when all nineteen lookups succeed.
    missingId: {
      id = R.id.bottom_guideline;
      // The lookup walks the subtrees of rootView's children and skips rootView itself, returning
      // null for an id no view carries.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, R.id.bottom_guideline);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.camera_img0;
      ImageView cameraImg0 = ViewBindings.findChildViewById(rootView, R.id.camera_img0);
      if (cameraImg0 == null) {
        break missingId;
      }

      id = R.id.camera_img1;
      ImageView cameraImg1 = ViewBindings.findChildViewById(rootView, R.id.camera_img1);
      if (cameraImg1 == null) {
        break missingId;
      }

      id = R.id.camera_img2;
      ImageView cameraImg2 = ViewBindings.findChildViewById(rootView, R.id.camera_img2);
      if (cameraImg2 == null) {
        break missingId;
      }

      id = R.id.camera_img3;
      ImageView cameraImg3 = ViewBindings.findChildViewById(rootView, R.id.camera_img3);
      if (cameraImg3 == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, R.id.cardLayout);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.h1_bottom;
      Guideline h1Bottom = ViewBindings.findChildViewById(rootView, R.id.h1_bottom);
      if (h1Bottom == null) {
        break missingId;
      }

      id = R.id.h1_top;
      Guideline h1Top = ViewBindings.findChildViewById(rootView, R.id.h1_top);
      if (h1Top == null) {
        break missingId;
      }

      id = R.id.img0;
      // For example, if img2 is absent, the ten lookups up to img1 succeed, id becomes img2 on the
      // eleventh, and the eight later ids are never searched for.
      ComposeImageButton img0 = ViewBindings.findChildViewById(rootView, R.id.img0);
      if (img0 == null) {
        break missingId;
      }

      id = R.id.img1;
      ComposeImageButton img1 = ViewBindings.findChildViewById(rootView, R.id.img1);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ComposeImageButton img2 = ViewBindings.findChildViewById(rootView, R.id.img2);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ComposeImageButton img3 = ViewBindings.findChildViewById(rootView, R.id.img3);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_group;
      Group imgGroup = ViewBindings.findChildViewById(rootView, R.id.img_group);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, R.id.left_guideline);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, R.id.right_guideline);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.template_image;
      ImageView templateImage = ViewBindings.findChildViewById(rootView, R.id.template_image);
      if (templateImage == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, R.id.top_guideline);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.v1_left;
      Guideline v1Left = ViewBindings.findChildViewById(rootView, R.id.v1_left);
      if (v1Left == null) {
        break missingId;
      }

      id = R.id.v1_right;
      Guideline v1Right = ViewBindings.findChildViewById(rootView, R.id.v1_right);
      if (v1Right == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; several parameters share a type, so a
      // swap would still compile but mislabel views. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new CalendarPortrait02Binding((ConstraintLayout) rootView, bottomGuideline,
          cameraImg0, cameraImg1, cameraImg2, cameraImg3, cardLayout, h1Bottom, h1Top, img0, img1,
          img2, img3, imgGroup, leftGuideline, rightGuideline, templateImage, topGuideline, v1Left,
          v1Right);
    }
    // Produces the id's "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the first missing id; further absent views show up one at a time on
    // later attempts.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
