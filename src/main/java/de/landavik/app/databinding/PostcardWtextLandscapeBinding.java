/*
 * Binds the views of the postcard_wtext_landscape layout to typed final fields. These are three
 * cameraImg ImageViews, three ComposeImageButtons, emojiTxtView, imgQrcode, a Group, a nested card
 * layout and eight guidelines. inflate loads the layout and passes its root to bind, which looks
 * up all eighteen child views in field order before the private constructor stores them. Any
 * missing view makes bind throw, so a returned binding never has an unset field.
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
 * Layout file: postcard_wtext_landscape.xml
 **/
public final class PostcardWtextLandscapeBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Numbered 1 to 3, whereas the fields in the grid binding start at 0.
   */
  @NonNull
  public final ImageView cameraImg1;

  @NonNull
  public final ImageView cameraImg2;

  @NonNull
  public final ImageView cameraImg3;

  /**
   * A ConstraintLayout found below the root, so it is a different view from rootView.
   */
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

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to every view it
   * references.
   */
  @NonNull
  public final Group imgGroup;

  @NonNull
  public final ImageView imgQrcode;

  /**
   * The eight Guideline fields use the names of their XML IDs with the underscores removed, for
   * example middlebot_guideline becomes middlebotGuideline.
   */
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
   * The only path to an instance is bind, which checks every argument first. Parameter order must
   * match the call in bind exactly, since several parameters share a type and a swap would still
   * compile.
   */
  private PostcardWtextLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg1,
      @NonNull ImageView cameraImg2, @NonNull ImageView cameraImg3,
      @NonNull ConstraintLayout cardLayout, @NonNull FrontTextEmojiView emojiTxtView,
      @NonNull ComposeImageButton img1, @NonNull ComposeImageButton img2,
      @NonNull ComposeImageButton img3, @NonNull Group imgGroup, @NonNull ImageView imgQrcode,
      @NonNull Guideline leftGuideline, @NonNull Guideline middlebotGuideline,
      @NonNull Guideline middleleftGuideline, @NonNull Guideline middlerightGuideline,
      @NonNull Guideline middletopGuideline, @NonNull Guideline rightGuideline,
      @NonNull Guideline topGuideline) {
    // Only assignments happen here, with no validation, because bind has already rejected any
    // missing view.
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cameraImg1 = cameraImg1;
    this.cameraImg2 = cameraImg2;
    this.cameraImg3 = cameraImg3;
    this.cardLayout = cardLayout;
    this.emojiTxtView = emojiTxtView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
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
    // Returns the same object on every call: the root given to bind.
    return rootView;
  }

  @NonNull
  public static PostcardWtextLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise it is dereferenced to add the
   * root.
   */
  @NonNull
  public static PostcardWtextLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the layout root itself, which bind needs.
    // Attaching, when asked for, happens separately on the next line.
    View root = inflater.inflate(R.layout.postcard_wtext_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attaching comes first, a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Every lookup must succeed before rootView is cast to ConstraintLayout. A root of another type
   * passes all the lookups and then fails the cast with ClassCastException.
   */
  @NonNull
  public static PostcardWtextLandscapeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block, skipping the return, and id still holds the ID
    // that was not found.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // Lookups follow field order. If both camera_img1 and img_qrcode are missing, only
      // camera_img1 is reported, because its check comes first.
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

      // Reached only when all eighteen lookups returned a view.
      return new PostcardWtextLandscapeBinding((ConstraintLayout) rootView, bottomGuideline,
          cameraImg1, cameraImg2, cameraImg3, cardLayout, emojiTxtView, img1, img2, img3, imgGroup,
          imgQrcode, leftGuideline, middlebotGuideline, middleleftGuideline, middlerightGuideline,
          middletopGuideline, rightGuideline, topGuideline);
    }
    // Converts the numeric ID into a package:type/entry resource name. For a missing top_guideline
    // the message ends in id/top_guideline.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never hold a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
