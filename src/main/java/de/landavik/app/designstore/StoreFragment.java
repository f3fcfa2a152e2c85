/*
 * Shows the greeting card store as a pager of tabs, with a toolbar, search field, filter view and
 * loading animation. After the view is bound, a fragment-scoped StoreViewModel drives the screen:
 * its tab list builds the pager, its UI state shows or hides progress, and its filter values
 * update the filter view. Tab selection flows back into the view model as the current tab id. Each
 * tab position is mapped to a category, profile or design list fragment.
 */
package de.landavik.app.designstore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.Fade;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import de.landavik.app.R;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.analytics.Braze;
import de.landavik.app.designstore.fragments.CategoryListFragment;
import de.landavik.app.designstore.fragments.ProfileFragment;
import de.landavik.app.designstore.fragments.StaggeredDesignFragment;
import de.landavik.app.designstore.viewmodel.StoreViewModel;
import de.landavik.app.ext.ResourceExtKt;
import de.landavik.app.fragments.IBaseFragment;
import de.landavik.app.utils.Utils;

public class StoreFragment extends StoreEventFragment implements IBaseFragment {
  private Unbinder unbinder;
  private StoreViewModel storeViewModel;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fades this fragment out when another screen replaces it.
    setExitTransition(new Fade());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.act_store_main, container, false);
    // The unbinder is kept so onDestroyView can release the bound views.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Hides the keyboard as the screen opens.
    Utils.hideKeyboard(view);
    Analytics.logScreenView(getClass().getSimpleName());
    // Scoped to this fragment. It must be set before tabs are built, because the tab listener
    // below writes to it.
    storeViewModel = ViewModelProviders.of(this).get(StoreViewModel.class);
    // Only the tab shown counts as opened: the one selected when the tabs are built, then each
    // tab selected by a tap or a swipe, not the neighbours the pager builds in advance.
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        Braze.openedStoreTabEvent(String.valueOf(tab.getPosition()));
        // The tab position itself is stored as the current tab id.
        storeViewModel.getCurrentFragmentTabId().setValue(tab.getPosition());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
    // Observers use the view lifecycle owner, so they stop when the view is destroyed and are
    // added again with the next view.
    registerViewModelObservers(storeViewModel);
    configureActivity(getString(R.string.greeting_card_store), true);
  }

  private void registerViewModelObservers(StoreViewModel storeViewModel) {
    // Each new tab list rebuilds the pager adapter through configureTabs.
    storeViewModel.storeMainTabs.observe(getViewLifecycleOwner(), this::configureTabs);
    storeViewModel.getUIState().observe(getViewLifecycleOwner(), uiState -> {
      // LOADING shows the animation; IDLE and ERROR both hide it.
      switch (uiState.getStateType()) {
        case IDLE :
          hideProgress();
          break;
        case LOADING :
          showProgress();
          break;
        case ERROR :
          hideProgress();
          break;
      }
    });
    storeViewModel.getFilterLanguage().observe(getViewLifecycleOwner(), s -> {
      if (filterOptions != null) {
        // The filter language is mapped to a flag icon resource for the filter view.
        filterOptions.setFlag(ResourceExtKt.getStoreLanguageIconRes(getResources(), s));
      }
    });
    storeViewModel.getFilterSize().observe(getViewLifecycleOwner(), i -> {
      if (filterOptions != null) {
        // Shows the filter amount from the view model on the filter view.
        filterOptions.setFilterAmount(i);
      }
    });
  }

  @Override
  public Fragment onTabSetFragment(int position) {
    // Tab 1 lists the categories, tab 8 shows the profile, all others show designs.
    switch (position) {
      case 1 :
        return CategoryListFragment.newInstance(position);
      case 8 :
        return ProfileFragment.newInstance(position);
      default :
        return StaggeredDesignFragment.newInstance(position);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound view fields and click listeners, so those fields are null until the next
    // onCreateView binds them again.
    unbinder.unbind();
  }

  @Override
  public int getFragmentTitleResId() {
    // Title resource for this screen, asked for through IBaseFragment.
    return R.string.design_store;
  }
}
