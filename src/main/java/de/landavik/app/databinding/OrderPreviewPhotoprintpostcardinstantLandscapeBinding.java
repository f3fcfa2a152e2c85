/*
 * Binds the landscape preview layout R.layout.order_preview_photoprintpostcardinstant_landscape to
 * a CardView and an ImageView. inflate adds the layout's views to the caller's parent and then
 * binds that parent, so the parent serves as the binding's root. bind looks up cardview_image and
 * then img_card beneath the root. A missing view stops binding with a NullPointerException naming
 * the first absent ID, and getRoot returns the parent that was passed in.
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

public final class OrderPreviewPhotoprintpostcardinstantLandscapeBinding implements ViewBinding {
  /**
   * Holds the caller's parent (or whatever view was given to bind), hence the general View type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardviewImage;

  @NonNull
  public final ImageView imgCard;

  private OrderPreviewPhotoprintpostcardinstantLandscapeBinding(@NonNull View rootView,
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
  public static OrderPreviewPhotoprintpostcardinstantLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not enforce non-null at run time; this check rejects a null parent with
    // the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the parent is non-null and no attach flag is given, the inflater attaches the
    // inflated views to that parent.
    inflater.inflate(R.layout.order_preview_photoprintpostcardinstant_landscape, parent);
    // Binding the parent makes it the root, so the card and image lookups search beneath it.
    return bind(parent);
  }

  @NonNull
  public static OrderPreviewPhotoprintpostcardinstantLandscapeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing ID in the order
    // card view, then image.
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

      return new OrderPreviewPhotoprintpostcardinstantLandscapeBinding(rootView, cardviewImage,
          imgCard);
    }
    // Only a failed lookup gets here; the resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
