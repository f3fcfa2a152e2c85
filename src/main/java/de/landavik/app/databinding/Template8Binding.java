/*
 * Exposes the template_8 layout's views through typed, non-null fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind resolves seven children by id, starting
 * with a bottom Guideline, and calls the private constructor only if all of them are present. Any
 * missing child aborts with a NullPointerException naming it, and a root that is not a
 * ConstraintLayout fails the cast, so each binding is complete.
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

public final class Template8Binding implements ViewBinding {
  /**
   * The inflated root, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline; views constrained to it follow when its position changes at
   * runtime.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView cameraImg1;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ComposeImageButton img1;

  /**
   * A ConstraintLayout Group, whose visibility applies to every view it references.
   */
  @NonNull
  public final Group imgGroup;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final ImageView templateImage;

  /**
   * Private, so a binding only exists after bind found every view; the guideline comes first here,
   * matching its place in bind.
   */
  private Template8Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuideline,
      @NonNull ImageView cameraImg1, @NonNull ConstraintLayout cardLayout,
      @NonNull ComposeImageButton img1, @NonNull Group imgGroup, @NonNull ImageView imgQrcode,
      @NonNull ImageView templateImage) {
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
  public static Template8Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Template8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.template_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Template8Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // The guideline is checked first, so in a layout missing both it and camera_img1, the
      // bottom_guideline id is the one reported.
      id = R.id.bottom_guideline;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // returning null on no match.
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new Template8Binding((ConstraintLayout) rootView, bottomGuideline, cameraImg1,
          cardLayout, img1, imgGroup, imgQrcode, templateImage);
    }
    // Java keeps labels and variables apart, so this local may reuse the label's name; id names
    // the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
