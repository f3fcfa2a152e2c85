/*
 * Shows the order-details step of the checkout flow. A route composable collects two state flows
 * from the view model and passes them, with view-model method references as callbacks, to a
 * stateless screen. The screen chooses what to show from the order state: a failure dialog on
 * Failure, scrollable order content on Success, and a progress indicator on Loading. The order
 * content stacks a price card above a checkout button. The card's top slot is driven by a separate
 * stamp-sheet preview state, so the prices and the preview can finish loading independently. The
 * file-level opt-in covers the experimental Material3 top app bar scroll API used below.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package de.syvalio.feature.orderdetails

import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.syvalio.data.postage.model.Postage
import de.syvalio.data.stampcustomization.model.BackgroundImage
import de.syvalio.data.stampcustomization.model.Image
import de.syvalio.data.stampcustomization.model.StampImage
import de.syvalio.data.stampcustomization.transformation.ExifData
import de.syvalio.feature.orderdetails.ui.DbmOrderDetailsCard
import de.syvalio.feature.orderdetails.viewmodel.OrderDetailsUiState
import de.syvalio.feature.orderdetails.viewmodel.OrderDetailsViewModel
import de.syvalio.feature.orderdetails.viewmodel.StampSheetPreviewUiState
import de.syvalio.feature.stampcustomization.ui.DbmStampPreview
import de.syvalio.visual.components.R
import de.syvalio.visual.components.composables.AnimatedLoadingProgressIndicator
import de.syvalio.visual.components.composables.AnimatedVisibilityBox
import de.syvalio.visual.components.composables.DbmStandardButton
import de.syvalio.visual.components.composables.DbmStandardTopAppBar
import de.syvalio.visual.components.composables.ErrorType
import de.syvalio.visual.components.composables.UiStateFailureDialog
import de.syvalio.visual.components.helpers.currencyString
import de.syvalio.visual.components.theming.CustomTheme
import de.syvalio.visual.components.theming.DbmTheme
import org.koin.androidx.compose.koinViewModel

/**
 * Renders the screen in the IDE with fixed sample states and no-op callbacks, so no view model or
 * Koin setup is needed.
 */
@Composable
@Preview(showBackground = true, showSystemUi = true)
fun PreviewOrderDetailsScreen() {
    val postage = Postage(0, "", "", 0.7, false)
    val image = Image(Uri.EMPTY, IntSize(300, 200), ExifData(false, 0))
    // Keys are slot indices, and every slot reuses the same Image for both StampImage arguments,
    // so this map shows layout only and not distinct stamps.
    val stampImages =
        mapOf(
            0 to StampImage(image, image),
            1 to StampImage(image, image),
            2 to StampImage(image, image),
            3 to StampImage(image, image),
        )
    DbmTheme {
        // The Success values are passed by position, so their meaning depends on that
        // constructor's parameter order; reordering parameters of the same type would shift these
        // values without a compile error.
        OrderDetailsScreen(
            uiState =
                OrderDetailsUiState.Success(
                    "Briefmarke",
                    0.70,
                    listOf(postage),
                    postage,
                    25.25,
                    30,
                    300.25,
                    400.0,
                    80.0,
                ),
            stampPreviewUiState =
                StampSheetPreviewUiState.Success(
                    isWideStamp = true,
                    isSmallSet = true,
                    backgroundImage = BackgroundImage(0, "", "", "", ""),
                    stampImageMap = stampImages,
                ),
            onIncrementQuantityClick = { },
            onDecrementQuantityClick = { },
            onAccountClick = { },
            onPostageSelected = { },
            onNavigateBack = { },
            onContinue = { },
        )
    }
}

/**
 * Connects the view model to the screen; showSignOut only toggles the account action in the top
 * bar.
 */
@Composable
fun OrderDetailsScreenRoute(
    showSignOut: Boolean = false,
    viewModel: OrderDetailsViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // changes made in the background are only picked up on return.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val stampPreviewUiState by viewModel.stampSheetPreviewUiState.collectAsStateWithLifecycle()

    // The screen keeps no order state of its own; a quantity or postage change reaches the UI only
    // after the view model emits a new uiState.
    OrderDetailsScreen(
        uiState = uiState,
        stampPreviewUiState = stampPreviewUiState,
        showAccountAction = showSignOut,
        onIncrementQuantityClick = viewModel::incrementQuantity,
        onDecrementQuantityClick = viewModel::decrementQuantity,
        onAccountClick = viewModel::navigateToAccount,
        onPostageSelected = viewModel::setPostage,
        onNavigateBack = viewModel::navigateBack,
        onContinue = viewModel::navigateNext,
    )
}

/**
 * Stateless, so it can be previewed and tested with any state pair. Because the defaulted
 * showAccountAction comes before required parameters, callers pass arguments by name.
 */
