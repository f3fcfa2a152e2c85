/*
 * Hosts a Compose calendar customization screen inside a fragment and wires its events to a
 * Koin-provided view model. The screen's edit callbacks go straight to the view model, whose UI
 * state flows back into the screen. Continue opens the address book through an activity-result
 * contract, and only a successful result moves on to the quantity step. While the view is resumed,
 * a menu provider has the host activity disable its bottom bar.
 */
package de.landavik.app.features.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.landavik.app.R
import de.landavik.app.data.BackstackService
import de.landavik.app.features.addressbook.contracts.LaunchAddressBookContract
import de.landavik.app.features.calendar.navigation.CalendarQuantityKey
import de.landavik.app.features.calendar.screens.CalendarCustomizationScreen
import de.landavik.app.features.calendar.viewmodel.CalendarCustomizationViewModel
import de.landavik.app.fragments.IBaseFragment
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.widgets.BaseActivity
import org.koin.androidx.compose.koinViewModel

class CalendarCustomizationFragment : Fragment(), IBaseFragment {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is torn
            // down when the view is destroyed rather than when the window detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MPCTheme {
                    CalendarCustomizationScreenRoute()
                }
            }
        }
    }

    @Composable
    fun CalendarCustomizationScreenRoute(
        calendarCustomizationViewModel: CalendarCustomizationViewModel = koinViewModel()
    ) {

        // Collects only while the lifecycle is at least STARTED, so state updates pause when the
        // fragment is in the background.
        val uiState by calendarCustomizationViewModel.uiState.collectAsStateWithLifecycle()
        // The launcher is registered during composition and survives recomposition. A false result
        // (cancel or failure) leaves the user on this screen.
        val selectAddressLauncher =
            rememberLauncherForActivityResult(contract = LaunchAddressBookContract()) { isSuccess: Boolean ->
                if (isSuccess) {
                    BackstackService.getBackstack(requireActivity())
                        .goTo(CalendarQuantityKey.create())
                }
            }


        // Every edit event goes to the view model. Only continue and back act outside it, through
        // the launcher and the backstack.
        CalendarCustomizationScreen(
            uiState = uiState,
            onDropEvent = calendarCustomizationViewModel::onDropArrangeEvent,
            onTextChanged = calendarCustomizationViewModel::onTextChanged,
            onTitleChanged = calendarCustomizationViewModel::onTitleChanged,
            onImageSelected = calendarCustomizationViewModel::onImageSelected,
            onImageEdited = calendarCustomizationViewModel::onImageEdited,
            onResolutionInsufficient = calendarCustomizationViewModel::onImageResolutionCallback,
            onStyleSelected = calendarCustomizationViewModel::onStyleSelected,
            onContinueClick = {
                selectAddressLauncher.launch(
                    LaunchAddressBookContract.Options()
                )
            },
            onBackPress = {
                BackstackService.getBackstack(requireActivity()).goBack()
            }
        )
    }

    /**
     * The fragment shows no title text; the screen supplies its own heading.
     */
    override fun getFragmentTitleResId(): Int = R.string.empty_string

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
    }

    private fun setupMenu() {
        // Scoping the provider to the view lifecycle at RESUMED adds it on resume and removes it
        // when the view drops below that state. The host activity must be a BaseActivity, or the
        // cast fails.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    (requireActivity() as BaseActivity).disableBottomBar(menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Returning false leaves every menu item for other providers to handle.
                    return false
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }
}
