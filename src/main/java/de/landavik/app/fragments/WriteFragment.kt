package de.landavik.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import de.landavik.app.R
import de.landavik.app.features.text.ui.WriteScreenRoute
import de.landavik.app.features.text.viewmodel.WriteViewModel
import de.landavik.app.resources.Constants
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.widgets.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The card's write side (text, recipients, signature, background, audio), shown by the Compose
 * write screen. Tapping a greeting card's inside photo picks that photo.
 */
open class WriteFragment : CardFragment() {

    private val writeViewModel: WriteViewModel by viewModel()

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
                    WriteScreenRoute(writeViewModel = writeViewModel, onImageClick = {
                        generateImageListener(Constants.ImageStyle.FOLDINGCARD_BACK).onClick(this)
                    })
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // The inside photo is picked in another screen.
        writeViewModel.onImageSelected()
    }

    override fun onPhotoDeleted() = writeViewModel.onImageSelected()

    override fun getFragmentTitleResId(): Int = R.string.frag_write_title
}

/** The write side of a greeting card; the write screen lays out its inside. */
class FoldingcardWriteFragment : WriteFragment()

/** The write side of a greeting card set. */
class FoldingcardWriteFragmentSetKt : WriteFragment()
