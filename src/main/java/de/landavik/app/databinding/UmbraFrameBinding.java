/*
 * Binds the umbra_frame layout, which has the most required children of these bindings: eight
 * guidelines, two image views, a group, a nested ConstraintLayout and a ComposeImageButton.
 * inflate creates the tree and passes its root to bind. bind looks up all thirteen children by id
 * in a fixed order; it builds the binding only if every one is present, and otherwise throws with
 * the first absent id. The binding never looks anything up again, so each field keeps the instance
 * found at bind time.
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

public final class UmbraFrameBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot is the only way out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline fields are typed as Guideline, so the layout must declare these ids with that class
   * or bind fails on the cast.
   */
  @NonNull
  public final Guideline botGuideline;

  @NonNull
  public final Guideline botImageGuideline;

  @NonNull
  public final ImageView cameraImg1;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ComposeImageButton img1;

  @NonNull
  public final Group imgGroup;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline leftImageGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline rightImageGuideline;

  @NonNull
  public final ImageView templateImage;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline topImageGuideline;

  /**
   * Takes all thirteen children in lookup order; bind supplies them only after checking each one
   * for null.
   */
  private UmbraFrameBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline botGuideline,
      @NonNull Guideline botImageGuideline, @NonNull ImageView cameraImg1,
      @NonNull ConstraintLayout cardLayout, @NonNull ComposeImageButton img1,
      @NonNull Group imgGroup, @NonNull Guideline leftGuideline,
      @NonNull Guideline leftImageGuideline, @NonNull Guideline rightGuideline,
      @NonNull Guideline rightImageGuideline, @NonNull ImageView templateImage,
      @NonNull Guideline topGuideline, @NonNull Guideline topImageGuideline) {
    this.rootView = rootView;
    this.botGuideline = botGuideline;
    this.botImageGuideline = botImageGuideline;
    this.cameraImg1 = cameraImg1;
    this.cardLayout = cardLayout;
    this.img1 = img1;
    this.imgGroup = imgGroup;
    this.leftGuideline = leftGuideline;
    this.leftImageGuideline = leftImageGuideline;
    this.rightGuideline = rightGuideline;
    this.rightImageGuideline = rightImageGuideline;
    this.templateImage = templateImage;
    this.topGuideline = topGuideline;
    this.topImageGuideline = topImageGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmbraFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is passed, so the root stays unattached and the caller decides where to add
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmbraFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater pick matching layout params without adding the root; attaching is
    // left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.umbra_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmbraFrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every check below breaks out of this labeled block on null, jumping straight to the throw
    // after it with id left at the failed lookup.
    missingId: {
      id = R.id.bot_guideline;
      // Lookups run in the order written. When several views are missing, only the earliest in
      // this sequence appears in the error.
      Guideline botGuideline = ViewBindings.findChildViewById(rootView, id);
      if (botGuideline == null) {
        break missingId;
      }

      id = R.id.bot_image_guideline;
      Guideline botImageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (botImageGuideline == null) {
        break missingId;
      }

      id = R.id.camera_img1;
      ImageView cameraImg1 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg1 == null) {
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

      // A Group is fetched like any other child; only its presence is checked here.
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

      id = R.id.left_image_guideline;
      Guideline leftImageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftImageGuideline == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.right_image_guideline;
      Guideline rightImageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightImageGuideline == null) {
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

      id = R.id.top_image_guideline;
      Guideline topImageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topImageGuideline == null) {
        break missingId;
      }

      // All thirteen lookups passed, so the only remaining failure here is a root that is not a
      // ConstraintLayout.
      return new UmbraFrameBinding((ConstraintLayout) rootView, botGuideline, botImageGuideline,
          cameraImg1, cardLayout, img1, imgGroup, leftGuideline, leftImageGuideline, rightGuideline,
          rightImageGuideline, templateImage, topGuideline, topImageGuideline);
    }
    // Example: if the first eleven lookups succeed and top_guideline is absent, id is
    // R.id.top_guideline and the message ends with id/top_guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
