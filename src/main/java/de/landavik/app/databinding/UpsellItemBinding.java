/*
 * Inflates the upsell_item layout into a caller-supplied parent and binds five required children:
 * three image views and two text views. bind uses the passed view as the search root, with no
 * cast, and throws naming the first id it could not resolve.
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

public final class UpsellItemBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the caller's parent, not a view created by this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icFrameColor;

  @NonNull
  public final ImageView icInfo;

  @NonNull
  public final ImageView icTickPlus;

  @NonNull
  public final TextView txtOption;

  @NonNull
  public final TextView txtOptionPrice;

  /**
   * bind is the only caller and passes only views it has checked for null.
   */
  private UpsellItemBinding(@NonNull View rootView, @NonNull ImageView icFrameColor,
      @NonNull ImageView icInfo, @NonNull ImageView icTickPlus, @NonNull TextView txtOption,
      @NonNull TextView txtOptionPrice) {
    this.rootView = rootView;
    this.icFrameColor = icFrameColor;
    this.icInfo = icInfo;
    this.icTickPlus = icTickPlus;
    this.txtOption = txtOption;
    this.txtOptionPrice = txtOptionPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpsellItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming the parameter, instead of letting a null parent reach
    // inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the layout's content to parent.
    inflater.inflate(R.layout.upsell_item, parent);
    // Binding against parent means getRoot returns the container passed in.
    return bind(parent);
  }

  @NonNull
  public static UpsellItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break here skips the return, so control reaches the throw only when a lookup returned
    // null.
    missingId: {
      id = R.id.ic_frame_color;
      ImageView icFrameColor = ViewBindings.findChildViewById(rootView, id);
      if (icFrameColor == null) {
        break missingId;
      }

      id = R.id.ic_info;
      ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.ic_tick_plus;
      ImageView icTickPlus = ViewBindings.findChildViewById(rootView, id);
      if (icTickPlus == null) {
        break missingId;
      }

      id = R.id.txt_option;
      TextView txtOption = ViewBindings.findChildViewById(rootView, id);
      if (txtOption == null) {
        break missingId;
      }

      id = R.id.txt_option_price;
      TextView txtOptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionPrice == null) {
        break missingId;
      }

      return new UpsellItemBinding(rootView, icFrameColor, icInfo, icTickPlus, txtOption,
          txtOptionPrice);
    }
    // Example: if txt_option is absent but the three image views were found, id is R.id.txt_option
    // and the message ends with id/txt_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
