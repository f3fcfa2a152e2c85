package de.landavik.app.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import de.landavik.app.fragments.main.InviteFriendsFragment

/** Shows the invite-friends screen (the referral code) on its own, as opened from the account menu. */
class InviteFriendsFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, InviteFriendsFragment())
                .commit()
        }
    }
}
