/*
 * Shows a product info screen in a fragment, choosing one of several per-product Compose screens
 * from the view model's current destination. onCreateView builds a ComposeView that draws
 * ProductInfoScreenRoute inside the app theme. The route collects the view model's uiState, logs
 * analytics when the destination changes, and gives every screen the same onNavigate callback.
 * That callback either pushes a fragment key onto the backstack or starts an activity.
 * onViewCreated then adds a menu provider and a back arrow on the host activity.
 */
package de.landavik.app.features.productinfo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import de.landavik.app.R
import de.landavik.app.analytics.Analytics
import de.landavik.app.analytics.Braze
import de.landavik.app.data.BackstackService
import de.landavik.app.features.productinfo.navigation.ProductInfoKey
import de.landavik.app.features.productinfo.ui.AudioInfoScreen
import de.landavik.app.features.productinfo.ui.CalendarInfoScreen
import de.landavik.app.features.productinfo.ui.FramedPrintsInfoScreen
import de.landavik.app.features.productinfo.ui.GreetingCardInfoScreen
import de.landavik.app.features.productinfo.ui.PhotoPrintsInfoScreen
import de.landavik.app.features.productinfo.ui.PosterInfoScreen
import de.landavik.app.features.productinfo.ui.PostcardInfoScreen
import de.landavik.app.features.productinfo.ui.SetInfoScreen
import de.landavik.app.features.productinfo.ui.StampInfoScreen
import de.landavik.app.features.productinfo.ui.StoreInfoScreen
import de.landavik.app.features.productinfo.ui.SupersizeInfoScreen
import de.landavik.app.features.productinfo.ui.UmbraInfoScreen
import de.landavik.app.features.productinfo.ui.XXLInfoScreen
import de.landavik.app.fragments.IBaseFragment
import de.landavik.app.navigation.ActivityNavigationTarget
import de.landavik.app.navigation.FragmentKeyNavigationTarget
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.widgets.BaseActivity

import org.koin.androidx.compose.koinViewModel

class ProductInfoFragment : Fragment(), IBaseFragment {

    override fun getFragmentTitleResId() = R.string.empty_string

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed, which for a
        // fragment's view follows the view lifecycle, not window attach and detach.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MPCTheme {
                ProductInfoScreenRoute()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The back arrow is set only when the activity is a BaseActivity; its click goes back on
        // the backstack looked up from the clicked view's context.
        setupMenu()
        (activity as? BaseActivity)?.showLeftArrow { v -> BackstackService.getBackstack(v.context).goBack() }
    }

    @Composable
    fun LogScreenViewAnalyticsEffect(destination: ProductInfoKey.Destination?) {
        // Keyed on destination, so the logging runs once per distinct value and not on every
        // recomposition; a null destination logs "ProductInfoFragment/null" and passes null to
        // Braze.
        LaunchedEffect(destination) {
            Analytics.logScreenView("ProductInfoFragment/${destination?.name}")

            Braze.openedProductInfoFragment(destination?.name)
        }
    }

    @Composable
    fun ProductInfoScreenRoute(model: ProductInfoViewModel = koinViewModel()) {
        val uiState by model.uiState.collectAsStateWithLifecycle()

        LogScreenViewAnalyticsEffect(uiState.destinationKey)

        // The lambda reads the delegated uiState each time it runs, so it acts on the latest
        // nextNavigationTarget rather than the one present when it was built.
        val onNavigate: () -> Unit = {
            when (val target = uiState.nextNavigationTarget) {
                is FragmentKeyNavigationTarget -> {
                    // The key factory is called only here, so a key is built only when the user
                    // actually navigates.
                    BackstackService.getBackstack(requireActivity() as Context).goTo(target.keyFactory.invoke())
                }

                is ActivityNavigationTarget.StampCreationFlow -> {
                    // The intent is built from the fragment's context, and the activity is started
                    // from the host activity.
                    requireActivity().startActivity(target.intentFactory.invoke(requireContext()))
                }

                else -> throw IllegalArgumentException("Navigation target not supported. $target")
            }
        }

        // PhotoBook and a null destination both draw nothing, and every other destination has its
        // own screen.
        when (uiState.destinationKey) {
            ProductInfoKey.Destination.Postcard -> PostcardInfoScreen(uiState, onNavigate)
            ProductInfoKey.Destination.GreetingCard -> GreetingCardInfoScreen(uiState, onNavigate)
            ProductInfoKey.Destination.Store -> StoreInfoScreen(uiState, onNavigate)

            ProductInfoKey.Destination.Poster -> PosterInfoScreen(uiState, onNavigate)
            ProductInfoKey.Destination.PhotoBox -> PhotoPrintsInfoScreen(uiState, onNavigate)
            ProductInfoKey.Destination.PhotoBook -> {}

            ProductInfoKey.Destination.AudioCard -> AudioInfoScreen(uiState, onNavigate)
            ProductInfoKey.Destination.XXL -> XXLInfoScreen(uiState, onNavigate)
            ProductInfoKey.Destination.Set -> SetInfoScreen(uiState, onNavigate)
            ProductInfoKey.Destination.Umbra -> UmbraInfoScreen(uiState, onNavigate)
            ProductInfoKey.Destination.Calendar -> CalendarInfoScreen(uiState, onNavigate)
            ProductInfoKey.Destination.SuperSize -> SupersizeInfoScreen(uiState, onNavigate)
            ProductInfoKey.Destination.Stamp -> StampInfoScreen(uiState, onNavigate)
            ProductInfoKey.Destination.FramedPrints -> FramedPrintsInfoScreen(uiState, onNavigate)
            null -> {}
        }
    }

    private fun setupMenu() {
        // Bound to viewLifecycleOwner at RESUMED, so the provider is added while the view is
        // resumed and removed once it drops below that state.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                // This cast has no null check, unlike the as? in onViewCreated, so a host that is
                // not a BaseActivity throws here.
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    (requireActivity() as BaseActivity).disableBottomBar(menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Returning false leaves every menu item click to other providers or to the
                    // activity.
                    return false
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }
}
