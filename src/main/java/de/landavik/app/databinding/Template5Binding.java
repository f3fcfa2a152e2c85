/*
 * Binds the template_5 layout, which carries three numbered sets of views: for each number from 1
 * to 3 there is an img button, a cameraImg image and four Guideline fields, plus one card layout,
 * group, QR code image and template image. Inflation builds the view tree, and bind resolves all
 * twenty-two child views by id in a fixed order. Only a complete set reaches the private
 * constructor. The first id that cannot be found is named in a NullPointerException, so the public
 * fields of a returned binding are never null.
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

public final class Template5Binding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraImg1;

  @NonNull
  public final ImageView cameraImg2;

  @NonNull
  public final ImageView cameraImg3;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ComposeImageButton img1;

  /**
   * First of four Guideline fields numbered 1; views constrained to a guideline follow it when its
   * position changes at runtime, so moving these shifts whatever the layout ties to them.
   */
  @NonNull
  public final Guideline img1BotGuideline;

  @NonNull
  public final Guideline img1LeftGuideline;

  @NonNull
  public final Guideline img1RightGuideline;

  @NonNull
  public final Guideline img1TopGuideline;

  @NonNull
  public final ComposeImageButton img2;

  /**
   * Same four-guideline arrangement as the img1 set, for the views numbered 2.
   */
  @NonNull
  public final Guideline img2BotGuideline;

  @NonNull
  public final Guideline img2LeftGuideline;

  @NonNull
  public final Guideline img2RightGuideline;

  @NonNull
  public final Guideline img2TopGuideline;

  @NonNull
  public final ComposeImageButton img3;

  /**
   * Same four-guideline arrangement again, for the views numbered 3.
   */
  @NonNull
  public final Guideline img3BotGuideline;

  @NonNull
  public final Guideline img3LeftGuideline;

  @NonNull
  public final Guideline img3RightGuideline;

  @NonNull
  public final Guideline img3TopGuideline;

  /**
   * A ConstraintLayout Group; setting its visibility applies that visibility to each view it
   * references in the layout.
   */
  @NonNull
  public final Group imgGroup;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final ImageView templateImage;

  /**
   * Takes the twenty-three views, root first, in the order bind finds them; being private, it is
   * reached only after every lookup succeeded. Many parameters share the Guideline type, so
   * swapped arguments would still compile and silently bind the wrong guideline; keep this order
   * matched to the call in bind.
   */
  private Template5Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView cameraImg1,
      @NonNull ImageView cameraImg2, @NonNull ImageView cameraImg3,
      @NonNull ConstraintLayout cardLayout, @NonNull ComposeImageButton img1,
      @NonNull Guideline img1BotGuideline, @NonNull Guideline img1LeftGuideline,
      @NonNull Guideline img1RightGuideline, @NonNull Guideline img1TopGuideline,
      @NonNull ComposeImageButton img2, @NonNull Guideline img2BotGuideline,
      @NonNull Guideline img2LeftGuideline, @NonNull Guideline img2RightGuideline,
      @NonNull Guideline img2TopGuideline, @NonNull ComposeImageButton img3,
      @NonNull Guideline img3BotGuideline, @NonNull Guideline img3LeftGuideline,
      @NonNull Guideline img3RightGuideline, @NonNull Guideline img3TopGuideline,
      @NonNull Group imgGroup, @NonNull ImageView imgQrcode, @NonNull ImageView templateImage) {
    this.rootView = rootView;
    this.cameraImg1 = cameraImg1;
    this.cameraImg2 = cameraImg2;
    this.cameraImg3 = cameraImg3;
    this.cardLayout = cardLayout;
    this.img1 = img1;
    this.img1BotGuideline = img1BotGuideline;
    this.img1LeftGuideline = img1LeftGuideline;
    this.img1RightGuideline = img1RightGuideline;
    this.img1TopGuideline = img1TopGuideline;
    this.img2 = img2;
    this.img2BotGuideline = img2BotGuideline;
    this.img2LeftGuideline = img2LeftGuideline;
    this.img2RightGuideline = img2RightGuideline;
    this.img2TopGuideline = img2TopGuideline;
    this.img3 = img3;
    this.img3BotGuideline = img3BotGuideline;
    this.img3LeftGuideline = img3LeftGuideline;
    this.img3RightGuideline = img3RightGuideline;
    this.img3TopGuideline = img3TopGuideline;
    this.imgGroup = imgGroup;
    this.imgQrcode = imgQrcode;
    this.templateImage = templateImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root handed to bind, so callers add this view to a container when inflate was
    // asked not to attach it.
    return rootView;
  }

  @NonNull
  public static Template5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Template5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is never attached by the inflater; the
    // explicit addView below does that, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.template_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Template5Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.camera_img1;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null on no match, which the check below turns into a reported id.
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

      // Guidelines are looked up set by set in the order bottom, left, right, top. When several
      // are absent, the first in this order is the one reported: a layout lacking both
      // img1_top_guideline and img2_bot_guideline reports img1_top_guideline, since the img1 set
      // is checked first.
      id = R.id.img1_bot_guideline;
      Guideline img1BotGuideline = ViewBindings.findChildViewById(rootView, id);
      if (img1BotGuideline == null) {
        break missingId;
      }

      id = R.id.img1_left_guideline;
      Guideline img1LeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (img1LeftGuideline == null) {
        break missingId;
      }

      id = R.id.img1_right_guideline;
      Guideline img1RightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (img1RightGuideline == null) {
        break missingId;
      }

      id = R.id.img1_top_guideline;
      Guideline img1TopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (img1TopGuideline == null) {
        break missingId;
      }

      id = R.id.img2;
      ComposeImageButton img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img2_bot_guideline;
      Guideline img2BotGuideline = ViewBindings.findChildViewById(rootView, id);
      if (img2BotGuideline == null) {
        break missingId;
      }

      id = R.id.img2_left_guideline;
      Guideline img2LeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (img2LeftGuideline == null) {
        break missingId;
      }

      id = R.id.img2_right_guideline;
      Guideline img2RightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (img2RightGuideline == null) {
        break missingId;
      }

      id = R.id.img2_top_guideline;
      Guideline img2TopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (img2TopGuideline == null) {
        break missingId;
      }

      id = R.id.img3;
      ComposeImageButton img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img3_bot_guideline;
      Guideline img3BotGuideline = ViewBindings.findChildViewById(rootView, id);
      if (img3BotGuideline == null) {
        break missingId;
      }

      id = R.id.img3_left_guideline;
      Guideline img3LeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (img3LeftGuideline == null) {
        break missingId;
      }

      id = R.id.img3_right_guideline;
      Guideline img3RightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (img3RightGuideline == null) {
        break missingId;
      }

      id = R.id.img3_top_guideline;
      Guideline img3TopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (img3TopGuideline == null) {
        break missingId;
      }

      // The group, QR code and template image come last, so they are reported missing only after
      // all twenty guideline, button, camera and card lookups have passed.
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

      id = R.id.template_image;
      ImageView templateImage = ViewBindings.findChildViewById(rootView, id);
      if (templateImage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast throws
      // ClassCastException when the layout's root is not a ConstraintLayout, even though all
      // children were found.
      return new Template5Binding((ConstraintLayout) rootView, cameraImg1, cameraImg2, cameraImg3,
          cardLayout, img1, img1BotGuideline, img1LeftGuideline, img1RightGuideline,
          img1TopGuideline, img2, img2BotGuideline, img2LeftGuideline, img2RightGuideline,
          img2TopGuideline, img3, img3BotGuideline, img3LeftGuideline, img3RightGuideline,
          img3TopGuideline, imgGroup, imgQrcode, templateImage);
    }
    // The local may share the label's name because Java keeps labels and variables apart; id holds
    // the failed lookup, and the message gets the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
