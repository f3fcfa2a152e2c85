/*
 * Binds the 14 required child views of the postcard_wtext_collagetwo layout to final fields. These
 * include two camera images, two ComposeImageButtons and five guidelines. inflate creates the
 * layout and passes its root to bind. bind searches each id in a fixed order and either throws,
 * naming the first one it could not find, or builds the binding through the private constructor.
 * The instance only keeps the references for callers to use.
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
import de.landavik.app.widgets.ui.FrontTextEmojiView;
import de.landavik.app.widgets.ui.composer.ComposeImageButton;

/**
 * Only bind can create instances, because the constructor is private, so no field of a live
 * binding is null.
 */
public final class PostcardWtextCollagetwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomGuideline and the left, middleleft, middleright, right and top guidelines are invisible
   * constraint anchors; moving one at runtime shifts every view constrained to it.
   */
  @NonNull
  public final Guideline bottomGuideline;

  /**
   * cameraImg1 and cameraImg2 are plain ImageViews, separate from the ComposeImageButton fields
   * img1 and img2; this class does not link any image to a button.
   */
  @NonNull
  public final ImageView cameraImg1;

  @NonNull
  public final ImageView cameraImg2;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final FrontTextEmojiView emojiTxtView;

  @NonNull
  public final ComposeImageButton img1;

  @NonNull
  public final ComposeImageButton img2;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to each view it references in the
   * layout.
   */
  @NonNull
  public final Group imgGroup;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final Guideline leftGuideline;

  /**
   * Two inner guidelines sit between leftGuideline and rightGuideline; which views attach to each
   * is set in the layout, not in this class.
   */
  @NonNull
  public final Guideline middleleftGuideline;

  @NonNull
  public final Guideline middlerightGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Stores references only; bind has already confirmed each argument is non-null before calling
   * it.
   */
  private PostcardWtextCollagetwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg1,
      @NonNull ImageView cameraImg2, @NonNull ConstraintLayout cardLayout,
      @NonNull FrontTextEmojiView emojiTxtView, @NonNull ComposeImageButton img1,
      @NonNull ComposeImageButton img2, @NonNull Group imgGroup, @NonNull ImageView imgQrcode,
      @NonNull Guideline leftGuideline, @NonNull Guideline middleleftGuideline,
      @NonNull Guideline middlerightGuideline, @NonNull Guideline rightGuideline,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cameraImg1 = cameraImg1;
    this.cameraImg2 = cameraImg2;
    this.cardLayout = cardLayout;
    this.emojiTxtView = emojiTxtView;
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

  /**
   * Returns the same view bind received, which is the inflated layout root, not the nested
   * cardLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostcardWtextCollagetwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no container layout params; the caller must
    // place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardWtextCollagetwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root rather than parent, while parent
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.postcard_wtext_collagetwo, parent, false);
    // Attaching needs a non-null parent, and the root is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostcardWtextCollagetwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out at once, so if camera_img2 and left_guideline are both absent,
    // only camera_img2 is reported and the remaining guidelines are never searched.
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

      id = R.id.emojiTxtView;
      FrontTextEmojiView emojiTxtView = ViewBindings.findChildViewById(rootView, id);
      if (emojiTxtView == null) {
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

      // The cast is reached only after all 14 lookups succeed; a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new PostcardWtextCollagetwoBinding((ConstraintLayout) rootView, bottomGuideline,
          cameraImg1, cameraImg2, cardLayout, emojiTxtView, img1, img2, imgGroup, imgQrcode,
          leftGuideline, middleleftGuideline, middlerightGuideline, rightGuideline, topGuideline);
    }
    // getResourceName turns the numeric id of the failing lookup into its package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, guarantees bind and inflate never return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
