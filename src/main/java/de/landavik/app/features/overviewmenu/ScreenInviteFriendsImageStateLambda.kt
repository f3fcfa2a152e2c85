/*
 * Image consumer that passes each invite-friends ImageBitmap, together with the MutableState it
 * holds, to OverviewMenuFragmentV1.setInviteFriendsImageState.
 */
package de.landavik.app.features.overviewmenu

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap

import kotlin.Unit

internal class ScreenInviteFriendsImageStateLambda(private val inviteFriendsImageState: MutableState<ImageBitmap?>) :
    (ImageBitmap) -> Unit {
    override fun invoke(it: ImageBitmap) {
        OverviewMenuFragmentV1.setInviteFriendsImageState(inviteFriendsImageState, it)
    }
}
