/*
 * Wraps the badge_country_item layout, giving typed access to a flag image and a country text
 * inside a ConstraintLayout root. inflate creates the views and then delegates to bind, which
 * looks up both children, checks neither is null and builds the binding. A missing child causes a
 * NullPointerException that carries the resource name of its ID.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class BadgeCountryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView txtCountry;

  /**
   * Private and reached only from bind, so both view arguments are known to be non-null.
   */
  private BadgeCountryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgFlag,
      @NonNull TextView txtCountry) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.txtCountry = txtCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout parameters. Attaching is left to the check
    // below, so the inflater returns this item's root.
    View root = inflater.inflate(R.layout.badge_country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeCountryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress; on a miss it is the one the exception
    // names.
    missingId: {
      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.txt_country;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      // Reached only when the flag and the country text were both found. The cast requires the
      // root to be a ConstraintLayout.
      return new BadgeCountryItemBinding((ConstraintLayout) rootView, imgFlag, txtCountry);
    }
    // Only a break from the block above leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
