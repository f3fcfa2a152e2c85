/*
 * Wraps the views of the poster_24_portrait layout in one object, with a typed, non-null field for
 * each view it looks up by ID. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated tree to bind. Both paths end in bind, which looks up every
 * listed ID under the root. If any view is absent it throws; otherwise it hands all the views to
 * the private constructor. The result holds 24 ComposeImageButton slots, two ImageViews, an inner
 * ConstraintLayout, a Group and 20 Guideline views, and getRoot returns the top ConstraintLayout.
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
 * Instances are immutable: every field is final and set once in the private constructor, so a
 * binding always refers to the view tree it was built from. Inflating again yields a new binding
 * with new view objects rather than updating this one.
 */
public final class Poster24PortraitBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed only through getRoot; bind casts the view
   * it is given to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of four edge guidelines (bottom, left, right, top). Like every Guideline field it is a
   * zero-size ConstraintLayout helper that other views constrain against, so it takes part in
   * positioning but draws nothing.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView cameraImg;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView frameImage;

  /**
   * Horizontal guidelines are numbered 1 to 10 and vertical ones 1 to 6. The fields are declared
   * in string order, so horizontal10 sits between horizontal1 and horizontal2, and the same order
   * is used in the constructor and in bind.
   */
  @NonNull
  public final Guideline horizontal1;

  @NonNull
  public final Guideline horizontal10;

  @NonNull
  public final Guideline horizontal2;

  @NonNull
  public final Guideline horizontal3;

  @NonNull
  public final Guideline horizontal4;

  @NonNull
  public final Guideline horizontal5;

  @NonNull
  public final Guideline horizontal6;

  @NonNull
  public final Guideline horizontal7;

  @NonNull
  public final Guideline horizontal8;

  @NonNull
  public final Guideline horizontal9;

  /**
   * The 24 image slots img1 to img24 are all ComposeImageButton views and, like the guidelines,
   * are listed in string order (img1, img10 to img19, img2, img20 and so on), so field order does
   * not match numeric order.
   */
  @NonNull
  public final ComposeImageButton img1;

  @NonNull
  public final ComposeImageButton img10;

  @NonNull
  public final ComposeImageButton img11;

  @NonNull
  public final ComposeImageButton img12;

  @NonNull
  public final ComposeImageButton img13;

  @NonNull
  public final ComposeImageButton img14;

  @NonNull
  public final ComposeImageButton img15;

  @NonNull
  public final ComposeImageButton img16;

  @NonNull
  public final ComposeImageButton img17;

  @NonNull
  public final ComposeImageButton img18;

  @NonNull
  public final ComposeImageButton img19;

  @NonNull
  public final ComposeImageButton img2;

  @NonNull
  public final ComposeImageButton img20;

  @NonNull
  public final ComposeImageButton img21;

  @NonNull
  public final ComposeImageButton img22;

  @NonNull
  public final ComposeImageButton img23;

  @NonNull
  public final ComposeImageButton img24;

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
   * A ConstraintLayout Group, which applies visibility and elevation changes to the views whose
   * IDs it references; the layout resource defines which views those are.
   */
  @NonNull
  public final Group imgGroup;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline vertical1;

  @NonNull
  public final Guideline vertical2;

  @NonNull
  public final Guideline vertical3;

  @NonNull
  public final Guideline vertical4;

  @NonNull
  public final Guideline vertical5;

  @NonNull
  public final Guideline vertical6;

  /**
   * Private so that bind is the only way to build a binding, which guarantees that each argument
   * was found in the tree and is non-null. Parameters follow the same string order as the fields,
   * so adding a view means inserting it at the matching position in the parameter list, the
   * assignments and the call in bind.
   */
  private Poster24PortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg,
      @NonNull ConstraintLayout cardLayout, @NonNull ImageView frameImage,
      @NonNull Guideline horizontal1, @NonNull Guideline horizontal10,
      @NonNull Guideline horizontal2, @NonNull Guideline horizontal3,
      @NonNull Guideline horizontal4, @NonNull Guideline horizontal5,
      @NonNull Guideline horizontal6, @NonNull Guideline horizontal7,
      @NonNull Guideline horizontal8, @NonNull Guideline horizontal9, @NonNull ComposeImageButton img1,
      @NonNull ComposeImageButton img10, @NonNull ComposeImageButton img11,
      @NonNull ComposeImageButton img12, @NonNull ComposeImageButton img13,
      @NonNull ComposeImageButton img14, @NonNull ComposeImageButton img15,
      @NonNull ComposeImageButton img16, @NonNull ComposeImageButton img17,
      @NonNull ComposeImageButton img18, @NonNull ComposeImageButton img19,
      @NonNull ComposeImageButton img2, @NonNull ComposeImageButton img20,
      @NonNull ComposeImageButton img21, @NonNull ComposeImageButton img22,
      @NonNull ComposeImageButton img23, @NonNull ComposeImageButton img24,
      @NonNull ComposeImageButton img3, @NonNull ComposeImageButton img4,
      @NonNull ComposeImageButton img5, @NonNull ComposeImageButton img6,
      @NonNull ComposeImageButton img7, @NonNull ComposeImageButton img8,
      @NonNull ComposeImageButton img9, @NonNull Group imgGroup, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline,
      @NonNull Guideline vertical1, @NonNull Guideline vertical2, @NonNull Guideline vertical3,
      @NonNull Guideline vertical4, @NonNull Guideline vertical5, @NonNull Guideline vertical6) {
    // Each parameter is stored as is, with no copying or wrapping, so changes made through these
    // fields act directly on the views inside the inflated hierarchy.
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cameraImg = cameraImg;
    this.cardLayout = cardLayout;
    this.frameImage = frameImage;
    this.horizontal1 = horizontal1;
    this.horizontal10 = horizontal10;
    this.horizontal2 = horizontal2;
    this.horizontal3 = horizontal3;
    this.horizontal4 = horizontal4;
    this.horizontal5 = horizontal5;
    this.horizontal6 = horizontal6;
    this.horizontal7 = horizontal7;
    this.horizontal8 = horizontal8;
    this.horizontal9 = horizontal9;
    this.img1 = img1;
    this.img10 = img10;
    this.img11 = img11;
    this.img12 = img12;
    this.img13 = img13;
    this.img14 = img14;
    this.img15 = img15;
    this.img16 = img16;
    this.img17 = img17;
    this.img18 = img18;
    this.img19 = img19;
    this.img2 = img2;
    this.img20 = img20;
    this.img21 = img21;
    this.img22 = img22;
    this.img23 = img23;
    this.img24 = img24;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.img9 = img9;
    this.imgGroup = imgGroup;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
    this.vertical1 = vertical1;
    this.vertical2 = vertical2;
    this.vertical3 = vertical3;
    this.vertical4 = vertical4;
    this.vertical5 = vertical5;
    this.vertical6 = vertical6;
  }

  /**
   * Meets the ViewBinding contract by returning the same ConstraintLayout that bind received,
   * typed narrowly so callers can use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attach. The inflated root
   * therefore gets no layout params from a parent, and the caller must add it to a container.
   */
  @NonNull
  public static Poster24PortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. parent may be null only when attachToParent is false,
   * because the attach step calls parent.addView.
   */
  @NonNull
  public static Poster24PortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params for the
    // root from the parent. It still returns the layout's own root view rather than the parent,
    // which bind needs because it casts that view to ConstraintLayout.
    View root = inflater.inflate(R.layout.poster_24_portrait, parent, false);
    // Attaching is done by hand after inflation, so the view passed to bind is the layout's root
    // whether or not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation are shared with callers that inflate the view themselves. A missing ID
    // raises the exception from bind here too, after the view may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Finds each required view by ID among the descendants of rootView, in a fixed order, and builds
   * the binding. rootView must be the layout's root ConstraintLayout; otherwise the final cast
   * throws ClassCastException once all lookups have succeeded.
   */
  @NonNull
  public static Poster24PortraitBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. It is assigned before each search so that, when a search
    // fails, it still names the view that was missing.
    int id;
    // Labeled block used as a single failure exit. Every failed lookup breaks out of it to the
    // shared error code below, while full success returns from inside, so the code after the block
    // runs only when a view is missing.
    missingId: {
      id = R.id.bottom_guideline;
      // ViewBindings.findChildViewById returns null when no view under rootView has this ID. The
      // return type is inferred from the local variable, so a view with the right ID but a
      // different class fails with ClassCastException at this assignment rather than with the
      // missing-view error.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.camera_img;
      ImageView cameraImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.frame_image;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.horizontal_1;
      Guideline horizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal1 == null) {
        break missingId;
      }

      id = R.id.horizontal_10;
      Guideline horizontal10 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal10 == null) {
        break missingId;
      }

      id = R.id.horizontal_2;
      Guideline horizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal2 == null) {
        break missingId;
      }

      id = R.id.horizontal_3;
      Guideline horizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal3 == null) {
        break missingId;
      }

      id = R.id.horizontal_4;
      Guideline horizontal4 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal4 == null) {
        break missingId;
      }

      id = R.id.horizontal_5;
      Guideline horizontal5 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal5 == null) {
        break missingId;
      }

      id = R.id.horizontal_6;
      Guideline horizontal6 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal6 == null) {
        break missingId;
      }

      id = R.id.horizontal_7;
      Guideline horizontal7 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal7 == null) {
        break missingId;
      }

      id = R.id.horizontal_8;
      Guideline horizontal8 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal8 == null) {
        break missingId;
      }

      id = R.id.horizontal_9;
      Guideline horizontal9 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal9 == null) {
        break missingId;
      }

      // Checks stop at the first absent view, so only one missing ID is ever reported. For
      // example, if img1 and img5 were both missing, id is left at R.id.img1 and the message names
      // img1 alone.
      id = R.id.img1;
      ComposeImageButton img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img10;
      ComposeImageButton img10 = ViewBindings.findChildViewById(rootView, id);
      if (img10 == null) {
        break missingId;
      }

      id = R.id.img11;
      ComposeImageButton img11 = ViewBindings.findChildViewById(rootView, id);
      if (img11 == null) {
        break missingId;
      }

      id = R.id.img12;
      ComposeImageButton img12 = ViewBindings.findChildViewById(rootView, id);
      if (img12 == null) {
        break missingId;
      }

      id = R.id.img13;
      ComposeImageButton img13 = ViewBindings.findChildViewById(rootView, id);
      if (img13 == null) {
        break missingId;
      }

      id = R.id.img14;
      ComposeImageButton img14 = ViewBindings.findChildViewById(rootView, id);
      if (img14 == null) {
        break missingId;
      }

      id = R.id.img15;
      ComposeImageButton img15 = ViewBindings.findChildViewById(rootView, id);
      if (img15 == null) {
        break missingId;
      }

      id = R.id.img16;
      ComposeImageButton img16 = ViewBindings.findChildViewById(rootView, id);
      if (img16 == null) {
        break missingId;
      }

      id = R.id.img17;
      ComposeImageButton img17 = ViewBindings.findChildViewById(rootView, id);
      if (img17 == null) {
        break missingId;
      }

      id = R.id.img18;
      ComposeImageButton img18 = ViewBindings.findChildViewById(rootView, id);
      if (img18 == null) {
        break missingId;
      }

      id = R.id.img19;
      ComposeImageButton img19 = ViewBindings.findChildViewById(rootView, id);
      if (img19 == null) {
        break missingId;
      }

      id = R.id.img2;
      ComposeImageButton img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img20;
      ComposeImageButton img20 = ViewBindings.findChildViewById(rootView, id);
      if (img20 == null) {
        break missingId;
      }

      id = R.id.img21;
      ComposeImageButton img21 = ViewBindings.findChildViewById(rootView, id);
      if (img21 == null) {
        break missingId;
      }

      id = R.id.img22;
      ComposeImageButton img22 = ViewBindings.findChildViewById(rootView, id);
      if (img22 == null) {
        break missingId;
      }

      id = R.id.img23;
      ComposeImageButton img23 = ViewBindings.findChildViewById(rootView, id);
      if (img23 == null) {
        break missingId;
      }

      id = R.id.img24;
      ComposeImageButton img24 = ViewBindings.findChildViewById(rootView, id);
      if (img24 == null) {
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

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.vertical_1;
      Guideline vertical1 = ViewBindings.findChildViewById(rootView, id);
      if (vertical1 == null) {
        break missingId;
      }

      id = R.id.vertical_2;
      Guideline vertical2 = ViewBindings.findChildViewById(rootView, id);
      if (vertical2 == null) {
        break missingId;
      }

      id = R.id.vertical_3;
      Guideline vertical3 = ViewBindings.findChildViewById(rootView, id);
      if (vertical3 == null) {
        break missingId;
      }

      id = R.id.vertical_4;
      Guideline vertical4 = ViewBindings.findChildViewById(rootView, id);
      if (vertical4 == null) {
        break missingId;
      }

      id = R.id.vertical_5;
      Guideline vertical5 = ViewBindings.findChildViewById(rootView, id);
      if (vertical5 == null) {
        break missingId;
      }

      // Last of the 48 lookups; passing this check means every required view exists, and only then
      // is the binding constructed.
      id = R.id.vertical_6;
      Guideline vertical6 = ViewBindings.findChildViewById(rootView, id);
      if (vertical6 == null) {
        break missingId;
      }

      // The cast is needed because bind accepts any View, while the field and getRoot are typed
      // ConstraintLayout.
      return new Poster24PortraitBinding((ConstraintLayout) rootView, bottomGuideline, cameraImg,
          cardLayout, frameImage, horizontal1, horizontal10, horizontal2, horizontal3, horizontal4,
          horizontal5, horizontal6, horizontal7, horizontal8, horizontal9, img1, img10, img11,
          img12, img13, img14, img15, img16, img17, img18, img19, img2, img20, img21, img22, img23,
          img24, img3, img4, img5, img6, img7, img8, img9, imgGroup, leftGuideline, rightGuideline,
          topGuideline, vertical1, vertical2, vertical3, vertical4, vertical5, vertical6);
    }
    // Converts the numeric ID left in id into its full resource name, in the package:type/entry
    // form, so the error message is readable. This line runs only after a break from the block
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    // All views are required, so a missing one is reported as a NullPointerException that carries
    // its name, instead of leaving a null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
