/*
 * Binds the fab_addressbook_ab layout, whose root is a ConstraintLayout holding a nested
 * ConstraintLayout, four ImageViews and a TextView. inflate builds the tree from the layout
 * resource and delegates to bind. bind checks the six children one after another. It either passes
 * all of them to the private constructor or throws with the name of the first ID it could not
 * find. getRoot hands back the very view that bind received.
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

import de.landavik.app.R;

public final class FabAddressbookAbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constCirclePlusRecipients;

  @NonNull
  public final ImageView imgCircleOneFabAddressbook;

  @NonNull
  public final ImageView imgCircleThreeFabAddressbook;

  @NonNull
  public final ImageView imgCircleTwoFabAddressbook;

  @NonNull
  public final ImageView imgPinkCircleFabAddressbook;

  @NonNull
  public final TextView txtCirclePlusRecipient;

  private FabAddressbookAbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constCirclePlusRecipients,
      @NonNull ImageView imgCircleOneFabAddressbook,
      @NonNull ImageView imgCircleThreeFabAddressbook,
      @NonNull ImageView imgCircleTwoFabAddressbook, @NonNull ImageView imgPinkCircleFabAddressbook,
      @NonNull TextView txtCirclePlusRecipient) {
    this.rootView = rootView;
    this.constCirclePlusRecipients = constCirclePlusRecipients;
    this.imgCircleOneFabAddressbook = imgCircleOneFabAddressbook;
    this.imgCircleThreeFabAddressbook = imgCircleThreeFabAddressbook;
    this.imgCircleTwoFabAddressbook = imgCircleTwoFabAddressbook;
    this.imgPinkCircleFabAddressbook = imgPinkCircleFabAddressbook;
    this.txtCirclePlusRecipient = txtCirclePlusRecipient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabAddressbookAbBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no layout params are taken from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabAddressbookAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that a non-null parent still supplies layout params;
    // attaching is then done explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fab_addressbook_ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabAddressbookAbBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block, skipping the return and reaching the throw below. Later lookups
    // are then never run, so if imgCircleTwoFabAddressbook is missing, the pink image and the text
    // view are not checked.
    missingId: {
      id = R.id.constCirclePlusRecipients;
      ConstraintLayout constCirclePlusRecipients = ViewBindings.findChildViewById(rootView, id);
      if (constCirclePlusRecipients == null) {
        break missingId;
      }

      id = R.id.imgCircleOneFabAddressbook;
      ImageView imgCircleOneFabAddressbook = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleOneFabAddressbook == null) {
        break missingId;
      }

      id = R.id.imgCircleThreeFabAddressbook;
      ImageView imgCircleThreeFabAddressbook = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleThreeFabAddressbook == null) {
        break missingId;
      }

      id = R.id.imgCircleTwoFabAddressbook;
      ImageView imgCircleTwoFabAddressbook = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleTwoFabAddressbook == null) {
        break missingId;
      }

      id = R.id.imgPinkCircleFabAddressbook;
      ImageView imgPinkCircleFabAddressbook = ViewBindings.findChildViewById(rootView, id);
      if (imgPinkCircleFabAddressbook == null) {
        break missingId;
      }

      id = R.id.txtCirclePlusRecipient;
      TextView txtCirclePlusRecipient = ViewBindings.findChildViewById(rootView, id);
      if (txtCirclePlusRecipient == null) {
        break missingId;
      }

      // The four ImageView arguments share one type, so swapping two of them would still compile;
      // their order must match the constructor's parameters. The root is cast to ConstraintLayout,
      // and any other root type throws ClassCastException.
      return new FabAddressbookAbBinding((ConstraintLayout) rootView, constCirclePlusRecipients,
          imgCircleOneFabAddressbook, imgCircleThreeFabAddressbook, imgCircleTwoFabAddressbook,
          imgPinkCircleFabAddressbook, txtCirclePlusRecipient);
    }
    // The message names the ID of the lookup that failed, for example
    // "de.landavik.app:id/txtCirclePlusRecipient".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
