/*
 * Binds the views of the act_addressbook_contact_page_ab layout to typed fields so callers reach
 * them without repeated ID lookups. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated tree straight to bind.
 * bind looks up each child by resource ID in a fixed order. Only when all twenty-four are found
 * does it call the private constructor; the first missing ID aborts with a NullPointerException
 * naming that ID. The resulting object only holds references, so its fields stay tied to the one
 * view tree it was built from.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import de.landavik.app.R;
import de.landavik.app.features.addressbook.ui.RoundedButton;
import de.landavik.app.widgets.ui.GradientTextView;

/**
 * Holds one final reference per required view plus the root; since the only constructor is
 * private, instances come solely from bind, which has already checked that every one of these
 * fields is non-null.
 */
public final class ActAddressbookContactPageAbBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarAddressBookContact;

  /**
   * Declared as the RoundedButton class rather than a plain view, so callers get that class's own
   * methods without casting.
   */
  @NonNull
  public final RoundedButton btnSendCardAddressBookContact;

  @NonNull
  public final MaterialCardView cardAddressAddressBookContact;

  @NonNull
  public final MaterialCardView cardBirthdayAddressBookContact;

  @NonNull
  public final ConstraintLayout constOrdersMadeAddressBookContact;

  @NonNull
  public final ConstraintLayout constOrdersMadeRelationshipAddressBookContact;

  @NonNull
  public final ConstraintLayout constRelationshipAddressBookContact;

  @NonNull
  public final ImageView imgAddressBookContact;

  @NonNull
  public final ImageView imgAddressCardAddressBookContact;

  @NonNull
  public final ImageView imgBadgeBirthdayCardAddressBookContact;

  @NonNull
  public final ImageView imgBirthdayCardAddressBookContact;

  @NonNull
  public final ImageView imgOrdersMadeAddressBookContact;

  @NonNull
  public final ImageView imgPlusAddressBookContact;

  @NonNull
  public final ImageView imgRelationshipAddressBookContact;

  @NonNull
  public final MaterialToolbar tbAddressBookContact;

  @NonNull
  public final TextView txtAddressAddressCardAddressBookContact;

  @NonNull
  public final TextView txtBirthdayBirthdayCardAddressBookContact;

  @NonNull
  public final TextView txtNameAddressBookContact;

  @NonNull
  public final TextView txtNameAddressCardAddressBookContact;

  @NonNull
  public final TextView txtOrderMadeAddressBookContact;

  /**
   * Declared as GradientTextView rather than TextView, so callers use that class's methods
   * directly; bind enforces the type when it looks the view up.
   */
  @NonNull
  public final GradientTextView txtRelationshipAddressBookContact;

  @NonNull
  public final TextView txtTitleAddressAddressBookContact;

  @NonNull
  public final TextView txtTitleBirthdayCardAddressBookContact;

  @NonNull
  public final TextView txtTitleSpecialDatesAddressBookContact;

  /**
   * Only stores references and does no lookups or null checks of its own, relying on bind having
   * verified every view first.
   */
  private ActAddressbookContactPageAbBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarAddressBookContact,
      @NonNull RoundedButton btnSendCardAddressBookContact,
      @NonNull MaterialCardView cardAddressAddressBookContact,
      @NonNull MaterialCardView cardBirthdayAddressBookContact,
      @NonNull ConstraintLayout constOrdersMadeAddressBookContact,
      @NonNull ConstraintLayout constOrdersMadeRelationshipAddressBookContact,
      @NonNull ConstraintLayout constRelationshipAddressBookContact,
      @NonNull ImageView imgAddressBookContact, @NonNull ImageView imgAddressCardAddressBookContact,
      @NonNull ImageView imgBadgeBirthdayCardAddressBookContact,
      @NonNull ImageView imgBirthdayCardAddressBookContact,
      @NonNull ImageView imgOrdersMadeAddressBookContact, @NonNull ImageView imgPlusAddressBookContact,
      @NonNull ImageView imgRelationshipAddressBookContact,
      @NonNull MaterialToolbar tbAddressBookContact,
      @NonNull TextView txtAddressAddressCardAddressBookContact,
      @NonNull TextView txtBirthdayBirthdayCardAddressBookContact,
      @NonNull TextView txtNameAddressBookContact, @NonNull TextView txtNameAddressCardAddressBookContact,
      @NonNull TextView txtOrderMadeAddressBookContact,
      @NonNull GradientTextView txtRelationshipAddressBookContact,
      @NonNull TextView txtTitleAddressAddressBookContact,
      @NonNull TextView txtTitleBirthdayCardAddressBookContact,
      @NonNull TextView txtTitleSpecialDatesAddressBookContact) {
    // These are plain reference assignments, so the views are not duplicated and any change made
    // through a field acts on the live view tree.
    this.rootView = rootView;
    this.appBarAddressBookContact = appBarAddressBookContact;
    this.btnSendCardAddressBookContact = btnSendCardAddressBookContact;
    this.cardAddressAddressBookContact = cardAddressAddressBookContact;
    this.cardBirthdayAddressBookContact = cardBirthdayAddressBookContact;
    this.constOrdersMadeAddressBookContact = constOrdersMadeAddressBookContact;
    this.constOrdersMadeRelationshipAddressBookContact = constOrdersMadeRelationshipAddressBookContact;
    this.constRelationshipAddressBookContact = constRelationshipAddressBookContact;
    this.imgAddressBookContact = imgAddressBookContact;
    this.imgAddressCardAddressBookContact = imgAddressCardAddressBookContact;
    this.imgBadgeBirthdayCardAddressBookContact = imgBadgeBirthdayCardAddressBookContact;
    this.imgBirthdayCardAddressBookContact = imgBirthdayCardAddressBookContact;
    this.imgOrdersMadeAddressBookContact = imgOrdersMadeAddressBookContact;
    this.imgPlusAddressBookContact = imgPlusAddressBookContact;
    this.imgRelationshipAddressBookContact = imgRelationshipAddressBookContact;
    this.tbAddressBookContact = tbAddressBookContact;
    this.txtAddressAddressCardAddressBookContact = txtAddressAddressCardAddressBookContact;
    this.txtBirthdayBirthdayCardAddressBookContact = txtBirthdayBirthdayCardAddressBookContact;
    this.txtNameAddressBookContact = txtNameAddressBookContact;
    this.txtNameAddressCardAddressBookContact = txtNameAddressCardAddressBookContact;
    this.txtOrderMadeAddressBookContact = txtOrderMadeAddressBookContact;
    this.txtRelationshipAddressBookContact = txtRelationshipAddressBookContact;
    this.txtTitleAddressAddressBookContact = txtTitleAddressAddressBookContact;
    this.txtTitleBirthdayCardAddressBookContact = txtTitleBirthdayCardAddressBookContact;
    this.txtTitleSpecialDatesAddressBookContact = txtTitleSpecialDatesAddressBookContact;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * class without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActAddressbookContactPageAbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddressbookContactPageAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attaching: the parent still supplies layout
    // params, and inflate returns the layout's own root instead of the parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.act_addressbook_contact_page_ab, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share bind, so a layout missing any required view fails here just as a
    // direct bind call would.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, but rootView itself must be a ConstraintLayout
   * because bind casts it when building the result.
   */
  @NonNull
  public static ActAddressbookContactPageAbBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block, skipping the return and landing on the
    // throw below; a full pass leaves the block only by returning.
    missingId: {
      // Lookups run in this fixed order and stop at the first absence, so if both the app bar and
      // the toolbar were missing, only the app bar's ID would be reported.
      id = R.id.appBarAddressBookContact;
      // findChildViewById searches the views below rootView and returns null rather than throwing
      // when no view carries this ID; that null is what triggers the break.
      AppBarLayout appBarAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (appBarAddressBookContact == null) {
        break missingId;
      }

      id = R.id.btnSendCardAddressBookContact;
      // The found view is cast to RoundedButton on assignment, so a view with this ID but of
      // another class throws ClassCastException here instead of reaching the missing-view error.
      RoundedButton btnSendCardAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCardAddressBookContact == null) {
        break missingId;
      }

      id = R.id.cardAddressAddressBookContact;
      MaterialCardView cardAddressAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (cardAddressAddressBookContact == null) {
        break missingId;
      }

      id = R.id.cardBirthdayAddressBookContact;
      MaterialCardView cardBirthdayAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (cardBirthdayAddressBookContact == null) {
        break missingId;
      }

      id = R.id.constOrdersMadeAddressBookContact;
      ConstraintLayout constOrdersMadeAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (constOrdersMadeAddressBookContact == null) {
        break missingId;
      }

      id = R.id.constOrdersMadeRelationshipAddressBookContact;
      ConstraintLayout constOrdersMadeRelationshipAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (constOrdersMadeRelationshipAddressBookContact == null) {
        break missingId;
      }

      id = R.id.constRelationshipAddressBookContact;
      ConstraintLayout constRelationshipAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (constRelationshipAddressBookContact == null) {
        break missingId;
      }

      id = R.id.imgAddressBookContact;
      ImageView imgAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (imgAddressBookContact == null) {
        break missingId;
      }

      id = R.id.imgAddressCardAddressBookContact;
      ImageView imgAddressCardAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (imgAddressCardAddressBookContact == null) {
        break missingId;
      }

      id = R.id.imgBadgeBirthdayCardAddressBookContact;
      ImageView imgBadgeBirthdayCardAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (imgBadgeBirthdayCardAddressBookContact == null) {
        break missingId;
      }

      id = R.id.imgBirthdayCardAddressBookContact;
      ImageView imgBirthdayCardAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (imgBirthdayCardAddressBookContact == null) {
        break missingId;
      }

      id = R.id.imgOrdersMadeAddressBookContact;
      ImageView imgOrdersMadeAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (imgOrdersMadeAddressBookContact == null) {
        break missingId;
      }

      id = R.id.imgPlusAddressBookContact;
      ImageView imgPlusAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (imgPlusAddressBookContact == null) {
        break missingId;
      }

      id = R.id.imgRelationshipAddressBookContact;
      ImageView imgRelationshipAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (imgRelationshipAddressBookContact == null) {
        break missingId;
      }

      id = R.id.tbAddressBookContact;
      MaterialToolbar tbAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (tbAddressBookContact == null) {
        break missingId;
      }

      id = R.id.txtAddressAddressCardAddressBookContact;
      TextView txtAddressAddressCardAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressAddressCardAddressBookContact == null) {
        break missingId;
      }

      id = R.id.txtBirthdayBirthdayCardAddressBookContact;
      TextView txtBirthdayBirthdayCardAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthdayBirthdayCardAddressBookContact == null) {
        break missingId;
      }

      id = R.id.txtNameAddressBookContact;
      TextView txtNameAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAddressBookContact == null) {
        break missingId;
      }

      id = R.id.txtNameAddressCardAddressBookContact;
      TextView txtNameAddressCardAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAddressCardAddressBookContact == null) {
        break missingId;
      }

      id = R.id.txtOrderMadeAddressBookContact;
      TextView txtOrderMadeAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderMadeAddressBookContact == null) {
        break missingId;
      }

      id = R.id.txtRelationshipAddressBookContact;
      // Same type check as for the button: a view with this ID that is not a GradientTextView
      // throws ClassCastException at this assignment.
      GradientTextView txtRelationshipAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (txtRelationshipAddressBookContact == null) {
        break missingId;
      }

      id = R.id.txtTitleAddressAddressBookContact;
      TextView txtTitleAddressAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleAddressAddressBookContact == null) {
        break missingId;
      }

      id = R.id.txtTitleBirthdayCardAddressBookContact;
      TextView txtTitleBirthdayCardAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBirthdayCardAddressBookContact == null) {
        break missingId;
      }

      // Last of the twenty-four checks; passing it means every required view is present.
      id = R.id.txtTitleSpecialDatesAddressBookContact;
      TextView txtTitleSpecialDatesAddressBookContact = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSpecialDatesAddressBookContact == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast of rootView throws ClassCastException if
      // the layout's root element is not a ConstraintLayout.
      return new ActAddressbookContactPageAbBinding((ConstraintLayout) rootView,
          appBarAddressBookContact, btnSendCardAddressBookContact, cardAddressAddressBookContact,
          cardBirthdayAddressBookContact, constOrdersMadeAddressBookContact,
          constOrdersMadeRelationshipAddressBookContact, constRelationshipAddressBookContact,
          imgAddressBookContact, imgAddressCardAddressBookContact,
          imgBadgeBirthdayCardAddressBookContact, imgBirthdayCardAddressBookContact,
          imgOrdersMadeAddressBookContact, imgPlusAddressBookContact,
          imgRelationshipAddressBookContact, tbAddressBookContact,
          txtAddressAddressCardAddressBookContact, txtBirthdayBirthdayCardAddressBookContact,
          txtNameAddressBookContact, txtNameAddressCardAddressBookContact,
          txtOrderMadeAddressBookContact, txtRelationshipAddressBookContact,
          txtTitleAddressAddressBookContact, txtTitleBirthdayCardAddressBookContact,
          txtTitleSpecialDatesAddressBookContact);
    }
    // id still holds the lookup that failed, so the message names it in package:type/entry form,
    // e.g. "de.landavik.app:id/tbAddressBookContact" when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The whole binding fails rather than being returned with a null field, which is why code
    // using these fields never needs null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
