/*
 * Binds frag_product_addon, whose ScrollView root holds an included content layout and a
 * CheckoutUploadButton. bind looks up the content view and wraps it in its own
 * ProductAddonContentBinding, then looks up the upload button. The first absent ID is named in a
 * NullPointerException.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.features.order.summary.widgets.CheckoutUploadButton;

public final class FragProductAddonBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding rather than a view: bind builds it from the view found under R.id.content, so
   * its fields refer to views inside that subtree.
   */
  @NonNull
  public final ProductAddonContentBinding content;

  @NonNull
  public final CheckoutUploadButton upsellUploadButtonview;

  private FragProductAddonBinding(@NonNull ScrollView rootView,
      @NonNull ProductAddonContentBinding content,
      @NonNull CheckoutUploadButton upsellUploadButtonview) {
    this.rootView = rootView;
    this.content = content;
    this.upsellUploadButtonview = upsellUploadButtonview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragProductAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragProductAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind receives the new root rather than the
    // parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_product_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragProductAddonBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Whatever ProductAddonContentBinding.bind does with the content view happens before the
      // upload button is looked up.
      ProductAddonContentBinding binding_content = ProductAddonContentBinding.bind(content);

      id = R.id.upsell_upload_buttonview;
      CheckoutUploadButton upsellUploadButtonview = ViewBindings.findChildViewById(rootView, id);
      if (upsellUploadButtonview == null) {
        break missingId;
      }

      // The ScrollView cast comes after both lookups, so a wrong root type is detected only once
      // they pass.
      return new FragProductAddonBinding((ScrollView) rootView, binding_content,
          upsellUploadButtonview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
