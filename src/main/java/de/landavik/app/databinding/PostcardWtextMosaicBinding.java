/*
 * Inflates one layout resource and resolves its named child views into final public fields: nine
 * numbered ImageView slots, nine numbered ComposeImageButton slots, a group, a QR image view, a
 * text view, a nested layout and several guidelines. Either inflate overload builds the view tree
 * and passes the root to bind. bind finds every required id in a fixed order before the private
 * constructor stores the references. The first id that cannot be found stops binding with a
 * NullPointerException naming it, so a returned instance has every field set. Each call builds a
 * new, independent binding over the views it is given.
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

public final class PostcardWtextMosaicBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; it must be a ConstraintLayout or the cast in bind throws before
   * any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * botbotGuideline, bottomGuideline and bottopGuideline are separate views whose ids differ only
   * in prefix; each is checked on its own, so renaming one in the layout makes bind fail for this
   * class.
   */
  @NonNull
  public final Guideline botbotGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline bottopGuideline;

  /**
   * cameraImg1 to cameraImg9 are plain ImageViews, each with its own id; all nine must exist even
   * when a caller fills fewer slots.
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

  @NonNull
  public final ImageView cameraImg7;

  @NonNull
  public final ImageView cameraImg8;

  @NonNull
  public final ImageView cameraImg9;

  /**
   * Nested ConstraintLayout found by id below rootView; it is a different object from the root
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final FrontTextEmojiView emojiTxtView;

  /**
   * img1 to img9 use ids other than camera_img1 to camera_img9; any link between a button and the
   * image of the same number must come from callers, not from this class.
   */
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

  @NonNull
  public final ComposeImageButton img7;

  @NonNull
  public final ComposeImageButton img8;

  @NonNull
  public final ComposeImageButton img9;

  /**
   * A ConstraintLayout Group whose visibility applies to every view it references, letting callers
   * show or hide those views with one call.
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

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline rightleftGuideline;

  @NonNull
  public final Guideline rightrightGuideline;

  /**
   * topGuideline, topbotGuideline and toptopGuideline complete the guideline set; like every other
   * field they are required, not optional.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline topbotGuideline;

  @NonNull
  public final Guideline toptopGuideline;

  /**
   * Reached only from bind, after all lookups found a view, so no argument is null. Most
   * parameters share a type with their neighbours, so the argument list in bind must follow this
   * order exactly; a swap compiles and silently binds the wrong view.
   */
  private PostcardWtextMosaicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline botbotGuideline, @NonNull Guideline bottomGuideline,
      @NonNull Guideline bottopGuideline, @NonNull ImageView cameraImg1,
      @NonNull ImageView cameraImg2, @NonNull ImageView cameraImg3, @NonNull ImageView cameraImg4,
      @NonNull ImageView cameraImg5, @NonNull ImageView cameraImg6, @NonNull ImageView cameraImg7,
      @NonNull ImageView cameraImg8, @NonNull ImageView cameraImg9,
      @NonNull ConstraintLayout cardLayout, @NonNull FrontTextEmojiView emojiTxtView,
      @NonNull ComposeImageButton img1, @NonNull ComposeImageButton img2,
      @NonNull ComposeImageButton img3, @NonNull ComposeImageButton img4,
      @NonNull ComposeImageButton img5, @NonNull ComposeImageButton img6,
      @NonNull ComposeImageButton img7, @NonNull ComposeImageButton img8,
      @NonNull ComposeImageButton img9, @NonNull Group imgGroup, @NonNull ImageView imgQrcode,
      @NonNull Guideline leftGuideline, @NonNull Guideline leftleftGuideline,
      @NonNull Guideline leftrightGuideline, @NonNull Guideline rightGuideline,
      @NonNull Guideline rightleftGuideline, @NonNull Guideline rightrightGuideline,
      @NonNull Guideline topGuideline, @NonNull Guideline topbotGuideline,
      @NonNull Guideline toptopGuideline) {
    this.rootView = rootView;
    this.botbotGuideline = botbotGuideline;
    this.bottomGuideline = bottomGuideline;
    this.bottopGuideline = bottopGuideline;
    this.cameraImg1 = cameraImg1;
    this.cameraImg2 = cameraImg2;
    this.cameraImg3 = cameraImg3;
    this.cameraImg4 = cameraImg4;
    this.cameraImg5 = cameraImg5;
    this.cameraImg6 = cameraImg6;
    this.cameraImg7 = cameraImg7;
    this.cameraImg8 = cameraImg8;
    this.cameraImg9 = cameraImg9;
    this.cardLayout = cardLayout;
    this.emojiTxtView = emojiTxtView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.img9 = img9;
    this.imgGroup = imgGroup;
    this.imgQrcode = imgQrcode;
    this.leftGuideline = leftGuideline;
    this.leftleftGuideline = leftleftGuideline;
    this.leftrightGuideline = leftrightGuideline;
    this.rightGuideline = rightGuideline;
    this.rightleftGuideline = rightleftGuideline;
    this.rightrightGuideline = rightrightGuideline;
    this.topGuideline = topGuideline;
    this.topbotGuideline = topbotGuideline;
    this.toptopGuideline = toptopGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, not cardLayout; this is the view to add to a container or
    // pass to setContentView.
    return rootView;
  }

  @NonNull
  public static PostcardWtextMosaicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no LayoutParams for the root, so width and height set on
    // it in XML apply only after it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardWtextMosaicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent; parent
    // still supplies matching LayoutParams, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.postcard_wtext_mosaic, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it has been attached, so a missing-view exception leaves it added to
    // parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as the root is a ConstraintLayout and every
   * id below is present among its descendants.
   */
  @NonNull
  public static PostcardWtextMosaicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early only happens through a break, so the code after it runs only for a
    // missing view, with id holding the last id searched. Searches follow alphabetical field
    // order, so when botbot_guideline and img9 are both absent, only botbot_guideline is reported.
    missingId: {
      id = R.id.botbot_guideline;
      // findChildViewById looks through the subtrees of rootView's children, not rootView itself,
      // and gives null when no view has this id; a view of a different class under the id fails
      // with a ClassCastException instead.
      Guideline botbotGuideline = ViewBindings.findChildViewById(rootView, id);
      if (botbotGuideline == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.bottop_guideline;
      Guideline bottopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottopGuideline == null) {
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

      id = R.id.camera_img7;
      ImageView cameraImg7 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg7 == null) {
        break missingId;
      }

      id = R.id.camera_img8;
      ImageView cameraImg8 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg8 == null) {
        break missingId;
      }

      id = R.id.camera_img9;
      ImageView cameraImg9 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg9 == null) {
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

      id = R.id.img7;
      ComposeImageButton img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img8;
      ComposeImageButton img8 = ViewBindings.findChildViewById(rootView, id);
      if (img8 == null) {
        break missingId;
      }

      id = R.id.img9;
      ComposeImageButton img9 = ViewBindings.findChildViewById(rootView, id);
      if (img9 == null) {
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

      id = R.id.topbot_guideline;
      Guideline topbotGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topbotGuideline == null) {
        break missingId;
      }

      id = R.id.toptop_guideline;
      Guideline toptopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toptopGuideline == null) {
        break missingId;
      }

      // Every local here has passed its null check; only the root cast can still fail.
      return new PostcardWtextMosaicBinding((ConstraintLayout) rootView, botbotGuideline,
          bottomGuideline, bottopGuideline, cameraImg1, cameraImg2, cameraImg3, cameraImg4,
          cameraImg5, cameraImg6, cameraImg7, cameraImg8, cameraImg9, cardLayout, emojiTxtView, img1,
          img2, img3, img4, img5, img6, img7, img8, img9, imgGroup, imgQrcode, leftGuideline,
          leftleftGuideline, leftrightGuideline, rightGuideline, rightleftGuideline,
          rightrightGuideline, topGuideline, topbotGuideline, toptopGuideline);
    }
    // Turns the numeric id into its full resource name, for example
    // "de.landavik.app:id/topbot_guideline", so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding the wrong or an edited layout surfaces here, at bind time, rather than as a null
    // field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
