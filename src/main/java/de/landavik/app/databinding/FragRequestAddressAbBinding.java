/*
 * Gives typed access to the views of the frag_request_address_ab layout. Either inflate method
 * builds the view tree and passes its root to bind. bind looks up eight required child views by
 * id. If all eight are found, it stores them in the fields through the private constructor;
 * otherwise it throws, naming the first id that was not found. After that, every field is fixed
 * and non-null, and getRoot returns the top ConstraintLayout.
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

public final class FragRequestAddressAbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarRequestAddress;

  @NonNull
  public final RoundedButton btnRequestAddress;

  @NonNull
  public final MaterialCardView cardRequestAddressLink;

  @NonNull
  public final ImageView imgRequestAddress;

  @NonNull
  public final MaterialToolbar tbRequestAddress;

  @NonNull
  public final TextView txtInfoRequestAddress;

  @NonNull
  public final GradientTextView txtLinkCardRequestAddressLink;

  @NonNull
  public final TextView txtTitleCardRequestAddressLink;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of a built
   * binding can hold null.
   */
  private FragRequestAddressAbBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarRequestAddress, @NonNull RoundedButton btnRequestAddress,
      @NonNull MaterialCardView cardRequestAddressLink, @NonNull ImageView imgRequestAddress,
      @NonNull MaterialToolbar tbRequestAddress, @NonNull TextView txtInfoRequestAddress,
      @NonNull GradientTextView txtLinkCardRequestAddressLink,
      @NonNull TextView txtTitleCardRequestAddressLink) {
    this.rootView = rootView;
    this.appBarRequestAddress = appBarRequestAddress;
    this.btnRequestAddress = btnRequestAddress;
    this.cardRequestAddressLink = cardRequestAddressLink;
    this.imgRequestAddress = imgRequestAddress;
    this.tbRequestAddress = tbRequestAddress;
    this.txtInfoRequestAddress = txtInfoRequestAddress;
    this.txtLinkCardRequestAddressLink = txtLinkCardRequestAddressLink;
    this.txtTitleCardRequestAddressLink = txtTitleCardRequestAddressLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRequestAddressAbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRequestAddressAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params for the root.
    // Attaching by hand below lets bind receive the layout's own root rather than the parent that
    // a true flag would return.
    View root = inflater.inflate(R.layout.frag_request_address_ab, parent, false);
    // A true flag needs a non-null parent; with a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRequestAddressAbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit. A break leaves id holding the id that
    // failed, and only the path where all lookups succeed returns from inside the block.
    missingId: {
      id = R.id.appBarRequestAddress;
      AppBarLayout appBarRequestAddress = ViewBindings.findChildViewById(rootView, id);
      if (appBarRequestAddress == null) {
        break missingId;
      }

      id = R.id.btnRequestAddress;
      RoundedButton btnRequestAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestAddress == null) {
        break missingId;
      }

      id = R.id.cardRequestAddressLink;
      MaterialCardView cardRequestAddressLink = ViewBindings.findChildViewById(rootView, id);
      if (cardRequestAddressLink == null) {
        break missingId;
      }

      id = R.id.imgRequestAddress;
      ImageView imgRequestAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgRequestAddress == null) {
        break missingId;
      }

      id = R.id.tbRequestAddress;
      MaterialToolbar tbRequestAddress = ViewBindings.findChildViewById(rootView, id);
      if (tbRequestAddress == null) {
        break missingId;
      }

      id = R.id.txtInfoRequestAddress;
      TextView txtInfoRequestAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoRequestAddress == null) {
        break missingId;
      }

      id = R.id.txtLinkCardRequestAddressLink;
      GradientTextView txtLinkCardRequestAddressLink = ViewBindings.findChildViewById(rootView, id);
      if (txtLinkCardRequestAddressLink == null) {
        break missingId;
      }

      id = R.id.txtTitleCardRequestAddressLink;
      TextView txtTitleCardRequestAddressLink = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCardRequestAddressLink == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so passing a view whose type differs throws
      // ClassCastException instead of building a binding.
      return new FragRequestAddressAbBinding((ConstraintLayout) rootView, appBarRequestAddress,
          btnRequestAddress, cardRequestAddressLink, imgRequestAddress, tbRequestAddress,
          txtInfoRequestAddress, txtLinkCardRequestAddressLink, txtTitleCardRequestAddressLink);
    }
    // Reached only through a break. Lookups run in field order, so if both appBarRequestAddress
    // and btnRequestAddress are absent, the appBar id is the one reported. getResourceName returns
    // the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
