/*
 * Starts the invite-friends activity with an explicit intent from the fragment's context. The
 * fragment must be attached to a host when this is invoked.
 */
package de.landavik.app.features.overviewmenu

import android.content.Intent
import de.landavik.app.activities.InviteFriendsFragmentActivity

class OpenInviteFriendsAction(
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
