/*
 * Wraps the views of the template_4 layout so callers reach them through typed, non-null fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required child by id and calls the private constructor only when all
 * seven are found. A missing child ends binding with a NullPointerException naming the resource,
 * and a root that is not a ConstraintLayout fails the cast, so every returned binding holds all of
 * its views.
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

public final class Template4Binding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed only through getRoot as the ViewBinding
   * contract asks.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraImg1;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ComposeImageButton img1;

  /**
   * A ConstraintLayout Group: a visibility change on it is applied to every view it references in
   * the layout.
   */
  @NonNull
  public final Group imgGroup;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final ImageView templateImage;

  /**
   * A ConstraintLayout Guideline; views constrained to it move when its position is changed at
   * runtime.
   */
  @NonNull
  public final Guideline topGuideline;

  /**
   * Private, so instances only come from bind after every lookup succeeded; it stores the
   * references without checking them again.
   */
  private Template4Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView cameraImg1,
      @NonNull ConstraintLayout cardLayout, @NonNull ComposeImageButton img1,
      @NonNull Group imgGroup, @NonNull ImageView imgQrcode, @NonNull ImageView templateImage,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.cameraImg1 = cameraImg1;
    this.cardLayout = cardLayout;
    this.img1 = img1;
    this.imgGroup = imgGroup;
    this.imgQrcode = imgQrcode;
    this.templateImage = templateImage;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Template4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Template4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params, and attaching is
    // left to the step below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.template_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Template4Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.camera_img1;
      // findChildViewById searches the root's children and their subtrees, not the root view
      // itself, and yields null when nothing matches.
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new Template4Binding((ConstraintLayout) rootView, cameraImg1, cardLayout, img1,
          imgGroup, imgQrcode, templateImage, topGuideline);
    }
    // Java keeps labels and variables in separate namespaces, so this local may share the label's
    // name; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
