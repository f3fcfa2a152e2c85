/*
 * Does the same as OpenInviteFriendsAction: it starts the invite-friends activity through an
 * explicit intent and needs the fragment attached to a host.
 */
package de.landavik.app.features.overviewmenu

import android.content.Intent
import de.landavik.app.activities.InviteFriendsFragmentActivity

class OpenInviteFriendsAction2(
    private val fragment: OverviewMenuFragmentV1,
) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(
            Intent(
                fragment.context, InviteFriendsFragmentActivity::class.java
            )
        )
    }
}
