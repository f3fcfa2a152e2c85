/*
 * Binds the same eight child ids, with the same field names and types, as
 * PostcardWtextClassicBinding, but for the postcard_wtext_classic_port layout. inflate builds that
 * layout and hands its root to bind. bind searches each id in a fixed order and throws on the
 * first absent one; otherwise it stores the references through the private constructor. The two
 * binding classes share only the ViewBinding interface, so code written against one cannot take
 * the other.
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

public final class PostcardWtextClassicPortBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed by getRoot; bind's cast means it must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView cameraImg1;

  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * Two FrontTextEmojiView fields with distinct ids; filling one does not affect the other through
   * this class.
   */
  @NonNull
  public final FrontTextEmojiView classicEmojiTxtView;

  @NonNull
  public final FrontTextEmojiView emojiTxtView;

  @NonNull
  public final ComposeImageButton img1;

  /**
   * A ConstraintLayout Group: toggling its visibility affects each view it references in the
   * layout.
   */
  @NonNull
  public final Group imgGroup;

  @NonNull
  public final ImageView imgQrcode;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private PostcardWtextClassicPortBinding(@NonNull ConstraintLayout rootView,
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
  public static PostcardWtextClassicPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params; the caller
    // adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardWtextClassicPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not parent; parent is
    // still passed so the root takes its layout params.
    View root = inflater.inflate(R.layout.postcard_wtext_classic_port, parent, false);
    // Attaching requires a non-null parent; the root becomes its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostcardWtextClassicPortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters only for reporting: with cardLayout and img1 both absent, the break at
    // cardLayout fires first and img1 is never looked up.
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

      // Runs only when all eight views were found; a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new PostcardWtextClassicPortBinding((ConstraintLayout) rootView, bottomGuideline,
          cameraImg1, cardLayout, classicEmojiTxtView, emojiTxtView, img1, imgGroup, imgQrcode);
    }
    // The failing id is turned into its full package:id/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
