/*
 * Binds the bottomsheet_wunschgutschein layout to ten views. These are an add control, two images,
 * three radio buttons with their radio group, and three text views. inflate creates the tree and
 * bind collects each view by id, failing on the first one it cannot find. The radio buttons and
 * the group are fetched independently, so the binding holds direct references to each button as
 * well as to the group. A caller can read the choice through either the group or the buttons.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class BottomsheetWunschgutscheinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so only TextView members are reachable through this field without a cast.
   */
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgWunschgutschein;

  @NonNull
  public final AppCompatRadioButton radioWunschgutschein1;

  @NonNull
  public final AppCompatRadioButton radioWunschgutschein2;

  @NonNull
  public final AppCompatRadioButton radioWunschgutschein3;

  /**
   * A separate field from the three buttons; bind does not check that the buttons sit inside this
   * group.
   */
  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final TextView txtWunschgutscheinBetragTitle;

  @NonNull
  public final TextView txtWunschgutscheinText;

  @NonNull
  public final TextView txtWunschgutscheinTitle;

  private BottomsheetWunschgutscheinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAdd, @NonNull ImageView imgCancel, @NonNull ImageView imgWunschgutschein,
      @NonNull AppCompatRadioButton radioWunschgutschein1,
      @NonNull AppCompatRadioButton radioWunschgutschein2,
      @NonNull AppCompatRadioButton radioWunschgutschein3, @NonNull RadioGroup radiogroup,
      @NonNull TextView txtWunschgutscheinBetragTitle, @NonNull TextView txtWunschgutscheinText,
      @NonNull TextView txtWunschgutscheinTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.imgCancel = imgCancel;
    this.imgWunschgutschein = imgWunschgutschein;
    this.radioWunschgutschein1 = radioWunschgutschein1;
    this.radioWunschgutschein2 = radioWunschgutschein2;
    this.radioWunschgutschein3 = radioWunschgutschein3;
    this.radiogroup = radiogroup;
    this.txtWunschgutscheinBetragTitle = txtWunschgutscheinBetragTitle;
    this.txtWunschgutscheinText = txtWunschgutscheinText;
    this.txtWunschgutscheinTitle = txtWunschgutscheinTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetWunschgutscheinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetWunschgutscheinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, so the lookups in
    // bind run against it; attaching happens below only when asked, and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottomsheet_wunschgutschein, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetWunschgutscheinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first, so after a break id is the first missing
    // view; for example, a layout lacking both radio_wunschgutschein_2 and
    // txt_wunschgutschein_text reports only radio_wunschgutschein_2.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_wunschgutschein;
      ImageView imgWunschgutschein = ViewBindings.findChildViewById(rootView, id);
      if (imgWunschgutschein == null) {
        break missingId;
      }

      // findChildViewById searches the whole tree below rootView, so these buttons are found
      // whether or not they are nested in radiogroup.
      id = R.id.radio_wunschgutschein_1;
      AppCompatRadioButton radioWunschgutschein1 = ViewBindings.findChildViewById(rootView, id);
      if (radioWunschgutschein1 == null) {
        break missingId;
      }

      id = R.id.radio_wunschgutschein_2;
      AppCompatRadioButton radioWunschgutschein2 = ViewBindings.findChildViewById(rootView, id);
      if (radioWunschgutschein2 == null) {
        break missingId;
      }

      id = R.id.radio_wunschgutschein_3;
      AppCompatRadioButton radioWunschgutschein3 = ViewBindings.findChildViewById(rootView, id);
      if (radioWunschgutschein3 == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.txt_wunschgutschein_betrag_title;
      TextView txtWunschgutscheinBetragTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWunschgutscheinBetragTitle == null) {
        break missingId;
      }

      id = R.id.txt_wunschgutschein_text;
      TextView txtWunschgutscheinText = ViewBindings.findChildViewById(rootView, id);
      if (txtWunschgutscheinText == null) {
        break missingId;
      }

      id = R.id.txt_wunschgutschein_title;
      TextView txtWunschgutscheinTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWunschgutscheinTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the only remaining failure is a
      // ClassCastException if the root is not a ConstraintLayout.
      return new BottomsheetWunschgutscheinBinding((ConstraintLayout) rootView, btnAdd, imgCancel,
          imgWunschgutschein, radioWunschgutschein1, radioWunschgutschein2, radioWunschgutschein3,
          radiogroup, txtWunschgutscheinBetragTitle, txtWunschgutscheinText,
          txtWunschgutscheinTitle);
    }
    // Converts the failing id into its resource name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
