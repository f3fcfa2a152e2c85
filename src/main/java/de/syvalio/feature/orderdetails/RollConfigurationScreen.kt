/*
 * Builds the screen where the user sets up a roll order by picking stamps per roll, number of
 * rolls and postage, and shows the resulting price breakdown. The route collects the view model's
 * uiState with lifecycle awareness and passes the view model's setters and navigation methods down
 * as plain callbacks. The stateless screen then shows a failure dialog, the success form or a
 * loading indicator, depending on which state it receives. Each selection goes back to the view
 * model, and the new state it emits recomposes the screen.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package de.syvalio.feature.orderdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.BottomEnd
import androidx.compose.ui.Alignment.Companion.Start
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel

import de.syvalio.feature.orderdetails.ui.DbmOrderDetailsCard
import de.syvalio.feature.orderdetails.viewmodel.RollConfigurationUiState
import de.syvalio.feature.orderdetails.viewmodel.RollConfigurationUiState.Failure
import de.syvalio.feature.orderdetails.viewmodel.RollConfigurationUiState.Loading
import de.syvalio.feature.orderdetails.viewmodel.RollConfigurationUiState.Success
import de.syvalio.feature.orderdetails.viewmodel.RollConfigurationViewModel
import de.syvalio.visual.components.R
import de.syvalio.visual.components.composables.AnimatedLoadingProgressIndicator
import de.syvalio.visual.components.composables.AnimatedVisibilityBox
import de.syvalio.visual.components.composables.DbmDropdownTextField
import de.syvalio.visual.components.composables.DbmStandardButton
import de.syvalio.visual.components.composables.DbmStandardTopAppBar
import de.syvalio.visual.components.composables.ErrorType
import de.syvalio.visual.components.composables.UiStateFailureDialog
import de.syvalio.visual.components.helpers.currencyString
import de.syvalio.visual.components.theming.CustomTheme
import de.syvalio.visual.components.theming.DbmTheme

@Composable
fun RollConfigurationScreenRoute(model: RollConfigurationViewModel = koinViewModel()) {
    // Collection pauses while the lifecycle is below STARTED, and the delegated read makes each
    // new state recompose this route.
    val state by model.uiState.collectAsStateWithLifecycle()

    // Passing method references keeps the view model out of the screen, so the screen depends only
    // on the state and callbacks it is given.
    RollConfigurationScreen(
        uiState = state,
        onStampQuantitySelected = model::setStampQuantity,
        onProductQuantitySelected = model::setProductQuantity,
        onPostageSelected = model::setPostage,
        onNavigateBack = model::navigateBack,
        onContinueClick = model::navigateNext,
    )
}

@Composable
fun RollConfigurationScreen(
    uiState: RollConfigurationUiState,
    onStampQuantitySelected: (Int) -> Unit,
    onProductQuantitySelected: (Int) -> Unit,
    onPostageSelected: (Int) -> Unit,
    onNavigateBack: () -> Unit,
    onContinueClick: () -> Unit,
) {
    // The pinned behavior never hides the bar. Its connection is attached to the Scaffold so that
    // the bar can react when the content scrolls under it.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            DbmStandardTopAppBar(
                title = stringResource(R.string.dbm_configure_roll),
                scrollBehavior = scrollBehavior,
                onNaviClick = onNavigateBack,
            )
        },
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues).fillMaxSize(), contentAlignment = TopStart) {
            // Only the Failure state opens the general error dialog. The Success and Loading
            // branches below then both stay hidden.
            if (uiState is Failure) {
                UiStateFailureDialog(ErrorType.GENERAL)
            }

            // The safe cast repeats the type check inside the lambda, so nothing is drawn if this
            // content is composed while the state is not Success.
            AnimatedVisibilityBox(visible = uiState is Success) {
                (uiState as? Success)?.let { success ->
                    SuccessScreen(
                        success = success,
                        onStampQuantitySelected = onStampQuantitySelected,
                        onProductQuantitySelected = onProductQuantitySelected,
                        onPostageSelected = onPostageSelected,
                        onContinueClick = onContinueClick,
                    )
                }
            }

            // The indicator is the last child of the Box, so it is drawn over the content declared
            // before it.
            AnimatedLoadingProgressIndicator(visible = uiState is Loading)
        }
    }
}

/**
 * The BoxScope receiver is what allows align(BottomEnd), which pins the button to the bottom-end
 * corner of the enclosing Box above the scrolling column.
 */
