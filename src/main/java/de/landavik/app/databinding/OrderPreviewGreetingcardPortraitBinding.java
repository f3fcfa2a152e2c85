/*
 * Binds the portrait greeting card preview layout (R.layout.order_preview_greetingcard_portrait)
 * to a CardView and an ImageView. inflate adds the layout's views directly to the caller's parent
 * and binds against that parent. The parent then serves as the root, and getRoot returns it. bind
 * finds cardview_image and then img_card beneath the root, and a missing one causes a
 * NullPointerException that names its ID.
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

public final class OrderPreviewGreetingcardPortraitBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate (or the view given to bind), which is why the type is View
   * and not a layout-specific class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardviewImage;

  @NonNull
  public final ImageView imgCard;

  private OrderPreviewGreetingcardPortraitBinding(@NonNull View rootView,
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
  public static OrderPreviewGreetingcardPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations do not stop a null at run time, so this explicit check makes a null parent fail
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater attaches the inflated views to the
    // parent.
    inflater.inflate(R.layout.order_preview_greetingcard_portrait, parent);
    // Binding against the parent makes it the root; the card and image are then looked up among
    // its descendants.
    return bind(parent);
  }

  @NonNull
  public static OrderPreviewGreetingcardPortraitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break reports the first missing view in the order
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

      return new OrderPreviewGreetingcardPortraitBinding(rootView, cardviewImage, imgCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
