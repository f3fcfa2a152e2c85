/*
 * Holds one shared composable lambda, scoped to a lazy list item, that shows a localized prompt
 * string in the theme's big bold style.
 */
package de.syvalio.feature.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.syvalio.visual.components.R
import de.syvalio.visual.components.theming.CustomTheme

internal object ComposableSingletons {
    object ProductScreenKt {
        /**
         * The LazyItemScope receiver means this lambda can only run as the content of a lazy list
         * item, such as a header.
         */
        internal val lambda_1: @Composable() (LazyItemScope.() -> Unit) = {
            Text(
                stringResource(
                    R.string.dbm_choose_format_quantity,
                ),
                style = CustomTheme.typography.bigBold,
            )
        }
    }
}
