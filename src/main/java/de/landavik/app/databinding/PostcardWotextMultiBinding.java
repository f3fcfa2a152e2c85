/*
 * Wraps an inflated postcard_wotext_multi view tree: a root ConstraintLayout plus 25 children,
 * with six camera images and six ComposeImageButton slots, and a set of ten guidelines that
 * includes middletop and middlebot. inflate always inflates detached, optionally adds the result
 * to a parent, then hands it to bind. bind resolves each child by id in a fixed order and throws
 * on the first absent one, so every field of a built instance is non-null. Apart from these final
 * references the class keeps no state.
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

/**
 * ViewBinding contract: getRoot returns the top view of this layout.
 */
public final class PostcardWotextMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline fields carry no content; they are exposed so code can reposition the lines other
   * children are constrained to at runtime, for example by changing a guideline's percent or
   * offset.
   */
  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Six ImageViews numbered like the six img buttons; nothing in this class ties a cameraImg to
   * the img of the same number.
   */
  @NonNull
  public final ImageView cameraImg1;

  @NonNull
  public final ImageView cameraImg2;

  @NonNull
  public final ImageView cameraImg3;

  @NonNull
  public final ImageView cameraImg4;

  @NonNull
  public final ImageView cameraImg5;

  @NonNull
  public final ImageView cameraImg6;

  /**
   * Nested ConstraintLayout looked up by the id cardLayout beneath the root, so it is a different
   * view from rootView.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ComposeImageButton img1;

  @NonNull
  public final ComposeImageButton img2;

  @NonNull
  public final ComposeImageButton img3;

  @NonNull
  public final ComposeImageButton img4;

  @NonNull
  public final ComposeImageButton img5;

  @NonNull
  public final ComposeImageButton img6;

  /**
   * Visibility set on this Group is applied to every view it references in the layout, not only to
   * the Group itself.
   */
  @NonNull
  public final Group imgGroup;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline leftleftGuideline;

  @NonNull
  public final Guideline leftrightGuideline;

  /**
   * The middlebot and middletop guidelines appear here but not in PostcardWotextMosaicBinding,
   * which has toptop, topbot, bottop and botbot instead; only the bottom, top, left, right and
   * their left/right variants exist in both bindings.
   */
  @NonNull
  public final Guideline middlebotGuideline;

  @NonNull
  public final Guideline middletopGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline rightleftGuideline;

  @NonNull
  public final Guideline rightrightGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Only bind calls this; with so many same-typed parameters, nothing but the call site in bind
   * keeps the argument order matched to the fields.
   */
  private PostcardWotextMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg1,
      @NonNull ImageView cameraImg2, @NonNull ImageView cameraImg3, @NonNull ImageView cameraImg4,
      @NonNull ImageView cameraImg5, @NonNull ImageView cameraImg6,
      @NonNull ConstraintLayout cardLayout, @NonNull ComposeImageButton img1,
      @NonNull ComposeImageButton img2, @NonNull ComposeImageButton img3,
      @NonNull ComposeImageButton img4, @NonNull ComposeImageButton img5,
      @NonNull ComposeImageButton img6, @NonNull Group imgGroup, @NonNull ImageView imgQrcode,
      @NonNull Guideline leftGuideline, @NonNull Guideline leftleftGuideline,
      @NonNull Guideline leftrightGuideline, @NonNull Guideline middlebotGuideline,
      @NonNull Guideline middletopGuideline, @NonNull Guideline rightGuideline,
      @NonNull Guideline rightleftGuideline, @NonNull Guideline rightrightGuideline,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cameraImg1 = cameraImg1;
    this.cameraImg2 = cameraImg2;
    this.cameraImg3 = cameraImg3;
    this.cameraImg4 = cameraImg4;
    this.cameraImg5 = cameraImg5;
    this.cameraImg6 = cameraImg6;
    this.cardLayout = cardLayout;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.imgGroup = imgGroup;
    this.imgQrcode = imgQrcode;
    this.leftGuideline = leftGuideline;
    this.leftleftGuideline = leftleftGuideline;
    this.leftrightGuideline = leftrightGuideline;
    this.middlebotGuideline = middlebotGuideline;
    this.middletopGuideline = middletopGuideline;
    this.rightGuideline = rightGuideline;
    this.rightleftGuideline = rightleftGuideline;
    this.rightrightGuideline = rightrightGuideline;
    this.topGuideline = topGuideline;
  }

  /**
   * Returns the exact view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes have no parent to generate layout params
   * from.
   */
  @NonNull
  public static PostcardWotextMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true it is used directly.
   */
  @NonNull
  public static PostcardWotextMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root, which bind requires;
    // attaching is done by hand on the next line.
    View root = inflater.inflate(R.layout.postcard_wotext_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom, the first null breaks out, and the id of that lookup is named in
   * the exception. Example: with img_qrcode missing, the 15 views before it are found, the message
   * reports img_qrcode, and the guidelines after it are never searched.
   */
  @NonNull
  public static PostcardWotextMultiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      id = R.id.camera_img5;
      ImageView cameraImg5 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg5 == null) {
        break missingId;
      }

      id = R.id.camera_img6;
      ImageView cameraImg6 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg6 == null) {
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

      id = R.id.img5;
      ComposeImageButton img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ComposeImageButton img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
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

      id = R.id.leftleft_guideline;
      Guideline leftleftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftleftGuideline == null) {
        break missingId;
      }

      id = R.id.leftright_guideline;
      Guideline leftrightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftrightGuideline == null) {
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

      id = R.id.rightleft_guideline;
      Guideline rightleftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightleftGuideline == null) {
        break missingId;
      }

      id = R.id.rightright_guideline;
      Guideline rightrightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightrightGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Runs only after all 25 lookups succeeded; the root cast can still fail with
      // ClassCastException if the bound view is not a ConstraintLayout.
      return new PostcardWotextMultiBinding((ConstraintLayout) rootView, bottomGuideline,
          cameraImg1, cameraImg2, cameraImg3, cameraImg4, cameraImg5, cameraImg6, cardLayout, img1,
          img2, img3, img4, img5, img6, imgGroup, imgQrcode, leftGuideline, leftleftGuideline,
          leftrightGuideline, middlebotGuideline, middletopGuideline, rightGuideline,
          rightleftGuideline, rightrightGuideline, topGuideline);
    }
    // id holds the id of the lookup that failed, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so it propagates out of bind and inflate to whoever requested the
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
