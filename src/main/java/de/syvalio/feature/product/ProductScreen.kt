/*
 * Shows a list of products the user can pick from, and connects a view model's state to a screen
 * that holds no state of its own. The route collects the view model's UI state with lifecycle
 * awareness, starts one product query when it enters composition, and passes clicks on to view
 * model methods. The screen chooses what to draw by the state's subtype: a failure dialog, an
 * animated list of product cards, or a loading indicator. A preview draws the same screen in a
 * success state with fixed sample products. The opt-in covers the experimental Material 3 top app
 * bar scroll API.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package de.syvalio.feature.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.syvalio.core.common.exception.ApiException
import de.syvalio.core.common.exception.NetworkException
import de.syvalio.data.product.model.PriceData
import de.syvalio.data.product.model.Product
import de.syvalio.data.product.model.ProductType
import de.syvalio.data.product.model.VolumePrice
import de.syvalio.feature.product.viewmodel.ProductScreenUiState
import de.syvalio.feature.product.viewmodel.ProductViewModel
import de.syvalio.visual.components.R
import de.syvalio.visual.components.composables.AnimatedLoadingProgressIndicator
import de.syvalio.visual.components.composables.AnimatedVisibilityBox
import de.syvalio.visual.components.composables.DbmProductCard
import de.syvalio.visual.components.composables.DbmStandardTopAppBar
import de.syvalio.visual.components.composables.ErrorType
import de.syvalio.visual.components.composables.UiStateFailureDialog
import de.syvalio.visual.components.helpers.currencyString
import de.syvalio.visual.components.theming.DbmTheme
import org.koin.androidx.compose.koinViewModel

@Preview(showBackground = true)
@Composable
fun PreviewProductScreen(){
    // Three sample products share one placeholder volume price and have empty icon URLs; only the
    // first is a bestseller, so the preview shows one highlighted card.
    val products = listOf(
        Product(
            type = ProductType.DINA4,
            localizedName = "Din A4",
            localizedDescription = "Gute Din A4 Bögen",
            startingPrice = 3.29,
            iconUrl = "",
            isBestseller = true,
            price = VolumePrice(
                stampQtyList = listOf(1,2,3),
                priceByStampQty = mapOf(
                    0 to PriceData(0,10, listOf(12.0), listOf(3))
                )
            )
        ),
        Product(
            type = ProductType.DINA5,
            localizedName = "Din A5",
            localizedDescription = "Gute Din A5 Bögen",
            startingPrice = 12.99,
            iconUrl = "",
            isBestseller = false,
            price = VolumePrice(
                stampQtyList = listOf(1,2,3),
                priceByStampQty = mapOf(
                    0 to PriceData(0,10, listOf(12.0), listOf(3))
                )
            )
        ),
        Product(
            type = ProductType.ROLLE,
            localizedName = "Rolle",
            localizedDescription = "Schöne runde Rollen",
            startingPrice = 1798.99,
            iconUrl = "",
            isBestseller = false,
            price = VolumePrice(
                stampQtyList = listOf(1,2,3),
                priceByStampQty = mapOf(
                    0 to PriceData(0,10, listOf(12.0), listOf(3))
                )
            )
        )
    )
    // The app theme gives the preview the same colors and type as the running app; all callbacks
    // do nothing and both top bar actions are hidden.
    DbmTheme {
        ProductScreen(
            onProductClick = {},
            onAccountClick = {},
            onNaviClick = {},
            showAccountAction = false,
            showBackNavigation = false,
            uiState = ProductScreenUiState.Success(
                products = products
            )
        )
    }
}

/**
 * By default there is no account action, no back arrow and no excluded product type; Koin supplies
 * the view model when none is passed in.
 */
@Composable
fun ProductScreenRoute(
    showAccountAction: Boolean = false,
    showBackNavigation: Boolean = false,
    excludedProductList: List<ProductType> = emptyList(),
    viewModel: ProductViewModel = koinViewModel()
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // screen picks up the latest state when it becomes visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, the query runs once when the route enters composition and does not run again
    // on recomposition, even if excludedProductList changes; leaving and re-entering composition
    // runs it again.
    LaunchedEffect(Unit) {
        viewModel.queryProducts(excludedProductList)
    }
    // setSessionProduct receives the clicked Product through the method reference; the two
    // navigation methods take no arguments.
    ProductScreen(
        onProductClick = viewModel::setSessionProduct,
        onAccountClick = viewModel::navigateToAccount,
        onNaviClick = viewModel::navigateBack,
        showBackNavigation = showBackNavigation,
        showAccountAction = showAccountAction,
        uiState = uiState
    )
}

