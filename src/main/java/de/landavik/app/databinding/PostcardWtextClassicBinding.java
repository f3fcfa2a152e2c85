/*
 * Binds the eight required child views of the postcard_wtext_classic layout to final fields. These
 * include two FrontTextEmojiView fields and the ImageView imgQrcode. inflate builds the layout and
 * passes its root to bind, which checks each id in a fixed order. bind either throws, naming the
 * first absent id, or stores every reference through the private constructor.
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

public final class PostcardWtextClassicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only Guideline in this binding; it is an invisible constraint anchor, so moving it shifts
   * the views constrained to it.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView cameraImg1;

  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * classicEmojiTxtView and emojiTxtView share a type but have different ids; callers must choose
   * by field, and this class does nothing to keep their contents in step.
   */
  @NonNull
  public final FrontTextEmojiView classicEmojiTxtView;

  @NonNull
  public final FrontTextEmojiView emojiTxtView;

  @NonNull
  public final ComposeImageButton img1;

  /**
   * A ConstraintLayout Group, so its visibility applies to each view it references in the layout.
   */
  @NonNull
  public final Group imgGroup;

  @NonNull
  public final ImageView imgQrcode;

  private PostcardWtextClassicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg1,
      @NonNull ConstraintLayout cardLayout, @NonNull FrontTextEmojiView classicEmojiTxtView,
      @NonNull FrontTextEmojiView emojiTxtView, @NonNull ComposeImageButton img1,
      @NonNull Group imgGroup, @NonNull ImageView imgQrcode) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cameraImg1 = cameraImg1;
    this.cardLayout = cardLayout;
    this.classicEmojiTxtView = classicEmojiTxtView;
    this.emojiTxtView = emojiTxtView;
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
  public static PostcardWtextClassicBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it takes no container layout params and must be
    // added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardWtextClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent; the
    // explicit addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.postcard_wtext_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostcardWtextClassicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first failure, so if classicEmojiTxtView and img_qrcode are both absent,
    // only classicEmojiTxtView is reported.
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

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.classicEmojiTxtView;
      FrontTextEmojiView classicEmojiTxtView = ViewBindings.findChildViewById(rootView, id);
      if (classicEmojiTxtView == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other type fails here
      // with a ClassCastException after all eight lookups succeed.
      return new PostcardWtextClassicBinding((ConstraintLayout) rootView, bottomGuideline,
          cameraImg1, cardLayout, classicEmojiTxtView, emojiTxtView, img1, imgGroup, imgQrcode);
    }
    // getResourceName gives the full package:id/entry name of the failing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
