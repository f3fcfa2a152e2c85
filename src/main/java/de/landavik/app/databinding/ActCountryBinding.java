/*
 * Binds the country screen layout, whose only required child is a ListView, to a typed object;
 * inflate builds the tree, and bind checks for the list and throws a NullPointerException naming
 * the id if it is absent.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class ActCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView countryListview;

  private ActCountryBinding(@NonNull LinearLayout rootView, @NonNull ListView countryListview) {
    this.rootView = rootView;
    this.countryListview = countryListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached but with the parent's layout params, then added only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.country_listview;
      ListView countryListview = ViewBindings.findChildViewById(rootView, id);
      if (countryListview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActCountryBinding((LinearLayout) rootView, countryListview);
    }
    // Reached only when the ListView lookup returned null; id still holds that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
