/*
 * Binds the postcard_wotext_modern layout: a ConstraintLayout root with an inner cardLayout, four
 * ComposeImageButtons (img1 to img4), four camera ImageViews, a Group, the imgQrcode ImageView and
 * nine Guidelines, among them leftleft, leftright, rightleft and rightright. inflate creates the
 * view tree and passes it to bind. bind looks up all 21 ids one after another and builds the
 * binding only when every lookup succeeds. Each field is final and set once, so later code reads
 * the stored references instead of searching the tree again. When the layout lacks any listed id,
 * bind stops at that id and throws a NullPointerException naming it.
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
 * Its structure matches PostcardWotextLandscapeBinding. It adds a fourth image slot and replaces
 * the middleleft/middleright guidelines with leftleft, leftright, rightleft and rightright.
 */
public final class PostcardWotextModernBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as ConstraintLayout because bind casts the
   * root to that type.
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

  /**
   * cameraImg4 and img4 exist only in this layout variant. Code that handles both bindings cannot
   * assume a fourth slot on the landscape one.
   */
  @NonNull
  public final ImageView cameraImg4;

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
  public final Group imgGroup;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final Guideline leftGuideline;

  /**
   * Together with leftrightGuideline, rightleftGuideline and rightrightGuideline, this holds the
   * extra Guidelines of this layout; each is required by bind like any other view.
   */
  @NonNull
  public final Guideline leftleftGuideline;

  @NonNull
  public final Guideline leftrightGuideline;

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
   * The parameter order must match both the argument list in bind and the field order. All 22
   * parameters are assumed non-null because only bind calls this constructor.
   */
  private PostcardWotextModernBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg1,
      @NonNull ImageView cameraImg2, @NonNull ImageView cameraImg3, @NonNull ImageView cameraImg4,
      @NonNull ConstraintLayout cardLayout, @NonNull ComposeImageButton img1,
      @NonNull ComposeImageButton img2, @NonNull ComposeImageButton img3,
      @NonNull ComposeImageButton img4, @NonNull Group imgGroup, @NonNull ImageView imgQrcode,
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
    this.cardLayout = cardLayout;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. The caller owns adding getRoot() to a view
   * hierarchy.
   */
  @NonNull
  public static PostcardWotextModernBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardWotextModernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false gives the root layout params suited to
    // that parent. The returned view is still the layout root, which bind requires; with true the
    // inflater would return parent itself.
    View root = inflater.inflate(R.layout.postcard_wotext_modern, parent, false);
    if (attachToParent) {
      // addView runs only when attachToParent is true, and parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostcardWotextModernBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each check either falls through to the next lookup or breaks to the throw after the block,
    // carrying the failed id. Only a full pass reaches the return.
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

      // Lookups run in a fixed order, so when several views are absent, the error names whichever
      // comes first in this sequence.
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

      // Runs only once all 21 lookups have succeeded. The cast assumes the root view of the layout
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new PostcardWotextModernBinding((ConstraintLayout) rootView, bottomGuideline,
          cameraImg1, cameraImg2, cameraImg3, cameraImg4, cardLayout, img1, img2, img3, img4,
          imgGroup, imgQrcode, leftGuideline, leftleftGuideline, leftrightGuideline,
          middlebotGuideline, middletopGuideline, rightGuideline, rightleftGuideline,
          rightrightGuideline, topGuideline);
    }
    // For example, if img4 is absent but the nine views before it exist, id holds R.id.img4 here.
    // The resource name resolves to a form like package:id/img4 and is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
