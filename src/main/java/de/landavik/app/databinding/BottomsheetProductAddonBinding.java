/*
 * Binds the views of the product add-on bottom sheet layout to typed fields, so callers can reach
 * them without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which checks
 * each required child in turn and builds the instance only when all of them are found. The root is
 * a NestedScrollView that also serves as the bottomsheetMusicTitles field, and an included layout
 * is exposed as its own nested binding.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.AddAddonButton;

public final class BottomsheetProductAddonBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AddAddonButton addAddon;

  @NonNull
  public final NestedScrollView bottomsheetMusicTitles;

  /**
   * Nested binding for the included content layout. Its inner views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ProductAddonContentBinding content;

  @NonNull
  public final ImageView imgCancel;

  /**
   * Private, so bind is the only way to construct an instance, and every field is set to a view
   * that bind has already found.
   */
  private BottomsheetProductAddonBinding(@NonNull NestedScrollView rootView,
      @NonNull AddAddonButton addAddon, @NonNull NestedScrollView bottomsheetMusicTitles,
      @NonNull ProductAddonContentBinding content, @NonNull ImageView imgCancel) {
    this.rootView = rootView;
    this.addAddon = addAddon;
    this.bottomsheetMusicTitles = bottomsheetMusicTitles;
    this.content = content;
    this.imgCancel = imgCancel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetProductAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetProductAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. Attaching
    // stays false here and is done by addView below, so both cases share the same bind path.
    View root = inflater.inflate(R.layout.bottomsheet_product_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetProductAddonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_addon;
      AddAddonButton addAddon = ViewBindings.findChildViewById(rootView, id);
      if (addAddon == null) {
        break missingId;
      }

      // There is no lookup here because this field is the root itself and cannot be missing. The
      // cast throws ClassCastException if bind gets a root of any other type.
      NestedScrollView bottomsheetMusicTitles = (NestedScrollView) rootView;

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The child found under the content id is handed to the nested binding's own bind, so its
      // views are resolved from that child.
      ProductAddonContentBinding binding_content = ProductAddonContentBinding.bind(content);

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      return new BottomsheetProductAddonBinding((NestedScrollView) rootView, addAddon,
          bottomsheetMusicTitles, binding_content, imgCancel);
    }
    // id still holds the last id that was tried, so the message names exactly the view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
