/*
 * Binds the photo frame preview layout (R.layout.order_preview_photoframe), exposing a CardView
 * and an ImageView. inflate places the layout's views inside the caller's parent and then binds
 * that parent. The parent becomes the root that getRoot returns. bind looks up both views beneath
 * the root and throws a NullPointerException with the name of the first missing ID.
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

public final class OrderPreviewPhotoframeBinding implements ViewBinding {
  /**
   * A plain View, because it is the parent passed to inflate and not a root type that the layout
   * defines.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardviewImage;

  @NonNull
  public final ImageView imgCard;

  private OrderPreviewPhotoframeBinding(@NonNull View rootView, @NonNull CardView cardviewImage,
      @NonNull ImageView imgCard) {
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
  public static OrderPreviewPhotoframeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", since the @NonNull annotation
    // alone does not stop it at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate call attaches the layout's views to the non-null parent.
    inflater.inflate(R.layout.order_preview_photoframe, parent);
    // The parent is used as the binding root, so the lookups below search the parent's subtree and
    // getRoot() returns the parent.
    return bind(parent);
  }

  @NonNull
  public static OrderPreviewPhotoframeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, id still holds the ID just tried; with both views absent, the message
    // names cardview_image.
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

      return new OrderPreviewPhotoframeBinding(rootView, cardviewImage, imgCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
