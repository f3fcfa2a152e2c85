/*
 * Binds the postcard_wotext_collagetwo layout. inflate creates the view tree from that resource
 * and hands its root to bind, which resolves thirteen required children by ID and keeps them, with
 * the root ConstraintLayout, in final public fields. Those children are six Guideline fields,
 * three ImageView fields, two ComposeImageButton fields, one Group and one nested
 * ConstraintLayout. bind either returns a binding in which every field is non-null, or throws on
 * the first ID it cannot find. Nothing reassigns a field after construction.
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

public final class PostcardWotextCollagetwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six Guideline fields are required just like the visible views, so a layout missing any one
   * of them cannot be bound.
   */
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
  public final Guideline middleleftGuideline;

  @NonNull
  public final Guideline middlerightGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private; instances come only from bind, which calls this once all thirteen views are found.
   * The arguments are stored here without being checked.
   */
  private PostcardWotextCollagetwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg1,
      @NonNull ImageView cameraImg2, @NonNull ConstraintLayout cardLayout,
      @NonNull ComposeImageButton img1, @NonNull ComposeImageButton img2, @NonNull Group imgGroup,
      @NonNull ImageView imgQrcode, @NonNull Guideline leftGuideline,
      @NonNull Guideline middleleftGuideline, @NonNull Guideline middlerightGuideline,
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
    this.middleleftGuideline = middleleftGuideline;
    this.middlerightGuideline = middlerightGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, unchanged, on every call.
    return rootView;
  }

  @NonNull
  public static PostcardWotextCollagetwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardWotextCollagetwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attachment is always
    // deferred to the check below.
    View root = inflater.inflate(R.layout.postcard_wotext_collagetwo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostcardWotextCollagetwoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow field order, and id is updated first each time. For example, if everything
      // up to img_qrcode is found but left_guideline is missing, id is R.id.left_guideline at the
      // break and the four later guidelines are never searched.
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

      id = R.id.middleleft_guideline;
      Guideline middleleftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleleftGuideline == null) {
        break missingId;
      }

      id = R.id.middleright_guideline;
      Guideline middlerightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middlerightGuideline == null) {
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

      // Reached only after every lookup returned a view. The cast requires the root itself to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new PostcardWotextCollagetwoBinding((ConstraintLayout) rootView, bottomGuideline,
          cameraImg1, cameraImg2, cardLayout, img1, img2, imgGroup, imgQrcode, leftGuideline,
          middleleftGuideline, middlerightGuideline, rightGuideline, topGuideline);
    }
    // Maps the numeric ID that failed to its qualified resource name; in the example above the
    // message ends with id/left_guideline.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout missing one of these IDs fails at bind time rather than
    // later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
