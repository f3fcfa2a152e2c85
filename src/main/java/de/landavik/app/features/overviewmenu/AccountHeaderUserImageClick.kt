/*
 * Returns the given click callback unchanged, so the caller's lambda runs as is.
 */
package de.landavik.app.features.overviewmenu

@Suppress("FunctionName")
private fun AccountHeaderUserImageClick(onUserImageClick: () -> Unit) = onUserImageClick
