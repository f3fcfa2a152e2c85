/*
 * Makes a click handler that asks the fragment to open its feedback dialog.
 */
package de.landavik.app.features.overviewmenu

@Suppress("FunctionName")
internal fun ScreenFeedbackClick(fragment: OverviewMenuFragmentV2): () -> Unit =
    { fragment.openFeedbackDialog() }
