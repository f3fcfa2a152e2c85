/*
 * Holds composable lambdas for an addon screen: a heading and a bottom spacer used as lazy list
 * items, a top bar, and a Scaffold that combines that bar with a padded ProductAddonScreen. Each
 * lambda is built once, when the object is first used, so callers share the same instances.
 */
@file:Suppress("ClassName")

package de.landavik.app.features.productcomplement.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.features.productcomplement.viewmodel.ProductComplementUiState
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCTopAppBarCenterAlignedNavigation
import de.landavik.app.ui.base.compose.elements.Style

object `ComposableSingletons$ProductAddonScreenKt` {
    /**
     * Declared on LazyItemScope so it can serve directly as an item body inside a lazy list.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        MPCBasicText(
            text = stringResource(R.string.label_add_extras_to_card),
            modifier = Modifier.padding(start = 16.dp),
            style = Style.HUGE,
        )
    }
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(bottom = 16.dp))
    }
    internal val lambda_3: @Composable () -> Unit = {
        MPCTopAppBarCenterAlignedNavigation(
            title = stringResource(R.string.extras),
            navigationClick = {},
        )
    }
    /**
     * Applies the Scaffold's inner padding so the screen content stays clear of the top bar.
     */
    internal val lambda_4: @Composable (PaddingValues) -> Unit = { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // Gets a default ProductComplementUiState, null and four empty lambdas.
            ProductAddonScreen(
                ProductComplementUiState(),
                null,
                {},
                {},
                {},
                {},
            )
        }
    }
    /**
     * Reads lambda_3 and lambda_4, so they must stay declared above it, because object properties
     * initialize in declaration order.
     */
    internal val lambda_5: @Composable () -> Unit = {
        Scaffold(
            topBar = lambda_3,
            content = lambda_4,
        )
    }
}
