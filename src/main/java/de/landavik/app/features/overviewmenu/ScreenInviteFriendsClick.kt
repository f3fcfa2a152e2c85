/*
 * Makes a click handler that launches InviteFriendsFragmentActivity. The fragment's context is
 * read at click time, not when the handler is created.
 */
package de.landavik.app.features.overviewmenu

import android.content.Intent
import de.landavik.app.activities.InviteFriendsFragmentActivity

@Suppress("FunctionName")
internal fun ScreenInviteFriendsClick(fragment: OverviewMenuFragmentV2): () -> Unit = {
    fragment.startActivity(Intent(fragment.context, InviteFriendsFragmentActivity::class.java))
}
