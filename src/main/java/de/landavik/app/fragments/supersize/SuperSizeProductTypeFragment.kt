/*
 * Fills the shared product type selection screen with the super-size choices, which come from a
 * view model that Koin provides for this fragment.
 */
package de.landavik.app.fragments.supersize

import de.landavik.app.features.productselection.ProductTypeSelectionFragment
import de.landavik.app.viewmodels.SuperSizeProductTypeVM
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The super-size tile's first step: super-size postcard or greeting card. */
class SuperSizeProductTypeFragment : ProductTypeSelectionFragment() {

    private val viewModel: SuperSizeProductTypeVM by viewModel()

    /**
     * Read on every access, so the tiles are whatever the view model holds then.
     */
    override val productItems get() = viewModel.productItems

    companion object {
        @JvmStatic
        fun newInstance() = SuperSizeProductTypeFragment()
    }
}
