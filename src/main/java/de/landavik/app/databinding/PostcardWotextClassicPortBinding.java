/*
 * Binds the postcard_wotext_classic_port layout and holds its root ConstraintLayout plus five
 * required views. bind resolves them in a fixed order, using the same R.id names as the classic
 * postcard binding. inflate creates the view tree and hands it to bind, so both entry points
 * either return a fully populated binding whose fields never change, or throw.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.composer.ComposeImageButton;

public final class PostcardWotextClassicPortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraImg1;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ComposeImageButton img1;

  @NonNull
  public final Group imgGroup;

  @NonNull
  public final ImageView imgQrcode;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private PostcardWotextClassicPortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraImg1, @NonNull ConstraintLayout cardLayout,
      @NonNull ComposeImageButton img1, @NonNull Group imgGroup, @NonNull ImageView imgQrcode) {
    this.rootView = rootView;
    this.cameraImg1 = cameraImg1;
    this.cardLayout = cardLayout;
    this.img1 = img1;
    this.imgGroup = imgGroup;
    this.imgQrcode = imgQrcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostcardWotextClassicPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardWotextClassicPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.postcard_wotext_classic_port, parent, false);
    // Attachment is done here rather than by the inflater. Calling with attachToParent true and a
    // null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostcardWotextClassicPortBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each step assigns id first, so a break leaves id naming the view that was missing, and the
      // views after it are not searched.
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

      // img_qrcode is checked last. If it alone is absent, the four earlier views were found, yet
      // no binding is made and the message names img_qrcode.
      id = R.id.img_qrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      // Casts the root; a root that is not a ConstraintLayout fails with ClassCastException even
      // when all five children exist.
      return new PostcardWotextClassicPortBinding((ConstraintLayout) rootView, cameraImg1,
          cardLayout, img1, imgGroup, imgQrcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
