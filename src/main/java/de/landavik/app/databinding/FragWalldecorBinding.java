/*
 * Wraps one inflated copy of the frag_walldecor layout and exposes four of its descendant views,
 * two of them WallDecorProduct views, as typed final fields. inflate builds the tree and passes
 * its root to bind, which looks up each view in turn and only then calls the private constructor.
 * A binding therefore exists only when all four views were found; otherwise bind throws and names
 * the first missing ID.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import de.landavik.app.R;
import de.landavik.app.widgets.product.WallDecorProduct;

/**
 * The private constructor makes inflate and bind the only ways in, so every instance has passed
 * bind's checks.
 */
public final class FragWalldecorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxlayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final WallDecorProduct productFramedPrints;

  @NonNull
  public final WallDecorProduct productPoster;

  /**
   * Only stores references; productFramedPrints and productPoster share a type, so swapping them
   * at the call in bind would compile and bind the wrong views.
   */
  private FragWalldecorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexboxlayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull WallDecorProduct productFramedPrints, @NonNull WallDecorProduct productPoster) {
    this.rootView = rootView;
    this.flexboxlayout = flexboxlayout;
    this.nestedScrollView = nestedScrollView;
    this.productFramedPrints = productFramedPrints;
    this.productPoster = productPoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWalldecorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWalldecorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is returned and passed to bind;
    // parent still supplies the root's LayoutParams, and attaching afterwards needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.frag_walldecor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWalldecorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below with id holding the ID that was
    // not found; lookups stop at the first null, so if both products were absent only
    // R.id.product_framed_prints would be reported.
    missingId: {
      id = R.id.flexboxlayout;
      FlexboxLayout flexboxlayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxlayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.product_framed_prints;
      WallDecorProduct productFramedPrints = ViewBindings.findChildViewById(rootView, id);
      if (productFramedPrints == null) {
        break missingId;
      }

      id = R.id.product_poster;
      WallDecorProduct productPoster = ViewBindings.findChildViewById(rootView, id);
      if (productPoster == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only after all four lookups succeed, so a root of
      // another class fails here with ClassCastException.
      return new FragWalldecorBinding((ConstraintLayout) rootView, flexboxlayout, nestedScrollView,
          productFramedPrints, productPoster);
    }
    // Converts the failing ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
