/*
 * Shows a swipeable pager of designs for the DesignSwipeKey stored in the arguments under
 * "fragmentKey". The key is read in onCreate. onViewCreated then attaches a
 * PagedDesignSwipeAdapter to the pager and feeds it each page list the fragment-scoped view model
 * emits. On a fresh creation without saved state, the enter transition is postponed and
 * DetailsTransition becomes the shared element enter transition. setUI is a list-backed path that
 * reports the design id of each selected page, and registerObservers toggles the loading animation
 * from the view model's UI state. onDestroyView clears the pager listeners before releasing the
 * ButterKnife bindings made in onCreateView.
 */
package de.landavik.app.designstore;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import de.landavik.app.R;
import de.landavik.app.designstore.adapter.DesignSwipeAdapter;
import de.landavik.app.designstore.adapter.PagedDesignSwipeAdapter;
import de.landavik.app.designstore.data.CardItem;
import de.landavik.app.designstore.data.SwipeDesignItem;
import de.landavik.app.designstore.data.UIState;
import de.landavik.app.designstore.fragments.keys.DesignSwipeKey;
import de.landavik.app.designstore.internet.CardTools;
import de.landavik.app.designstore.viewmodel.DesignActivityViewModel;
import de.landavik.app.fragments.IBaseFragment;

import java.util.ArrayList;

public class DesignSwipeFragment extends StoreEventFragment implements IBaseFragment {

	/**
	 * Bound in onCreateView by DesignSwipeFragment_ViewBinding as a required view, and set back to
	 * null by unbind in onDestroyView.
	 */
	@BindView(R.id.lottieAnimationView)
	LottieAnimationView lottieAnimationView;

	private PagedDesignSwipeAdapter pagerAdapter;
	private Unbinder unbinder;
	private DesignActivityViewModel designActivityViewModel;
	/**
	 * Lives on the fragment instance rather than the view, so a view recreated on the same
	 * instance does not postpone the enter transition a second time.
	 */
	private boolean alreadyLoaded = false;
	private int firstPageIndex = 0;
	/**
	 * Stays null when there are no arguments or nothing is stored under "fragmentKey";
	 * onViewCreated then leaves the pager without an adapter.
	 */
	private DesignSwipeKey designSwipeKey;

	/**
	 * The arguments start empty, so a DesignSwipeKey has to be put under "fragmentKey" before
	 * onCreate runs for the pager to get an adapter.
	 */
	public static DesignSwipeFragment newInstance() {
		DesignSwipeFragment fragment = new DesignSwipeFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setEnterTransition(new Fade());

		if (getArguments() != null) {
			// The key name must match the one the caller writes; a mismatch yields null and
			// silently skips the pager setup.
			designSwipeKey = getArguments().getParcelable("fragmentKey");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.act_design_detail_viewpager, container, false);
		unbinder = ButterKnife.bind(this, v);
		// This layout's pager has its own id, not the pager id the base class binds.
		viewPager = v.findViewById(R.id.designViewPager);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Scoping to this fragment keeps the view model across view recreation, but it is not
		// shared with the activity or with sibling fragments.
		designActivityViewModel = ViewModelProviders.of(this).get(DesignActivityViewModel.class);

		if (designSwipeKey != null) {
			viewPager.setOffscreenPageLimit(2);
			// A null tabId is replaced with "", so the adapter never receives null.
			pagerAdapter = new PagedDesignSwipeAdapter(getChildFragmentManager(), designSwipeKey.tabId() != null ? designSwipeKey.tabId() : "");
			viewPager.setAdapter(pagerAdapter);
			// The refresh is requested again each time the view is created, before the observer
			// below is attached.
			designActivityViewModel.refreshDesignsPaged(3, -1, -1);
			// The view lifecycle owner drops this observer when the view is destroyed, so a
			// recreated view does not stack a second submitList observer.
			designActivityViewModel.getPagedDesigns().observe(getViewLifecycleOwner(), pagerAdapter::submitList);
		}

		// A null bundle means a fresh creation rather than a restore. Together with the flag, this
		// makes the transition setup run at most once per instance.
		if (savedInstanceState == null && !alreadyLoaded) {
			alreadyLoaded = true;
			prepareSharedElementTransition();
		}
	}

	private void prepareSharedElementTransition() {
		// The shared element transition is set only from Lollipop on, but the enter transition is
		// postponed on every version.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			setSharedElementEnterTransition(new DetailsTransition());
		}
		postponeEnterTransition();
	}

	/**
	 * Its offscreenPageLimit argument is passed to the adapter and also used as the page to open
	 * on, while the pager's own limit is fixed at 2; with offscreenPageLimit 3 the pager opens on
	 * page 3.
	 */
	private void setUI(ArrayList<SwipeDesignItem> swipeDesignItems, CardItem firstDesignItem, int offscreenPageLimit, final String tabId) {
		// A null or empty list leaves the pager and its current adapter unchanged.
		if (swipeDesignItems != null && !swipeDesignItems.isEmpty()) {
			final DesignSwipeAdapter swipeAdapter = new DesignSwipeAdapter(getChildFragmentManager(), swipeDesignItems, firstDesignItem, offscreenPageLimit, tabId);

			viewPager.setOffscreenPageLimit(2);
			viewPager.setAdapter(swipeAdapter);
			viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrollStateChanged(int state) {
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}

				@Override
				public void onPageSelected(int position) {
					// A position with no design item is skipped, so tracking only gets real design
					// ids.
					if (swipeAdapter != null && swipeAdapter.getDesignItem(position) != null) {
						CardTools.trackViewedDesign(swipeAdapter.getDesignItem(position).getDesignId());
					}
				}
			});
			// The listener is registered before this jump, so a change of position here already
			// reaches onPageSelected.
			viewPager.setCurrentItem(offscreenPageLimit);
		}
	}

	private void registerObservers() {
		designActivityViewModel.getUIState().observe(getViewLifecycleOwner(), state -> {
			// Every state other than LOADING hides the animation; INVISIBLE keeps its layout
			// space, so the content does not shift.
			if(state.getStateType().equals(UIState.UIStateType.LOADING)) {
				lottieAnimationView.setVisibility(View.VISIBLE);
			}else {
				lottieAnimationView.setVisibility(View.INVISIBLE);
			}
		});


	}

	@Override
	public void onDestroyView() {
		// Listeners are cleared before unbinding so the anonymous listener, which holds the
		// adapter and the fragment, is not kept by a pager that may outlive the view.
		viewPager.clearOnPageChangeListeners();
		unbinder.unbind();
		super.onDestroyView();
	}

	@Override
	public int getFragmentTitleResId() {
		return R.string.empty_string;
	}

	@Override
	public Fragment onTabSetFragment(int position) { return null; }

	/**
	 * Animates size, position and transform of the shared element together, because
	 * ORDERING_TOGETHER starts both child transitions at once.
	 */
	public static class DetailsTransition extends TransitionSet {

		public DetailsTransition() {
			setOrdering(ORDERING_TOGETHER);
			addTransition(new ChangeBounds()).
					addTransition(new ChangeTransform());
		}
	}
}
