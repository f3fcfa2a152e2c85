/*
 * Binds the template_3 layout to seven typed fields, with a bottom guideline as the only
 * guideline. The inflate overloads build the tree and then delegate to bind. bind resolves each id
 * under the root, starting with bottom_guideline, and throws on the first that is absent.
 * Otherwise it passes all the views to the private constructor, and getRoot returns the root
 * ConstraintLayout.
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

public final class Template3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView cameraImg1;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ComposeImageButton img1;

  /**
   * ConstraintLayout Group; setting its visibility applies the same value to all views it
   * references.
   */
  @NonNull
  public final Group imgGroup;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final ImageView templateImage;

  /**
   * Reached only from bind once every lookup has succeeded, so each field holds a found view.
   */
  private Template3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg1,
      @NonNull ConstraintLayout cardLayout, @NonNull ComposeImageButton img1,
      @NonNull Group imgGroup, @NonNull ImageView imgQrcode, @NonNull ImageView templateImage) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cameraImg1 = cameraImg1;
    this.cardLayout = cardLayout;
    this.img1 = img1;
    this.imgGroup = imgGroup;
    this.imgQrcode = imgQrcode;
    this.templateImage = templateImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Template3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent or attach, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Template3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params for that parent without
    // adding it. The addView below adds it only when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.template_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Template3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup exits this labeled block early to reach the throw, and id still names the
    // failed lookup.
    missingId: {
      id = R.id.bottom_guideline;
      // bottom_guideline is checked first, so if it and img1 are both absent, the message reports
      // bottom_guideline only.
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

      id = R.id.template_image;
      ImageView templateImage = ViewBindings.findChildViewById(rootView, id);
      if (templateImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type in template_3 throws
      // ClassCastException here.
      return new Template3Binding((ConstraintLayout) rootView, bottomGuideline, cameraImg1,
          cardLayout, img1, imgGroup, imgQrcode, templateImage);
    }
    // Resolves the failed id to its package:type/entry resource name, making the error text name
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
