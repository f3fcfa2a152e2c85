package de.landavik.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import de.landavik.app.R
import de.landavik.app.data.BackstackService
import de.landavik.app.features.text.ui.WriteScreenRoute
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.widgets.BaseActivity

/**
 * The card's write side (text, recipients, signature, background, audio), shown by the Compose
 * write screen. Tapping the card's photo goes back to the front editor.
 */
open class WriteFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (activity as? BaseActivity)?.disableBottomBar(menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MPCTheme {
                    WriteScreenRoute(onImageClick = { BackstackService.getBackstack(requireActivity()).goBack() })
                }
            }
        }

    override fun getFragmentTitleResId(): Int = R.string.frag_write_title
}

/** The write side of a greeting card; the write screen lays out its inside. */
class FoldingcardWriteFragment : WriteFragment()

/** The write side of a greeting card set. */
class FoldingcardWriteFragmentSetKt : WriteFragment()
