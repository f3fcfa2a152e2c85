/*
 * Holds typed references to the views of the bottomsheet_designstore_filters layout so callers
 * need no id lookups of their own. Either inflate overload builds the view tree and hands its root
 * to bind, which looks up each required id below that root and calls the private constructor only
 * if all are found; a caller may also call bind on a tree it inflated itself. Seven options
 * (nophoto, onephoto, twophoto, threephoto, fourphoto, portrait, landscape) each have a
 * RelativeLayout, an ImageView, a Switch and a TextView. Beside them sit a Spinner, a cancel
 * ImageView and six further TextViews. All fields are final and set once, so a binding always
 * refers to one tree.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class BottomsheetDesignstoreFiltersBinding implements ViewBinding {
  /**
   * Root of the bound tree: the view that was passed to bind, cast to LinearLayout, and the value
   * getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one ImageView that belongs to no option row.
   */
  @NonNull
  public final ImageView icCancel;

  /**
   * The img, layout, switch and txt fields come in sets of four per option; making a new option's
   * views reachable through this class needs a field, a constructor parameter and a lookup in bind
   * for each of them.
   */
  @NonNull
  public final ImageView imgFourphoto;

  @NonNull
  public final ImageView imgLandscape;

  @NonNull
  public final ImageView imgNophoto;

  @NonNull
  public final ImageView imgOnephoto;

  @NonNull
  public final ImageView imgPortrait;

  @NonNull
  public final ImageView imgThreephoto;

  @NonNull
  public final ImageView imgTwophoto;

  @NonNull
  public final RelativeLayout layoutFourphoto;

  @NonNull
  public final RelativeLayout layoutLandscape;

  @NonNull
  public final RelativeLayout layoutNophoto;

  @NonNull
  public final RelativeLayout layoutOnephoto;

  @NonNull
  public final RelativeLayout layoutPortrait;

  @NonNull
  public final RelativeLayout layoutThreephoto;

  @NonNull
  public final RelativeLayout layoutTwophoto;

  /**
   * The only Spinner bound here; bind requires it like every other view.
   */
  @NonNull
  public final Spinner spinnerLanguages;

  @NonNull
  public final Switch switchFourphoto;

  @NonNull
  public final Switch switchLandscape;

  @NonNull
  public final Switch switchNophoto;

  @NonNull
  public final Switch switchOnephoto;

  @NonNull
  public final Switch switchPortrait;

  @NonNull
  public final Switch switchThreephoto;

  @NonNull
  public final Switch switchTwophoto;

  /**
   * Six TextViews belong to no option row: txtApplyFilter, txtFilterOptions, txtFormat,
   * txtLanguage, txtPhotos and txtRemoveFilters.
   */
  @NonNull
  public final TextView txtApplyFilter;

  @NonNull
  public final TextView txtFilterOptions;

  @NonNull
  public final TextView txtFormat;

  @NonNull
  public final TextView txtFourphoto;

  @NonNull
  public final TextView txtLandscape;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtNophoto;

  @NonNull
  public final TextView txtOnephoto;

  @NonNull
  public final TextView txtPhotos;

  @NonNull
  public final TextView txtPortrait;

  @NonNull
  public final TextView txtRemoveFilters;

  @NonNull
  public final TextView txtThreephoto;

  @NonNull
  public final TextView txtTwophoto;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The parameter order must match the argument order in bind's return statement, because
   * many parameters share a type and a swapped pair would still compile.
   */
  private BottomsheetDesignstoreFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icCancel, @NonNull ImageView imgFourphoto, @NonNull ImageView imgLandscape,
      @NonNull ImageView imgNophoto, @NonNull ImageView imgOnephoto, @NonNull ImageView imgPortrait,
      @NonNull ImageView imgThreephoto, @NonNull ImageView imgTwophoto,
      @NonNull RelativeLayout layoutFourphoto, @NonNull RelativeLayout layoutLandscape,
      @NonNull RelativeLayout layoutNophoto, @NonNull RelativeLayout layoutOnephoto,
      @NonNull RelativeLayout layoutPortrait, @NonNull RelativeLayout layoutThreephoto,
      @NonNull RelativeLayout layoutTwophoto, @NonNull Spinner spinnerLanguages,
      @NonNull Switch switchFourphoto, @NonNull Switch switchLandscape, @NonNull Switch switchNophoto,
      @NonNull Switch switchOnephoto, @NonNull Switch switchPortrait,
      @NonNull Switch switchThreephoto, @NonNull Switch switchTwophoto,
      @NonNull TextView txtApplyFilter, @NonNull TextView txtFilterOptions,
      @NonNull TextView txtFormat, @NonNull TextView txtFourphoto, @NonNull TextView txtLandscape,
      @NonNull TextView txtLanguage, @NonNull TextView txtNophoto, @NonNull TextView txtOnephoto,
      @NonNull TextView txtPhotos, @NonNull TextView txtPortrait,
      @NonNull TextView txtRemoveFilters, @NonNull TextView txtThreephoto,
      @NonNull TextView txtTwophoto) {
    this.rootView = rootView;
    this.icCancel = icCancel;
    this.imgFourphoto = imgFourphoto;
    this.imgLandscape = imgLandscape;
    this.imgNophoto = imgNophoto;
    this.imgOnephoto = imgOnephoto;
    this.imgPortrait = imgPortrait;
    this.imgThreephoto = imgThreephoto;
    this.imgTwophoto = imgTwophoto;
    this.layoutFourphoto = layoutFourphoto;
    this.layoutLandscape = layoutLandscape;
    this.layoutNophoto = layoutNophoto;
    this.layoutOnephoto = layoutOnephoto;
    this.layoutPortrait = layoutPortrait;
    this.layoutThreephoto = layoutThreephoto;
    this.layoutTwophoto = layoutTwophoto;
    this.spinnerLanguages = spinnerLanguages;
    this.switchFourphoto = switchFourphoto;
    this.switchLandscape = switchLandscape;
    this.switchNophoto = switchNophoto;
    this.switchOnephoto = switchOnephoto;
    this.switchPortrait = switchPortrait;
    this.switchThreephoto = switchThreephoto;
    this.switchTwophoto = switchTwophoto;
    this.txtApplyFilter = txtApplyFilter;
    this.txtFilterOptions = txtFilterOptions;
    this.txtFormat = txtFormat;
    this.txtFourphoto = txtFourphoto;
    this.txtLandscape = txtLandscape;
    this.txtLanguage = txtLanguage;
    this.txtNophoto = txtNophoto;
    this.txtOnephoto = txtOnephoto;
    this.txtPhotos = txtPhotos;
    this.txtPortrait = txtPortrait;
    this.txtRemoveFilters = txtRemoveFilters;
    this.txtThreephoto = txtThreephoto;
    this.txtTwophoto = txtTwophoto;
  }

  /**
   * Returns the view passed to bind, the top of the tree that holds every other bound view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static BottomsheetDesignstoreFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true needs a non-null parent, because addView is then called on it
   * directly.
   */
  @NonNull
  public static BottomsheetDesignstoreFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attachToRoot
    // is false so inflate returns the layout's own root rather than the parent, which is the view
    // bind has to cast and search.
    View root = inflater.inflate(R.layout.bottomsheet_designstore_filters, parent, false);
    // Attaching by hand after inflation attaches the view just as inflate would, while the
    // variable still holds the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // A view missing from the inflated tree surfaces here as the NullPointerException thrown by
    // bind.
    return bind(root);
  }

  /**
   * Builds a binding over a tree that already exists. rootView must be a LinearLayout, or the cast
   * in the return statement throws ClassCastException, and every id must be present below it, or a
   * NullPointerException names the first one missing.
   */
  @NonNull
  public static BottomsheetDesignstoreFiltersBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Labeled block: a break jumps past it to the throw with id still holding the id that failed,
    // while reaching the end returns the binding, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.ic_cancel;
      // findChildViewById searches rootView's descendants, so the root itself is never matched; a
      // view of the wrong class for its id fails with ClassCastException on this assignment rather
      // than with the missing-id message.
      ImageView icCancel = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first null, so if both img_fourphoto and
      // txt_format are absent the message names only img_fourphoto.
      if (icCancel == null) {
        break missingId;
      }

      id = R.id.img_fourphoto;
      ImageView imgFourphoto = ViewBindings.findChildViewById(rootView, id);
      if (imgFourphoto == null) {
        break missingId;
      }

      id = R.id.img_landscape;
      ImageView imgLandscape = ViewBindings.findChildViewById(rootView, id);
      if (imgLandscape == null) {
        break missingId;
      }

      id = R.id.img_nophoto;
      ImageView imgNophoto = ViewBindings.findChildViewById(rootView, id);
      if (imgNophoto == null) {
        break missingId;
      }

      id = R.id.img_onephoto;
      ImageView imgOnephoto = ViewBindings.findChildViewById(rootView, id);
      if (imgOnephoto == null) {
        break missingId;
      }

      id = R.id.img_portrait;
      ImageView imgPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imgPortrait == null) {
        break missingId;
      }

      id = R.id.img_threephoto;
      ImageView imgThreephoto = ViewBindings.findChildViewById(rootView, id);
      if (imgThreephoto == null) {
        break missingId;
      }

      id = R.id.img_twophoto;
      ImageView imgTwophoto = ViewBindings.findChildViewById(rootView, id);
      if (imgTwophoto == null) {
        break missingId;
      }

      id = R.id.layout_fourphoto;
      RelativeLayout layoutFourphoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourphoto == null) {
        break missingId;
      }

      id = R.id.layout_landscape;
      RelativeLayout layoutLandscape = ViewBindings.findChildViewById(rootView, id);
      if (layoutLandscape == null) {
        break missingId;
      }

      id = R.id.layout_nophoto;
      RelativeLayout layoutNophoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutNophoto == null) {
        break missingId;
      }

      id = R.id.layout_onephoto;
      RelativeLayout layoutOnephoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnephoto == null) {
        break missingId;
      }

      id = R.id.layout_portrait;
      RelativeLayout layoutPortrait = ViewBindings.findChildViewById(rootView, id);
      if (layoutPortrait == null) {
        break missingId;
      }

      id = R.id.layout_threephoto;
      RelativeLayout layoutThreephoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreephoto == null) {
        break missingId;
      }

      id = R.id.layout_twophoto;
      RelativeLayout layoutTwophoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwophoto == null) {
        break missingId;
      }

      id = R.id.spinner_languages;
      Spinner spinnerLanguages = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguages == null) {
        break missingId;
      }

      id = R.id.switch_fourphoto;
      Switch switchFourphoto = ViewBindings.findChildViewById(rootView, id);
      if (switchFourphoto == null) {
        break missingId;
      }

      id = R.id.switch_landscape;
      Switch switchLandscape = ViewBindings.findChildViewById(rootView, id);
      if (switchLandscape == null) {
        break missingId;
      }

      id = R.id.switch_nophoto;
      Switch switchNophoto = ViewBindings.findChildViewById(rootView, id);
      if (switchNophoto == null) {
        break missingId;
      }

      id = R.id.switch_onephoto;
      Switch switchOnephoto = ViewBindings.findChildViewById(rootView, id);
      if (switchOnephoto == null) {
        break missingId;
      }

      id = R.id.switch_portrait;
      Switch switchPortrait = ViewBindings.findChildViewById(rootView, id);
      if (switchPortrait == null) {
        break missingId;
      }

      id = R.id.switch_threephoto;
      Switch switchThreephoto = ViewBindings.findChildViewById(rootView, id);
      if (switchThreephoto == null) {
        break missingId;
      }

      id = R.id.switch_twophoto;
      Switch switchTwophoto = ViewBindings.findChildViewById(rootView, id);
      if (switchTwophoto == null) {
        break missingId;
      }

      id = R.id.txt_apply_filter;
      TextView txtApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtApplyFilter == null) {
        break missingId;
      }

      id = R.id.txt_filter_options;
      TextView txtFilterOptions = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterOptions == null) {
        break missingId;
      }

      id = R.id.txt_format;
      TextView txtFormat = ViewBindings.findChildViewById(rootView, id);
      if (txtFormat == null) {
        break missingId;
      }

      id = R.id.txt_fourphoto;
      TextView txtFourphoto = ViewBindings.findChildViewById(rootView, id);
      if (txtFourphoto == null) {
        break missingId;
      }

      id = R.id.txt_landscape;
      TextView txtLandscape = ViewBindings.findChildViewById(rootView, id);
      if (txtLandscape == null) {
        break missingId;
      }

      id = R.id.txt_language;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txt_nophoto;
      TextView txtNophoto = ViewBindings.findChildViewById(rootView, id);
      if (txtNophoto == null) {
        break missingId;
      }

      id = R.id.txt_onephoto;
      TextView txtOnephoto = ViewBindings.findChildViewById(rootView, id);
      if (txtOnephoto == null) {
        break missingId;
      }

      id = R.id.txt_photos;
      TextView txtPhotos = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotos == null) {
        break missingId;
      }

      id = R.id.txt_portrait;
      TextView txtPortrait = ViewBindings.findChildViewById(rootView, id);
      if (txtPortrait == null) {
        break missingId;
      }

      id = R.id.txt_remove_filters;
      TextView txtRemoveFilters = ViewBindings.findChildViewById(rootView, id);
      if (txtRemoveFilters == null) {
        break missingId;
      }

      id = R.id.txt_threephoto;
      TextView txtThreephoto = ViewBindings.findChildViewById(rootView, id);
      if (txtThreephoto == null) {
        break missingId;
      }

      id = R.id.txt_twophoto;
      TextView txtTwophoto = ViewBindings.findChildViewById(rootView, id);
      if (txtTwophoto == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded, so every constructor argument is non-null, as
      // the @NonNull fields require.
      return new BottomsheetDesignstoreFiltersBinding((LinearLayout) rootView, icCancel,
          imgFourphoto, imgLandscape, imgNophoto, imgOnephoto, imgPortrait, imgThreephoto,
          imgTwophoto, layoutFourphoto, layoutLandscape, layoutNophoto, layoutOnephoto,
          layoutPortrait, layoutThreephoto, layoutTwophoto, spinnerLanguages, switchFourphoto,
          switchLandscape, switchNophoto, switchOnephoto, switchPortrait, switchThreephoto,
          switchTwophoto, txtApplyFilter, txtFilterOptions, txtFormat, txtFourphoto, txtLandscape,
          txtLanguage, txtNophoto, txtOnephoto, txtPhotos, txtPortrait, txtRemoveFilters,
          txtThreephoto, txtTwophoto);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:type/entry, so the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block and a layout lacking any bound id fails
    // on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
