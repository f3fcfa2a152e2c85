/*
 * Gives typed access to the three views of the amount_picker layout: a minus image, a plus image
 * and an editable amount field. Inflation goes through inflate, which always finishes in bind.
 * bind looks up each child by ID, casts the root to LinearLayout and throws with the missing ID's
 * name if a view is absent.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class AmountPickerBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers get the concrete root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final EditText txtAmount;

  private AmountPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMinus,
      @NonNull ImageView imgPlus, @NonNull EditText txtAmount) {
    this.rootView = rootView;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.txtAmount = txtAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container and give
    // it layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the new root rather than the parent. Any
    // attaching is done by the explicit addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.amount_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order minus, plus, amount. The first null result jumps past the
    // return with id still set to the ID that failed.
    missingId: {
      id = R.id.img_minus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.img_plus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      // The EditText type comes from the variable's declared type. A view of another class under
      // this ID fails with ClassCastException rather than a null result.
      EditText txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new AmountPickerBinding((LinearLayout) rootView, imgMinus, imgPlus, txtAmount);
    }
    // Only reached through a break; it reports the failing view by resource name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
