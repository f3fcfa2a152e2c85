/*
 * Wraps the design search result item layout: a LinearLayout root holding one result text view.
 * inflate creates the view tree, and bind fetches that text view, throwing with its resource name
 * if it is absent.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class SearchDesignstoreDesignsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSearchResultDesigns;

  private SearchDesignstoreDesignsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtSearchResultDesigns) {
    this.rootView = rootView;
    this.txtSearchResultDesigns = txtSearchResultDesigns;
  }

  /**
   * Returns the LinearLayout type, so callers can use LinearLayout methods on the item without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDesignstoreDesignsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDesignstoreDesignsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so bind gets the item root rather than
    // parent. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.search_designstore_designs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDesignstoreDesignsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure reports this id.
      id = R.id.txt_search_result_designs;
      TextView txtSearchResultDesigns = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchResultDesigns == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another class throws
      // ClassCastException here instead of the missing-view error.
      return new SearchDesignstoreDesignsItemBinding((LinearLayout) rootView,
          txtSearchResultDesigns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
