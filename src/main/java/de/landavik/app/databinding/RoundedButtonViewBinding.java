/*
 * Binds the rounded button layout into a container supplied by the caller, exposing its image and
 * text views. inflate adds the layout's content directly into parent and then binds parent itself,
 * so getRoot returns the caller's container rather than a view created by this class.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class RoundedButtonViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgRoundedButton;

  @NonNull
  public final TextView txtRoundedButton;

  private RoundedButtonViewBinding(@NonNull View rootView, @NonNull ImageView imgRoundedButton,
      @NonNull TextView txtRoundedButton) {
    this.rootView = rootView;
    this.imgRoundedButton = imgRoundedButton;
    this.txtRoundedButton = txtRoundedButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with a NullPointerException whose message is parent, before
    // any inflation, since parent is both the inflation target and the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent. bind
    // therefore searches parent's descendants for the two ids.
    inflater.inflate(R.layout.rounded_button_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RoundedButtonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgRoundedButton;
      ImageView imgRoundedButton = ViewBindings.findChildViewById(rootView, id);
      if (imgRoundedButton == null) {
        break missingId;
      }

      id = R.id.txtRoundedButton;
      TextView txtRoundedButton = ViewBindings.findChildViewById(rootView, id);
      if (txtRoundedButton == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container class can serve as the
      // root.
      return new RoundedButtonViewBinding(rootView, imgRoundedButton, txtRoundedButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
