/*
 * Binds the landscape greeting card preview layout
 * (R.layout.order_preview_greetingcard_landscape), holding a CardView and an ImageView. Unlike
 * bindings with a single layout root, inflate puts the layout's views straight into the caller's
 * parent, and the binding's root is that parent. bind then searches under the parent for
 * cardview_image and img_card, and throws a NullPointerException naming the first ID it cannot
 * find.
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

public final class OrderPreviewGreetingcardLandscapeBinding implements ViewBinding {
  /**
   * Typed as a plain View because here it holds whatever parent was passed to inflate, not a root
   * declared by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardviewImage;

  @NonNull
  public final ImageView imgCard;

  private OrderPreviewGreetingcardLandscapeBinding(@NonNull View rootView,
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
  public static OrderPreviewGreetingcardLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated but not checked at run time; this makes a null parent fail with
    // the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent without an attach flag makes the inflater add the layout's views
    // to that parent.
    inflater.inflate(R.layout.order_preview_greetingcard_landscape, parent);
    // The parent becomes the binding's root, so getRoot() returns the caller's own ViewGroup, and
    // the lookups run beneath it.
    return bind(parent);
  }

  @NonNull
  public static OrderPreviewGreetingcardLandscapeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id set to that view's ID, so the exception names
    // cardview_image if both views are missing.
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

      return new OrderPreviewGreetingcardLandscapeBinding(rootView, cardviewImage, imgCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
