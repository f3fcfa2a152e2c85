/*
 * Gives callers final, typed references to the views of the template_11 layout, including one
 * camera image, one button and four guidelines. The inflate methods inflate R.layout.template_11
 * and pass the root to bind, which can also be used alone on an already inflated root. bind
 * fetches ten children by id in a fixed order and either builds the instance through the private
 * constructor or throws for the first child not found, so no field is ever left null.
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

public final class Template11Binding implements ViewBinding {
  /**
   * getRoot returns this field; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView cameraImg1;

  /**
   * Looked up below the root, so this nested ConstraintLayout is never the root view itself.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ComposeImageButton img1;

  @NonNull
  public final Group imgGroup;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final ImageView templateImage;

  @NonNull
  public final Guideline topGuideline;

  private Template11Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuideline,
      @NonNull ImageView cameraImg1, @NonNull ConstraintLayout cardLayout,
      @NonNull ComposeImageButton img1, @NonNull Group imgGroup, @NonNull ImageView imgQrcode,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull ImageView templateImage, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cameraImg1 = cameraImg1;
    this.cardLayout = cardLayout;
    this.img1 = img1;
    this.imgGroup = imgGroup;
    this.imgQrcode = imgQrcode;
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
  public static Template11Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached and without layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Template11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout's own root and not
    // parent; attaching happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.template_11, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Template11Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Every null result breaks out of this labelled block, jumping past the return to the throw
    // while id keeps the last id tried.
    missingId: {
      id = R.id.bottom_guideline;
      // findChildViewById looks only at views under rootView, not at rootView itself, and gives
      // null for no match.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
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

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // although all ten lookups succeeded.
      return new Template11Binding((ConstraintLayout) rootView, bottomGuideline, cameraImg1,
          cardLayout, img1, imgGroup, imgQrcode, leftGuideline, rightGuideline, templateImage,
          topGuideline);
    }
    // Example: if left_guideline is the first absent view, id equals R.id.left_guideline after six
    // lookups passed, and the message ends with that id's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
