/*
 * Hosts the calendar design selection as Compose content inside a fragment. onCreateView returns a
 * ComposeView whose content is the route composable. The route takes its view model from Koin,
 * asks it for the designs once and draws the screen from its collected ui state. Design choice and
 * failure clearing go straight to the view model. Back and continue move through the activity's
 * backstack.
 */
package de.landavik.app.features.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.landavik.app.R
import de.landavik.app.data.BackstackService
import de.landavik.app.features.calendar.navigation.CalendarDesignCustomizationKey
import de.landavik.app.features.calendar.screens.CalendarDesignSelectionScreen
import de.landavik.app.features.calendar.viewmodel.CalendarDesignSelectionViewModel
import de.landavik.app.fragments.IBaseFragment
import de.landavik.app.ui.base.compose.theme.MPCTheme
import org.koin.androidx.compose.koinViewModel

/**
 * First step of the calendar: the designs from the backend; continuing opens the customization
 * of the chosen design's pages.
 */
class CalendarDesignSelectionFragment : Fragment(), IBaseFragment {

    override fun getFragmentTitleResId(): Int = R.string.empty_string

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view leaves the window, so a brief detach keeps the screen's state.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MPCTheme {
                    CalendarDesignSelectionScreenRoute()
                }
            }
        }

    @Composable
    fun CalendarDesignSelectionScreenRoute(model: CalendarDesignSelectionViewModel = koinViewModel()) {
        // Keyed on Unit, the query runs once when the route enters composition and not on each
        // recomposition; a new view starts a new composition and queries again.
        LaunchedEffect(Unit) {
            model.queryCalendarDesigns()
        }
        // Collection only runs while the lifecycle is at least STARTED, so state emitted while the
        // fragment is stopped is not drawn until it starts again.
        val uiState by model.uiState.collectAsStateWithLifecycle()
        // Continue pushes the customization key without passing the chosen design; only
        // onDesignSelected hands it to the view model.
        CalendarDesignSelectionScreen(
            uiState = uiState,
            onDesignSelected = model::onDesignSelected,
            onBackPress = { BackstackService.getBackstack(requireActivity()).goBack() },
            onContinueClick = {
                BackstackService.getBackstack(requireActivity()).goTo(CalendarDesignCustomizationKey.create())
            },
            clearFailure = model::clearFailure,
        )
    }
}
