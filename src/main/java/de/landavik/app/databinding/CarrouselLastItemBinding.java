/*
 * Gives typed access to the card image, the chip list and the category name of the carousel's last
 * item layout. inflate loads R.layout.carrousel_last_item and passes its root to bind. bind finds
 * the three children in a fixed order and throws on the first one that is missing.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

/**
 * Holds the views of R.layout.carrousel_last_item, in the form of the other view binding classes.
 */
public final class CarrouselLastItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to CardView, so the layout's root element
   * has to be a card view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final RecyclerView recyclerViewChips;

  @NonNull
  public final TextView txtCategoryName;

  private CarrouselLastItemBinding(@NonNull CardView rootView, @NonNull ImageView imgCard,
      @NonNull RecyclerView recyclerViewChips, @NonNull TextView txtCategoryName) {
    this.rootView = rootView;
    this.imgCard = imgCard;
    this.recyclerViewChips = recyclerViewChips;
    this.txtCategoryName = txtCategoryName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarrouselLastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarrouselLastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToParent true, addView on the given
    // parent does it, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.carrousel_last_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarrouselLastItemBinding bind(@NonNull View rootView) {
    int id;
    // On a miss the block is left with id still holding the id just looked up, and the message
    // below reports that id. For example, without txt_category_name the first two lookups succeed
    // and the error names txt_category_name.
    missingId: {
      id = R.id.img_card;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }
      id = R.id.recyclerView_chips;
      RecyclerView recyclerViewChips = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChips == null) {
        break missingId;
      }
      id = R.id.txt_category_name;
      TextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }
      return new CarrouselLastItemBinding((CardView) rootView, imgCard, recyclerViewChips,
          txtCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
