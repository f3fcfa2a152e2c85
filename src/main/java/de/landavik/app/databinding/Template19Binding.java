/*
 * Binds the template_19 layout to seven typed fields, including a single middle guideline, so
 * callers avoid manual id lookups. The inflate overloads create the view tree and then call bind.
 * bind finds each child by id under the root and throws on the first id it cannot find. If every
 * lookup succeeds, the private constructor stores the views, and getRoot returns the
 * ConstraintLayout at the top.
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

public final class Template19Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraImg1;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ComposeImageButton img1;

  /**
   * ConstraintLayout Group; showing or hiding it affects every view it references.
   */
  @NonNull
  public final Group imgGroup;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final ImageView templateImage;

  /**
   * Only bind calls this, after each lookup has succeeded, so no field can be null.
   */
  private Template19Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView cameraImg1,
      @NonNull ConstraintLayout cardLayout, @NonNull ComposeImageButton img1,
      @NonNull Group imgGroup, @NonNull ImageView imgQrcode, @NonNull Guideline middleGuideline,
      @NonNull ImageView templateImage) {
    this.rootView = rootView;
    this.cameraImg1 = cameraImg1;
    this.cardLayout = cardLayout;
    this.img1 = img1;
    this.imgGroup = imgGroup;
    this.imgQrcode = imgQrcode;
    this.middleGuideline = middleGuideline;
    this.templateImage = templateImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Template19Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Template19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater create layout params suited to that
    // parent. The add happens below only when attachToParent is true, and that path needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.template_19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Template19Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the throw, and the id variable still
    // holds the failed id.
    missingId: {
      id = R.id.camera_img1;
      // Checks run top to bottom, so if camera_img1 and middle_guideline are both missing, the
      // exception names only camera_img1.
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

      id = R.id.middle_guideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.template_image;
      ImageView templateImage = ViewBindings.findChildViewById(rootView, id);
      if (templateImage == null) {
        break missingId;
      }

      // Casting the root requires template_19's top element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new Template19Binding((ConstraintLayout) rootView, cameraImg1, cardLayout, img1,
          imgGroup, imgQrcode, middleGuideline, templateImage);
    }
    // Converts the failed numeric id to its package:type/entry resource name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
