/*
 * Holds typed references to the views of the poster_24_landscape layout, so callers can reach them
 * without repeated ID lookups. Callers get an instance from inflate, which inflates the layout and
 * hands its root to bind, or they call bind directly on a root that is already inflated. bind
 * looks up each required child by resource ID and throws at the first one that is absent;
 * otherwise it passes all references to the private constructor in a single call. The resulting
 * object does not change: every field is final and assigned once, and getRoot returns the same
 * root view that bind received.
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
 * Implements ViewBinding so that generic code can ask for the root through getRoot. The
 * constructor is private, so bind is the only way to create an instance, and any instance that
 * exists has every field set.
 */
public final class Poster24LandscapeBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout. bind casts the
   * supplied view to this type, so a root of another class fails with ClassCastException before
   * any object is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared like the other edge guidelines, leftGuideline, rightGuideline and topGuideline, which
   * follow in alphabetical order further down. bind requires each of them and throws if any is
   * absent.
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
   * First of six horizontal guidelines, horizontal1 to horizontal6. Each is looked up separately,
   * and a single missing one aborts bind.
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

  /**
   * img1 to img24 are twenty-four ComposeImageButton fields declared in string order rather than
   * numeric order, so img10 to img19 sit between img1 and img2. Code that walks these buttons by
   * number must name them explicitly and must not rely on declaration order.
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
   * Bound like every other view here, so the layout must contain a view with this ID. It is a
   * ConstraintLayout Group, not a ComposeImageButton, even though its name starts the same way.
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
   * First of ten vertical guidelines. They follow the same string ordering as the buttons, so
   * vertical10 is declared between vertical1 and vertical2.
   */
  @NonNull
  public final Guideline vertical1;

  @NonNull
  public final Guideline vertical10;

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
   * Takes every reference positionally. Many parameters share a type, so swapping two
   * ComposeImageButton or Guideline arguments would still compile but bind the wrong view. The
   * parameter order must match the call at the end of bind.
   */
  private Poster24LandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull ImageView cameraImg,
      @NonNull ConstraintLayout cardLayout, @NonNull ImageView frameImage,
      @NonNull Guideline horizontal1, @NonNull Guideline horizontal2,
      @NonNull Guideline horizontal3, @NonNull Guideline horizontal4,
      @NonNull Guideline horizontal5, @NonNull Guideline horizontal6,
      @NonNull ComposeImageButton img1, @NonNull ComposeImageButton img10,
      @NonNull ComposeImageButton img11, @NonNull ComposeImageButton img12,
      @NonNull ComposeImageButton img13, @NonNull ComposeImageButton img14,
      @NonNull ComposeImageButton img15, @NonNull ComposeImageButton img16,
      @NonNull ComposeImageButton img17, @NonNull ComposeImageButton img18,
      @NonNull ComposeImageButton img19, @NonNull ComposeImageButton img2,
      @NonNull ComposeImageButton img20, @NonNull ComposeImageButton img21,
      @NonNull ComposeImageButton img22, @NonNull ComposeImageButton img23,
      @NonNull ComposeImageButton img24, @NonNull ComposeImageButton img3,
      @NonNull ComposeImageButton img4, @NonNull ComposeImageButton img5,
      @NonNull ComposeImageButton img6, @NonNull ComposeImageButton img7,
      @NonNull ComposeImageButton img8, @NonNull ComposeImageButton img9, @NonNull Group imgGroup,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull Guideline topGuideline, @NonNull Guideline vertical1, @NonNull Guideline vertical10,
      @NonNull Guideline vertical2, @NonNull Guideline vertical3, @NonNull Guideline vertical4,
      @NonNull Guideline vertical5, @NonNull Guideline vertical6, @NonNull Guideline vertical7,
      @NonNull Guideline vertical8, @NonNull Guideline vertical9) {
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
    this.vertical10 = vertical10;
    this.vertical2 = vertical2;
    this.vertical3 = vertical3;
    this.vertical4 = vertical4;
    this.vertical5 = vertical5;
    this.vertical6 = vertical6;
    this.vertical7 = vertical7;
    this.vertical8 = vertical8;
    this.vertical9 = vertical9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static Poster24LandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent.
    // The caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Poster24LandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent rather than the inflated root, and bind needs the root.
    // Passing the parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.poster_24_landscape, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds against the inflated root rather than the parent, so children of parent outside this
    // layout are never matched.
    return bind(root);
  }

  /**
   * Works on a view that is already inflated, for example one taken from a list item or an
   * include. The view must be a ConstraintLayout whose subtree holds every ID looked up below.
   */
  @NonNull
  public static Poster24LandscapeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed. The error message below is built from that ID.
    int id;
    // The labeled block acts as a single failure exit. Any null lookup breaks out to the throw,
    // and only a complete set of views reaches the return inside the block.
    missingId: {
      // Each step assigns id before searching, which keeps id in step with the view currently
      // being checked.
      id = R.id.bottom_guideline;
      // findChildViewById walks the children of rootView and searches within each of them, never
      // rootView itself. Its result type is inferred from this variable, so a view with this ID
      // but another class fails with ClassCastException rather than returning null.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant carries this ID. Breaking here skips all later lookups.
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

      // Lookups run in the same string order as the fields. When several views are absent, only
      // the first in this order is reported. For example, if img2 and img10 are both missing, the
      // error names img10, because its lookup runs before img2's.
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

      // The Group is found by ID like any other view. Which views it references is set by the
      // layout, not by this method.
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

      // The vertical guidelines are checked from here on, and vertical10 is checked right after
      // vertical1. A missing vertical10 is therefore reported before a missing vertical2.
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

      // Last lookup. Passing this check means that all required views were found.
      id = R.id.vertical_9;
      Guideline vertical9 = ViewBindings.findChildViewById(rootView, id);
      if (vertical9 == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The cast of rootView happens here, so the type
      // of the root is checked last, after every child was found.
      return new Poster24LandscapeBinding((ConstraintLayout) rootView, bottomGuideline, cameraImg,
          cardLayout, frameImage, horizontal1, horizontal2, horizontal3, horizontal4, horizontal5,
          horizontal6, img1, img10, img11, img12, img13, img14, img15, img16, img17, img18, img19,
          img2, img20, img21, img22, img23, img24, img3, img4, img5, img6, img7, img8, img9,
          imgGroup, leftGuideline, rightGuideline, topGuideline, vertical1, vertical10, vertical2,
          vertical3, vertical4, vertical5, vertical6, vertical7, vertical8, vertical9);
    }
    // getResourceName gives the full name in package:type/entry form. If the img7 lookup failed,
    // for example, the name ends in id/img7, which identifies the missing view precisely.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    // Callers that can tolerate a missing view must catch this exception themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
