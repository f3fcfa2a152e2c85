/*
 * Keeps three reusable composable lambdas, each drawing an Icon for one MPCAddonType tinted with
 * the theme's layoutContrast colour; the backtick name with a dollar sign is why the ClassName
 * check is suppressed.
 */
@file:Suppress("ClassName")

package de.landavik.app.features.productcomplement.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import de.landavik.app.ui.base.compose.theme.MPCTheme

object `ComposableSingletons$ProductAddonItemsKt` {
    /**
     * A null contentDescription marks the icon as decorative, so screen readers skip it; lambda_2
     * and lambda_3 repeat this pattern for the other addon types.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = MPCAddonType.GreetingCardNoStamp.icon,
            contentDescription = null,
            tint = MPCTheme.colors.layoutContrast,
        )
    }
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = MPCAddonType.GreetingCardWithStamp.icon,
            contentDescription = null,
            tint = MPCTheme.colors.layoutContrast,
        )
    }
    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            imageVector = MPCAddonType.Postcard.icon,
            contentDescription = null,
            tint = MPCTheme.colors.layoutContrast,
        )
    }
}
