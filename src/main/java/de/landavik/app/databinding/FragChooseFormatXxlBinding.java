/*
 * Resolves the fourteen descendant views of the frag_choose_format_xxl layout, whose root is a
 * LinearLayout, and holds them in final fields. The fields come in greetcard and postcard pairs
 * (container layout, detail layout, image, progress bar, text and price text), plus a toolbar and
 * its title. inflate builds the tree and passes it to bind. bind resolves the ids in a fixed order
 * and returns a complete instance, or throws at the first id it cannot find.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class FragChooseFormatXxlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout greetcardLayout;

  @NonNull
  public final ImageView imgGreetcard;

  @NonNull
  public final ImageView imgPostcard;

  @NonNull
  public final ConstraintLayout layoutGreetcardDetail;

  @NonNull
  public final ConstraintLayout layoutPostcardDetail;

  @NonNull
  public final ConstraintLayout postcardLayout;

  /**
   * Both progress bars are plain references; nothing here sets their visibility or progress, so
   * they keep whatever the layout declares until a caller changes them.
   */
  @NonNull
  public final ProgressBar progressGreetcard;

  @NonNull
  public final ProgressBar progressPostcard;

  @NonNull
  public final TextView textGreetcard;

  @NonNull
  public final TextView textPostcard;

  /**
   * This is the androidx.appcompat Toolbar type, so code that requires a MaterialToolbar cannot
   * take this field directly.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Spelled Greetingcard, unlike the greetcard of its sibling fields, and the matching id
   * txt_price_greetingcard uses the same spelling.
   */
  @NonNull
  public final TextView txtPriceGreetingcard;

  @NonNull
  public final TextView txtPricePostcard;

  /**
   * Fourteen views plus the root arrive by position, and many share a type (five TextViews, four
   * ConstraintLayouts, two ImageViews, two ProgressBars), so two swapped arguments of the same
   * type would still compile.
   */
  private FragChooseFormatXxlBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout greetcardLayout, @NonNull ImageView imgGreetcard,
      @NonNull ImageView imgPostcard, @NonNull ConstraintLayout layoutGreetcardDetail,
      @NonNull ConstraintLayout layoutPostcardDetail, @NonNull ConstraintLayout postcardLayout,
      @NonNull ProgressBar progressGreetcard, @NonNull ProgressBar progressPostcard,
      @NonNull TextView textGreetcard, @NonNull TextView textPostcard, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView txtPriceGreetingcard,
      @NonNull TextView txtPricePostcard) {
    this.rootView = rootView;
    this.greetcardLayout = greetcardLayout;
    this.imgGreetcard = imgGreetcard;
    this.imgPostcard = imgPostcard;
    this.layoutGreetcardDetail = layoutGreetcardDetail;
    this.layoutPostcardDetail = layoutPostcardDetail;
    this.postcardLayout = postcardLayout;
    this.progressGreetcard = progressGreetcard;
    this.progressPostcard = progressPostcard;
    this.textGreetcard = textGreetcard;
    this.textPostcard = textPostcard;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtPriceGreetingcard = txtPriceGreetingcard;
    this.txtPricePostcard = txtPricePostcard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragChooseFormatXxlBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is created detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragChooseFormatXxlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the returned View is the LinearLayout root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.frag_choose_format_xxl, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragChooseFormatXxlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names; if both toolbar and img_postcard are
      // missing, img_postcard is reported because it is checked third and toolbar eleventh.
      id = R.id.greetcard_layout;
      ConstraintLayout greetcardLayout = ViewBindings.findChildViewById(rootView, id);
      if (greetcardLayout == null) {
        break missingId;
      }

      id = R.id.img_greetcard;
      ImageView imgGreetcard = ViewBindings.findChildViewById(rootView, id);
      if (imgGreetcard == null) {
        break missingId;
      }

      id = R.id.img_postcard;
      ImageView imgPostcard = ViewBindings.findChildViewById(rootView, id);
      if (imgPostcard == null) {
        break missingId;
      }

      id = R.id.layout_greetcard_detail;
      ConstraintLayout layoutGreetcardDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutGreetcardDetail == null) {
        break missingId;
      }

      id = R.id.layout_postcard_detail;
      ConstraintLayout layoutPostcardDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostcardDetail == null) {
        break missingId;
      }

      id = R.id.postcard_layout;
      ConstraintLayout postcardLayout = ViewBindings.findChildViewById(rootView, id);
      if (postcardLayout == null) {
        break missingId;
      }

      id = R.id.progress_greetcard;
      ProgressBar progressGreetcard = ViewBindings.findChildViewById(rootView, id);
      if (progressGreetcard == null) {
        break missingId;
      }

      id = R.id.progress_postcard;
      ProgressBar progressPostcard = ViewBindings.findChildViewById(rootView, id);
      if (progressPostcard == null) {
        break missingId;
      }

      id = R.id.text_greetcard;
      TextView textGreetcard = ViewBindings.findChildViewById(rootView, id);
      if (textGreetcard == null) {
        break missingId;
      }

      id = R.id.text_postcard;
      TextView textPostcard = ViewBindings.findChildViewById(rootView, id);
      if (textPostcard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_price_greetingcard;
      TextView txtPriceGreetingcard = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceGreetingcard == null) {
        break missingId;
      }

      id = R.id.txt_price_postcard;
      TextView txtPricePostcard = ViewBindings.findChildViewById(rootView, id);
      if (txtPricePostcard == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the LinearLayout cast requires the
      // layout's top view to have that type.
      return new FragChooseFormatXxlBinding((LinearLayout) rootView, greetcardLayout, imgGreetcard,
          imgPostcard, layoutGreetcardDetail, layoutPostcardDetail, postcardLayout,
          progressGreetcard, progressPostcard, textGreetcard, textPostcard, toolbar, toolbarTitle,
          txtPriceGreetingcard, txtPricePostcard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only the id that ended the block, so a single bind attempt reports at
    // most one missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
