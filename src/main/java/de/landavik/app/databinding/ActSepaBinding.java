/*
 * Binds the views of R.layout.act_sepa, which include a form of paired text-input layouts and edit
 * texts, and a country row with a flag image and a text field. The tree also has a pay text view,
 * two labels, an app bar with a toolbar, and a content layout. inflate creates the tree and passes
 * its root to bind. bind resolves each required child in a fixed order and either throws a
 * NullPointerException naming the first absent id or returns a binding whose fields are all set.
 * The root is exposed twice, through getRoot and through the public rootView field.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import de.landavik.app.R;

/**
 * Built only by bind; fields never change after construction, so a binding stays tied to the one
 * tree it was made from.
 */
public final class ActSepaBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the trailing underscore keeps it apart from the public
   * rootView field, which holds the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppBarLayout appBarSepa;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final EditText countryText;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Same view as rootView_ and getRoot(): bind casts the root itself into it instead of finding a
   * child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar tbSepa;

  @NonNull
  public final TextView textAccountData;

  @NonNull
  public final TextView textDepositor;

  /**
   * Except for textinputCountry, each textinput field has a txt EditText with the same suffix. The
   * two are looked up by separate ids, so neither is reached through the other.
   */
  @NonNull
  public final TextInputLayout textinputBic;

  @NonNull
  public final TextInputLayout textinputCity;

  @NonNull
  public final TextInputLayout textinputCompany;

  @NonNull
  public final TextInputLayout textinputCountry;

  @NonNull
  public final TextInputLayout textinputDeutschland;

  @NonNull
  public final TextInputLayout textinputEmail;

  @NonNull
  public final TextInputLayout textinputFirstname;

  @NonNull
  public final TextInputLayout textinputIban;

  @NonNull
  public final TextInputLayout textinputStreet;

  @NonNull
  public final TextInputLayout textinputSurname;

  @NonNull
  public final TextInputLayout textinputZip;

  /**
   * Typed as EditText and found by its own id, not through getEditText() on the matching textinput
   * field.
   */
  @NonNull
  public final EditText txtBic;

  @NonNull
  public final EditText txtCity;

  @NonNull
  public final EditText txtCompany;

  @NonNull
  public final EditText txtDeutschland;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtFirstname;

  @NonNull
  public final EditText txtIban;

  @NonNull
  public final EditText txtStreet;

  @NonNull
  public final EditText txtSurname;

  @NonNull
  public final EditText txtZip;

  /**
   * Parameters arrive in the same order bind builds them. rootView and rootView1 are both the
   * root: one backs getRoot and the other backs the public field.
   */
  private ActSepaBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarSepa,
      @NonNull TextView btnPay, @NonNull ImageView countryFlag, @NonNull LinearLayout countryLayout,
      @NonNull EditText countryText, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout rootView1, @NonNull MaterialToolbar tbSepa,
      @NonNull TextView textAccountData, @NonNull TextView textDepositor,
      @NonNull TextInputLayout textinputBic, @NonNull TextInputLayout textinputCity,
      @NonNull TextInputLayout textinputCompany, @NonNull TextInputLayout textinputCountry,
      @NonNull TextInputLayout textinputDeutschland, @NonNull TextInputLayout textinputEmail,
      @NonNull TextInputLayout textinputFirstname, @NonNull TextInputLayout textinputIban,
      @NonNull TextInputLayout textinputStreet, @NonNull TextInputLayout textinputSurname,
      @NonNull TextInputLayout textinputZip, @NonNull EditText txtBic, @NonNull EditText txtCity,
      @NonNull EditText txtCompany, @NonNull EditText txtDeutschland, @NonNull EditText txtEmail,
      @NonNull EditText txtFirstname, @NonNull EditText txtIban, @NonNull EditText txtStreet,
      @NonNull EditText txtSurname, @NonNull EditText txtZip) {
    // rootView here is the parameter, not the public field; the public field is set from rootView1
    // a few assignments later.
    this.rootView_ = rootView;
    this.appBarSepa = appBarSepa;
    this.btnPay = btnPay;
    this.countryFlag = countryFlag;
    this.countryLayout = countryLayout;
    this.countryText = countryText;
    this.layoutContent = layoutContent;
    this.rootView = rootView1;
    this.tbSepa = tbSepa;
    this.textAccountData = textAccountData;
    this.textDepositor = textDepositor;
    this.textinputBic = textinputBic;
    this.textinputCity = textinputCity;
    this.textinputCompany = textinputCompany;
    this.textinputCountry = textinputCountry;
    this.textinputDeutschland = textinputDeutschland;
    this.textinputEmail = textinputEmail;
    this.textinputFirstname = textinputFirstname;
    this.textinputIban = textinputIban;
    this.textinputStreet = textinputStreet;
    this.textinputSurname = textinputSurname;
    this.textinputZip = textinputZip;
    this.txtBic = txtBic;
    this.txtCity = txtCity;
    this.txtCompany = txtCompany;
    this.txtDeutschland = txtDeutschland;
    this.txtEmail = txtEmail;
    this.txtFirstname = txtFirstname;
    this.txtIban = txtIban;
    this.txtStreet = txtStreet;
    this.txtSurname = txtSurname;
    this.txtZip = txtZip;
  }

  /**
   * Returns the private root; callers that read binding.rootView get the same LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root has no layout params built for a
   * parent.
   */
  @NonNull
  public static ActSepaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSepaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The inflater therefore returns
    // the layout's own root instead of the parent, which bind must be able to cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.act_sepa, parent, false);
    // Requires a non-null parent when true; the root is added with addView only after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All thirty lookups must succeed. For example, a LinearLayout root that lacks only txt_zip
   * passes twenty-nine lookups and still fails on the last one.
   */
  @NonNull
  public static ActSepaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    // A break jumps past the return with id set to the failing lookup, which the code after the
    // block turns into a resource name.
    missingId: {
      id = R.id.appBarSepa;
      AppBarLayout appBarSepa = ViewBindings.findChildViewById(rootView, id);
      if (appBarSepa == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.country_layout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_text;
      EditText countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root is cast rather than
      // found. A root that is not a LinearLayout throws ClassCastException here, after the six
      // lookups above succeed.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tbSepa;
      MaterialToolbar tbSepa = ViewBindings.findChildViewById(rootView, id);
      if (tbSepa == null) {
        break missingId;
      }

      id = R.id.text_account_data;
      TextView textAccountData = ViewBindings.findChildViewById(rootView, id);
      if (textAccountData == null) {
        break missingId;
      }

      id = R.id.text_depositor;
      TextView textDepositor = ViewBindings.findChildViewById(rootView, id);
      if (textDepositor == null) {
        break missingId;
      }

      // Lookup order decides which name is reported. If both textinput_bic and txt_bic are absent,
      // the message names textinput_bic, because it is checked first.
      id = R.id.textinput_bic;
      TextInputLayout textinputBic = ViewBindings.findChildViewById(rootView, id);
      if (textinputBic == null) {
        break missingId;
      }

      id = R.id.textinput_city;
      TextInputLayout textinputCity = ViewBindings.findChildViewById(rootView, id);
      if (textinputCity == null) {
        break missingId;
      }

      id = R.id.textinput_company;
      TextInputLayout textinputCompany = ViewBindings.findChildViewById(rootView, id);
      if (textinputCompany == null) {
        break missingId;
      }

      id = R.id.textinput_country;
      TextInputLayout textinputCountry = ViewBindings.findChildViewById(rootView, id);
      if (textinputCountry == null) {
        break missingId;
      }

      id = R.id.textinput_deutschland;
      TextInputLayout textinputDeutschland = ViewBindings.findChildViewById(rootView, id);
      if (textinputDeutschland == null) {
        break missingId;
      }

      id = R.id.textinput_email;
      TextInputLayout textinputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textinputEmail == null) {
        break missingId;
      }

      id = R.id.textinput_firstname;
      TextInputLayout textinputFirstname = ViewBindings.findChildViewById(rootView, id);
      if (textinputFirstname == null) {
        break missingId;
      }

      id = R.id.textinput_iban;
      TextInputLayout textinputIban = ViewBindings.findChildViewById(rootView, id);
      if (textinputIban == null) {
        break missingId;
      }

      id = R.id.textinput_street;
      TextInputLayout textinputStreet = ViewBindings.findChildViewById(rootView, id);
      if (textinputStreet == null) {
        break missingId;
      }

      id = R.id.textinput_surname;
      TextInputLayout textinputSurname = ViewBindings.findChildViewById(rootView, id);
      if (textinputSurname == null) {
        break missingId;
      }

      id = R.id.textinput_zip;
      TextInputLayout textinputZip = ViewBindings.findChildViewById(rootView, id);
      if (textinputZip == null) {
        break missingId;
      }

      id = R.id.txt_bic;
      EditText txtBic = ViewBindings.findChildViewById(rootView, id);
      if (txtBic == null) {
        break missingId;
      }

      id = R.id.txt_city;
      EditText txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_company;
      EditText txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_deutschland;
      EditText txtDeutschland = ViewBindings.findChildViewById(rootView, id);
      if (txtDeutschland == null) {
        break missingId;
      }

      id = R.id.txt_email;
      EditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_firstname;
      EditText txtFirstname = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstname == null) {
        break missingId;
      }

      id = R.id.txt_iban;
      EditText txtIban = ViewBindings.findChildViewById(rootView, id);
      if (txtIban == null) {
        break missingId;
      }

      id = R.id.txt_street;
      EditText txtStreet = ViewBindings.findChildViewById(rootView, id);
      if (txtStreet == null) {
        break missingId;
      }

      id = R.id.txt_surname;
      EditText txtSurname = ViewBindings.findChildViewById(rootView, id);
      if (txtSurname == null) {
        break missingId;
      }

      id = R.id.txt_zip;
      EditText txtZip = ViewBindings.findChildViewById(rootView, id);
      if (txtZip == null) {
        break missingId;
      }

      // The root is cast again for the private field; it is the same object as rootView1.
      return new ActSepaBinding((LinearLayout) rootView, appBarSepa, btnPay, countryFlag,
          countryLayout, countryText, layoutContent, rootView1, tbSepa, textAccountData,
          textDepositor, textinputBic, textinputCity, textinputCompany, textinputCountry,
          textinputDeutschland, textinputEmail, textinputFirstname, textinputIban, textinputStreet,
          textinputSurname, textinputZip, txtBic, txtCity, txtCompany, txtDeutschland, txtEmail,
          txtFirstname, txtIban, txtStreet, txtSurname, txtZip);
    }
    // getResourceName turns the numeric id into its package:id/name form. For example, a missing
    // txt_iban gives a message ending in id/txt_iban.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
