/*
 * Holds fixed composable lambdas for the roll configuration screen previews. lambda1 draws
 * RollConfigurationScreen in a hard-coded Success state with no-op callbacks, so it renders but
 * does not react to input. lambda2 is an empty ColumnScope block that draws nothing. Neither
 * lambda reads or changes any shared state.
 */
package de.syvalio.feature.orderdetails

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import de.syvalio.data.postage.model.Postage
import de.syvalio.feature.orderdetails.viewmodel.RollConfigurationUiState

/**
 * Composable lambdas used by the roll configuration screen previews.
 */
@Suppress("ktlint:standard:property-naming")
public object ComposableSingletons {
    internal val lambda1: @Composable () -> Unit =
        @Composable {
            // Every value here is fixed sample data for display only. Bundles, calendar weeks and
            // prices are empty lists, so the screen's empty-list layout is what gets shown.
            RollConfigurationScreen(
                state =
                    RollConfigurationUiState.Success(
                        currency = "Rolle",
                        postageCostsPerStamp = 41500.12,
                        bundles = emptyList(),
                        postage = Postage(0, "", "123", 1.0, false),
                        maxStampCapacity = 8000,
                        calendarWeeks = emptyList(),
                        selectedNumberOfStamps = 12,
                        prices = emptyList(),
                        totalCosts = 712647.23,
                        singleStampPriceInclAdminCosts = 789238.33,
                        adminCostsPerStamp = 7599.0,
                        marginPerStamp = 100.0,
                    ),
                onOuterNavigateBack = {},
                onMinusClicked = {},
                onPlusClicked = {},
                onBuyClicked = {},
                onBundleClicked = {},
            )
        }

    /**
     * Its body is empty, so any column slot given this lambda adds no children.
     */
    internal val lambda2: @Composable ColumnScope.() -> Unit =
        @Composable
        {
        }
}
