/*
 * Wraps one inflated add_addon_button_view tree and keeps direct references to its root and its
 * five looked-up child views. Both inflate overloads build the tree and pass it to bind, which can
 * also take a tree inflated elsewhere. bind finds each child by id in a fixed order and constructs
 * the binding only when all of them are present; otherwise it throws.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class AddAddonButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final TextView txtCounter;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtText;

  private AddAddonButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundView, @NonNull Barrier barrier,
      @NonNull ImageView imgPlus, @NonNull TextView txtCounter, @NonNull TextView txtPrice,
      @NonNull TextView txtText) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.barrier = barrier;
    this.imgPlus = imgPlus;
    this.txtCounter = txtCounter;
    this.txtPrice = txtPrice;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAddonButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAddonButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself for bind, while a non-null parent still
    // supplies layout params. A true attachToParent needs a non-null parent, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.add_addon_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAddonButtonViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report which one is missing.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // with ClassCastException.
      ConstraintLayout backgroundView = (ConstraintLayout) rootView;

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first absent id, so if both barrier and img_plus are absent, only
      // barrier is reported.
      if (barrier == null) {
        break missingId;
      }

      id = R.id.img_plus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.txt_counter;
      TextView txtCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtCounter == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_text;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      return new AddAddonButtonViewBinding((ConstraintLayout) rootView, backgroundView, barrier,
          imgPlus, txtCounter, txtPrice, txtText);
    }
    // Maps the numeric id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
