/*
 * Binds the badges_section_title_item layout, a ConstraintLayout holding a single TextView for the
 * section title. Inflation and binding both end in bind, which yields a holder only if that text
 * view exists below the given root.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class BadgesSectionTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtSectionTitle;

  private BadgesSectionTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtSectionTitle) {
    this.rootView = rootView;
    this.txtSectionTitle = txtSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgesSectionTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgesSectionTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout parameters; the view is added to it afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.badges_section_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgesSectionTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the labeled block either returns a holder or breaks to the error
    // path, where id is always R.id.txt_section_title.
    missingId: {
      id = R.id.txt_section_title;
      TextView txtSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout raises
      // ClassCastException.
      return new BadgesSectionTitleItemBinding((ConstraintLayout) rootView, txtSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
