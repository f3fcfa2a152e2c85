/*
 * Shows a Compose screen of product extras inside a fragment, backed by a Koin-provided
 * ProductComplementViewModel. Its nested NavHost starts on the option screen, which gets the nav
 * controller so it can move on to the addon route. Product data loads when the composition first
 * starts. A failure opens a retry dialog that either reloads or goes back. LiveData observers
 * registered in onViewCreated turn validity results into dialogs or uploads, show or hide a
 * loading dialog, and open CheckoutActivity once a payment model arrives.
 */
package de.landavik.app.features.productcomplement

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import de.landavik.app.R
import de.landavik.app.data.BackstackService
import de.landavik.app.features.order.checkout.activity.CheckoutActivity
import de.landavik.app.features.order.summary.dialogs.showAddressMissingDialog
import de.landavik.app.features.order.summary.dialogs.showTextMissingDialog
import de.landavik.app.features.order.summary.viewmodel.BaseUploadViewModel
import de.landavik.app.features.productcomplement.viewmodel.ProductComplementViewModel
import de.landavik.app.fragments.IBaseFragment
import de.landavik.app.ui.base.compose.elements.MPCTopAppBarCenterAlignedNavigation
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.common.compose.elements.NetworkErrorRetryDialog
import de.landavik.app.utils.dialog.DialogType
import de.landavik.app.utils.dialog.LoadSuccessFailDialog
import de.landavik.app.widgets.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductComplementFragment : Fragment(), IBaseFragment {

    private val viewModel: ProductComplementViewModel by viewModel()
    /**
     * One dialog instance per fragment, so the same object that was shown is the one dismissed
     * when the upload flag turns false.
     */
    private val uploadDialog = LoadSuccessFailDialog()
    private val productOptionRoute = "productOptionRoute"
    /**
     * Route strings are only keys inside this NavHost; a destination is reached only through a
     * matching string.
     */
    internal val productAddonRoute = "productAddonRoute"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view, so a fragment returning from the
            // back stack builds a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MPCTheme {
                    ProductComplementScreen()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers and the menu provider are tied to viewLifecycleOwner, which exists only from
        // here on, so they cannot move to onCreate.
        registerLegacyObservers()
        setupMenu()
    }

    @Composable
    private fun TopAppBar() {
        MPCTopAppBarCenterAlignedNavigation(
            title = stringResource(R.string.extras),
            navigationClick = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            },
        )
    }

    @Composable
    internal fun ProductComplementScreen() {
        val navController = rememberNavController()
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key runs this once per composition. Because the composition is disposed with
        // the view, recreating the view queries again.
        LaunchedEffect(Unit) {
            viewModel.queryProductData()
        }

        Scaffold(
            topBar = { TopAppBar() }
        ) { innerPadding ->
            uiState.failure?.let {
                NetworkErrorRetryDialog(onDismiss = {
                    viewModel.resetFailure()
                    BackstackService.getBackstack(requireActivity()).goBack()
                }) {
                    // Clearing before re-querying hides the dialog; a repeated failure sets
                    // failure again and brings it back.
                    viewModel.resetFailure()
                    viewModel.queryProductData()
                }
            }

            NavHost(
                navController = navController,
                startDestination = productOptionRoute,
                modifier = Modifier.padding(innerPadding),
            ) {
                composable(route = productOptionRoute) {
                    ProductOptionScreen(navController = navController)
                }

                composable(route = productAddonRoute) {
                    ProductAddonScreen()
                }
            }
        }
    }

    private fun registerLegacyObservers() {
        viewModel.showProductValidity.observe(viewLifecycleOwner) { productValidity ->
            when (productValidity) {
                // The passed lambda starts the upload when the dialog calls it, so a missing text
                // does not block uploading by itself.
                BaseUploadViewModel.ProductValidity.TextMissing -> {
                    showTextMissingDialog(this) {
                        viewModel.uploadProduct()
                    }
                }

                // No upload is started in this branch.
                BaseUploadViewModel.ProductValidity.AddressMissing -> {
                    showAddressMissingDialog(this)
                }

                else -> viewModel.uploadProduct()
            }
        }

        viewModel.showUploadDialog.observe(viewLifecycleOwner, { show ->
            if (show) {
                // The loading dialog is hosted by childFragmentManager, so it belongs to this
                // fragment.
                uploadDialog.dialogType(DialogType.PersonalizedLoading(getString(R.string.spinner_transfer))).showUseThis(childFragmentManager)
            } else {
                uploadDialog.dismissUseThis()
            }
        })

        viewModel.paymentModel.observe(viewLifecycleOwner, {
            // Open checkout
            startActivity(
                Intent(requireContext(), CheckoutActivity::class.java).apply {
                    // The model travels under this literal key, and the checkout activity must
                    // read the same string.
                    putExtra("CheckoutV2Activity_MODEL", it)
                },
            )
        })
    }

    private fun setupMenu() {
        // With RESUMED, the provider is active only while the view is resumed and is removed when
        // the lifecycle drops below that.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    (requireActivity() as BaseActivity).disableBottomBar(menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Returning false leaves every menu item to other handlers.
                    return false
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    /**
     * The visible title comes from the Compose top bar (R.string.extras), not from this resource.
     */
    override fun getFragmentTitleResId() = de.landavik.app.R.string.empty_string
}
