/*
 * Holds typed references to the views of the poster_35_portrait layout, so callers reach them as
 * fields instead of looking each one up by id. Both inflate overloads build the view tree from
 * that layout and pass its root to bind, which can also be called directly on a root that is
 * already inflated. bind looks up each required child by id in a fixed order. Only when all are
 * found does it call the private constructor, which stores each reference in a final field. The
 * first lookup that fails stops the sequence and ends in a NullPointerException that names that
 * id.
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
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class Poster35PortraitBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and read through getRoot. Its type is
   * ConstraintLayout because bind casts the given root to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of 24 Guideline fields: bottom, left, right and top, plus horizontal1 to horizontal12
   * and vertical1 to vertical8. Each is a separate required lookup in bind.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView cameraImg;

  /**
   * A ConstraintLayout found among the root's descendants, distinct from rootView, so a caller
   * holds two separate ConstraintLayout references.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final Guideline horizontal1;

  @NonNull
  public final Guideline horizontal10;

  @NonNull
  public final Guideline horizontal11;

  @NonNull
  public final Guideline horizontal12;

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
   * First of 35 ComposeImageButton fields, img1 to img35. They are declared in lexical name order,
   * so img10 to img19 come before img2, and bind checks them in the same order.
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
  public final ComposeImageButton img25;

  @NonNull
  public final ComposeImageButton img26;

  @NonNull
  public final ComposeImageButton img27;

  @NonNull
  public final ComposeImageButton img28;

  @NonNull
  public final ComposeImageButton img29;

  @NonNull
  public final ComposeImageButton img3;

  @NonNull
  public final ComposeImageButton img30;

  @NonNull
  public final ComposeImageButton img31;

  @NonNull
  public final ComposeImageButton img32;

  @NonNull
  public final ComposeImageButton img33;

  @NonNull
  public final ComposeImageButton img34;

  @NonNull
  public final ComposeImageButton img35;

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
   * A ConstraintLayout Group, which applies visibility changes to the views it references. Binding
   * fails if it is absent, just as it does for any missing button.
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

  @NonNull
  public final Guideline vertical7;

  @NonNull
  public final Guideline vertical8;

  /**
   * Takes every view that bind has already resolved, in field declaration order. Argument
   * positions must match the call at the end of bind, so a new field needs a parameter here, an
   * assignment below and an argument in that call. There is no null check here because bind only
   * reaches this call with non-null views.
   */
  private Poster35PortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg,
      @NonNull ConstraintLayout cardLayout, @NonNull ImageView frameImage,
      @NonNull Guideline horizontal1, @NonNull Guideline horizontal10, @NonNull Guideline horizontal11,
      @NonNull Guideline horizontal12, @NonNull Guideline horizontal2, @NonNull Guideline horizontal3,
      @NonNull Guideline horizontal4, @NonNull Guideline horizontal5, @NonNull Guideline horizontal6,
      @NonNull Guideline horizontal7, @NonNull Guideline horizontal8, @NonNull Guideline horizontal9,
      @NonNull ComposeImageButton img1, @NonNull ComposeImageButton img10,
      @NonNull ComposeImageButton img11, @NonNull ComposeImageButton img12,
      @NonNull ComposeImageButton img13, @NonNull ComposeImageButton img14,
      @NonNull ComposeImageButton img15, @NonNull ComposeImageButton img16,
      @NonNull ComposeImageButton img17, @NonNull ComposeImageButton img18,
      @NonNull ComposeImageButton img19, @NonNull ComposeImageButton img2,
      @NonNull ComposeImageButton img20, @NonNull ComposeImageButton img21,
      @NonNull ComposeImageButton img22, @NonNull ComposeImageButton img23,
      @NonNull ComposeImageButton img24, @NonNull ComposeImageButton img25,
      @NonNull ComposeImageButton img26, @NonNull ComposeImageButton img27,
      @NonNull ComposeImageButton img28, @NonNull ComposeImageButton img29,
      @NonNull ComposeImageButton img3, @NonNull ComposeImageButton img30,
      @NonNull ComposeImageButton img31, @NonNull ComposeImageButton img32,
      @NonNull ComposeImageButton img33, @NonNull ComposeImageButton img34,
      @NonNull ComposeImageButton img35, @NonNull ComposeImageButton img4,
      @NonNull ComposeImageButton img5, @NonNull ComposeImageButton img6,
      @NonNull ComposeImageButton img7, @NonNull ComposeImageButton img8,
      @NonNull ComposeImageButton img9, @NonNull Group imgGroup,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull Guideline topGuideline, @NonNull Guideline vertical1, @NonNull Guideline vertical2,
      @NonNull Guideline vertical3, @NonNull Guideline vertical4, @NonNull Guideline vertical5,
      @NonNull Guideline vertical6, @NonNull Guideline vertical7, @NonNull Guideline vertical8) {
    // Each argument becomes the matching final field, so the binding's references are fixed for
    // its whole life.
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cameraImg = cameraImg;
    this.cardLayout = cardLayout;
    this.frameImage = frameImage;
    this.horizontal1 = horizontal1;
    this.horizontal10 = horizontal10;
    this.horizontal11 = horizontal11;
    this.horizontal12 = horizontal12;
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
    this.img25 = img25;
    this.img26 = img26;
    this.img27 = img27;
    this.img28 = img28;
    this.img29 = img29;
    this.img3 = img3;
    this.img30 = img30;
    this.img31 = img31;
    this.img32 = img32;
    this.img33 = img33;
    this.img34 = img34;
    this.img35 = img35;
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
    this.vertical7 = vertical7;
    this.vertical8 = vertical8;
  }

  /**
   * Returns the rootView stored at construction. The ConstraintLayout return type narrows the View
   * declared by ViewBinding, so callers get layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. With no parent, LayoutInflater does not apply the width and height
   * from the layout's root element, so the caller supplies layout parameters when it adds the view
   * somewhere.
   */
  @NonNull
  public static Poster35PortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with attachToParent false means the addView branch never runs, so no parent is
    // needed.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it to build the root's layout parameters from the
   * XML, even though inflation itself never attaches. Passing attachToParent true requires a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static Poster35PortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent. With
    // true it would return parent, and bind would search and cast the wrong tree.
    View root = inflater.inflate(R.layout.poster_35_portrait, parent, false);
    // Attaching happens only on request. With false, root stays detached even when parent is
    // non-null, and the caller must add it.
    if (attachToParent) {
      // addView places root after parent's existing children and keeps the layout parameters set
      // during inflation.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere. The root must contain every required id among its
   * descendants and must itself be a ConstraintLayout; otherwise the cast in the final return
   * throws ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  public static Poster35PortraitBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block serves as a single exit for failures. Each failed lookup breaks out, which
    // skips the return, and control lands at the resource-name lookup with id still holding the
    // failing resource id.
    missingId: {
      // id is assigned before each lookup, so it always names the view being searched when a break
      // happens. For example, if both img2 and img10 are absent, img10 is checked first and its
      // name is the one reported.
      id = R.id.bottom_guideline;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null when no descendant has the id, or when rootView is not a
      // ViewGroup.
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

      id = R.id.horizontal_11;
      Guideline horizontal11 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal11 == null) {
        break missingId;
      }

      id = R.id.horizontal_12;
      Guideline horizontal12 = ViewBindings.findChildViewById(rootView, id);
      if (horizontal12 == null) {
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

      // Buttons are checked in lexical order (img1, img10 to img19, img2, img20 to img29, img3,
      // and so on), not numeric order. For example, an error naming img3 means img1, img10 to
      // img19, img2 and img20 to img29 were all found.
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

      id = R.id.img25;
      ComposeImageButton img25 = ViewBindings.findChildViewById(rootView, id);
      if (img25 == null) {
        break missingId;
      }

      id = R.id.img26;
      ComposeImageButton img26 = ViewBindings.findChildViewById(rootView, id);
      if (img26 == null) {
        break missingId;
      }

      id = R.id.img27;
      ComposeImageButton img27 = ViewBindings.findChildViewById(rootView, id);
      if (img27 == null) {
        break missingId;
      }

      id = R.id.img28;
      ComposeImageButton img28 = ViewBindings.findChildViewById(rootView, id);
      if (img28 == null) {
        break missingId;
      }

      id = R.id.img29;
      ComposeImageButton img29 = ViewBindings.findChildViewById(rootView, id);
      if (img29 == null) {
        break missingId;
      }

      id = R.id.img3;
      ComposeImageButton img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img30;
      ComposeImageButton img30 = ViewBindings.findChildViewById(rootView, id);
      if (img30 == null) {
        break missingId;
      }

      id = R.id.img31;
      ComposeImageButton img31 = ViewBindings.findChildViewById(rootView, id);
      if (img31 == null) {
        break missingId;
      }

      id = R.id.img32;
      ComposeImageButton img32 = ViewBindings.findChildViewById(rootView, id);
      if (img32 == null) {
        break missingId;
      }

      id = R.id.img33;
      ComposeImageButton img33 = ViewBindings.findChildViewById(rootView, id);
      if (img33 == null) {
        break missingId;
      }

      id = R.id.img34;
      ComposeImageButton img34 = ViewBindings.findChildViewById(rootView, id);
      if (img34 == null) {
        break missingId;
      }

      id = R.id.img35;
      ComposeImageButton img35 = ViewBindings.findChildViewById(rootView, id);
      if (img35 == null) {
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

      // The group is checked only after all 35 buttons have been found, so a missing group is
      // reported only when every button exists.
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

      // Vertical guidelines are checked last. An error naming vertical_1 means every earlier view,
      // up to top_guideline, was found.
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

      id = R.id.vertical_6;
      Guideline vertical6 = ViewBindings.findChildViewById(rootView, id);
      if (vertical6 == null) {
        break missingId;
      }

      id = R.id.vertical_7;
      Guideline vertical7 = ViewBindings.findChildViewById(rootView, id);
      if (vertical7 == null) {
        break missingId;
      }

      id = R.id.vertical_8;
      Guideline vertical8 = ViewBindings.findChildViewById(rootView, id);
      if (vertical8 == null) {
        break missingId;
      }

      // This point is reached only when every lookup returned a view, so each constructor argument
      // satisfies its @NonNull mark. The cast is the only type check made on rootView itself.
      return new Poster35PortraitBinding((ConstraintLayout) rootView, bottomGuideline, cameraImg,
          cardLayout, frameImage, horizontal1, horizontal10, horizontal11, horizontal12,
          horizontal2, horizontal3, horizontal4, horizontal5, horizontal6, horizontal7, horizontal8,
          horizontal9, img1, img10, img11, img12, img13, img14, img15, img16, img17, img18, img19,
          img2, img20, img21, img22, img23, img24, img25, img26, img27, img28, img29, img3, img30,
          img31, img32, img33, img34, img35, img4, img5, img6, img7, img8, img9, imgGroup,
          leftGuideline, rightGuideline, topGuideline, vertical1, vertical2, vertical3, vertical4,
          vertical5, vertical6, vertical7, vertical8);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message shows the layout id rather than a number. For example, a missing camera_img yields a
    // name ending in id/camera_img.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads never
    // receive a partly filled binding. The exception is unchecked, and nothing in this class
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
