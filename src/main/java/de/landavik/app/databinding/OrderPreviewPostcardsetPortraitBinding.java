/*
 * Exposes the card container and image of an order preview layout that inflates into, and is
 * rooted at, a caller-supplied parent. inflate requires the parent, adds the views to it and
 * delegates to bind, which checks the card first and the image second. A missing view fails the
 * whole binding.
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

public final class OrderPreviewPostcardsetPortraitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardviewImage;

  @NonNull
  public final ImageView imgCard;

  private OrderPreviewPostcardsetPortraitBinding(@NonNull View rootView,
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
  public static OrderPreviewPostcardsetPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is mandatory here: it receives the inflated views and is stored as the root by bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Unlike a detached inflate, this attaches the views immediately to parent.
    inflater.inflate(R.layout.order_preview_postcardset_portrait, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderPreviewPostcardsetPortraitBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share id, so when the image is missing but the card is present, the message
    // names the image's id.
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

      return new OrderPreviewPostcardsetPortraitBinding(rootView, cardviewImage, imgCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
