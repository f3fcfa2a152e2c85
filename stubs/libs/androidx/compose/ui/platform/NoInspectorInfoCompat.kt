// Stand-in for the function form of androidx.compose.ui.platform.NoInspectorInfo, which the served
// Compose UI only offers as a property: the app calls noInspectorInfo() for an empty inspector
// block when debug inspector info is off.
package androidx.compose.ui.platform

fun noInspectorInfo(): InspectorInfo.() -> Unit = NoInspectorInfo
