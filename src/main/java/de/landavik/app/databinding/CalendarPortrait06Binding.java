/*
 * Binds the calendar_portrait_06 layout, whose root ConstraintLayout holds fifteen required
 * children: three image buttons with three camera images, a group, a template image, cardLayout
 * and seven guidelines. Callers either inflate the layout here or hand an existing view to bind.
 * bind fetches each child by id, one after another, and stops at the first null. A complete set is
 * stored in final fields through the private constructor; an incomplete one ends in a
 * NullPointerException carrying the resource name of the missing id. Every field of a returned
 * instance therefore refers to a found view.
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
 * getRoot hands out the private root, which is the same view that was passed to bind.
 */
public final class CalendarPortrait06Binding implements ViewBinding {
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
  public final ConstraintLayout cardLayout;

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
  public final Group imgGroup;

  @NonNull
  public final ImageView templateImage;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline v1Left;

  @NonNull
  public final Guideline v1Right;

  /**
   * Parameter order matches the order of lookups in bind, not the order in which the views sit in
   * the layout.
   */
  private CalendarPortrait06Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg0,
      @NonNull ImageView cameraImg1, @NonNull ImageView cameraImg2,
      @NonNull ConstraintLayout cardLayout, @NonNull Guideline h1Bottom, @NonNull Guideline h1Top,
      @NonNull ComposeImageButton img0, @NonNull ComposeImageButton img1,
      @NonNull ComposeImageButton img2, @NonNull Group imgGroup, @NonNull ImageView templateImage,
      @NonNull Guideline topGuideline, @NonNull Guideline v1Left, @NonNull Guideline v1Right) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cameraImg0 = cameraImg0;
    this.cameraImg1 = cameraImg1;
    this.cameraImg2 = cameraImg2;
    this.cardLayout = cardLayout;
    this.h1Bottom = h1Bottom;
    this.h1Top = h1Top;
    this.img0 = img0;
    this.img1 = img1;
    this.img2 = img2;
    this.imgGroup = imgGroup;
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
  public static CalendarPortrait06Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarPortrait06Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; the view is added separately below. A true
    // attachToParent with a null parent ends in a NullPointerException from addView, not from
    // bind.
    View root = inflater.inflate(R.layout.calendar_portrait_06, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarPortrait06Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The checks run in sorted id order, so h1_bottom (sixth) is tested before h1_top (seventh).
    // If both are missing, only h1_bottom is reported, and a fix to it may reveal h1_top on the
    // next run.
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

      id = R.id.h1_bottom;
      Guideline h1Bottom = ViewBindings.findChildViewById(rootView, id);
      if (h1Bottom == null) {
        break missingId;
      }

      id = R.id.h1_top;
      Guideline h1Top = ViewBindings.findChildViewById(rootView, id);
      if (h1Top == null) {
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

      id = R.id.img_group;
      Group imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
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

      // All fifteen children are non-null at this point; the cast then requires the root to be a
      // ConstraintLayout.
      return new CalendarPortrait06Binding((ConstraintLayout) rootView, bottomGuideline,
          cameraImg0, cameraImg1, cameraImg2, cardLayout, h1Bottom, h1Top, img0, img1, img2, imgGroup,
          templateImage, topGuideline, v1Left, v1Right);
    }
    // Reached only by a break, so id always holds a real lookup whose resource name the message
    // can show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
