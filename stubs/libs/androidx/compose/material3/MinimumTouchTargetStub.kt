// Stand-in for androidx.compose.material3.LocalMinimumTouchTargetEnforcement (removed from material3).
// Written from the app's caller (`LocalMinimumTouchTargetEnforcement provides false`); it is the
// current LocalMinimumInteractiveComponentEnforcement under its old name.
@file:JvmName("MinimumTouchTargetStub")

package androidx.compose.material3

import androidx.compose.runtime.ProvidableCompositionLocal

@OptIn(ExperimentalMaterial3Api::class)
val LocalMinimumTouchTargetEnforcement: ProvidableCompositionLocal<Boolean>
    get() = LocalMinimumInteractiveComponentEnforcement