@Composable
private fun BoxScope.ContinueButton(onContinueClick: () -> Unit) {
    DbmStandardButton(
        modifier =
            Modifier.align(BottomEnd).padding(end = 16.dp, bottom = 48.dp),
        text = stringResource(R.string.dbm_continue_button),
        trailingIcon = ImageVector.vectorResource(R.drawable.dbm_ic_arrow_forward),
        onClick = onContinueClick,
    )
}

@Preview
@Composable
private fun RollConfigurationScreenPreview() {
    DbmTheme {
    }
}

/**
 * The BoxScope receiver lets this composable place ContinueButton in the same Box as the scrolling
 * form.
 */
@Composable
internal fun BoxScope.SuccessScreen(
    success: Success,
    onStampQuantitySelected: (Int) -> Unit,
    onProductQuantitySelected: (Int) -> Unit,
    onPostageSelected: (Int) -> Unit,
    onContinueClick: () -> Unit,
) {
    // The large bottom padding lets the last card scroll clear of the continue button, which
    // overlaps the bottom of the same Box.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 105.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The integer options are turned into strings for display, and the chosen string is parsed
        // back with toInt. For example, the list [100, 200] shows "100" and "200", and picking
        // "200" calls onStampQuantitySelected(200). The second callback argument is ignored.
        DbmDropdownTextField(
            modifier = Modifier.padding(bottom = 16.dp),
            dropdownItems = success.stampQuantityList.map { it.toString() },
            label = stringResource(R.string.dbm_stamps_per_roll),
            value = success.stampQuantity.toString(),
            onItemSelected = { value, _ ->
                onStampQuantitySelected(value.toInt())
            },
        )
        // This works like the stamp dropdown, with success.quantityList mapped to strings and the
        // chosen roll count parsed back to an Int.
        DbmDropdownTextField(
            modifier = Modifier.padding(bottom = 16.dp),
            dropdownItems = success.quantityList.map { it.toString() },
            label = stringResource(R.string.dbm_roll_quantity),
            value = success.productQuantity.toString(),
            onItemSelected = { quantity, _ ->
                onProductQuantitySelected(quantity.toInt())
            },
        )
        // align(Start) overrides the Column's centered alignment for this heading only.
        Text(
            modifier = Modifier.padding(bottom = 16.dp).align(Start),
            text = stringResource(R.string.dbm_total),
            style = CustomTheme.typography.bigBold,
        )
        // Every amount goes through currencyString before display. The card lists postageList and
        // reports the chosen postage as an Int through onPostageSelected. Its own quantity
        // selector is turned off because the dropdowns above already set the quantities.
        DbmOrderDetailsCard(
            modifier = Modifier,
            productName = stringResource(R.string.dbm_roll),
            productPrice = currencyString(success.productPrice),
            postage = currencyString(success.selectedPostage.amount),
            postageTotal = currencyString(success.totalPostage),
            postageList = success.postageList,
            totalNetPrice = currencyString(success.totalNet),
            taxes = currencyString(success.totalTax),
            totalGrossPrice = currencyString(success.totalGross),
            onPostageSelected = onPostageSelected,
            showQuantitySelection = false,
            topContent = {},
        )
    }
    // This is called after the Column, so the button is drawn on top of the scrolled content.
    ContinueButton(onContinueClick = onContinueClick)
}
