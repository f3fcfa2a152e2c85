/*
 * Binds the carrousel_item layout, whose root is a CardView holding a chip group, an image, a chip
 * RecyclerView and two text views. inflate builds the tree and bind pulls the five children out by
 * id, checking each for null. The root is also stored as cardviewImage, so that field is never
 * looked up and can never be reported missing. A missing child ends in NullPointerException with
 * the resource name of its id.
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

import com.google.android.material.chip.ChipGroup;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.GradientTextView;

/**
 * getRoot and cardviewImage return the same CardView object.
 */
public final class CarrouselItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardviewImage;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final RecyclerView recyclerViewChips;

  @NonNull
  public final GradientTextView txtCarrouselBottom;

  @NonNull
  public final TextView txtCategoryName;

  /**
   * Called only by bind, so every argument has passed its check; rootView and cardviewImage are
   * the same object.
   */
  private CarrouselItemBinding(@NonNull CardView rootView, @NonNull CardView cardviewImage,
      @NonNull ChipGroup chipGroup, @NonNull ImageView imgCard,
      @NonNull RecyclerView recyclerViewChips, @NonNull GradientTextView txtCarrouselBottom,
      @NonNull TextView txtCategoryName) {
    this.rootView = rootView;
    this.cardviewImage = cardviewImage;
    this.chipGroup = chipGroup;
    this.imgCard = imgCard;
    this.recyclerViewChips = recyclerViewChips;
    this.txtCarrouselBottom = txtCarrouselBottom;
    this.txtCategoryName = txtCategoryName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarrouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarrouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false yields params that fit that parent and still returns
    // the card itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.carrousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarrouselItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException before a missing child could be reported.
      CardView cardviewImage = (CardView) rootView;

      // The chip group is found under the id chipGroup and checked first. If it and
      // txt_category_name are both missing, the message names chipGroup.
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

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

      id = R.id.txt_carrousel_bottom;
      GradientTextView txtCarrouselBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtCarrouselBottom == null) {
        break missingId;
      }

      id = R.id.txt_category_name;
      TextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }

      // rootView is cast again and passed as the root, next to the same object as cardviewImage.
      return new CarrouselItemBinding((CardView) rootView, cardviewImage, chipGroup, imgCard,
          recyclerViewChips, txtCarrouselBottom, txtCategoryName);
    }
    // Only a failed lookup reaches this line, so id is always one of the five child ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
