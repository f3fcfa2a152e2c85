package de.landavik.app.features.productselection

import de.landavik.app.features.productselection.viewmodel.XXLTypeSelectionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The XXL tile's first step: the large formats of postcard and greeting card. */
class XXLTypeSelectionFragment : ProductTypeSelectionFragment() {

    private val viewModel: XXLTypeSelectionViewModel by viewModel()

    override val productItems get() = viewModel.productItems

    companion object {
        @JvmStatic
        fun create() = XXLTypeSelectionFragment()
    }
}
