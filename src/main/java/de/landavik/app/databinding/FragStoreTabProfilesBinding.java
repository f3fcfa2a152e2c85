/*
 * Gives typed access to the seven child views of the frag_store_tab_profiles layout, whose root is
 * a ConstraintLayout. Inflation produces the tree and bind resolves each child by id in a fixed
 * order. bind returns a binding only when every child is present; otherwise it throws, reporting
 * the first id it could not find. The fields are set once in the constructor, and getRoot exposes
 * the root.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.landavik.app.R;

public final class FragStoreTabProfilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentListView;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ConstraintLayout layoutFilter;

  @NonNull
  public final LottieAnimationView lottieEmpty;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final Spinner spinnerProfileFilter;

  @NonNull
  public final TextView textMiddle;

  /**
   * Only bind reaches this, after all seven lookups succeeded, so every field is non-null.
   */
  private FragStoreTabProfilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentListView, @NonNull ImageView imgFilter,
      @NonNull ConstraintLayout layoutFilter, @NonNull LottieAnimationView lottieEmpty,
      @NonNull LottieAnimationView lottieLoading, @NonNull Spinner spinnerProfileFilter,
      @NonNull TextView textMiddle) {
    this.rootView = rootView;
    this.contentListView = contentListView;
    this.imgFilter = imgFilter;
    this.layoutFilter = layoutFilter;
    this.lottieEmpty = lottieEmpty;
    this.lottieLoading = lottieLoading;
    this.spinnerProfileFilter = spinnerProfileFilter;
    this.textMiddle = textMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragStoreTabProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragStoreTabProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind. The parent only
    // gives layout params, and the optional attach follows by hand.
    View root = inflater.inflate(R.layout.frag_store_tab_profiles, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragStoreTabProfilesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming the view that was not found; all seven must
    // succeed to return.
    missingId: {
      id = R.id.contentListView;
      RecyclerView contentListView = ViewBindings.findChildViewById(rootView, id);
      if (contentListView == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      // layoutFilter is a nested ConstraintLayout found by id, a different object from the root
      // ConstraintLayout that getRoot returns.
      ConstraintLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.lottieEmpty;
      LottieAnimationView lottieEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lottieEmpty == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.spinner_profile_filter;
      Spinner spinnerProfileFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProfileFilter == null) {
        break missingId;
      }

      id = R.id.text_middle;
      TextView textMiddle = ViewBindings.findChildViewById(rootView, id);
      if (textMiddle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragStoreTabProfilesBinding((ConstraintLayout) rootView, contentListView, imgFilter,
          layoutFilter, lottieEmpty, lottieLoading, spinnerProfileFilter, textMiddle);
    }
    // With several views absent, the one looked up first is reported: if img_filter and
    // spinner_profile_filter are both missing, img_filter is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
