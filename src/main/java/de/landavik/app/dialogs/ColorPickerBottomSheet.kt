/*
 * Shows the frame colours of the shared ComposeCardViewModel as a Compose row inside a
 * view-binding layout. The colour list, the checked colour and the subscription flag are LiveData
 * observed as Compose state, so the row redraws whenever any of them changes. A tap either writes
 * the colour back to the view model or, for a subscription colour without an active subscription,
 * starts SubscriptionActivity. The binding exists only from onCreateView to onDestroyView.
 */
package de.landavik.app.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.landavik.app.databinding.BottomheetColorPickerBinding
import de.landavik.app.features.subscription.SubscriptionActivity
import de.landavik.app.resources.CustomColors
import de.landavik.app.ui.base.compose.theme.MPCDimensions
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.common.compose.elements.colorsItems
import de.landavik.app.viewmodels.ComposeCardViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The card's frame colours in a row; a tap sets the colour on the card. A colour that needs the
 * subscription opens the subscription screen instead while none is active. Shown as a child of the
 * front editor, whose view model it shares.
 */
class ColorPickerBottomSheet : BottomSheetDialogFragment() {

    /**
     * Nullable backing field, cleared in onDestroyView so the sheet holds no destroyed views.
     * Reading binding outside that span throws.
     */
    private var _binding: BottomheetColorPickerBinding? = null
    private val binding get() = _binding!!

    /**
     * Lazy, so the parent is looked up on first use, after attach. requireParentFragment throws if
     * the sheet was not added through a fragment's child manager. Scoping to the parent gives this
     * sheet the editor's instance.
     */
    private val sharedViewModel by lazy {
        requireParentFragment().getViewModel<ComposeCardViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomheetColorPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ComposeViewColorPicker.setContent {
            MPCTheme {
                // Until the LiveData deliver, the row starts with an empty list and no checked
                // colour, which falls back to white.
                val colors by sharedViewModel.frameColorList.observeAsState(emptyList())
                val checked by sharedViewModel.frameColor.observeAsState()
                // Because false is the start value, a subscription colour tapped before the flag
                // arrives opens the subscription screen.
                val subscribed by sharedViewModel.subscriptionActiveOrDisabled.observeAsState(false)
                LazyRow(
                    contentPadding = PaddingValues(horizontal = MPCDimensions.paddingNormal),
                    content = colorsItems(colors = colors, checked = checked ?: CustomColors.WHITE) { color ->
                        if (color.needsSubscription() && !subscribed) {
                            // The sheet is not dismissed, so it is still open when the user
                            // returns from the subscription screen.
                            startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
                        } else {
                            sharedViewModel.setFrameColor(color)
                        }
                    },
                    horizontalArrangement = Arrangement.spacedBy(MPCDimensions.paddingNormal)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The Compose content was set on the binding's view, so dropping the reference lets the
        // destroyed view tree be collected.
        _binding = null
    }
}
