/*
 * Shows the address book as a fragment inside a toolbar screen whose title depends on the
 * choose-mode extra. When the card model holds archive recipients, onCreate copies its recipients
 * into a local backup and clears them from the model. Leaving by the back button or the toolbar
 * arrow goes through onBackPressed, which puts the backup back under the same condition and then
 * tracks the selected recipients.
 */
package de.landavik.app.addressbook.rework;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import de.landavik.app.R;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.fragments.keys.extension.LegacyAddressBookKey;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.model.RecipientData;

import java.util.ArrayList;
import java.util.List;

public class LegacyAddressBookActivity extends AppCompatActivity {
    /**
     * Extra keys carry the class name as a prefix; both boolean extras default to false when absent.
     */
    public static final String CHOOSE_MODE = LegacyAddressBookActivity.class.getName() + "BOOK";
    public static final String MUST_CHOOSE = LegacyAddressBookActivity.class.getName() + "MUST";
    /** Country ISOs a chosen recipient must have; absent or empty allows every country. */
    public static final String RESTRICT_TO_COUNTRIES = LegacyAddressBookActivity.class.getName() + "COUNTRIES";

    /**
     * Filled at most once per onCreate and read only in onBackPressed to restore the model's
     * recipient list.
     */
    private final List<RecipientData> backupRecipients = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_addressbook_new);

        configureToolbar(
                getString(getIntent().getBooleanExtra(CHOOSE_MODE, false) ?
                        R.string.add_recipient_title :
                        R.string.drawer_addressbook)
        );

        if (PostCardFactory.getCardModel().hasArchiveRecipients()) {
            backupRecipients.addAll(PostCardFactory.getCardModel().getRecipients());
            PostCardFactory.getCardModel().clearRecipients();
        }

        Analytics.logScreenView("AddressBookFragment");
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            // commitNowAllowingStateLoss runs the transaction synchronously, so the fragment is
            // attached before onCreate returns.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_frame, LegacyAddressBookKey.Companion.create(
                            null,
                            getIntent().getBooleanExtra(CHOOSE_MODE, false),
                            getIntent().getBooleanExtra(MUST_CHOOSE, false),
                            false
                    ).newFragment())
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        // An empty backup means onCreate saved nothing, so the model's current list is kept as it
        // is.
        if (PostCardFactory.getCardModel().hasArchiveRecipients() && !backupRecipients.isEmpty()) {
            PostCardFactory.getCardModel().setRecipientList(backupRecipients);
        }

        // Tracking runs before super.onBackPressed, which leaves the screen.
        BaseAddressBookFragment.trackSelectedRecipients();
        super.onBackPressed();
    }

    private void configureToolbar(CharSequence title) {
        final Toolbar toolBar = (Toolbar) findViewById(R.id.tbAddressbookLegacy);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This navigation path runs the restore and tracking in onBackPressed.
                onBackPressed();
            }
        });

        toolBar.setTitle(title);
    }
}
