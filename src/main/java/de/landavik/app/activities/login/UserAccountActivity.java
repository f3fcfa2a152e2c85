/*
 * Hosts the user account screen in a fragment container. It first passes any badge deeplink extras
 * from the launching intent to the BadgeViewModel obtained through Koin, then creates the fragment
 * from UserAccountKey on a fresh start.
 */
package de.landavik.app.activities.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import de.landavik.app.R;
import de.landavik.app.fragments.keys.extension.UserAccountKey;
import de.landavik.app.viewmodels.BadgeViewModel;

import org.koin.android.compat.ViewModelCompat;

public class UserAccountActivity extends AppCompatActivity {

    /**
     * Each extra key is prefixed with the full class name, which keeps it distinct from plain keys
     * used by other intents.
     */
    public static final String CALLER_KEY = UserAccountActivity.class.getName() + "CALLER_KEY";
    public static final String REFRESH_KEY = UserAccountActivity.class.getName() + "REFRESH";
    public static final String BADGE_DEEPLINK_ID = UserAccountActivity.class.getName() + "BADGE_ID";
    public static final String SHOW_BADGE_OVERVIEW = UserAccountActivity.class.getName() + "BADGE_OVRW";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_fragment_container);

        BadgeViewModel badgeViewModel = ViewModelCompat.getViewModel(this, BadgeViewModel.class);
        if(getIntent() != null) {
            // getStringExtra returns null when the extra is absent, so launches without a badge id
            // pass null to the view model.
            badgeViewModel.setDeeplinkedBadgeId(getIntent().getStringExtra(BADGE_DEEPLINK_ID));
            if(getIntent().getBooleanExtra(SHOW_BADGE_OVERVIEW, false)) {
                badgeViewModel.setShowBadgeOverviewAfterLoad();
            }
        }

        // After recreation the fragment manager restores the earlier fragment, so adding another
        // here would stack a duplicate; commitNowAllowingStateLoss runs the transaction
        // synchronously.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_frame, UserAccountKey.Companion.create().newFragment())
                    .commitNowAllowingStateLoss();
        }
    }
}