/**
 * Everything drawn comes from uiState and the two flags, so the screen can be previewed or tested
 * without a view model.
 */
@Composable
fun ProductScreen(
    onProductClick: (Product) -> Unit,
    onAccountClick: () -> Unit,
    onNaviClick: () -> Unit,
    showAccountAction: Boolean = false,
    showBackNavigation: Boolean = false,
    uiState: ProductScreenUiState,
){
    // Attaching the scroll behavior's nestedScrollConnection to the Scaffold lets the pinned top
    // bar observe scrolling of the list below it while staying in place.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    Scaffold(
        modifier = Modifier
            .semantics {
                // Must be set to generate Ids for testing
                testTagsAsResourceId = true
            }
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { DbmStandardTopAppBar(
            title = stringResource(id = R.string.dbm_format),
            naviItem = if (showBackNavigation) ImageVector.vectorResource(id = R.drawable.dbm_ic_arrow_back) else null,
            showAccountItem = showAccountAction,
            scrollBehavior = scrollBehavior,
            onNaviClick = onNaviClick,
            onAccountClick = onAccountClick
        ) }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ){
            // The throwable's class picks the error type: ApiException gives API, NetworkException
            // gives NETWORK, and any other throwable gives GENERAL.
            if (uiState is ProductScreenUiState.Failure){
                UiStateFailureDialog(
                    errorType =
                        if (uiState.throwable is ApiException)
                            ErrorType.API
                        else if (uiState.throwable is NetworkException)
                            ErrorType.NETWORK
                        else ErrorType.GENERAL
                )
            }
            // The list is visible only in Success; inside, as? yields null for any other state,
            // and then the block draws nothing.
            AnimatedVisibilityBox(visible = uiState is ProductScreenUiState.Success){
                val successState = uiState as? ProductScreenUiState.Success
                successState?.apply {
                    SuccessScreen(
                        success = successState,
                        onProductClick = onProductClick
                    )
                }
            }
            // uiState has one subtype at a time, so the list and this indicator are never visible
            // together.
            AnimatedLoadingProgressIndicator(
                visible = uiState is ProductScreenUiState.Loading
            )
        }
    }
}

/**
 * The BoxScope receiver is what allows align on the icon, which is laid over the list in the same
 * box.
 */
@Composable
private fun BoxScope.SuccessScreen(
    success: ProductScreenUiState.Success,
    onProductClick: (Product) -> Unit,
){
    // The 100 dp bottom padding lets the last card scroll up past the icon at the bottom of the
    // box.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(
            start = 32.dp,
            top = 16.dp,
            end = 32.dp,
            bottom = 100.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This empty item has no height, but spacedBy still adds 16 dp after it, so the first card
        // starts 16 + 16 = 32 dp below the top.
        item { }
        // Each key is the product type's id, which ties item state to the product rather than to
        // its position; LazyColumn needs keys to be unique, so two products with the same type id
        // in one list would fail.
        items(
            count = success.products.size,
            key = { index -> success.products[index].type.id }
        ){ index ->
            val product = success.products[index]
            // isBestseller drives the card's selected look, startingPrice is turned into text by
            // currencyString, and a click hands this product to onProductClick.
            DbmProductCard(
                name = product.localizedName,
                iconUrl = product.iconUrl,
                description = product.localizedDescription,
                startingPrice = product.startingPrice.currencyString(),
                selected = product.isBestseller,
                onClick = { onProductClick(product) }
            )
        }
    }
    // Drawn after the list, the icon sits on top of it, centered at the bottom, half the box width
    // wide and 32 dp above the bottom edge.
    Icon(
        modifier = Modifier
            .padding(bottom = 32.dp)
            .fillMaxWidth(0.5f)
            .align(Alignment.BottomCenter),
        imageVector = ImageVector.vectorResource(id = R.drawable.dbm_ic_deutsche_post),
        contentDescription = "Deutsche Post"
    )
}
