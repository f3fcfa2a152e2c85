/*
 * Holds three reassignable composable lambdas that run in a RowScope and are shared through one
 * object.
 */
package de.landavik.app.ui.base.compose.elements

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$TopAppBarKt` {
    /**
     * Renders nothing, as does lambda_2.
     */
    internal var lambda_1 : @Composable RowScope.() -> Unit = {}
    internal var lambda_2 : @Composable RowScope.() -> Unit = {}
    /**
     * Shows the save action with a click handler that does nothing.
     */
    internal var lambda_3 : @Composable RowScope.() -> Unit = { MPCTopAppBarSaveAction(onSaveClick = { }) }
}
