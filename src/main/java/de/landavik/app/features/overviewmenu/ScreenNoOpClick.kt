/*
 * Supplies a click handler that does nothing when invoked.
 */
package de.landavik.app.features.overviewmenu

@Suppress("FunctionName")
private fun ScreenNoOpClick(): () -> Unit = {}
