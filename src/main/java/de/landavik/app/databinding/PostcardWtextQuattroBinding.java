/*
 * Holds typed references to the views of the postcard_wtext_quattro layout so callers can reach
 * them without repeated id lookups. Either inflate method builds the tree from that layout and
 * passes its root to bind. bind resolves each required child by id and throws at the first one
 * absent; otherwise it hands every view to the private constructor. Every field is final and
 * assigned once, and getRoot returns the same root the lookups searched.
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
 * Exposes four ComposeImageButton fields img1 to img4, four ImageView fields cameraImg1 to
 * cameraImg4, the QR image, the emoji text view, a Group and eight Guideline views. All are
 * declared non-null because bind refuses to build an instance when any of them is missing.
 */
public final class PostcardWtextQuattroBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot. bind casts it to ConstraintLayout, so the
   * layout's top element must be one.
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
  public final ImageView cameraImg3;

  @NonNull
  public final ImageView cameraImg4;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final FrontTextEmojiView emojiTxtView;

  @NonNull
  public final ComposeImageButton img1;

  @NonNull
  public final ComposeImageButton img2;

  @NonNull
  public final ComposeImageButton img3;

  @NonNull
  public final ComposeImageButton img4;

  /**
   * As a ConstraintLayout Group, changing its visibility applies to every view it references in
   * the layout.
   */
  @NonNull
  public final Group imgGroup;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline middlebotGuideline;

  @NonNull
  public final Guideline middleleftGuideline;

  @NonNull
  public final Guideline middlerightGuideline;

  @NonNull
  public final Guideline middletopGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private: bind is the only caller, and it calls only after every lookup succeeded, which is
   * what makes the NonNull annotations hold.
   */
  private PostcardWtextQuattroBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg1,
      @NonNull ImageView cameraImg2, @NonNull ImageView cameraImg3, @NonNull ImageView cameraImg4,
      @NonNull ConstraintLayout cardLayout, @NonNull FrontTextEmojiView emojiTxtView,
      @NonNull ComposeImageButton img1, @NonNull ComposeImageButton img2,
      @NonNull ComposeImageButton img3, @NonNull ComposeImageButton img4, @NonNull Group imgGroup,
      @NonNull ImageView imgQrcode, @NonNull Guideline leftGuideline,
      @NonNull Guideline middlebotGuideline, @NonNull Guideline middleleftGuideline,
      @NonNull Guideline middlerightGuideline, @NonNull Guideline middletopGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cameraImg1 = cameraImg1;
    this.cameraImg2 = cameraImg2;
    this.cameraImg3 = cameraImg3;
    this.cameraImg4 = cameraImg4;
    this.cardLayout = cardLayout;
    this.emojiTxtView = emojiTxtView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.imgGroup = imgGroup;
    this.imgQrcode = imgQrcode;
    this.leftGuideline = leftGuideline;
    this.middlebotGuideline = middlebotGuideline;
    this.middleleftGuideline = middleleftGuideline;
    this.middlerightGuideline = middlerightGuideline;
    this.middletopGuideline = middletopGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout parameters on the layout's top element are not resolved against any
   * container, so the caller must attach and size the root itself.
   */
  @NonNull
  public static PostcardWtextQuattroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called directly.
   * When it is false, a given parent only supplies layout parameters.
   */
  @NonNull
  public static PostcardWtextQuattroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, which is
    // the view bind must receive; attaching is then done by hand.
    View root = inflater.inflate(R.layout.postcard_wtext_quattro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are absent only the first is reported; for
   * example, a tree lacking both img2 and img_qrcode fails on img2.
   */
  @NonNull
  public static PostcardWtextQuattroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bottom_guideline;
      // A null result means the id is absent. A view that is present but of another class fails
      // with a ClassCastException on assignment instead of taking the missing-id path.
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

      id = R.id.camera_img3;
      ImageView cameraImg3 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg3 == null) {
        break missingId;
      }

      id = R.id.camera_img4;
      ImageView cameraImg4 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg4 == null) {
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

      id = R.id.img3;
      ComposeImageButton img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ComposeImageButton img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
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

      // Reached only after all twenty lookups succeed, so a missing view is reported before a root
      // that is not a ConstraintLayout fails this cast.
      return new PostcardWtextQuattroBinding((ConstraintLayout) rootView, bottomGuideline,
          cameraImg1, cameraImg2, cameraImg3, cameraImg4, cardLayout, emojiTxtView, img1, img2,
          img3, img4, imgGroup, imgQrcode, leftGuideline, middlebotGuideline, middleleftGuideline,
          middlerightGuideline, middletopGuideline, rightGuideline, topGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null makes a layout that lost a required view fail at
    // bind time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
