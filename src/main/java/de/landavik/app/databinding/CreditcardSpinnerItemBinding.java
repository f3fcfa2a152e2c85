/*
 * Wraps the creditcard_spinner_item layout, whose root is a single TextView with no children to
 * look up. Inflation passes the root to bind, which only checks for null and casts it. The binding
 * therefore holds just that one view, returned through getRoot.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.landavik.app.R;

/**
 * Binding for creditcard spinner item
 */
public final class CreditcardSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CreditcardSpinnerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditcardSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditcardSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; attaching is the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.creditcard_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditcardSpinnerItemBinding bind(@NonNull View rootView) {
    // @NonNull only marks intent, so a null argument is rejected here with a message naming the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    return new CreditcardSpinnerItemBinding((TextView) rootView);
  }
}
