/*
 * Hosts the address book screen, titled for adding a recipient or for plain browsing depending on
 * the CHOOSE_MODE extra, and adds the address book fragment built from the intent flags. If the
 * shared card model reports archive recipients at creation, its recipients are copied aside and
 * cleared. Back and cancel both restore that copy when the model still reports archive recipients,
 * then track selected recipients.
 */
package de.landavik.app.addressbook.rework;

import android.content.Intent;
import android.os.Bundle;

import de.landavik.app.R;
import de.landavik.app.activities.BaseActionActivity;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.fragments.keys.AddressBookKey;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.model.RecipientData;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends BaseActionActivity {
    /**
     * When true, this extra picks the add-recipient title and opens the fragment in choose mode.
     */
    public static final String	CHOOSE_MODE	              = AddressBookActivity.class.getName()
	                                                  + "BOOK";
    public static final String	MUST_CHOOSE	              = AddressBookActivity.class.getName()
	                                                  + "MUST";

    /**
     * Filled only in onCreate.
     */
    private List<RecipientData>	backupRecipients	= new ArrayList<RecipientData>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.act_addressbook_new);
	Intent intent = getIntent();
	configureActionBar(
		getString(intent.getBooleanExtra(CHOOSE_MODE, false) ? R.string.add_recipient_title
			: R.string.drawer_addressbook), true, false,
		false, false, false);
	// Keep archived recipients aside so they can be restored when leaving without a choice
	if (PostCardFactory.getCardModel().hasArchiveRecipients()) {
		backupRecipients.addAll(PostCardFactory.getCardModel().getRecipients());
		PostCardFactory.getCardModel().clearRecipients();
	}

	Analytics.logScreenView("AddressBookFragment");
	// After recreation the fragment manager restores the existing fragment, so adding another here
	// would stack a duplicate.
	if (savedInstanceState == null) {
	getSupportFragmentManager()
		.beginTransaction()
		.add(R.id.content_frame, AddressBookKey.create(null, getIntent().getBooleanExtra(CHOOSE_MODE, false), getIntent().getBooleanExtra(MUST_CHOOSE, false), false).newFragment())
		.commitNowAllowingStateLoss();
	}
    }

    @Override
    protected void onCancelClick() {
	// Cancel takes the same restore-and-track path as back.
	onBackPressed();
    }

    @Override
    public void onBackPressed() {
	if (PostCardFactory.getCardModel().hasArchiveRecipients()) {
		PostCardFactory.getCardModel().setRecipientList(backupRecipients);
	}
	BaseAddressBookFragment.trackSelectedRecipients();
	super.onBackPressed();
    }

    @Override
    protected void onStop() {
	super.onStop();
    }

    @Override
    protected void onDestroy() {
	super.onDestroy();
    }
}
