/*
 * Binds the bottomsheet_add_addon layout, a RelativeLayout root with eleven required child views
 * plus two included sub-layouts. inflate builds the tree and calls bind, which resolves each id in
 * a fixed order. The two include roots are handed to the bind methods of
 * ExpandAddonProductDescriptionBinding and ExpandAddonProductNutritionsBinding. On success every
 * field is non-null; the first absent id aborts with an exception naming it.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

import de.landavik.app.R;

public final class BottomsheetAddAddonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so callers must cast to reach anything more specific.
   */
  @NonNull
  public final View composeView2BottomsheetAddAddon;

  @NonNull
  public final View composeViewBottomsheetAddAddon;

  @NonNull
  public final ConstraintLayout constExpandWrapperBottomsheetAddAddon;

  /**
   * Holds a nested binding rather than a view, built by passing the view found under the
   * expandProductDescriptionInclude id to that binding's bind.
   */
  @NonNull
  public final ExpandAddonProductDescriptionBinding expandProductDescriptionInclude;

  @NonNull
  public final ExpandAddonProductNutritionsBinding expandProductNutritionsInclude;

  @NonNull
  public final ImageView imgAddAddonBottomsheetAddAddon;

  @NonNull
  public final ImageView imgAddedAddonBottomsheetAddAddon;

  @NonNull
  public final ImageView imgCloseBottomsheetAddAddon;

  /**
   * PageIndicatorView comes from the com.rd library, so the view at this id must be of that class
   * or the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final PageIndicatorView pageIndicatorBottomsheetAddAddon;

  @NonNull
  public final TextView txtDescriptionBottomsheetAddAddon;

  @NonNull
  public final TextView txtPriceBottomsheetAddAddon;

  @NonNull
  public final TextView txtTitleBottomsheetAddAddon;

  /**
   * Nothing in this class connects the pager to pageIndicatorBottomsheetAddAddon; each is only
   * found and stored.
   */
  @NonNull
  public final ViewPager2 viewPagerBottomsheetAddAddon;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; arguments are
   * stored unchanged.
   */
  private BottomsheetAddAddonBinding(@NonNull RelativeLayout rootView,
      @NonNull View composeView2BottomsheetAddAddon, @NonNull View composeViewBottomsheetAddAddon,
      @NonNull ConstraintLayout constExpandWrapperBottomsheetAddAddon,
      @NonNull ExpandAddonProductDescriptionBinding expandProductDescriptionInclude,
      @NonNull ExpandAddonProductNutritionsBinding expandProductNutritionsInclude,
      @NonNull ImageView imgAddAddonBottomsheetAddAddon,
      @NonNull ImageView imgAddedAddonBottomsheetAddAddon,
      @NonNull ImageView imgCloseBottomsheetAddAddon,
      @NonNull PageIndicatorView pageIndicatorBottomsheetAddAddon,
      @NonNull TextView txtDescriptionBottomsheetAddAddon,
      @NonNull TextView txtPriceBottomsheetAddAddon, @NonNull TextView txtTitleBottomsheetAddAddon,
      @NonNull ViewPager2 viewPagerBottomsheetAddAddon) {
    this.rootView = rootView;
    this.composeView2BottomsheetAddAddon = composeView2BottomsheetAddAddon;
    this.composeViewBottomsheetAddAddon = composeViewBottomsheetAddAddon;
    this.constExpandWrapperBottomsheetAddAddon = constExpandWrapperBottomsheetAddAddon;
    this.expandProductDescriptionInclude = expandProductDescriptionInclude;
    this.expandProductNutritionsInclude = expandProductNutritionsInclude;
    this.imgAddAddonBottomsheetAddAddon = imgAddAddonBottomsheetAddAddon;
    this.imgAddedAddonBottomsheetAddAddon = imgAddedAddonBottomsheetAddAddon;
    this.imgCloseBottomsheetAddAddon = imgCloseBottomsheetAddAddon;
    this.pageIndicatorBottomsheetAddAddon = pageIndicatorBottomsheetAddAddon;
    this.txtDescriptionBottomsheetAddAddon = txtDescriptionBottomsheetAddAddon;
    this.txtPriceBottomsheetAddAddon = txtPriceBottomsheetAddAddon;
    this.txtTitleBottomsheetAddAddon = txtTitleBottomsheetAddAddon;
    this.viewPagerBottomsheetAddAddon = viewPagerBottomsheetAddAddon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAddAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAddAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater. That way bind
    // always sees the layout's own root and not the parent the inflater would return when
    // attaching.
    View root = inflater.inflate(R.layout.bottomsheet_add_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAddAddonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id first, so when a break exits this block, id names the view that was
    // missing. Views checked earlier may exist, and views after it are never looked up.
    missingId: {
      id = R.id.composeView2BottomsheetAddAddon;
      View composeView2BottomsheetAddAddon = ViewBindings.findChildViewById(rootView, id);
      if (composeView2BottomsheetAddAddon == null) {
        break missingId;
      }

      id = R.id.composeViewBottomsheetAddAddon;
      View composeViewBottomsheetAddAddon = ViewBindings.findChildViewById(rootView, id);
      if (composeViewBottomsheetAddAddon == null) {
        break missingId;
      }

      id = R.id.constExpandWrapperBottomsheetAddAddon;
      // The lookup is generic, so the declared type here is the cast target. A view of another
      // class at this id throws ClassCastException instead of reaching the null check.
      ConstraintLayout constExpandWrapperBottomsheetAddAddon = ViewBindings.findChildViewById(rootView, id);
      if (constExpandWrapperBottomsheetAddAddon == null) {
        break missingId;
      }

      id = R.id.expandProductDescriptionInclude;
      // Found as a plain View and handed to the nested binding's bind. Any exception raised inside
      // that call comes from that class and is not caught here.
      View expandProductDescriptionInclude = ViewBindings.findChildViewById(rootView, id);
      if (expandProductDescriptionInclude == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so an error inside the included
      // layout is raised ahead of any missing view listed later here.
      ExpandAddonProductDescriptionBinding binding_expandProductDescriptionInclude = ExpandAddonProductDescriptionBinding.bind(expandProductDescriptionInclude);

      id = R.id.expandProductNutritionsInclude;
      View expandProductNutritionsInclude = ViewBindings.findChildViewById(rootView, id);
      if (expandProductNutritionsInclude == null) {
        break missingId;
      }
      ExpandAddonProductNutritionsBinding binding_expandProductNutritionsInclude = ExpandAddonProductNutritionsBinding.bind(expandProductNutritionsInclude);

      id = R.id.imgAddAddonBottomsheetAddAddon;
      ImageView imgAddAddonBottomsheetAddAddon = ViewBindings.findChildViewById(rootView, id);
      if (imgAddAddonBottomsheetAddAddon == null) {
        break missingId;
      }

      id = R.id.imgAddedAddonBottomsheetAddAddon;
      ImageView imgAddedAddonBottomsheetAddAddon = ViewBindings.findChildViewById(rootView, id);
      if (imgAddedAddonBottomsheetAddAddon == null) {
        break missingId;
      }

      id = R.id.imgCloseBottomsheetAddAddon;
      ImageView imgCloseBottomsheetAddAddon = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBottomsheetAddAddon == null) {
        break missingId;
      }

      id = R.id.pageIndicatorBottomsheetAddAddon;
      PageIndicatorView pageIndicatorBottomsheetAddAddon = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorBottomsheetAddAddon == null) {
        break missingId;
      }

      id = R.id.txtDescriptionBottomsheetAddAddon;
      TextView txtDescriptionBottomsheetAddAddon = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionBottomsheetAddAddon == null) {
        break missingId;
      }

      // For example, if both the price and title text views were absent, the search would stop
      // here and only txtPriceBottomsheetAddAddon would appear in the message.
      id = R.id.txtPriceBottomsheetAddAddon;
      TextView txtPriceBottomsheetAddAddon = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceBottomsheetAddAddon == null) {
        break missingId;
      }

      id = R.id.txtTitleBottomsheetAddAddon;
      TextView txtTitleBottomsheetAddAddon = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBottomsheetAddAddon == null) {
        break missingId;
      }

      id = R.id.viewPagerBottomsheetAddAddon;
      ViewPager2 viewPagerBottomsheetAddAddon = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBottomsheetAddAddon == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a RelativeLayout. Any other class throws
      // ClassCastException here, after all children were found.
      return new BottomsheetAddAddonBinding((RelativeLayout) rootView,
          composeView2BottomsheetAddAddon, composeViewBottomsheetAddAddon,
          constExpandWrapperBottomsheetAddAddon, binding_expandProductDescriptionInclude,
          binding_expandProductNutritionsInclude, imgAddAddonBottomsheetAddAddon,
          imgAddedAddonBottomsheetAddAddon, imgCloseBottomsheetAddAddon,
          pageIndicatorBottomsheetAddAddon, txtDescriptionBottomsheetAddAddon,
          txtPriceBottomsheetAddAddon, txtTitleBottomsheetAddAddon,
          viewPagerBottomsheetAddAddon);
    }
    // Reached only through a break. getResourceName yields a name of the form
    // package:id/viewPagerBottomsheetAddAddon for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
