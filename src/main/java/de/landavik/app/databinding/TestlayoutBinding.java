/*
 * Holds typed references to the six required children of the testlayout layout and to its
 * ConstraintLayout root. inflate creates the tree and forwards the root to bind. bind resolves
 * each child by id in a fixed order, then either builds the binding or throws, naming the first id
 * it could not find. Lookups happen once, so if views are later removed from or added to the tree,
 * these fields still point at the original instances.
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

public final class TestlayoutBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to ConstraintLayout, and returned by getRoot.
   */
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

  /**
   * Private, so bind, which has already checked every view for null, is the only way to create an
   * instance.
   */
  private TestlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constCirclePlusRecipients,
      @NonNull ImageView imgCircleOneFabAddressbook,
      @NonNull ImageView imgCircleThreeFabAddressbook,
      @NonNull ImageView imgCircleTwoFabAddressbook,
      @NonNull ImageView imgPinkCircleFabAddressbook, @NonNull TextView txtCirclePlusRecipient) {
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
  public static TestlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container; the root is neither attached nor given
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root fitting layout params; the
    // explicit addView then attaches it only on request, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.testlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestlayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block, so the code after it runs only when a view is
    // missing.
    missingId: {
      id = R.id.constCirclePlusRecipients;
      // findChildViewById infers its return type from this assignment, so a view with this id but
      // a different class fails with ClassCastException rather than returning null.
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

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout fails
      // this cast.
      return new TestlayoutBinding((ConstraintLayout) rootView, constCirclePlusRecipients,
          imgCircleOneFabAddressbook, imgCircleThreeFabAddressbook, imgCircleTwoFabAddressbook,
          imgPinkCircleFabAddressbook, txtCirclePlusRecipient);
    }
    // id still holds the last value assigned before the break. For example, if only
    // txtCirclePlusRecipient is missing, the message ends with id/txtCirclePlusRecipient.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
