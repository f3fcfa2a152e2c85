package de.landavik.app.arch.domain.model.badges

import androidx.annotation.StringRes
import de.landavik.app.R

/** What the button under a badge category leads to; [textResId] is its label. */
sealed class BadgeCategoryAction(@StringRes val textResId: Int?) {
    /** Invite friends (referral). */
    object Friends : BadgeCategoryAction(R.string.badge_action_friends)

    /** Add contacts to the address book. */
    object Contacts : BadgeCategoryAction(R.string.badge_action_contacts)

    /** Send a card. */
    object Default : BadgeCategoryAction(R.string.badge_action_default)
}
