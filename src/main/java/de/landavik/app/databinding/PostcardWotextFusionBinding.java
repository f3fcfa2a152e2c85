/*
 * Binds the views of the postcard_wotext_fusion layout to typed final fields, so callers can reach
 * them without their own id lookups. Both inflate methods create the view tree, and bind then
 * looks up 28 descendants by id and passes them, with the root, to the private constructor. If any
 * lookup fails, no binding is built: bind throws a NullPointerException naming the first id it
 * could not find. Each field is set once in the constructor and never changes, so a binding always
 * refers to one inflated tree.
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

public final class PostcardWotextFusionBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout; getRoot returns it, and it is the only
   * field that is not public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline fields (bottom, left, right, top and the h1, h3, v2 and v4 pairs) are stored only as
   * references; nothing in this class sets their positions.
   */
  @NonNull
  public final Guideline bottom;

  /**
   * The seven ImageViews are numbered 1 to 7, while the seven ComposeImageButtons further down are
   * numbered 0 to 6, so matching them by number means an offset of one.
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

  /**
   * A ConstraintLayout nested below the root, separate from rootView; it is found by id like the
   * other children.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final Guideline h1Bottom;

  @NonNull
  public final Guideline h1Top;

  @NonNull
  public final Guideline h3Bottom;

  @NonNull
  public final Guideline h3Top;

  @NonNull
  public final ComposeImageButton img0;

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
   * A ConstraintLayout Group, exposed so callers can act on the views it references together.
   */
  @NonNull
  public final Group imgGroup;

  @NonNull
  public final Guideline left;

  @NonNull
  public final Guideline right;

  @NonNull
  public final Guideline top;

  @NonNull
  public final Guideline v2Left;

  @NonNull
  public final Guideline v2Right;

  @NonNull
  public final Guideline v4Left;

  @NonNull
  public final Guideline v4Right;

  /**
   * Private, so bind is the only way to get an instance, and an instance exists only once every
   * lookup in bind has returned a non-null view.
   */
  private PostcardWotextFusionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottom, @NonNull ImageView cameraImg1, @NonNull ImageView cameraImg2,
      @NonNull ImageView cameraImg3, @NonNull ImageView cameraImg4, @NonNull ImageView cameraImg5,
      @NonNull ImageView cameraImg6, @NonNull ImageView cameraImg7,
      @NonNull ConstraintLayout cardLayout, @NonNull Guideline h1Bottom, @NonNull Guideline h1Top,
      @NonNull Guideline h3Bottom, @NonNull Guideline h3Top, @NonNull ComposeImageButton img0,
      @NonNull ComposeImageButton img1, @NonNull ComposeImageButton img2,
      @NonNull ComposeImageButton img3, @NonNull ComposeImageButton img4,
      @NonNull ComposeImageButton img5, @NonNull ComposeImageButton img6, @NonNull Group imgGroup,
      @NonNull Guideline left, @NonNull Guideline right, @NonNull Guideline top,
      @NonNull Guideline v2Left, @NonNull Guideline v2Right, @NonNull Guideline v4Left,
      @NonNull Guideline v4Right) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cameraImg1 = cameraImg1;
    this.cameraImg2 = cameraImg2;
    this.cameraImg3 = cameraImg3;
    this.cameraImg4 = cameraImg4;
    this.cameraImg5 = cameraImg5;
    this.cameraImg6 = cameraImg6;
    this.cameraImg7 = cameraImg7;
    this.cardLayout = cardLayout;
    this.h1Bottom = h1Bottom;
    this.h1Top = h1Top;
    this.h3Bottom = h3Bottom;
    this.h3Top = h3Top;
    this.img0 = img0;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.imgGroup = imgGroup;
    this.left = left;
    this.right = right;
    this.top = top;
    this.v2Left = v2Left;
    this.v2Right = v2Right;
    this.v4Left = v4Left;
    this.v4Right = v4Right;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received, not a new lookup.
    return rootView;
  }

  @NonNull
  public static PostcardWotextFusionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_* attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardWotextFusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: with true, LayoutInflater would return the parent rather than the
    // inflated root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.postcard_wotext_fusion, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before the lookups, so a missing view is reported only after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static PostcardWotextFusionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The break statements jump to just past this block, so the code after it runs only when a
    // lookup returned null, and id still holds that lookup's id. Order sets which id is reported:
    // if both img3 and left are missing, img3 is named because it is checked first.
    missingId: {
      id = R.id.bottom;
      // Searches the views below rootView for the id; a matching id on rootView itself is not
      // found this way.
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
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

      // The nested layout is looked up like the other views, so it must carry this id in the
      // layout.
      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.h1_bottom;
      Guideline h1Bottom = ViewBindings.findChildViewById(rootView, id);
      if (h1Bottom == null) {
        break missingId;
      }

      id = R.id.h1_top;
      Guideline h1Top = ViewBindings.findChildViewById(rootView, id);
      if (h1Top == null) {
        break missingId;
      }

      id = R.id.h3_bottom;
      Guideline h3Bottom = ViewBindings.findChildViewById(rootView, id);
      if (h3Bottom == null) {
        break missingId;
      }

      id = R.id.h3_top;
      Guideline h3Top = ViewBindings.findChildViewById(rootView, id);
      if (h3Top == null) {
        break missingId;
      }

      id = R.id.img0;
      ComposeImageButton img0 = ViewBindings.findChildViewById(rootView, id);
      if (img0 == null) {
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
      // Unlike a plain view, the Group must exist with this id for the binding to build, even
      // though it has no visible content of its own.
      Group imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      Guideline right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.v2_left;
      Guideline v2Left = ViewBindings.findChildViewById(rootView, id);
      if (v2Left == null) {
        break missingId;
      }

      id = R.id.v2_right;
      Guideline v2Right = ViewBindings.findChildViewById(rootView, id);
      if (v2Right == null) {
        break missingId;
      }

      id = R.id.v4_left;
      Guideline v4Left = ViewBindings.findChildViewById(rootView, id);
      if (v4Left == null) {
        break missingId;
      }

      id = R.id.v4_right;
      Guideline v4Right = ViewBindings.findChildViewById(rootView, id);
      if (v4Right == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout; a root of any other type fails here with a ClassCastException instead of
      // the missing-view message.
      return new PostcardWotextFusionBinding((ConstraintLayout) rootView, bottom, cameraImg1,
          cameraImg2, cameraImg3, cameraImg4, cameraImg5, cameraImg6, cameraImg7, cardLayout,
          h1Bottom, h1Top, h3Bottom, h3Top, img0, img1, img2, img3, img4, img5, img6, imgGroup,
          left, right, top, v2Left, v2Right, v4Left, v4Right);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message is readable; an id the resources do not know would make this call throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null return, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
