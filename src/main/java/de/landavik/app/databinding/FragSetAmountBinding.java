/*
 * Gives typed access to the views of the frag_set_amount layout, whose root is a RelativeLayout.
 * Inflation runs first and bind second. bind resolves eight children by id and treats the root
 * itself as mainContent, then builds the binding or throws naming the first absent id. All fields
 * are assigned once and are non-null afterwards.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.ArrowView;

public final class FragSetAmountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArrowView arrowView;

  @NonNull
  public final ImageView header;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final NumberPicker numberpicker;

  @NonNull
  public final LinearLayout numberpickerLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unitprice;

  @NonNull
  public final View view;

  /**
   * Called only from bind once every lookup has succeeded. rootView and mainContent receive the
   * same object.
   */
  private FragSetAmountBinding(@NonNull RelativeLayout rootView, @NonNull ArrowView arrowView,
      @NonNull ImageView header, @NonNull RelativeLayout mainContent,
      @NonNull NumberPicker numberpicker, @NonNull LinearLayout numberpickerLayout,
      @NonNull TextView price, @NonNull TextView title, @NonNull TextView unitprice,
      @NonNull View view) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.header = header;
    this.mainContent = mainContent;
    this.numberpicker = numberpicker;
    this.numberpickerLayout = numberpickerLayout;
    this.price = price;
    this.title = title;
    this.unitprice = unitprice;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSetAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSetAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The optional parent only provides layout params, and the manual
    // addView below keeps the layout's own root as the value passed to bind.
    View root = inflater.inflate(R.layout.frag_set_amount, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSetAmountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the id that could not be
    // found.
    missingId: {
      id = R.id.arrowView;
      ArrowView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // mainContent is the root view itself, so it needs no lookup and can never be reported as
      // missing. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      id = R.id.numberpicker;
      NumberPicker numberpicker = ViewBindings.findChildViewById(rootView, id);
      if (numberpicker == null) {
        break missingId;
      }

      id = R.id.numberpicker_layout;
      LinearLayout numberpickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberpickerLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unitprice;
      TextView unitprice = ViewBindings.findChildViewById(rootView, id);
      if (unitprice == null) {
        break missingId;
      }

      // This child is held as a plain View, so code using it gets only the View API unless it
      // casts.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // getRoot() and mainContent return the same RelativeLayout, so changing one affects the
      // other.
      return new FragSetAmountBinding((RelativeLayout) rootView, arrowView, header, mainContent,
          numberpicker, numberpickerLayout, price, title, unitprice, view);
    }
    // When several views are absent, the earliest in lookup order wins: with both price and title
    // missing, price is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
