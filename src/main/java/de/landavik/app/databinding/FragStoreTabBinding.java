/*
 * Gives typed access to the four child views of the frag_store_tab layout, a FrameLayout root. The
 * inflate methods build the tree and hand its root to bind. bind finds each child by id and either
 * returns a binding whose fields are all non-null or throws with the name of the first id it could
 * not find.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.landavik.app.R;

public final class FragStoreTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView contentListView;

  @NonNull
  public final LottieAnimationView lottieEmpty;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final TextView textMiddle;

  private FragStoreTabBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contentListView, @NonNull LottieAnimationView lottieEmpty,
      @NonNull LottieAnimationView lottieLoading, @NonNull TextView textMiddle) {
    this.rootView = rootView;
    this.contentListView = contentListView;
    this.lottieEmpty = lottieEmpty;
    this.lottieLoading = lottieLoading;
    this.textMiddle = textMiddle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragStoreTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragStoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so bind gets the layout's root and not the parent. A given parent
    // only supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.frag_store_tab, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragStoreTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id left on the failed id; only success returns from
    // inside.
    missingId: {
      id = R.id.contentListView;
      RecyclerView contentListView = ViewBindings.findChildViewById(rootView, id);
      if (contentListView == null) {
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

      id = R.id.text_middle;
      TextView textMiddle = ViewBindings.findChildViewById(rootView, id);
      if (textMiddle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException before any binding
      // exists.
      return new FragStoreTabBinding((FrameLayout) rootView, contentListView, lottieEmpty,
          lottieLoading, textMiddle);
    }
    // Lookups run in a fixed order, so if both lottieEmpty and lottieLoading are absent,
    // lottieEmpty is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
