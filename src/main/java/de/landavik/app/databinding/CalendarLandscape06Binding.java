/*
 * Binds the calendar_landscape_06 layout, a larger variant with six image buttons and six camera
 * image views plus extra guidelines, to typed references. inflate builds the view tree and passes
 * its root to bind, which resolves all twenty-five required children by id in a fixed order. Only
 * when every lookup succeeds does the private constructor store them, so each field of a binding
 * is non-null. The root must be a ConstraintLayout, and getRoot returns it. The final fields keep
 * each binding tied to the single tree it was created from.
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

public final class CalendarLandscape06Binding implements ViewBinding {
  /**
   * Private and returned only by getRoot, typed as a ConstraintLayout because bind casts it before
   * construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines take no space and are never drawn; other views constrain to them, so moving one
   * shifts every view anchored to it.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView cameraImg0;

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

  /**
   * A nested ConstraintLayout, found like the other children by searching beneath the root rather
   * than being the root itself.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final Guideline h1Bottom;

  @NonNull
  public final Guideline h1Top;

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

  /**
   * A Group draws nothing of its own; setting its visibility applies the same visibility to each
   * view it references by id.
   */
  @NonNull
  public final Group imgGroup;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final ImageView templateImage;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline v1Left;

  @NonNull
  public final Guideline v1Right;

  @NonNull
  public final Guideline v2Left;

  @NonNull
  public final Guideline v2Right;

  /**
   * Private, so the only path to an instance is bind, which has already null-checked all
   * twenty-five views passed here.
   */
  private CalendarLandscape06Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg0,
      @NonNull ImageView cameraImg1, @NonNull ImageView cameraImg2, @NonNull ImageView cameraImg3,
      @NonNull ImageView cameraImg4, @NonNull ImageView cameraImg5,
      @NonNull ConstraintLayout cardLayout, @NonNull Guideline h1Bottom, @NonNull Guideline h1Top,
      @NonNull ComposeImageButton img0, @NonNull ComposeImageButton img1,
      @NonNull ComposeImageButton img2, @NonNull ComposeImageButton img3,
      @NonNull ComposeImageButton img4, @NonNull ComposeImageButton img5, @NonNull Group imgGroup,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull ImageView templateImage, @NonNull Guideline topGuideline, @NonNull Guideline v1Left,
      @NonNull Guideline v1Right, @NonNull Guideline v2Left, @NonNull Guideline v2Right) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cameraImg0 = cameraImg0;
    this.cameraImg1 = cameraImg1;
    this.cameraImg2 = cameraImg2;
    this.cameraImg3 = cameraImg3;
    this.cameraImg4 = cameraImg4;
    this.cameraImg5 = cameraImg5;
    this.cardLayout = cardLayout;
    this.h1Bottom = h1Bottom;
    this.h1Top = h1Top;
    this.img0 = img0;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.imgGroup = imgGroup;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.templateImage = templateImage;
    this.topGuideline = topGuideline;
    this.v1Left = v1Left;
    this.v1Right = v1Right;
    this.v2Left = v2Left;
    this.v2Right = v2Right;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means nothing is attached and the root's layout_ attributes are not resolved
   * against a container.
   */
  @NonNull
  public static CalendarLandscape06Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarLandscape06Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parameters suited to that
    // parent while still returning the layout's own root. Attaching is then done by hand only when
    // asked, and that requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.calendar_landscape_06, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported when several views are missing: only the first
   * failure is named, so reordering the lookups changes the error message but never the result
   * when every view is present.
   */
  @NonNull
  public static CalendarLandscape06Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labelled block skips the constructor and lands on the error path with
    // id still set to the view that was not found.
    missingId: {
      id = R.id.bottom_guideline;
      // findChildViewById searches beneath rootView and gives null when the id is absent; a view
      // of an incompatible class under the id throws ClassCastException at this assignment
      // instead.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.camera_img0;
      ImageView cameraImg0 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg0 == null) {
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

      // The six camera image lookups run in index order before cardLayout, so a missing one is
      // reported ahead of any guideline or button problem.
      id = R.id.camera_img5;
      ImageView cameraImg5 = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg5 == null) {
        break missingId;
      }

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

      // The six button lookups also run in index order; for example, with img3 missing, the first
      // thirteen lookups succeed, the fourteenth breaks out, and img4, img5 and every later id are
      // never searched.
      id = R.id.img5;
      ComposeImageButton img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img_group;
      Group imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.template_image;
      ImageView templateImage = ViewBindings.findChildViewById(rootView, id);
      if (templateImage == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.v1_left;
      Guideline v1Left = ViewBindings.findChildViewById(rootView, id);
      if (v1Left == null) {
        break missingId;
      }

      id = R.id.v1_right;
      Guideline v1Right = ViewBindings.findChildViewById(rootView, id);
      if (v1Right == null) {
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

      // Reached only after all twenty-five lookups succeed; the cast of the root throws
      // ClassCastException unless the bound view is a ConstraintLayout.
      return new CalendarLandscape06Binding((ConstraintLayout) rootView, bottomGuideline,
          cameraImg0, cameraImg1, cameraImg2, cameraImg3, cameraImg4, cameraImg5, cardLayout,
          h1Bottom, h1Top, img0, img1, img2, img3, img4, img5, imgGroup, leftGuideline,
          rightGuideline, templateImage, topGuideline, v1Left, v1Right, v2Left, v2Right);
    }
    // getResourceName turns the failing numeric id into its full package:type/entry name, so the
    // exception names the layout entry that is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
