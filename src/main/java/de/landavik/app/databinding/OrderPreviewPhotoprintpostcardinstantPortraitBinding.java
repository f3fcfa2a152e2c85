/*
 * Gives typed access to the card container and image of an order preview layout whose views are
 * added straight into a parent supplied by the caller. inflate puts the layout's views into that
 * parent and then runs bind on the parent, so the binding's root is the parent itself rather than
 * a new view.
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

public final class OrderPreviewPhotoprintpostcardinstantPortraitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardviewImage;

  @NonNull
  public final ImageView imgCard;

  private OrderPreviewPhotoprintpostcardinstantPortraitBinding(@NonNull View rootView,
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
  public static OrderPreviewPhotoprintpostcardinstantPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent becomes the binding's root, so a null parent is rejected here rather than being
    // passed on to inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind searches
    // parent and not a returned view.
    inflater.inflate(R.layout.order_preview_photoprintpostcardinstant_portrait, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderPreviewPhotoprintpostcardinstantPortraitBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first view that was not
    // found, and the error below names that resource.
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

      return new OrderPreviewPhotoprintpostcardinstantPortraitBinding(rootView, cardviewImage,
          imgCard);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