@Composable
fun OrderDetailsScreen(
    uiState: OrderDetailsUiState,
    showAccountAction: Boolean = false,
    stampPreviewUiState: StampSheetPreviewUiState,
    onIncrementQuantityClick: () -> Unit,
    onDecrementQuantityClick: () -> Unit,
    onAccountClick: () -> Unit,
    onPostageSelected: (Int) -> Unit,
    onNavigateBack: () -> Unit,
    onContinue: () -> Unit,
) {
    // The pinned behaviour keeps the bar in place. Wiring its nestedScrollConnection into the
    // Scaffold lets the bar react to the content column's scrolling.
    val appBarScrollBehaviour = TopAppBarDefaults.pinnedScrollBehavior()

    Scaffold(
        modifier = Modifier.nestedScroll(appBarScrollBehaviour.nestedScrollConnection),
        topBar = {
            DbmStandardTopAppBar(
                title = stringResource(R.string.dbm_order_details),
                naviItem = ImageVector.vectorResource(R.drawable.dbm_ic_arrow_back),
                scrollBehavior = appBarScrollBehaviour,
                showAccountItem = showAccountAction,
                onNaviClick = onNavigateBack,
                onAccountClick = onAccountClick,
            )
        },
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding).fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // On Failure the other two branches below are false, so the dialog is the only visible
            // content.
            if (uiState is OrderDetailsUiState.Failure) UiStateFailureDialog(ErrorType.GENERAL)

            // The safe cast is inside the animated box because the box can still be composed
            // during its exit animation after the state has left Success; the cast then yields
            // null and the content renders nothing instead of throwing.
            AnimatedVisibilityBox(visible = uiState is OrderDetailsUiState.Success) {
                (uiState as? OrderDetailsUiState.Success)?.let { uiStateSuccess ->
                    SuccessScreen(
                        uiState = uiStateSuccess,
                        stampPreviewUiState = stampPreviewUiState,
                        onIncrementQuantityClick = onIncrementQuantityClick,
                        onDecrementQuantityClick = onDecrementQuantityClick,
                        onPostageSelected = onPostageSelected,
                        onContinue = onContinue,
                    )
                }
            }

            // Declared last in the Box, so it draws above the other children while loading.
            AnimatedLoadingProgressIndicator(visible = uiState is OrderDetailsUiState.Loading)
        }
    }
}

/**
 * Every amount is formatted with currencyString here, so the card receives display strings rather
 * than numbers.
 */
@Composable
private fun BoxScope.SuccessScreen(
    uiState: OrderDetailsUiState.Success,
    stampPreviewUiState: StampSheetPreviewUiState,
    onIncrementQuantityClick: () -> Unit,
    onDecrementQuantityClick: () -> Unit,
    onPostageSelected: (Int) -> Unit,
    onContinue: () -> Unit,
) {
    // verticalScroll is applied before padding, so the 16 dp inset scrolls along with the content
    // instead of staying fixed at the edges.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // postageList is passed raw for the selector, while the selected postage is passed only as
        // its formatted amount; a selection is reported back as an Int through onPostageSelected.
        DbmOrderDetailsCard(
            modifier = Modifier,
            productName = uiState.productName,
            productPrice = uiState.productPrice.currencyString(),
            quantity = uiState.productQuantity,
            postageList = uiState.postageList,
            postage = uiState.selectedPostage.amount.currencyString(),
            postageTotal = uiState.totalPostage.currencyString(),
            totalNetPrice = uiState.totalNet.currencyString(),
            taxes = uiState.totalTax.currencyString(),
            totalGrossPrice = uiState.totalGross.currencyString(),
            onIncrementQuantityClick = onIncrementQuantityClick,
            onDecrementQuantityClick = onDecrementQuantityClick,
            onPostageSelected = onPostageSelected,
            topContent = {
                when (stampPreviewUiState) {
                    is StampSheetPreviewUiState.Success -> {
                        // The preview takes 40% of the card width. No postage is drawn on it, and
                        // slots whose image is null are dropped, e.g. {0→a, 1→null, 2→b} becomes
                        // {0→a, 2→b}.
                        DbmStampPreview(
                            Modifier.padding(bottom = 16.dp).border(1.dp, CustomTheme.colors.lightGray)
                                .fillMaxWidth(0.4f),
                            wideStamp = stampPreviewUiState.isWideStamp,
                            autoCut = stampPreviewUiState.isSmallSet,
                            backgroundImage = stampPreviewUiState.backgroundImage,
                            postage = null,
                            stampImageMap = stampPreviewUiState.stampImageMap.mapNotNull { (index, image) -> image?.let { index to it } }.toMap(),
                        )
                    }

                    is StampSheetPreviewUiState.Loading -> {
                        // Shown in the card's top slot while the preview loads; any other preview
                        // state leaves the slot empty while the prices stay visible.
                        CircularProgressIndicator(
                            modifier = Modifier.wrapContentWidth().padding(bottom = 16.dp),
                            color = CustomTheme.colors.textDark,
                            strokeWidth = 5.dp,
                        )
                    }

                    else -> {}
                }
            },
        )

        // Placed after the card inside the scrolling column, so on small screens the user scrolls
        // down to reach it.
        CheckoutButton(onContinue)
    }
}

/**
 * The ColumnScope receiver is needed for align(Alignment.End), which right-aligns the button even
 * though the column centres its other children.
 */
@Composable
private fun ColumnScope.CheckoutButton(onContinue: () -> Unit) {
    DbmStandardButton(
        modifier = Modifier.padding(top = 16.dp).align(Alignment.End),
        text = stringResource(R.string.dbm_to_checkout),
        trailingIcon = ImageVector.vectorResource(R.drawable.dbm_ic_arrow_forward),
        onClick = onContinue,
    )
}
