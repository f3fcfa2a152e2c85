/*
 * Holds typed references to the views of the act_productinfo_scrollable layout, so callers read
 * them as fields instead of looking each one up. inflate builds the view tree and hands its root
 * to bind, and bind finds each required view by id, stopping with a NullPointerException at the
 * first one that is absent. The resulting object only stores what bind found and keeps no other
 * state.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.landavik.app.R;

import me.grantland.widget.AutofitTextView;

/**
 * Every view field is final and non-null, because bind calls the constructor only after all
 * fourteen lookups have returned a view.
 */
public final class ActProductinfoScrollableBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the CoordinatorLayout type rather
   * than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView imgEarth;

  @NonNull
  public final LinearLayout layoutPricing;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtPrice;

  /**
   * The only field typed as the autofit text view class, so the view under txt_product must be of
   * that class; a view of another class there makes bind fail with a ClassCastException at the
   * assignment.
   */
  @NonNull
  public final AutofitTextView txtProduct;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtText;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private ActProductinfoScrollableBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RelativeLayout firstLayout, @NonNull ImageView header, @NonNull ImageView imgEarth,
      @NonNull LinearLayout layoutPricing, @NonNull LinearLayout secondLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView txtContinue, @NonNull TextView txtFrom,
      @NonNull TextView txtPrice, @NonNull AutofitTextView txtProduct, @NonNull TextView txtSubtitle,
      @NonNull TextView txtText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.firstLayout = firstLayout;
    this.header = header;
    this.imgEarth = imgEarth;
    this.layoutPricing = layoutPricing;
    this.secondLayout = secondLayout;
    this.toolbar = toolbar;
    this.txtContinue = txtContinue;
    this.txtFrom = txtFrom;
    this.txtPrice = txtPrice;
    this.txtProduct = txtProduct;
    this.txtSubtitle = txtSubtitle;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ActProductinfoScrollableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so that bind always receives the
   * layout's own root rather than the parent; the parent still supplies the root's layout params.
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ActProductinfoScrollableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_productinfo_scrollable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and stores each id in id before its lookup, so that when a
   * lookup returns null, id still names the absent view. For example, if txt_price is absent, the
   * block exits at that check with id equal to R.id.txt_price, and the later lookups never run.
   */
  @NonNull
  public static ActProductinfoScrollableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.first_layout;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_earth;
      ImageView imgEarth = ViewBindings.findChildViewById(rootView, id);
      if (imgEarth == null) {
        break missingId;
      }

      id = R.id.layout_pricing;
      LinearLayout layoutPricing = ViewBindings.findChildViewById(rootView, id);
      if (layoutPricing == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txt_from;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_product;
      AutofitTextView txtProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_text;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a CoordinatorLayout fails
      // here with a ClassCastException even when every child was found.
      return new ActProductinfoScrollableBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, firstLayout, header, imgEarth, layoutPricing, secondLayout, toolbar,
          txtContinue, txtFrom, txtPrice, txtProduct, txtSubtitle, txtText);
    }
    // Turns the id into its full resource name, e.g. "de.landavik.app:id/txt_text" when txt_text
    // is absent, so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
