/*
 * Body for a Compose DisposableEffect that hands Bitmap-converting callbacks for the buy-credits
 * and invite-friends images to onResourceReady. It keeps the VariableCallback handles that
 * onResourceReady returns, and the returned LeanplumImageDisposableResult passes those handles to
 * removeFileReadyHandler when Compose disposes the effect.
 */
package de.landavik.app.features.overviewmenu

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.ImageBitmap

import de.landavik.app.analytics.VariableManager
import de.landavik.app.ext.onResourceReady

import kotlin.Unit

internal class LeanplumImageReadyEffectLambda(
    private val buyCreditsImage: (image: ImageBitmap) -> Unit,
    private val inviteFriendsImage: (image: ImageBitmap) -> Unit
) : ((DisposableEffectScope) -> DisposableEffectResult) {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val buyCreditsImageCallback =
            VariableManager.menuBuyCreditsImage.onResourceReady(BuyCreditsImageCallback(buyCreditsImage))
        val inviteFriendsImageCallback =
            VariableManager.menuInviteFriendsImage.onResourceReady(InviteFriendsImageCallback(inviteFriendsImage))
        // The arguments go invite-friends first, matching the constructor order of
        // LeanplumImageDisposableResult rather than the creation order above.
        return LeanplumImageDisposableResult(
            inviteFriendsImageCallback,
            buyCreditsImageCallback
        )

    }

}
