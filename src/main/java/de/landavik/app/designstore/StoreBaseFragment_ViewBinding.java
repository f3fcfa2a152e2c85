/*
 * Binds a StoreBaseFragment's view fields and two click handlers from an inflated view, and undoes
 * this in unbind. The constructor looks up each id in the source view and stores the result, null
 * when absent, in the target's fields. The filter view and favourites icon each get a debouncing
 * listener that calls the target's matching method. Those two views are kept so unbind can remove
 * their listeners and clear all fields.
 */
package de.landavik.app.designstore;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.FilterView;

public class StoreBaseFragment_ViewBinding implements Unbinder {
  private StoreBaseFragment target;

  /**
   * Kept so unbind can remove the filter click listener; null when the layout has no filter view.
   */
  private View view7f0a02c4;

  private View view7f0a0377;

  public StoreBaseFragment_ViewBinding(final StoreBaseFragment target, View source) {
    this.target = target;

    target.lottieLoading = Utils.findOptionalViewAsType(source, R.id.lottieLoading, "field 'lottieLoading'", LottieAnimationView.class);
    target.searchEditText = Utils.findOptionalViewAsType(source, R.id.edit_search_fake, "field 'searchEditText'", TextView.class);
    View view;
    // Looked up directly so the same view can both fill the field and take the click listener.
    view = source.findViewById(R.id.filter_view);
    target.filterOptions = Utils.castView(view, R.id.filter_view, "field 'filterOptions'", FilterView.class);
    if (view != null) {
      view7f0a02c4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFilterOptionsClick();
        }
      });
    }
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    // The favourites icon gets only a click listener, no field.
    view = source.findViewById(R.id.ic_favourites);
    if (view != null) {
      view7f0a0377 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onOpenFavouritesClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    StoreBaseFragment target = this.target;
    // A second unbind call throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieLoading = null;
    target.searchEditText = null;
    target.filterOptions = null;
    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;

    if (view7f0a02c4 != null) {
      view7f0a02c4.setOnClickListener(null);
      view7f0a02c4 = null;
    }
    if (view7f0a0377 != null) {
      view7f0a0377.setOnClickListener(null);
      view7f0a0377 = null;
    }
  }
}
