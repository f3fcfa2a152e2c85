/*
 * Wraps one inflated addressbook_recipient_cardview tree and keeps references to its root plus
 * seventeen child views found by id, such as the card, the overlay, the icons and the text fields.
 * The inflate overloads build the tree and hand it to bind, which may also receive a tree inflated
 * elsewhere. bind treats every child as required: it checks them one by one in a fixed order and
 * throws on the first absent id, so a binding never exists with a null field. The root is exposed
 * twice, through getRoot and through constAddressBookRecipientCardView.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.GradientTextView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class AddressbookRecipientCardviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierCheckEditAddressBookRecipient;

  @NonNull
  public final MaterialCardView cardAddressBookRecipient;

  @NonNull
  public final ConstraintLayout constAddressBookRecipientCardView;

  @NonNull
  public final ConstraintLayout constBirthdayAddressBookRecipient;

  @NonNull
  public final ConstraintLayout disableOverlayAddressBookRecipient;

  @NonNull
  public final FrameLayout frameLayoutImgTickAddressBookRecipient;

  @NonNull
  public final Group groupBirthdayIsSet;

  @NonNull
  public final ImageView imgAddressBookRecipient;

  @NonNull
  public final ImageView imgCakeAddressBookRecipient;

  @NonNull
  public final ImageView imgReminderAddressBookRecipient;

  @NonNull
  public final ImageView imgRemoveAddressBookRecipient;

  @NonNull
  public final ImageView imgThreeDotsAddressBookRecipient;

  @NonNull
  public final ImageView imgTickAddressBookRecipient;

  @NonNull
  public final TextView txtAddressAddressBookRecipient;

  @NonNull
  public final GradientTextView txtBirthdayAddressBookRecipient;

  @NonNull
  public final TextView txtMyAddressAddressBookRecipient;

  @NonNull
  public final TextView txtNameAddressBookRecipient;

  @NonNull
  public final GradientTextView txtReminderAddressBookRecipient;

  /**
   * Takes the root and then each child in field order; only bind calls it, after every lookup has
   * succeeded.
   */
  private AddressbookRecipientCardviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierCheckEditAddressBookRecipient,
      @NonNull MaterialCardView cardAddressBookRecipient,
      @NonNull ConstraintLayout constAddressBookRecipientCardView,
      @NonNull ConstraintLayout constBirthdayAddressBookRecipient,
      @NonNull ConstraintLayout disableOverlayAddressBookRecipient,
      @NonNull FrameLayout frameLayoutImgTickAddressBookRecipient,
      @NonNull Group groupBirthdayIsSet, @NonNull ImageView imgAddressBookRecipient,
      @NonNull ImageView imgCakeAddressBookRecipient,
      @NonNull ImageView imgReminderAddressBookRecipient,
      @NonNull ImageView imgRemoveAddressBookRecipient,
      @NonNull ImageView imgThreeDotsAddressBookRecipient,
      @NonNull ImageView imgTickAddressBookRecipient,
      @NonNull TextView txtAddressAddressBookRecipient,
      @NonNull GradientTextView txtBirthdayAddressBookRecipient,
      @NonNull TextView txtMyAddressAddressBookRecipient,
      @NonNull TextView txtNameAddressBookRecipient,
      @NonNull GradientTextView txtReminderAddressBookRecipient) {
    this.rootView = rootView;
    this.barrierCheckEditAddressBookRecipient = barrierCheckEditAddressBookRecipient;
    this.cardAddressBookRecipient = cardAddressBookRecipient;
    this.constAddressBookRecipientCardView = constAddressBookRecipientCardView;
    this.constBirthdayAddressBookRecipient = constBirthdayAddressBookRecipient;
    this.disableOverlayAddressBookRecipient = disableOverlayAddressBookRecipient;
    this.frameLayoutImgTickAddressBookRecipient = frameLayoutImgTickAddressBookRecipient;
    this.groupBirthdayIsSet = groupBirthdayIsSet;
    this.imgAddressBookRecipient = imgAddressBookRecipient;
    this.imgCakeAddressBookRecipient = imgCakeAddressBookRecipient;
    this.imgReminderAddressBookRecipient = imgReminderAddressBookRecipient;
    this.imgRemoveAddressBookRecipient = imgRemoveAddressBookRecipient;
    this.imgThreeDotsAddressBookRecipient = imgThreeDotsAddressBookRecipient;
    this.imgTickAddressBookRecipient = imgTickAddressBookRecipient;
    this.txtAddressAddressBookRecipient = txtAddressAddressBookRecipient;
    this.txtBirthdayAddressBookRecipient = txtBirthdayAddressBookRecipient;
    this.txtMyAddressAddressBookRecipient = txtMyAddressAddressBookRecipient;
    this.txtNameAddressBookRecipient = txtNameAddressBookRecipient;
    this.txtReminderAddressBookRecipient = txtReminderAddressBookRecipient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressbookRecipientCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressbookRecipientCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind expects.
    // Attaching happens on the next lines and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.addressbook_recipient_cardview, parent, false);
    if (attachToParent) {
      // addView uses the layout params that inflation generated from this parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressbookRecipientCardviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report which one is missing.
    int id;
    missingId: {
      id = R.id.barrierCheckEditAddressBookRecipient;
      // findChildViewById infers its type from the variable. A view with this id but of another
      // class therefore fails the assignment with ClassCastException rather than yielding null.
      Barrier barrierCheckEditAddressBookRecipient = ViewBindings.findChildViewById(rootView, id);
      if (barrierCheckEditAddressBookRecipient == null) {
        // Breaking out leaves id set to this view and jumps straight to the error path after the
        // block.
        break missingId;
      }

      id = R.id.cardAddressBookRecipient;
      MaterialCardView cardAddressBookRecipient = ViewBindings.findChildViewById(rootView, id);
      if (cardAddressBookRecipient == null) {
        break missingId;
      }

      // The root is cast, not looked up, and only after two lookups. If
      // barrierCheckEditAddressBookRecipient is already absent, the missing-view error is thrown
      // before this cast can fail.
      ConstraintLayout constAddressBookRecipientCardView = (ConstraintLayout) rootView;

      id = R.id.constBirthdayAddressBookRecipient;
      ConstraintLayout constBirthdayAddressBookRecipient = ViewBindings.findChildViewById(rootView, id);
      if (constBirthdayAddressBookRecipient == null) {
        break missingId;
      }

      id = R.id.disableOverlayAddressBookRecipient;
      ConstraintLayout disableOverlayAddressBookRecipient = ViewBindings.findChildViewById(rootView, id);
      if (disableOverlayAddressBookRecipient == null) {
        break missingId;
      }

      id = R.id.frameLayoutImgTickAddressBookRecipient;
      FrameLayout frameLayoutImgTickAddressBookRecipient = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutImgTickAddressBookRecipient == null) {
        break missingId;
      }

      id = R.id.groupBirthdayIsSet;
      // A Group is looked up like any other child, so a layout without it also fails bind.
      Group groupBirthdayIsSet = ViewBindings.findChildViewById(rootView, id);
      if (groupBirthdayIsSet == null) {
        break missingId;
      }

      id = R.id.imgAddressBookRecipient;
      ImageView imgAddressBookRecipient = ViewBindings.findChildViewById(rootView, id);
      if (imgAddressBookRecipient == null) {
        break missingId;
      }

      id = R.id.imgCakeAddressBookRecipient;
      ImageView imgCakeAddressBookRecipient = ViewBindings.findChildViewById(rootView, id);
      if (imgCakeAddressBookRecipient == null) {
        break missingId;
      }

      id = R.id.imgReminderAddressBookRecipient;
      ImageView imgReminderAddressBookRecipient = ViewBindings.findChildViewById(rootView, id);
      if (imgReminderAddressBookRecipient == null) {
        break missingId;
      }

      id = R.id.imgRemoveAddressBookRecipient;
      ImageView imgRemoveAddressBookRecipient = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveAddressBookRecipient == null) {
        break missingId;
      }

      id = R.id.imgThreeDotsAddressBookRecipient;
      ImageView imgThreeDotsAddressBookRecipient = ViewBindings.findChildViewById(rootView, id);
      if (imgThreeDotsAddressBookRecipient == null) {
        break missingId;
      }

      id = R.id.imgTickAddressBookRecipient;
      ImageView imgTickAddressBookRecipient = ViewBindings.findChildViewById(rootView, id);
      if (imgTickAddressBookRecipient == null) {
        break missingId;
      }

      id = R.id.txtAddressAddressBookRecipient;
      TextView txtAddressAddressBookRecipient = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressAddressBookRecipient == null) {
        break missingId;
      }

      id = R.id.txtBirthdayAddressBookRecipient;
      // Must be a GradientTextView, since the field type drives the cast applied to the lookup
      // result.
      GradientTextView txtBirthdayAddressBookRecipient = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthdayAddressBookRecipient == null) {
        break missingId;
      }

      id = R.id.txtMyAddressAddressBookRecipient;
      TextView txtMyAddressAddressBookRecipient = ViewBindings.findChildViewById(rootView, id);
      if (txtMyAddressAddressBookRecipient == null) {
        break missingId;
      }

      id = R.id.txtNameAddressBookRecipient;
      TextView txtNameAddressBookRecipient = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAddressBookRecipient == null) {
        break missingId;
      }

      id = R.id.txtReminderAddressBookRecipient;
      // This is the last lookup; reaching the return below means all seventeen ids were found.
      GradientTextView txtReminderAddressBookRecipient = ViewBindings.findChildViewById(rootView, id);
      if (txtReminderAddressBookRecipient == null) {
        break missingId;
      }

      // Passes the root twice: first as rootView, then again through
      // constAddressBookRecipientCardView.
      return new AddressbookRecipientCardviewBinding((ConstraintLayout) rootView,
          barrierCheckEditAddressBookRecipient, cardAddressBookRecipient,
          constAddressBookRecipientCardView, constBirthdayAddressBookRecipient,
          disableOverlayAddressBookRecipient, frameLayoutImgTickAddressBookRecipient,
          groupBirthdayIsSet, imgAddressBookRecipient, imgCakeAddressBookRecipient,
          imgReminderAddressBookRecipient, imgRemoveAddressBookRecipient,
          imgThreeDotsAddressBookRecipient, imgTickAddressBookRecipient,
          txtAddressAddressBookRecipient, txtBirthdayAddressBookRecipient,
          txtMyAddressAddressBookRecipient, txtNameAddressBookRecipient,
          txtReminderAddressBookRecipient);
    }
    // getResourceName turns id into a readable resource name. For example, if only
    // txtNameAddressBookRecipient were absent, every earlier lookup succeeds and the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown, never returned, so callers of bind and inflate get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
