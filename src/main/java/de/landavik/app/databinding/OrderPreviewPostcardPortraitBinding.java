/*
 * Provides the card and image views of an order preview layout that is inflated directly into a
 * caller's parent. The parent is required, becomes the root returned by getRoot, and is the view
 * that bind searches. Lookups run in a fixed order and stop at the first failure.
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

public final class OrderPreviewPostcardPortraitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardviewImage;

  @NonNull
  public final ImageView imgCard;

  private OrderPreviewPostcardPortraitBinding(@NonNull View rootView,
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
  public static OrderPreviewPostcardPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent cannot host the inflated views or serve as the root, so it is refused before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the views to it, and bind then searches that
    // same parent.
    inflater.inflate(R.layout.order_preview_postcard_portrait, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderPreviewPostcardPortraitBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break skips the constructor, so a binding is only built when both views
    // exist.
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

      return new OrderPreviewPostcardPortraitBinding(rootView, cardviewImage, imgCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
