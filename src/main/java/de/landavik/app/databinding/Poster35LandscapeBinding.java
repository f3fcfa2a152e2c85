/*
 * Binds the views of the poster_35_landscape layout to typed fields. inflate loads the layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each expected child by
 * resource id and passes them all to the private constructor. bind either returns a fully
 * populated instance or throws, so every public field of a returned object is non-null. The fields
 * hold two images, a nested card layout, thirty-five ComposeImageButton slots, a Group and
 * twenty-four Guidelines, all final once set.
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
 * Final with a private constructor, so instances come only from bind, either called directly or
 * reached through inflate; getRoot fulfils the ViewBinding contract by exposing the root layout.
 */
public final class Poster35LandscapeBinding implements ViewBinding {
  /**
   * The same View object bind received, cast to ConstraintLayout; it is private and read only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of four edge guidelines (bottom, left, right, top) found by id in bind; a Guideline is an
   * invisible ConstraintLayout helper that other views are constrained to, so it holds position
   * but draws nothing.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView cameraImg;

  /**
   * A second ConstraintLayout looked up under the root by R.id.cardLayout; it shares a type with
   * rootView but comes from its own lookup, so the two fields are filled independently.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView frameImage;

  /**
   * First of eight horizontal guidelines, horizontal1 through horizontal8, each taken from the id
   * horizontal_N with the same number.
   */
  @NonNull
  public final Guideline horizontal1;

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

  /**
   * First of thirty-five ComposeImageButton fields, img1 to img35, each from the id imgN with the
   * same number. Fields, parameters and lookups follow string order of the names, so img10 to
   * img19 sit between img1 and img2.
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
   * A ConstraintLayout Group found by R.id.img_group; a Group applies its visibility to the views
   * it references by id, and those views stay where they are in the hierarchy.
   */
  @NonNull
  public final Group imgGroup;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * First of twelve vertical guidelines, vertical1 to vertical12, taken from ids vertical_1 to
   * vertical_12; in string order vertical10 to vertical12 come right after vertical1.
   */
  @NonNull
  public final Guideline vertical1;

  @NonNull
  public final Guideline vertical10;

  @NonNull
  public final Guideline vertical11;

  @NonNull
  public final Guideline vertical12;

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

  @NonNull
  public final Guideline vertical9;

