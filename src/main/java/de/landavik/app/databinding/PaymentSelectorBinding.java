/*
 * Gives typed access to the four child views of the payment_selector layout, whose root is a
 * LinearLayout. inflate builds the layout unattached, attaches it by hand if asked, and hands the
 * root to bind. bind looks each child up by id in a fixed order and either returns a complete
 * binding or throws for the first id it cannot find. The instance holds only final references.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

import me.grantland.widget.AutofitTextView;

public final class PaymentSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icSelector;

  @NonNull
  public final RelativeLayout layoutSelector;

  @NonNull
  public final RadioButton radioSelector;

  /**
   * A view under text_selector of any other class fails in bind with ClassCastException when the
   * lookup result is assigned to this type.
   */
  @NonNull
  public final AutofitTextView textSelector;

  private PaymentSelectorBinding(@NonNull LinearLayout rootView, @NonNull ImageView icSelector,
      @NonNull RelativeLayout layoutSelector, @NonNull RadioButton radioSelector,
      @NonNull AutofitTextView textSelector) {
    this.rootView = rootView;
    this.icSelector = icSelector;
    this.layoutSelector = layoutSelector;
    this.radioSelector = radioSelector;
    this.textSelector = textSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout's own root; parent only lends LayoutParams
    // here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSelectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookup order decides which id is reported: if radio_selector and text_selector were both
    // absent, the message would name radio_selector.
    missingId: {
      id = R.id.ic_selector;
      ImageView icSelector = ViewBindings.findChildViewById(rootView, id);
      if (icSelector == null) {
        break missingId;
      }

      id = R.id.layout_selector;
      RelativeLayout layoutSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelector == null) {
        break missingId;
      }

      id = R.id.radio_selector;
      RadioButton radioSelector = ViewBindings.findChildViewById(rootView, id);
      if (radioSelector == null) {
        break missingId;
      }

      id = R.id.text_selector;
      AutofitTextView textSelector = ViewBindings.findChildViewById(rootView, id);
      if (textSelector == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed.
      return new PaymentSelectorBinding((LinearLayout) rootView, icSelector, layoutSelector,
          radioSelector, textSelector);
    }
    // Converts the failed id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
