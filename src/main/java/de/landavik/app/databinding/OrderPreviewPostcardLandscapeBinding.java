/*
 * Wraps an order preview layout that has no root of its own. inflate adds the layout's views into
 * the given parent, and bind then locates the card container and image beneath that parent. The
 * resulting binding reports the parent as its root, and a lookup that finds nothing ends in an
 * exception that names the missing id.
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

public final class OrderPreviewPostcardLandscapeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardviewImage;

  @NonNull
  public final ImageView imgCard;

  private OrderPreviewPostcardLandscapeBinding(@NonNull View rootView,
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
  public static OrderPreviewPostcardLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent because it is both the inflation target and the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the inflated views join parent directly, no separate root view is returned or kept.
    inflater.inflate(R.layout.order_preview_postcard_landscape, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderPreviewPostcardLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // The card view is checked before the image, so if both are missing the exception names the
    // card's id.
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

      return new OrderPreviewPostcardLandscapeBinding(rootView, cardviewImage, imgCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