  /**
   * Reached only from bind, after every lookup has returned a non-null view. Parameters follow
   * field declaration order, and many neighbours share a type: eleven Guidelines run in a row at
   * the end, and thirty-five ComposeImageButtons in the middle. A swapped pair would still compile
   * and would silently bind the wrong view. Adding or removing a view means changing the field,
   * this parameter list, the assignments, the lookup in bind and the final constructor call
   * together.
   */
  private Poster35LandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg,
      @NonNull ConstraintLayout cardLayout, @NonNull ImageView frameImage,
      @NonNull Guideline horizontal1, @NonNull Guideline horizontal2,
      @NonNull Guideline horizontal3, @NonNull Guideline horizontal4,
      @NonNull Guideline horizontal5, @NonNull Guideline horizontal6,
      @NonNull Guideline horizontal7, @NonNull Guideline horizontal8,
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
      @NonNull Guideline topGuideline, @NonNull Guideline vertical1,
      @NonNull Guideline vertical10, @NonNull Guideline vertical11,
      @NonNull Guideline vertical12, @NonNull Guideline vertical2, @NonNull Guideline vertical3,
      @NonNull Guideline vertical4, @NonNull Guideline vertical5, @NonNull Guideline vertical6,
      @NonNull Guideline vertical7, @NonNull Guideline vertical8, @NonNull Guideline vertical9) {
    // Plain assignments with no checks of their own; the non-null guarantee comes from bind having
    // already stopped at any null lookup.
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cameraImg = cameraImg;
    this.cardLayout = cardLayout;
    this.frameImage = frameImage;
    this.horizontal1 = horizontal1;
    this.horizontal2 = horizontal2;
    this.horizontal3 = horizontal3;
    this.horizontal4 = horizontal4;
    this.horizontal5 = horizontal5;
    this.horizontal6 = horizontal6;
    this.horizontal7 = horizontal7;
    this.horizontal8 = horizontal8;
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
    this.vertical10 = vertical10;
    this.vertical11 = vertical11;
    this.vertical12 = vertical12;
    this.vertical2 = vertical2;
    this.vertical3 = vertical3;
    this.vertical4 = vertical4;
    this.vertical5 = vertical5;
    this.vertical6 = vertical6;
    this.vertical7 = vertical7;
    this.vertical8 = vertical8;
    this.vertical9 = vertical9;
  }

  /**
   * Returns the stored root; the covariant ConstraintLayout return type lets callers use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment. The root comes back detached, and with no parent
   * to generate them from, its top-level layout_ attributes produce no layout params until it is
   * added somewhere.
   */
  @NonNull
  public static Poster35LandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws NullPointerException.
   */
  @NonNull
  public static Poster35LandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params of the parent's type for the
    // root, while the false flag keeps it from attaching. With true, inflate would return the
    // parent instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.poster_35_landscape, parent, false);
    // Attaching happens here, after inflation, so root still refers to the layout's own top view
    // when it reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup failures surface here as bind's exception; when attachToParent was true, the root has
    // already been added to the parent by then.
    return bind(root);
  }

  /**
   * Fills all sixty-three public fields from the children of rootView, or throws naming the first
   * id it could not find. The lookups are sequential, so the cost grows with the number of bound
   * views, and no partly filled binding is ever returned.
   */
  @NonNull
  public static Poster35LandscapeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Labeled block: every break jumps past the return to the code after the block. At that point
    // id still holds the id of the lookup that failed, because each assignment to id happens just
    // before its own search.
    missingId: {
      // Lookups run in the same string order as the fields and stop at the first null. For
      // example, if both bottom_guideline and vertical_9 are missing, only bottom_guideline is
      // reported, because it is checked first and the block ends there.
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.camera_img;
      ImageView cameraImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this id is cardLayout in camel case; the field name
      // matches it directly.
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

      // The thirty-five button lookups are checked in name order: img1, then img10 to img19, then
      // img2, and so on. If img2 and img15 are both absent, the search reaches img15 first, so the
      // error names img15.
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

      // Only the Group view itself is required here. The ids it references are not checked by this
      // method.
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

      // The vertical lookups run vertical_1, vertical_10, vertical_11, vertical_12, then
      // vertical_2 to vertical_9, matching the constructor's parameter order for these Guidelines.
      id = R.id.vertical_1;
      Guideline vertical1 = ViewBindings.findChildViewById(rootView, id);
      if (vertical1 == null) {
        break missingId;
      }

      id = R.id.vertical_10;
      Guideline vertical10 = ViewBindings.findChildViewById(rootView, id);
      if (vertical10 == null) {
        break missingId;
      }

      id = R.id.vertical_11;
      Guideline vertical11 = ViewBindings.findChildViewById(rootView, id);
      if (vertical11 == null) {
        break missingId;
      }

      id = R.id.vertical_12;
      Guideline vertical12 = ViewBindings.findChildViewById(rootView, id);
      if (vertical12 == null) {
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

      id = R.id.vertical_9;
      Guideline vertical9 = ViewBindings.findChildViewById(rootView, id);
      if (vertical9 == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout and throws ClassCastException otherwise,
      // even when all children were found. The arguments must line up one to one with the
      // constructor's sixty-four parameters.
      return new Poster35LandscapeBinding((ConstraintLayout) rootView, bottomGuideline, cameraImg,
          cardLayout, frameImage, horizontal1, horizontal2, horizontal3, horizontal4, horizontal5,
          horizontal6, horizontal7, horizontal8, img1, img10, img11, img12, img13, img14, img15,
          img16, img17, img18, img19, img2, img20, img21, img22, img23, img24, img25, img26, img27,
          img28, img29, img3, img30, img31, img32, img33, img34, img35, img4, img5, img6, img7,
          img8, img9, imgGroup, leftGuideline, rightGuideline, topGuideline, vertical1, vertical10,
          vertical11, vertical12, vertical2, vertical3, vertical4, vertical5, vertical6, vertical7,
          vertical8, vertical9);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing img7 is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that name. Because the search stops at the first
    // miss, the exception names one id even when several are absent, and fixing that one may
    // reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
