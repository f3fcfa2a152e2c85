/*
 * The layout choice for the card. The view model's style list is drawn as a Compose list, and a
 * tap asks the view model what the choice means. A locked style opens the subscription screen, and
 * a plain choice moves on to photo selection. A choice that needs a reset first shows a
 * confirmation dialog and resets only on OK. Row names and icons are derived from the style alone
 * in the companion.
 */
package de.landavik.app.features.styleselection

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import de.landavik.app.R
import de.landavik.app.data.BackstackService
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.features.styleselection.ui.CardStyleItem
import de.landavik.app.features.styleselection.viewmodels.CardStylesViewModel
import de.landavik.app.features.subscription.SubscriptionActivity
import de.landavik.app.fragments.BaseFragment
import de.landavik.app.fragments.keys.extension.ImageSelectionKey
import de.landavik.app.model.PostCardFactory
import de.landavik.app.resources.Constants.Style
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.widgets.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lets the user choose the card's layout; a chosen layout leads on to the photo editor.
 */
class CardStylesFragment : BaseFragment() {

    private val viewModel: CardStylesViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called, and the menu would not reach the
        // activity's disableBottomBar.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (activity as? BaseActivity)?.disableBottomBar(menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // Disposes the composition together with the fragment's view tree; onCreateView builds
            // a new ComposeView when the fragment returns from the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MPCTheme {
                    // collectAsState recomposes the list each time the view model emits a new
                    // style list.
                    val styles by viewModel.styles.collectAsState()
                    LazyColumn {
                        // Every row except the last gets a divider. The name and icon come from
                        // the style, and the lock state comes from the entry.
                        itemsIndexed(styles) { index, entry ->
                            CardStyleItem(
                                name = styleName(entry.style),
                                icon = styleIcon(entry.style),
                                iconTint = 0,
                                isLocked = entry.locked,
                                showDivider = index < styles.lastIndex,
                                onClick = { onStyleClicked(entry) }
                            )
                        }
                    }
                }
            }
        }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.run {
            showLeftArrow { BackstackService.getBackstack(this).goBack() }
            disableRightArrow()
        }
    }

    private fun onStyleClicked(entry: CardStylesViewModel.StyleEntry) {
        // selectStyle returns one of three outcomes, and the fragment only acts on that outcome:
        // open the subscription screen, navigate, or ask first.
        when (viewModel.selectStyle(entry)) {
            CardStylesViewModel.Selection.LOCKED ->
                startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
            CardStylesViewModel.Selection.SELECTED -> continueComposing()
            CardStylesViewModel.Selection.CONFIRM_RESET -> confirmReset(entry.style)
        }
    }

    private fun confirmReset(style: Style) {
        // One listener serves both buttons. Because dismiss-on-click is off, each button closes
        // the dialog itself.
        val listener = object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
            override fun onLeftButton(dialog: TextDialogFragment?, mTag: String?) {
                dialog?.dismiss()
            }

            override fun onRightButton(dialog: TextDialogFragment?, mTag: String?) {
                // The reset is applied before the next screen is pushed. Cancel only closes the
                // dialog and leaves the user on this list.
                viewModel.confirmReset(style)
                dialog?.dismiss()
                continueComposing()
            }
        }
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        TextDialogFragment()
            .withTag("resetPost")
            .withDismissOnClick(false)
            .withTitle(getString(R.string.diag_title_hint))
            .withText(getString(R.string.diag_message_reset_postcard))
            .withLeftButton(getString(R.string.diag_button_cancel), listener)
            .withRightButton(getString(R.string.diag_button_ok), listener)
            .show(childFragmentManager)
    }

    private fun continueComposing() {
        // Pushes the photo selection key onto the back stack, so going back returns to this list.
        BackstackService.getBackstack(requireActivity()).goTo(ImageSelectionKey.create())
    }

    override fun getFragmentTitleResId(): Int = R.string.frag_styles_title

    /**
     * styleName lowercases the enum name, turns each underscore into a space and capitalises each
     * word, so INSTANT becomes "Instant".
     */
    companion object {
        @JvmStatic
        fun newInstance() = CardStylesFragment()

        /** "COLLAGE_4_1" reads "Collage 4 1". */
        fun styleName(style: Style) =
            style.name.lowercase().split('_').joinToString(" ") { it.replaceFirstChar(Char::uppercase) }

        /**
         * The list image of each style; styleIcon reads it.
         */
        private val icons = mapOf(
            Style.CLASSIC to R.drawable.img_motives_classic,
            Style.COLLAGE_3 to R.drawable.img_motives_trio,
            Style.COLLAGE_6 to R.drawable.img_motives_multi,
            Style.INSTANT to R.drawable.img_motives_instant,
            Style.COLLAGE_4_1 to R.drawable.img_motives_modern,
            Style.COLLAGE_3_2 to R.drawable.img_motives_skyscraper,
            Style.COLLAGE_4_2 to R.drawable.img_motives_quattro,
            Style.COLLAGE_2 to R.drawable.img_motives_panorama,
            Style.COLLAGE_3_3 to R.drawable.img_motives_landscape,
            Style.COLLAGE_4_3 to R.drawable.img_motives_twister,
            Style.COLLAGE_9 to R.drawable.img_motives_mosaic,
            Style.INSTANT_4_1 to R.drawable.img_motives_instaquattro,
            Style.COLLAGE_2_2 to R.drawable.img_motives_collagetwo,
        )

        /**
         * A style missing from the map falls back to the classic image instead of failing.
         */
        fun styleIcon(style: Style): Int = icons[style] ?: R.drawable.img_motives_classic
    }
}
