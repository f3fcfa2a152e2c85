/*
 * Binds the quotes bottom sheet layout, whose LinearLayout root holds a single
 * FragmentContainerView, so callers get the container as a typed field. Both inflate overloads
 * funnel into bind. bind returns an instance only when the quotesContainer id is found below the
 * root, and throws otherwise.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class BottomsheetQuotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only required child. bind fails if the layout lacks a view with the
   * quotesContainer id.
   */
  @NonNull
  public final FragmentContainerView quotesContainer;

  private BottomsheetQuotesBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView quotesContainer) {
    this.rootView = rootView;
    this.quotesContainer = quotesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Whether the root is attached depends solely
    // on attachToParent.
    View root = inflater.inflate(R.layout.bottomsheet_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetQuotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.quotesContainer;
      FragmentContainerView quotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (quotesContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of any other class makes this line throw
      // ClassCastException instead of returning.
      return new BottomsheetQuotesBinding((LinearLayout) rootView, quotesContainer);
    }
    // Reached only through the break above, so id is always quotesContainer when the message is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
