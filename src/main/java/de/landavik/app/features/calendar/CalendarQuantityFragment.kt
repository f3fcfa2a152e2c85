/*
 * Hosts the calendar quantity step as Compose content in a fragment. The ComposeView's route takes
 * its view model from Koin, loads the product data once and draws the screen from the view model's
 * state. Increment, decrement and failure clearing are passed through as view model references.
 * Back and continue use the activity's backstack, continuing to the upload key.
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
import de.landavik.app.features.calendar.navigation.CalendarUploadKey
import de.landavik.app.features.calendar.screens.CalendarQuantityScreen
import de.landavik.app.features.calendar.viewmodel.CalendarQuantityViewModel
import de.landavik.app.fragments.IBaseFragment
import de.landavik.app.ui.base.compose.theme.MPCTheme
import org.koin.androidx.compose.koinViewModel

/**
 * Calendar step after the recipients: how many calendars each recipient gets, with the total
 * price; continuing starts the upload.
 */
class CalendarQuantityFragment : Fragment(), IBaseFragment {

    override fun getFragmentTitleResId(): Int = R.string.empty_string

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than on window
            // detach, so the quantities drawn keep their state across a detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MPCTheme {
                    CalendarQuantityScreenRoute()
                }
            }
        }

    @Composable
    fun CalendarQuantityScreenRoute(model: CalendarQuantityViewModel = koinViewModel()) {
        // Runs once per composition because the key never changes; a recreated view queries the
        // product data again.
        LaunchedEffect(Unit) {
            model.queryProductData()
        }
        // Updates arrive only while the lifecycle is at least STARTED; the latest state is drawn
        // when it starts again.
        val uiState by model.uiState.collectAsStateWithLifecycle()
        // The upload key is pushed without arguments; the quantities reach the upload only through
        // whatever the view model keeps.
        CalendarQuantityScreen(
            uiState = uiState,
            onIncrementClick = model::incrementQuantity,
            onDecrementClick = model::decrementQuantity,
            clearFailure = model::clearFailure,
            onBackPress = { BackstackService.getBackstack(requireActivity()).goBack() },
            onContinueClick = {
                BackstackService.getBackstack(requireActivity()).goTo(CalendarUploadKey.create())
            },
        )
    }
}
