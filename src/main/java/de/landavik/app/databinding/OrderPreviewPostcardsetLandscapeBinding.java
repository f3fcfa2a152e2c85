/*
 * Holds the two required views of an order preview layout whose contents are placed into a parent
 * supplied by the caller. inflate fills that parent and then calls bind on it. bind succeeds only
 * if both the card view and the image view are present, and it otherwise throws with the name of
 * the first id it could not find.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class OrderPreviewPostcardsetLandscapeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardviewImage;

  @NonNull
  public final ImageView imgCard;

  private OrderPreviewPostcardsetLandscapeBinding(@NonNull View rootView,
      @NonNull CardView cardviewImage, @NonNull ImageView imgCard) {
    this.rootView = rootView;
    this.cardviewImage = cardviewImage;
    this.imgCard = imgCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPreviewPostcardsetLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent doubles as the binding's root, so null is stopped here with the parameter name as
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views under parent, so the later lookups must search parent.
    inflater.inflate(R.layout.order_preview_postcardset_landscape, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderPreviewPostcardsetLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, the exception after the block reports the exact
    // view that was missing.
    missingId: {
      id = R.id.cardview_image;
      CardView cardviewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardviewImage == null) {
        break missingId;
      }

      id = R.id.img_card;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      return new OrderPreviewPostcardsetLandscapeBinding(rootView, cardviewImage, imgCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
