/*
 * Shows a bottom sheet where the user picks a card backside background from a two-column grid. The
 * host sets onBackgroundSelected and optionally selectedBackgroundId before showing it.
 * onCreateView inflates the view binding, and onViewCreated then fills its ComposeView via setUI.
 * The subscription flag is read from the parent fragment's WriteViewModel. A tap hands the
 * background to the listener; only if the listener returns true does the highlight move and the
 * activity get recreated. The sheet dismisses after every tap.
 */
package de.landavik.app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.R
import de.landavik.app.databinding.BottomsheetBackgroundPickerBinding
import de.landavik.app.features.text.viewmodel.WriteViewModel
import de.landavik.app.resources.CardBacksideBackground
import de.landavik.app.resources.postcardBacksideBackgrounds
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.utils.Converter
import ir.kaaveh.sdpcompose.sdp
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.threeten.bp.Instant

class BacksideBackgroundPickerBottomSheet() : BottomSheetDialogFragment() {

    /**
     * Uses requireParentFragment, so the sheet must be shown as a child fragment. The parent's
     * WriteViewModel instance is resolved through Koin on first read, which happens when setUI
     * composes.
     */
    private val sharedViewModel: WriteViewModel by lazy {
        requireParentFragment().getViewModel<WriteViewModel>()
    }

    /**
     * Returning true means the choice was accepted. If this stays null, a tap only dismisses the
     * sheet.
     */
    var onBackgroundSelected: ((CardBacksideBackground) -> Boolean)? = null

    /**
     * This value is read only once, when the composition first remembers it, so later changes do
     * not move the highlight. The default calls first() and so requires
     * postcardBacksideBackgrounds to be non-empty.
     */
    var selectedBackgroundId: Int = postcardBacksideBackgrounds.first().id

    private var _binding: BottomsheetBackgroundPickerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun getTheme(): Int {
        return R.style.RoundedBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomsheetBackgroundPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUI()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The behavior is configured in the show listener, so it applies once the dialog is
        // actually displayed. With skipCollapsed set, dragging down hides the sheet instead of
        // stopping at the 300 dp peek height. Clearing FLAG_DIM_BEHIND leaves the screen behind
        // the sheet undimmed.
        dialog.setOnShowListener { _ ->
            dialog.behavior.apply {
                isHideable = true
                peekHeight = Converter.convertDpToPx(300)
                skipCollapsed = true
            }
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        return dialog
    }

    private fun setUI() {
        binding.ComposeViewBackgroundPicker.setContent {

            // Until the LiveData emits, the user is treated as not subscribed, so time-limited
            // items show the yellow star.
            val subscriptionActive by sharedViewModel.subscriptionActive.observeAsState(false)

            // Keeps the highlighted id across recompositions. It is seeded from
            // selectedBackgroundId and updated only by an accepted tap.
            val selectedBackgroundState = remember {
                mutableIntStateOf(selectedBackgroundId)
            }

            MPCTheme {
                // Use NestedScrollInteropConnection for Grid to support scrolling inside BottomSheet
                val nestedScrollInterop = rememberNestedScrollInteropConnection()

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .nestedScroll(nestedScrollInterop)
                ) {

                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.sdp)) {

                        MPCLoadIcon(
                            modifier = Modifier.align(Alignment.TopStart),
                            image = painterResource(R.drawable.ic_close),
                            onClick = {
                                dismissAllowingStateLoss()
                            }
                        )

                        MPCBasicText(
                            modifier = Modifier.align(Alignment.Center),
                            text = stringResource(id = R.string.label_background),
                            style = Style.BIG,
                            bold = true
                        )
                    }

                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(5.sdp)
                    ) {
                        // A timeLimited value of 0 means no limit; any other value is treated as
                        // an epoch-second deadline. For example, timeLimited = 1000 shows the item
                        // at second 999 and hides it from second 1000 on. Because the filter
                        // reruns on each composition, an item can vanish while the sheet is open.
                        // A tap calls the listener; on true it updates the highlight and recreates
                        // the hosting AppCompatActivity, and dismissAllowingStateLoss runs either
                        // way.
                        items(
                            items = postcardBacksideBackgrounds.filter {
                                // Filter out backgrounds whose time limit has passed
                                !(it.timeLimited != 0L && Instant.now().epochSecond >= it.timeLimited)
                            },
                            itemContent = { background ->

                                val onTap: () -> Unit = {

                                    onBackgroundSelected?.let { listener ->
                                        if (listener(background)) {

                                            // Set this as the new background
                                            selectedBackgroundState.intValue = background.id

                                            // Restart entire activity
                                            (requireActivity() as AppCompatActivity).recreate()
                                        }
                                    }

                                    dismissAllowingStateLoss()
                                }
                                val click = Modifier.clickable(onClick = onTap)

                                Box(
                                    modifier = Modifier
                                        .padding(5.sdp)
                                        .then(click)
                                ) {
                                    // The top and end padding shifts the card away from the
                                    // top-right corner, so the badge aligned to TopEnd overlaps
                                    // the card's edge instead of covering the image.
                                    val padding = 20.dp
                                    val imageModifier =
                                        Modifier.padding(top = padding, end = padding)

                                    // Only the selected id gets the primary-colored 2 dp border.
                                    // The Card gets the same onTap as the surrounding Box, so taps
                                    // on the card and on the Box's outer padding behave the same
                                    // way.
                                    Card(border = if (selectedBackgroundState.intValue == background.id) {
                                        BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
                                    } else null,
                                        modifier = imageModifier,
                                        onClick = onTap) {
                                        // The image comes from the background's rawResId, and the
                                        // content description embeds internalName for
                                        // accessibility.
                                        Image(
                                            painterResource(background.rawResId),
                                            contentDescription = "Background Sample ${background.internalName}"
                                        )

                                    }
                                    // The yellow star marks time-limited items for users without
                                    // an active subscription. It takes precedence, so a
                                    // time-limited promotion item shown to a non-subscriber gets
                                    // only the yellow star. The star's click handler is empty, so
                                    // tapping the badge does nothing.
                                    if (background.timeLimited != 0L && !subscriptionActive) {
                                        val yellowStar = Modifier.align(Alignment.TopEnd)
                                        val starResID = R.drawable.ic_star_yellow

                                        MPCLoadIcon(modifier = yellowStar,
                                            onClick = {},
                                            image = painterResource(starResID))
                                    } else {
                                        // The red star appears only for promotion items that did
                                        // not qualify for the yellow star. Like the yellow star,
                                        // it has an empty click handler.
                                        if (background.promotion) {
                                            val redStar = Modifier.align(Alignment.TopEnd)
                                            val starResID = R.drawable.ic_star_red

                                            MPCLoadIcon(modifier = redStar,
                                                onClick = {},
                                                image = painterResource(starResID))
                                        }
                                    }
                                }
                            })
                    }
                }
            }
        }
    }
}
