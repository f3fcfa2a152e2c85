package de.landavik.app.features.calendar

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import de.landavik.app.R
import de.landavik.app.data.BackstackService
import de.landavik.app.features.calendar.screens.CalendarUploadScreen
import de.landavik.app.features.calendar.viewmodel.CalendarUploadViewModel
import de.landavik.app.features.order.checkout.activity.CheckoutActivity
import de.landavik.app.fragments.IBaseFragment
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.widgets.BaseActivity

/**
 * Fragment hosting the calendar upload screen.
 */
class CalendarUploadFragment : Fragment(), IBaseFragment {

    override fun getFragmentTitleResId(): Int = R.string.empty_string

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than on window
            // detach, so a recreated view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MPCTheme {
                    CalendarUploadScreenRoute()
                }
            }
        }
    }

    @Composable
    fun CalendarUploadScreenRoute(
        model: CalendarUploadViewModel = koinViewModel()
    ) {
        // Keyed on Unit, init runs once each time this composable enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            model.init()
        }

        val uiState by model.uiState.collectAsStateWithLifecycle()

        val onCancel = remember(model, this) {
            {
                // The upload is cancelled before navigating back.
                model.cancelUpload()
                BackstackService.getBackstack(requireActivity()).goBack()
            }
        }

        val onCheckout = remember(this) {
            { builder: CheckoutBuilder ->
                val intent = Intent(requireContext(), CheckoutActivity::class.java)
                // The cast throws ClassCastException if the builder is not Parcelable.
                intent.putExtra("CheckoutV2Activity_MODEL", builder as Parcelable)
                startActivity(intent)
            }
        }

        CalendarUploadScreen(
            uiState = uiState,
            onBackPress = onCancel,
            onContinueClick = onCheckout
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
    }

    private fun setupMenu() {
        // Tied to viewLifecycleOwner at RESUMED, the provider is removed when the view drops below
        // resumed, so recreating the view never stacks duplicate providers.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                (requireActivity() as BaseActivity).disableBottomBar(menu)
            }

            // Returning false leaves every menu item to other handlers.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
