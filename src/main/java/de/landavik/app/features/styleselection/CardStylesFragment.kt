package de.landavik.app.features.styleselection

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import de.landavik.app.R
import de.landavik.app.data.BackstackService
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.features.styleselection.ui.CardStyleItem
import de.landavik.app.features.subscription.SubscriptionActivity
import de.landavik.app.features.styleselection.viewmodels.CardStylesViewModel
import de.landavik.app.fragments.BaseFragment
import de.landavik.app.fragments.keys.extension.ImageSelectionKey
import de.landavik.app.resources.Constants
import de.landavik.app.ui.base.compose.theme.MPCTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Choosing the card style (classic, collage, instant) of a new card; continues to the image
 * selection. Changing the style of a card whose images were already composed asks first. Styles
 * that need a subscription are locked without one and lead to the subscription screen.
 */
class CardStylesFragment : BaseFragment() {

    private val viewModel: CardStylesViewModel by viewModel()

    override fun getFragmentTitleResId(): Int = R.string.frag_styles_title

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val styles = viewModel.styles()
            setContent {
                MPCTheme {
                    val subscriptionActive by viewModel.subscriptionActive.collectAsState()
                    Column {
                        styles.forEachIndexed { index, option ->
                            CardStyleItem(
                                name = stringResource(option.nameRes),
                                icon = option.iconRes,
                                iconTint = 0,
                                isLocked = option.style.needsSubscription() && !subscriptionActive,
                                showDivider = index < styles.lastIndex,
                                onClick = {
                                    if (option.style.needsSubscription() && !subscriptionActive) {
                                        startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
                                    } else {
                                        choose(option.style)
                                    }
                                },
                            )
                        }
                    }
                }
            }
        }

    private fun choose(style: Constants.Style) {
        if (viewModel.selectStyle(style)) {
            continueComposing()
            return
        }
        val listener = object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
            override fun onLeftButton(dialog: TextDialogFragment?, mTag: String?) {
                dialog?.dismiss()
            }

            override fun onRightButton(dialog: TextDialogFragment?, mTag: String?) {
                viewModel.selectStyle(style, resetConfirmed = true)
                dialog?.dismiss()
                continueComposing()
            }
        }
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
        BackstackService.getBackstack(requireActivity()).goTo(ImageSelectionKey.create())
    }

    companion object {
        @JvmStatic
        fun newInstance() = CardStylesFragment()
    }
}
