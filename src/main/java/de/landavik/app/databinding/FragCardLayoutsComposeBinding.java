/*
 * Binds the frag_card_layouts_compose layout, whose root is a ConstraintLayout, by resolving eight
 * descendant views by id and storing them in public final fields. inflate builds the tree from the
 * layout resource and always passes it to bind, so views are looked up in one place only. bind
 * returns an instance only after all eight lookups succeed and otherwise throws, so a caller never
 * receives a partly filled binding.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.GradientTextView;

public final class FragCardLayoutsComposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Hosts Compose content inside this View-based layout; like every field here, it is resolved
   * once in bind and never reassigned.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout layoutAllDesigns;

  @NonNull
  public final ConstraintLayout layoutStoreCarrousel;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerviewCarrousel;

  @NonNull
  public final TextView txtCarrouselTitle;

  @NonNull
  public final GradientTextView txtDesigns;

  private FragCardLayoutsComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ImageView imgArrow,
      @NonNull LinearLayout layoutAllDesigns, @NonNull ConstraintLayout layoutStoreCarrousel,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerviewCarrousel,
      @NonNull TextView txtCarrouselTitle, @NonNull GradientTextView txtDesigns) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.imgArrow = imgArrow;
    this.layoutAllDesigns = layoutAllDesigns;
    this.layoutStoreCarrousel = layoutStoreCarrousel;
    this.nestedScrollView = nestedScrollView;
    this.recyclerviewCarrousel = recyclerviewCarrousel;
    this.txtCarrouselTitle = txtCarrouselTitle;
    this.txtDesigns = txtDesigns;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCardLayoutsComposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that supplies a null parent and no attachment; the caller then places getRoot()
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCardLayoutsComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned View is always the layout
    // root; a true flag is handled by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_card_layouts_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is resolved beneath rootView with ViewBindings.findChildViewById, which returns null
   * when no descendant carries that id.
   */
  @NonNull
  public static FragCardLayoutsComposeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Ids here mix camel case and snake case, such as composeView and img_arrow; each must match
      // the layout exactly, and any mismatch shows up here as a missing view.
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layout_all_designs;
      LinearLayout layoutAllDesigns = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllDesigns == null) {
        break missingId;
      }

      id = R.id.layout_store_carrousel;
      ConstraintLayout layoutStoreCarrousel = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreCarrousel == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerview_carrousel;
      RecyclerView recyclerviewCarrousel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCarrousel == null) {
        break missingId;
      }

      id = R.id.txt_carrousel_title;
      TextView txtCarrouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCarrouselTitle == null) {
        break missingId;
      }

      id = R.id.txtDesigns;
      GradientTextView txtDesigns = ViewBindings.findChildViewById(rootView, id);
      if (txtDesigns == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; a rootView of another
      // type passes every lookup and then fails here with ClassCastException.
      return new FragCardLayoutsComposeBinding((ConstraintLayout) rootView, composeView, imgArrow,
          layoutAllDesigns, layoutStoreCarrousel, nestedScrollView, recyclerviewCarrousel,
          txtCarrouselTitle, txtDesigns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if txt_carrousel_title is absent but the six views checked before it exist, the
    // message is the fixed prefix followed by that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
