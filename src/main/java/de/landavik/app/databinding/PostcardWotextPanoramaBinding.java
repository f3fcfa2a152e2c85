/*
 * Gives typed access to the views of the postcard_wotext_panorama layout, whose root must be a
 * ConstraintLayout. inflate builds the view tree with a LayoutInflater, adds it to a parent only
 * when asked, and passes the root to bind. bind looks up all thirteen child views by id and hands
 * them, with the root, to the private constructor. An instance therefore exists only when every
 * one of those views was found; if any is missing, bind throws instead.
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

public final class PostcardWotextPanoramaBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; it is the same view that bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView cameraImg1;

  @NonNull
  public final ImageView cameraImg2;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ComposeImageButton img1;

  @NonNull
  public final ComposeImageButton img2;

  @NonNull
  public final Group imgGroup;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline middlebotGuideline;

  @NonNull
  public final Guideline middletopGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private PostcardWotextPanoramaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg1,
      @NonNull ImageView cameraImg2, @NonNull ConstraintLayout cardLayout,
      @NonNull ComposeImageButton img1, @NonNull ComposeImageButton img2, @NonNull Group imgGroup,
      @NonNull ImageView imgQrcode, @NonNull Guideline leftGuideline,
      @NonNull Guideline middlebotGuideline, @NonNull Guideline middletopGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cameraImg1 = cameraImg1;
    this.cameraImg2 = cameraImg2;
    this.cardLayout = cardLayout;
    this.img1 = img1;
    this.img2 = img2;
    this.imgGroup = imgGroup;
    this.imgQrcode = imgQrcode;
    this.leftGuideline = leftGuideline;
    this.middlebotGuideline = middlebotGuideline;
    this.middletopGuideline = middletopGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }

  /**
   * Returns ConstraintLayout rather than the plain View declared by ViewBinding, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostcardWotextPanoramaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is attached
    // nowhere, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardWotextPanoramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, so the inflated
    // view, not the parent, is the root that reaches bind.
    View root = inflater.inflate(R.layout.postcard_wotext_panorama, parent, false);
    // attachToParent true requires a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout because it is cast to one once all children are found;
   * ViewBindings.findChildViewById searches the views beneath rootView by id.
   */
  @NonNull
  public static PostcardWotextPanoramaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id kept for the error message.
    int id;
    // Lookup order decides which id is reported: if camera_img1 and img_qrcode are both absent,
    // the exception names camera_img1 and the later ids are never checked.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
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

      id = R.id.middlebot_guideline;
      Guideline middlebotGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middlebotGuideline == null) {
        break missingId;
      }

      id = R.id.middletop_guideline;
      Guideline middletopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middletopGuideline == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      return new PostcardWotextPanoramaBinding((ConstraintLayout) rootView, bottomGuideline,
          cameraImg1, cameraImg2, cardLayout, img1, img2, imgGroup, imgQrcode, leftGuideline,
          middlebotGuideline, middletopGuideline, rightGuideline, topGuideline);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, and that name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that catch only other exception
    // types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
