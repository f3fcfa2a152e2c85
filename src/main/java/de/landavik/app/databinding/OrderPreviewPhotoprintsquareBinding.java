/*
 * Binds an order preview layout by inflating its views directly into a required parent and then
 * finding the card container and image inside that parent. The parent serves as the root view, and
 * any required view that is absent makes bind throw instead of returning a partial binding.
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

public final class OrderPreviewPhotoprintsquareBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardviewImage;

  @NonNull
  public final ImageView imgCard;

  private OrderPreviewPhotoprintsquareBinding(@NonNull View rootView,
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
  public static OrderPreviewPhotoprintsquareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent there is nothing to inflate into or bind against, so null fails at once
    // with the argument name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached as children of parent, and bind(parent) finds them there.
    inflater.inflate(R.layout.order_preview_photoprintsquare, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderPreviewPhotoprintsquareBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break is the only path to the exception, and id still holds
    // whichever of the two ids was last tried.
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

      return new OrderPreviewPhotoprintsquareBinding(rootView, cardviewImage, imgCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
