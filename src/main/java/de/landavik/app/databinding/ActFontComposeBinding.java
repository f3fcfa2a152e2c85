/*
 * Holds typed references to every view that bind requires from the act_font_compose layout, so
 * callers can reach them without repeated id lookups. inflate builds the layout from a
 * LayoutInflater, optionally adds it to a parent, then hands the root to bind. bind finds each
 * child by id, wraps the two included layouts in their own binding classes, and passes everything
 * to the private constructor. If any required view is absent, bind throws a NullPointerException
 * naming that view's resource id instead of returning a partial binding. All fields are final and
 * set once, so a binding refers to the views found when it was built.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.ColorPickView;

public final class ActFontComposeBinding implements ViewBinding {
  /**
   * The inflated layout's root, exposed only through getRoot. bind casts it to ConstraintLayout,
   * so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarFont;

  @NonNull
  public final ConstraintLayout cardsLayout;

  @NonNull
  public final ColorPickView colorPickView;

  /**
   * Not the raw view but the binding that GreetcardInsideBinding.bind builds from the view found
   * under greetcard_layout, so its children are reached through this object.
   */
  @NonNull
  public final GreetcardInsideBinding greetcardLayout;

  @NonNull
  public final ImageView imgAccept;

  /**
   * Built like greetcardLayout: the view found under postcard_layout is passed to
   * PostcardBackBinding.bind.
   */
  @NonNull
  public final PostcardBackBinding postcardLayout;

  @NonNull
  public final RadioGroup radioGroupFonts;

  @NonNull
  public final RadioGroup radioGroupSizes;

  /**
   * The five font buttons and four size buttons are each looked up directly under the root by
   * their own id, independently of radioGroupFonts and radioGroupSizes.
   */
  @NonNull
  public final AppCompatRadioButton radiobuttonFont1;

  @NonNull
  public final AppCompatRadioButton radiobuttonFont2;

  @NonNull
  public final AppCompatRadioButton radiobuttonFont3;

  @NonNull
  public final AppCompatRadioButton radiobuttonFont4;

  @NonNull
  public final AppCompatRadioButton radiobuttonFont5;

  @NonNull
  public final AppCompatRadioButton radiobuttonSize1;

  @NonNull
  public final AppCompatRadioButton radiobuttonSize2;

  @NonNull
  public final AppCompatRadioButton radiobuttonSize3;

  @NonNull
  public final AppCompatRadioButton radiobuttonSize4;

  @NonNull
  public final MaterialToolbar tbFont;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here;
   * the constructor just stores each reference.
   */
  private ActFontComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarFont, @NonNull ConstraintLayout cardsLayout,
      @NonNull ColorPickView colorPickView, @NonNull GreetcardInsideBinding greetcardLayout,
      @NonNull ImageView imgAccept, @NonNull PostcardBackBinding postcardLayout,
      @NonNull RadioGroup radioGroupFonts, @NonNull RadioGroup radioGroupSizes,
      @NonNull AppCompatRadioButton radiobuttonFont1, @NonNull AppCompatRadioButton radiobuttonFont2,
      @NonNull AppCompatRadioButton radiobuttonFont3, @NonNull AppCompatRadioButton radiobuttonFont4,
      @NonNull AppCompatRadioButton radiobuttonFont5, @NonNull AppCompatRadioButton radiobuttonSize1,
      @NonNull AppCompatRadioButton radiobuttonSize2, @NonNull AppCompatRadioButton radiobuttonSize3,
      @NonNull AppCompatRadioButton radiobuttonSize4, @NonNull MaterialToolbar tbFont) {
    this.rootView = rootView;
    this.appBarFont = appBarFont;
    this.cardsLayout = cardsLayout;
    this.colorPickView = colorPickView;
    this.greetcardLayout = greetcardLayout;
    this.imgAccept = imgAccept;
    this.postcardLayout = postcardLayout;
    this.radioGroupFonts = radioGroupFonts;
    this.radioGroupSizes = radioGroupSizes;
    this.radiobuttonFont1 = radiobuttonFont1;
    this.radiobuttonFont2 = radiobuttonFont2;
    this.radiobuttonFont3 = radiobuttonFont3;
    this.radiobuttonFont4 = radiobuttonFont4;
    this.radiobuttonFont5 = radiobuttonFont5;
    this.radiobuttonSize1 = radiobuttonSize1;
    this.radiobuttonSize2 = radiobuttonSize2;
    this.radiobuttonSize3 = radiobuttonSize3;
    this.radiobuttonSize4 = radiobuttonSize4;
    this.tbFont = tbFont;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so no parent supplies layout params for the root.
   */
  @NonNull
  public static ActFontComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFontComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from the
    // parent while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.act_font_compose, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFontComposeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the view being
    // sought, and a binding is returned only after the last lookup. The lookups run in a fixed
    // order, so when several views are missing the first one in that order is reported.
    missingId: {
      id = R.id.appBarFont;
      AppBarLayout appBarFont = ViewBindings.findChildViewById(rootView, id);
      if (appBarFont == null) {
        break missingId;
      }

      id = R.id.cards_layout;
      ConstraintLayout cardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardsLayout == null) {
        break missingId;
      }

      id = R.id.colorPickView;
      ColorPickView colorPickView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickView == null) {
        break missingId;
      }

      id = R.id.greetcard_layout;
      View greetcardLayout = ViewBindings.findChildViewById(rootView, id);
      if (greetcardLayout == null) {
        break missingId;
      }
      // The included view is bound right after its own lookup and before the next id is tried.
      GreetcardInsideBinding binding_greetcardLayout = GreetcardInsideBinding.bind(greetcardLayout);

      id = R.id.img_accept;
      ImageView imgAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgAccept == null) {
        break missingId;
      }

      id = R.id.postcard_layout;
      View postcardLayout = ViewBindings.findChildViewById(rootView, id);
      if (postcardLayout == null) {
        break missingId;
      }
      PostcardBackBinding binding_postcardLayout = PostcardBackBinding.bind(postcardLayout);

      id = R.id.radio_group_fonts;
      RadioGroup radioGroupFonts = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFonts == null) {
        break missingId;
      }

      id = R.id.radio_group_sizes;
      RadioGroup radioGroupSizes = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSizes == null) {
        break missingId;
      }

      id = R.id.radiobutton_font_1;
      AppCompatRadioButton radiobuttonFont1 = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonFont1 == null) {
        break missingId;
      }

      id = R.id.radiobutton_font_2;
      AppCompatRadioButton radiobuttonFont2 = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonFont2 == null) {
        break missingId;
      }

      id = R.id.radiobutton_font_3;
      AppCompatRadioButton radiobuttonFont3 = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonFont3 == null) {
        break missingId;
      }

      id = R.id.radiobutton_font_4;
      AppCompatRadioButton radiobuttonFont4 = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonFont4 == null) {
        break missingId;
      }

      id = R.id.radiobutton_font_5;
      AppCompatRadioButton radiobuttonFont5 = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonFont5 == null) {
        break missingId;
      }

      id = R.id.radiobutton_size_1;
      AppCompatRadioButton radiobuttonSize1 = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonSize1 == null) {
        break missingId;
      }

      id = R.id.radiobutton_size_2;
      AppCompatRadioButton radiobuttonSize2 = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonSize2 == null) {
        break missingId;
      }

      id = R.id.radiobutton_size_3;
      AppCompatRadioButton radiobuttonSize3 = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonSize3 == null) {
        break missingId;
      }

      id = R.id.radiobutton_size_4;
      AppCompatRadioButton radiobuttonSize4 = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonSize4 == null) {
        break missingId;
      }

      id = R.id.tbFont;
      MaterialToolbar tbFont = ViewBindings.findChildViewById(rootView, id);
      if (tbFont == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ActFontComposeBinding((ConstraintLayout) rootView, appBarFont, cardsLayout,
          colorPickView, binding_greetcardLayout, imgAccept, binding_postcardLayout, radioGroupFonts,
          radioGroupSizes, radiobuttonFont1, radiobuttonFont2, radiobuttonFont3, radiobuttonFont4,
          radiobuttonFont5, radiobuttonSize1, radiobuttonSize2, radiobuttonSize3, radiobuttonSize4,
          tbFont);
    }
    // Turns the numeric id into its full resource name, such as "de.landavik.app:id/tbFont", so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning keeps every @NonNull field of the binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
