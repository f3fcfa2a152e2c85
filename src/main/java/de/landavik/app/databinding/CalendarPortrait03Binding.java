/*
 * Binds the thirteen required views of the calendar_portrait_03 layout to final typed fields.
 * These are two image buttons with two camera images, six guidelines, a template image, an inner
 * card layout and a view group. The inflate overloads build the layout and hand its root to bind.
 * bind checks each id in a fixed order and returns a binding only when every view is present. The
 * first absent id is reported in a thrown exception.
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

public final class CalendarPortrait03Binding implements ViewBinding {
  /**
   * Backs getRoot; this is the view handed to bind, cast to ConstraintLayout.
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
  public final ConstraintLayout cardLayout;

  /**
   * h1Bottom and h1Top are Guidelines: positioning anchors inside the ConstraintLayout that are
   * never drawn.
   */
  @NonNull
  public final Guideline h1Bottom;

  @NonNull
  public final Guideline h1Top;

  @NonNull
  public final ComposeImageButton img0;

  @NonNull
  public final ComposeImageButton img1;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to all of its referenced views.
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

  /**
   * Fourteen arguments, the root plus thirteen views; only bind calls it, and only after no lookup
   * came back null.
   */
  private CalendarPortrait03Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg0,
      @NonNull ImageView cameraImg1, @NonNull ConstraintLayout cardLayout,
      @NonNull Guideline h1Bottom, @NonNull Guideline h1Top, @NonNull ComposeImageButton img0,
      @NonNull ComposeImageButton img1, @NonNull Group imgGroup, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull ImageView templateImage,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cameraImg0 = cameraImg0;
    this.cameraImg1 = cameraImg1;
    this.cardLayout = cardLayout;
    this.h1Bottom = h1Bottom;
    this.h1Top = h1Top;
    this.img0 = img0;
    this.img1 = img1;
    this.imgGroup = imgGroup;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.templateImage = templateImage;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarPortrait03Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root without parent LayoutParams
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarPortrait03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind requires; the
    // parent still drives LayoutParams creation.
    View root = inflater.inflate(R.layout.calendar_portrait_03, parent, false);
    // Calling with attachToParent true needs a non-null parent; the root is appended as its last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarPortrait03Binding bind(@NonNull View rootView) {
    // Each step stores its id here first, so the value left after a break names the missing view.
    int id;
    // Breaking out of this block skips the return and lands on the throw; all thirteen lookups
    // must succeed to build the binding.
    missingId: {
      id = R.id.bottom_guideline;
      // Looks through the subtrees under rootView's children, not rootView itself; null means no
      // such id there.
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
      // For example, if img0 is missing, six lookups succeed first, id stops at img0 as the
      // seventh, and the six after it never run.
      ComposeImageButton img0 = ViewBindings.findChildViewById(rootView, R.id.img0);
      if (img0 == null) {
        break missingId;
      }

      id = R.id.img1;
      ComposeImageButton img1 = ViewBindings.findChildViewById(rootView, R.id.img1);
      if (img1 == null) {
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

      // Parameter order must match the constructor, because many arguments share a type and a swap
      // would compile silently. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new CalendarPortrait03Binding((ConstraintLayout) rootView, bottomGuideline,
          cameraImg0, cameraImg1, cardLayout, h1Bottom, h1Top, img0, img1, imgGroup, leftGuideline,
          rightGuideline, templateImage, topGuideline);
    }
    // Converts the id to its "package:id/name" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is reported per failure, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
