/*
 * Logs the user out: it notifies analytics, posts a logout event, logs out through the auth
 * singleton and then finishes the host activity.
 */
package de.landavik.app.features.overviewmenu

import de.landavik.app.analytics.Braze
import de.landavik.app.events.LogoutEvent
import de.landavik.app.model.AuthFactory
import org.greenrobot.eventbus.EventBus

class LogoutAction(
    private val fragment: OverviewMenuFragmentV1,
) : () -> Unit {
    override fun invoke() {
        Braze.userLoggedOut()
        // The event is sticky, so subscribers that register after this call still receive it.
        EventBus.getDefault().postSticky(LogoutEvent())
        AuthFactory.getInstance().logout()
        fragment.requireActivity().finish()
    }
}
