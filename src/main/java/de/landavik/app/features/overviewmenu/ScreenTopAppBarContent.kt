/*
 * Wraps the fragment's TopAppBar composable in a lambda, so it can be passed where composable
 * content is expected.
 */
package de.landavik.app.features.overviewmenu

import androidx.compose.runtime.Composable

@Suppress("FunctionName")
private fun ScreenTopAppBarContent(fragment: OverviewMenuFragmentV2): @Composable () -> Unit =
    { fragment.TopAppBar() }
