/*
 * Binds the slider_deal layout: a ConstraintLayout root holding one DealView with id deal_view.
 * The inflate methods create the layout and hand its root to bind. bind finds the DealView by id
 * and throws a NullPointerException naming deal_view if it is absent, so a returned binding never
 * has a null dealView.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.features.home.widgets.DealView;

public final class SliderDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DealView dealView;

  private SliderDealBinding(@NonNull ConstraintLayout rootView, @NonNull DealView dealView) {
    this.rootView = rootView;
    this.dealView = dealView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of this call so it returns the slider_deal root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.slider_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderDealBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.deal_view;
      DealView dealView = ViewBindings.findChildViewById(rootView, id);
      if (dealView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new SliderDealBinding((ConstraintLayout) rootView, dealView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
