/*
 * Cleanup result for a Compose disposable effect. When disposed, it removes the stored file-ready
 * callbacks from the invite-friends and buy-credits image variables.
 */
package de.landavik.app.features.overviewmenu

import androidx.compose.runtime.DisposableEffectResult

import com.leanplum.callbacks.VariableCallback

import de.landavik.app.analytics.VariableManager

/**
 * Both parameters share the type VariableCallback<String>, so swapped arguments still compile;
 * callers must pass the invite-friends callback first.
 */
class LeanplumImageDisposableResult(
    private val inviteFriendsImageCallback: VariableCallback<String>,
    private val buyCreditsImageCallback: VariableCallback<String>
) : DisposableEffectResult {
    override fun dispose() {
        VariableManager.menuInviteFriendsImage.removeFileReadyHandler(inviteFriendsImageCallback)
        VariableManager.menuBuyCreditsImage.removeFileReadyHandler(buyCreditsImageCallback)
    }

}
