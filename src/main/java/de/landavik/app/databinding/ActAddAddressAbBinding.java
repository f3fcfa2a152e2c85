/*
 * Holds typed references to the views of the add-address layout so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an already inflated root to bind directly. bind looks up each
 * child by resource ID in a fixed order and stops at the first one absent, throwing with that
 * view's resource name, so any binding it returns has every field set. The root CoordinatorLayout
 * is stored twice, privately for getRoot and publicly as rootView, and both fields point at the
 * same object.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.landavik.app.R;
import de.landavik.app.features.addressbook.ui.RoundedButton;
import de.landavik.app.widgets.ui.GradientTextView;

/**
 * Every view field is final and assigned once in the private constructor, so a binding cannot be
 * pointed at other views after bind returns; after a fresh inflation a new instance is needed.
 */
public final class ActAddAddressAbBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * the constructor fills from a separate parameter that bind passes as the same root object.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final AppBarLayout appBarAddAddress;

  @NonNull
  public final RoundedButton btnAddAddress;

  @NonNull
  public final MaterialCardView cardAddRelationshipAddAddress;

  @NonNull
  public final ConstraintLayout constAddRelationshipAddAddress;

  @NonNull
  public final TextInputEditText edTxtBirthdayAddAddress;

  @NonNull
  public final TextInputEditText edTxtCityAddAddress;

  @NonNull
  public final TextInputEditText edTxtCompanyAddAddress;

  @NonNull
  public final TextInputEditText edTxtCountryAddAddress;

  @NonNull
  public final TextInputEditText edTxtEmailAddAddress;

  @NonNull
  public final TextInputEditText edTxtExtraAddAddress;

  @NonNull
  public final TextInputEditText edTxtNameAddAddress;

  @NonNull
  public final TextInputEditText edTxtOptionalStateAddAddress;

  @NonNull
  public final TextInputEditText edTxtPhoneAddAddress;

  /**
   * Unlike the other edTxt fields this one is an AutoCompleteTextView rather than a
   * TextInputEditText, so code that handles all edTxt fields as TextInputEditText must treat it
   * separately; it still offers getText because AutoCompleteTextView extends EditText.
   */
  @NonNull
  public final AutoCompleteTextView edTxtStateAddAddress;

  @NonNull
  public final TextInputEditText edTxtStreetAddAddress;

  @NonNull
  public final TextInputEditText edTxtZipAddAddress;

  @NonNull
  public final ImageView imgAddRelationshipAddAddress;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Same object as rootView_, so reading this field is equivalent to calling getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar tbAddAddress;

  @NonNull
  public final TextInputLayout textInputBirthdayAddAddress;

  @NonNull
  public final TextInputLayout textInputCityAddAddress;

  @NonNull
  public final TextInputLayout textInputCompanyAddAddress;

  @NonNull
  public final TextInputLayout textInputCountryAddAddress;

  @NonNull
  public final TextInputLayout textInputEmailAddAddress;

  @NonNull
  public final TextInputLayout textInputExtraAddAddress;

  @NonNull
  public final TextInputLayout textInputNameAddAddress;

  @NonNull
  public final TextInputLayout textInputOptionalStateAddAddress;

  @NonNull
  public final TextInputLayout textInputPhoneAddAddress;

  @NonNull
  public final TextInputLayout textInputStateAddAddress;

  @NonNull
  public final TextInputLayout textInputStreetAddAddress;

  @NonNull
  public final TextInputLayout textInputZipAddAddress;

  @NonNull
  public final GradientTextView txtAddRelationshipAddAddress;

  @NonNull
  public final GradientTextView txtEnterAddressManually;

  @NonNull
  public final TextView txtMandatoryFieldAddAddress;

  /**
   * Private so instances come only from bind, which has already checked each view against null.
   * The parameter order must match the call in bind exactly: many neighbours share a type, so
   * swapping two TextInputEditText or TextInputLayout arguments would still compile yet wire the
   * wrong view to a field.
   */
  private ActAddAddressAbBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarAddAddress, @NonNull RoundedButton btnAddAddress,
      @NonNull MaterialCardView cardAddRelationshipAddAddress,
      @NonNull ConstraintLayout constAddRelationshipAddAddress,
      @NonNull TextInputEditText edTxtBirthdayAddAddress,
      @NonNull TextInputEditText edTxtCityAddAddress,
      @NonNull TextInputEditText edTxtCompanyAddAddress,
      @NonNull TextInputEditText edTxtCountryAddAddress,
      @NonNull TextInputEditText edTxtEmailAddAddress,
      @NonNull TextInputEditText edTxtExtraAddAddress, @NonNull TextInputEditText edTxtNameAddAddress,
      @NonNull TextInputEditText edTxtOptionalStateAddAddress,
      @NonNull TextInputEditText edTxtPhoneAddAddress,
      @NonNull AutoCompleteTextView edTxtStateAddAddress,
      @NonNull TextInputEditText edTxtStreetAddAddress,
      @NonNull TextInputEditText edTxtZipAddAddress,
      @NonNull ImageView imgAddRelationshipAddAddress, @NonNull NestedScrollView nestedScrollView,
      @NonNull CoordinatorLayout rootView2, @NonNull MaterialToolbar tbAddAddress,
      @NonNull TextInputLayout textInputBirthdayAddAddress,
      @NonNull TextInputLayout textInputCityAddAddress,
      @NonNull TextInputLayout textInputCompanyAddAddress,
      @NonNull TextInputLayout textInputCountryAddAddress,
      @NonNull TextInputLayout textInputEmailAddAddress,
      @NonNull TextInputLayout textInputExtraAddAddress,
      @NonNull TextInputLayout textInputNameAddAddress,
      @NonNull TextInputLayout textInputOptionalStateAddAddress,
      @NonNull TextInputLayout textInputPhoneAddAddress,
      @NonNull TextInputLayout textInputStateAddAddress,
      @NonNull TextInputLayout textInputStreetAddAddress,
      @NonNull TextInputLayout textInputZipAddAddress,
      @NonNull GradientTextView txtAddRelationshipAddAddress,
      @NonNull GradientTextView txtEnterAddressManually,
      @NonNull TextView txtMandatoryFieldAddAddress) {
    this.rootView_ = rootView;
    this.appBarAddAddress = appBarAddAddress;
    this.btnAddAddress = btnAddAddress;
    this.cardAddRelationshipAddAddress = cardAddRelationshipAddAddress;
    this.constAddRelationshipAddAddress = constAddRelationshipAddAddress;
    this.edTxtBirthdayAddAddress = edTxtBirthdayAddAddress;
    this.edTxtCityAddAddress = edTxtCityAddAddress;
    this.edTxtCompanyAddAddress = edTxtCompanyAddAddress;
    this.edTxtCountryAddAddress = edTxtCountryAddAddress;
    this.edTxtEmailAddAddress = edTxtEmailAddAddress;
    this.edTxtExtraAddAddress = edTxtExtraAddAddress;
    this.edTxtNameAddAddress = edTxtNameAddAddress;
    this.edTxtOptionalStateAddAddress = edTxtOptionalStateAddAddress;
    this.edTxtPhoneAddAddress = edTxtPhoneAddAddress;
    this.edTxtStateAddAddress = edTxtStateAddAddress;
    this.edTxtStreetAddAddress = edTxtStreetAddAddress;
    this.edTxtZipAddAddress = edTxtZipAddAddress;
    this.imgAddRelationshipAddAddress = imgAddRelationshipAddAddress;
    this.nestedScrollView = nestedScrollView;
    // rootView2 is the same object as the rootView parameter, so this field and rootView_ alias
    // one view.
    this.rootView = rootView2;
    this.tbAddAddress = tbAddAddress;
    this.textInputBirthdayAddAddress = textInputBirthdayAddAddress;
    this.textInputCityAddAddress = textInputCityAddAddress;
    this.textInputCompanyAddAddress = textInputCompanyAddAddress;
    this.textInputCountryAddAddress = textInputCountryAddAddress;
    this.textInputEmailAddAddress = textInputEmailAddAddress;
    this.textInputExtraAddAddress = textInputExtraAddAddress;
    this.textInputNameAddAddress = textInputNameAddAddress;
    this.textInputOptionalStateAddAddress = textInputOptionalStateAddAddress;
    this.textInputPhoneAddAddress = textInputPhoneAddAddress;
    this.textInputStateAddAddress = textInputStateAddAddress;
    this.textInputStreetAddAddress = textInputStreetAddAddress;
    this.textInputZipAddAddress = textInputZipAddAddress;
    this.txtAddRelationshipAddAddress = txtAddRelationshipAddAddress;
    this.txtEnterAddressManually = txtEnterAddressManually;
    this.txtMandatoryFieldAddAddress = txtMandatoryFieldAddAddress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the inflated or supplied root typed as CoordinatorLayout, so an activity can hand it
    // straight to setContentView.
    return rootView_;
  }

  @NonNull
  public static ActAddAddressAbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes that need a parent to resolve are
    // not turned into layout parameters; this suits a root used as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddAddressAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when parent is given: parent still lets the inflater
    // build fitting layout parameters, but with true the inflater would return parent instead of
    // the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.act_add_address_ab, parent, false);
    if (attachToParent) {
      // Appends the root after any existing children of parent, keeping the layout parameters made
      // during inflation.
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout missing a required view fails in the same
    // way as a view passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActAddAddressAbBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope on the error path; each step stores
    // its ID before searching, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // The labeled block acts as a single exit: every failed lookup breaks out of it, skipping the
    // return, and all failures share the one throw after the block.
    missingId: {
      id = R.id.appBarAddAddress;
      // findChildViewById searches the root's subtree and yields null when no view has this ID.
      // The order of these lookups decides which view is reported when several are absent: if both
      // btnAddAddress and tbAddAddress were missing, only btnAddAddress would be named, because
      // its check runs first.
      AppBarLayout appBarAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (appBarAddAddress == null) {
        break missingId;
      }

      id = R.id.btnAddAddress;
      RoundedButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.cardAddRelationshipAddAddress;
      MaterialCardView cardAddRelationshipAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardAddRelationshipAddAddress == null) {
        break missingId;
      }

      id = R.id.constAddRelationshipAddAddress;
      ConstraintLayout constAddRelationshipAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (constAddRelationshipAddAddress == null) {
        break missingId;
      }

      id = R.id.edTxtBirthdayAddAddress;
      TextInputEditText edTxtBirthdayAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (edTxtBirthdayAddAddress == null) {
        break missingId;
      }

      id = R.id.edTxtCityAddAddress;
      TextInputEditText edTxtCityAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (edTxtCityAddAddress == null) {
        break missingId;
      }

      id = R.id.edTxtCompanyAddAddress;
      TextInputEditText edTxtCompanyAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (edTxtCompanyAddAddress == null) {
        break missingId;
      }

      id = R.id.edTxtCountryAddAddress;
      TextInputEditText edTxtCountryAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (edTxtCountryAddAddress == null) {
        break missingId;
      }

      id = R.id.edTxtEmailAddAddress;
      TextInputEditText edTxtEmailAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (edTxtEmailAddAddress == null) {
        break missingId;
      }

      id = R.id.edTxtExtraAddAddress;
      TextInputEditText edTxtExtraAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (edTxtExtraAddAddress == null) {
        break missingId;
      }

      id = R.id.edTxtNameAddAddress;
      TextInputEditText edTxtNameAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (edTxtNameAddAddress == null) {
        break missingId;
      }

      id = R.id.edTxtOptionalStateAddAddress;
      TextInputEditText edTxtOptionalStateAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (edTxtOptionalStateAddAddress == null) {
        break missingId;
      }

      id = R.id.edTxtPhoneAddAddress;
      TextInputEditText edTxtPhoneAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (edTxtPhoneAddAddress == null) {
        break missingId;
      }

      id = R.id.edTxtStateAddAddress;
      AutoCompleteTextView edTxtStateAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (edTxtStateAddAddress == null) {
        break missingId;
      }

      id = R.id.edTxtStreetAddAddress;
      TextInputEditText edTxtStreetAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (edTxtStreetAddAddress == null) {
        break missingId;
      }

      id = R.id.edTxtZipAddAddress;
      TextInputEditText edTxtZipAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (edTxtZipAddAddress == null) {
        break missingId;
      }

      id = R.id.imgAddRelationshipAddAddress;
      ImageView imgAddRelationshipAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgAddRelationshipAddAddress == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Taken by casting the root itself instead of by a lookup, at its place in the alphabetical
      // order of the IDs. If the root is not a CoordinatorLayout this throws ClassCastException
      // rather than the missing-view error, and any views checked after this point are not
      // reported.
      CoordinatorLayout rootView2 = (CoordinatorLayout) rootView;

      id = R.id.tbAddAddress;
      MaterialToolbar tbAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tbAddAddress == null) {
        break missingId;
      }

      id = R.id.textInputBirthdayAddAddress;
      TextInputLayout textInputBirthdayAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputBirthdayAddAddress == null) {
        break missingId;
      }

      id = R.id.textInputCityAddAddress;
      TextInputLayout textInputCityAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputCityAddAddress == null) {
        break missingId;
      }

      id = R.id.textInputCompanyAddAddress;
      TextInputLayout textInputCompanyAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputCompanyAddAddress == null) {
        break missingId;
      }

      id = R.id.textInputCountryAddAddress;
      TextInputLayout textInputCountryAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputCountryAddAddress == null) {
        break missingId;
      }

      id = R.id.textInputEmailAddAddress;
      TextInputLayout textInputEmailAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmailAddAddress == null) {
        break missingId;
      }

      id = R.id.textInputExtraAddAddress;
      TextInputLayout textInputExtraAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputExtraAddAddress == null) {
        break missingId;
      }

      id = R.id.textInputNameAddAddress;
      TextInputLayout textInputNameAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputNameAddAddress == null) {
        break missingId;
      }

      id = R.id.textInputOptionalStateAddAddress;
      TextInputLayout textInputOptionalStateAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputOptionalStateAddAddress == null) {
        break missingId;
      }

      id = R.id.textInputPhoneAddAddress;
      TextInputLayout textInputPhoneAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputPhoneAddAddress == null) {
        break missingId;
      }

      id = R.id.textInputStateAddAddress;
      TextInputLayout textInputStateAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputStateAddAddress == null) {
        break missingId;
      }

      id = R.id.textInputStreetAddAddress;
      TextInputLayout textInputStreetAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputStreetAddAddress == null) {
        break missingId;
      }

      id = R.id.textInputZipAddAddress;
      TextInputLayout textInputZipAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputZipAddAddress == null) {
        break missingId;
      }

      id = R.id.txtAddRelationshipAddAddress;
      GradientTextView txtAddRelationshipAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddRelationshipAddAddress == null) {
        break missingId;
      }

      id = R.id.txtEnterAddressManually;
      GradientTextView txtEnterAddressManually = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterAddressManually == null) {
        break missingId;
      }

      id = R.id.txtMandatoryFieldAddAddress;
      TextView txtMandatoryFieldAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtMandatoryFieldAddAddress == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null; the root is cast
      // again for the private root field, giving the same object as rootView2.
      return new ActAddAddressAbBinding((CoordinatorLayout) rootView, appBarAddAddress,
          btnAddAddress, cardAddRelationshipAddAddress, constAddRelationshipAddAddress,
          edTxtBirthdayAddAddress, edTxtCityAddAddress, edTxtCompanyAddAddress,
          edTxtCountryAddAddress, edTxtEmailAddAddress, edTxtExtraAddAddress, edTxtNameAddAddress,
          edTxtOptionalStateAddAddress, edTxtPhoneAddAddress, edTxtStateAddAddress,
          edTxtStreetAddAddress, edTxtZipAddAddress, imgAddRelationshipAddAddress, nestedScrollView,
          rootView2, tbAddAddress, textInputBirthdayAddAddress, textInputCityAddAddress,
          textInputCompanyAddAddress, textInputCountryAddAddress, textInputEmailAddAddress,
          textInputExtraAddAddress, textInputNameAddAddress, textInputOptionalStateAddAddress,
          textInputPhoneAddAddress, textInputStateAddAddress, textInputStreetAddAddress,
          textInputZipAddAddress, txtAddRelationshipAddAddress, txtEnterAddressManually,
          txtMandatoryFieldAddAddress);
    }
    // Reached only through a break, with id holding the first missing view's ID. getResourceName
    // turns it into the package:type/entry form, such as de.landavik.app:id/btnAddAddress, so
    // the message names the view rather than an integer. This local does not clash with the block
    // label, because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException keeps to the @NonNull contract of the fields: bind never
    // returns a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
