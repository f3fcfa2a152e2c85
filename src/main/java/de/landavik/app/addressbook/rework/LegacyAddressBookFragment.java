/*
 * Shows the user's saved recipients in an indexed, sectioned list that can be narrowed by a
 * relation group chosen in a dropdown and by a name search. From this list the user can select
 * recipients for the current card model, edit or delete them, or import one from the device
 * contacts. Loaded recipients arrive through the view model's LiveData and go to
 * readRecipientsFromStorage, which rebuilds three wrapper lists: all wrappers, the active group's
 * wrappers, and the visible subset that the adapter holds by reference. Group changes and searches
 * refill the visible list in place and then notify the adapter. Taps, edits and deletions arrive
 * as event bus messages, and the fragment subscribes to these in onResume.
 */
package de.landavik.app.addressbook.rework;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.base.Strings;
import com.zhukic.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.addressbook.AddressEvent;
import de.landavik.app.addressbook.adapter.RecipientAdapter;
import de.landavik.app.addressbook.model.ContactWrapper;
import de.landavik.app.analytics.Braze;
import de.landavik.app.arch.domain.model.contacts.ContactRelation;
import de.landavik.app.dialogs.AccountBottomSheet;
import de.landavik.app.dialogs.BaseDialogFragment;
import de.landavik.app.dialogs.ImageDialogFragment;
import de.landavik.app.dialogs.TextDialogFragment;
import de.landavik.app.features.addressbook.countrypicker.CountryData;
import de.landavik.app.features.addressbook.countrypicker.CountryPickerUtils;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.model.RecipientData;
import de.landavik.app.utils.StringUtils;
import de.landavik.app.utils.Utils;
import de.landavik.app.viewmodels.AddressBookViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.koin.android.compat.ViewModelCompat;

/**
 * This fragment manages the address book-related activities, such as importing recipients,
 * add new recipients to groups and selecting/deselecting.
 */
public class LegacyAddressBookFragment extends BaseAddressBookFragment
        implements AdapterView.OnItemSelectedListener, TextWatcher {

    /**
     * Backs the group dropdown; the relations observer fills it with a synthetic all-contacts
     * entry at position 0 followed by the loaded relations.
     */
    private ArrayAdapter<ContactRelation> dataAdapter;
    /**
     * Request code that onActivityResult uses to recognise the contact picker's result.
     */
    private static final int ADDRESS_BOOK_RESULT = 1;
    /**
     * Every wrapper from the last load, floating recipients included; it stays null until the
     * first load, which onItemSelected checks before filtering.
     */
    private List<ContactWrapper> recipientsWrappers;
    /**
     * The adapter is given this exact list, so it is only cleared and refilled, never reassigned;
     * adapter positions carried by events index into it.
     */
    private List<ContactWrapper> visibleRecipientWrappers = new ArrayList<>();
    /**
     * Wrappers of the active group before search filtering; search always narrows from this list,
     * not from the visible one.
     */
    private List<ContactWrapper> currentGroupWrappers = new ArrayList<>();
    /**
     * Copy of the recipients from the most recent load.
     */
    private List<RecipientData> recipientDatas;

    private AddressBookViewModel addressBookViewModel;

    public static LegacyAddressBookFragment newInstance() {
        return new LegacyAddressBookFragment();
    }

    /**
     * Initiate part of the Fragment
     *
     * @param view               created view
     * @param savedInstanceState saved state
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addressBookViewModel = ViewModelCompat.getViewModel(this, AddressBookViewModel.class);
        // Both observers are bound to the view lifecycle owner, so they stop delivering once the
        // view is destroyed.
        registerObservers();
        // The adapter receives visibleRecipientWrappers itself, which is why later code mutates
        // that list instead of creating a new one.
        RecipientAdapter adapter = new RecipientAdapter(visibleRecipientWrappers, true);
        // Id 0 is the all-contacts entry created in registerObservers, so group mode is on for any
        // real relation.
        adapter.setInGroupMode(activeContactRelation.getId() != 0);
        mBottomSheetBehavior = BottomSheetBehavior.from(mBottomSheetAdd);
        // A peek height of 0 keeps both bottom sheets fully hidden while collapsed.
        mBottomSheetBehavior.setPeekHeight(0);
        mBottomSheetBehaviorLogIn = BottomSheetBehavior.from(mBottomSheetLogIn);
        mBottomSheetBehaviorLogIn.setPeekHeight(0);
        mContactRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mContactRecycler.setHasFixedSize(true);
        mContactRecycler.setAdapter(adapter);
        mContactRecycler.setIndexBarHighLightTextVisibility(true);
        mContactRecycler.setIndexbarHighLightTextColor("#feca1e");
        mContactRecycler.setIndexBarColor("#a6a6a6");
        // The fragment is its own text watcher, so every edit of the search field goes through
        // onTextChanged and then search.
        mSearchEdit.addTextChangedListener(this);
        dataAdapter = new ArrayAdapter<>(mContext, R.layout.simple_spinner_item);
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        mGroupDropdown.setAdapter(dataAdapter);
        mGroupDropdown.setOnItemSelectedListener(this);
        // The result reaches the relations observer, which fills the dropdown.
        addressBookViewModel.loadLegacyRelations();
        // Logged-out users see a login hint instead of the dropdown; refreshData reverses this
        // once the user is logged in.
        if (!Utils.userLoggedIn()) {
            mLoginGroupText.setVisibility(View.VISIBLE);
            mGroupDropdown.setVisibility(View.GONE);
        }
    }

    /**
     * Handle spinner selection manually
     *
     * @param parent   parent view
     * @param view     view
     * @param position positon of the selected item
     * @param id       id of the view in the collection
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the synthetic all-contacts relation with id 0.
        activeContactRelation = (ContactRelation) parent.getItemAtPosition(position);
        if (recipientsWrappers != null && !recipientsWrappers.isEmpty()) {
            if (visibleRecipientWrappers != null) {
                currentGroupWrappers.clear();
                // The visible list is reset to the whole group, so any earlier search narrowing is
                // dropped on a group change.
                currentGroupWrappers.addAll(getContactWrapperByGroup(recipientsWrappers, activeContactRelation));
                visibleRecipientWrappers.clear();
                visibleRecipientWrappers.addAll(currentGroupWrappers);
                mContactRecycler.setIndexBarVisibility(!visibleRecipientWrappers.isEmpty());
                // The add-to-group view only makes sense inside a real relation, not in all
                // contacts.
                mAddContactGroupView.setVisibility(activeContactRelation.getId() == 0 ? View.GONE : View.VISIBLE);
                mSearchEdit.setHint(getString(R.string.search_in_contacts,
                        visibleRecipientWrappers.size()));
                mAllCheck.setText(getString(R.string.label_select_all_amount,
                        visibleRecipientWrappers.size()));
                if (mContactRecycler != null && mContactRecycler.getAdapter() != null) {
                    ((SectionedRecyclerViewAdapter) mContactRecycler.getAdapter()).notifyDataChanged();
                    ((RecipientAdapter) mContactRecycler.getAdapter()).setInGroupMode(activeContactRelation.getId() != 0);
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke re-filters from currentGroupWrappers with the full current text.
        search(s.toString());
        // The clear button is shown only while the field holds text.
        mSearchClear.setVisibility(mSearchEdit.getText().toString().isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Subscribe
    public void onSelectContactEvent(AddressEvent event) {
        // Every AddressEvent subscriber receives every AddressEvent, so each handler checks the
        // event type and ignores the rest.
        if (event != null && event.getEventType().equals(AddressEvent.EventType.SELECTED)) {
            List<RecipientData> recipients = PostCardFactory.getCardModel().getRecipients();
            // The event's adapter position indexes the visible list, which must still match what
            // the adapter displayed.
            ContactWrapper wrapper = visibleRecipientWrappers.get(event.getAdapterPosition());

            if (wrapper == null || recipients == null) return;

            // A visible bottom bar means selection mode; otherwise a tap opens the edit screen,
            // but only for non-floating recipients.
            if (mBottomBar.getVisibility() == View.VISIBLE) {
                // remove returns true when the recipient was already selected, so a second tap
                // deselects it.
                if (recipients.remove(wrapper.getRecipientData())) {
                    wrapper.setCurrentlyActive(false);
                } else {
                    // A recipient outside the host's country list is refused with a toast.
                    if (!isCountryAllowed(wrapper.getRecipientData())) {
                        Toast.makeText(mContext, R.string.dbm_delivery_only_germany, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Logged-out users may hold only one recipient; adding a second one opens the
                    // login dialog instead.
                    if (recipients.size() == 1 && !Utils.userLoggedIn()) {
                        showContactLimitReachedDialog();
                        return;
                    }

                    // on one selection list mode we need only one selected
                    if (recipients.size() == 1 && fragmentKey.singleSelectionOnly()) {
                        for (ContactWrapper wrp : visibleRecipientWrappers) {
                            wrp.setCurrentlyActive(false);
                        }

                        recipients.clear();
                        ((SectionedRecyclerViewAdapter) mContactRecycler.getAdapter()).notifyDataChanged();
                    }

                    recipients.add(wrapper.getRecipientData());
                    wrapper.setCurrentlyActive(true);
                }

                ((SectionedRecyclerViewAdapter) mContactRecycler.getAdapter()).notifyItemChangedAtPosition(event.getAdapterPosition());
                // Any selection change made here resets the card's archive-recipient flag.
                PostCardFactory.getCardModel().setHasArchiveRecipients(false);
                setBottomBarCount();
            } else if (!wrapper.getRecipientData().isFloating()) {
                // A synthetic EDIT event reuses the same path as the edit menu item.
                onEditMenuClickEvent(new AddressEvent(AddressEvent.EventType.EDIT, event.getAdapterPosition()));
            }
        }
    }

    @Subscribe
    public void onRefreshContactsEvent(AddressEvent event) {
        if (event != null && event.getEventType().equals(AddressEvent.EventType.REFRESH)) {
            // The event decides whether the reload also syncs.
            refreshRecipients(event.shouldSync());
        }
    }

    @Subscribe
    public void onEditMenuClickEvent(AddressEvent event) {
        if (event != null && event.getEventType().equals(AddressEvent.EventType.EDIT)) {
            List<RecipientData> recipients = PostCardFactory.getCardModel().getRecipients();
            // The wrapper is resolved by its visible position and handed to the add/edit screen.
            ContactWrapper wrapper = visibleRecipientWrappers.get(event.getAdapterPosition());

            if (wrapper == null || recipients == null) return;

            forwardToAddEdit(wrapper);
        }
    }

    @Subscribe
    public void onRemoveGroupMenuClickEvent(AddressEvent event) {

    }

    @Subscribe
    public void onDeletionEvent(final AddressEvent event) {
        if (event != null && event.getEventType().equals(AddressEvent.EventType.DELETE)) {
            // Deletion happens only after the user confirms in the dialog; cancel does nothing.
            new TextDialogFragment()
                    .withTag("delete")
                    .withText(getString(R.string.diag_text_delete_contact))
                    .withTitle(getString(R.string.diag_title_delete_contact))
                    .withLeftButton(getString(R.string.cancel), null)
                    .withRightButton(getString(R.string.yes), new BaseDialogFragment.
                            OnClickListener() {
                        @Override
                        public void onRightButton(Object dialog, String mTag) {
                            List<RecipientData> recipients = PostCardFactory.getCardModel().getRecipients();
                            // The wrapper is looked up again when the user confirms, using the
                            // position captured in the event.
                            ContactWrapper wrapper = visibleRecipientWrappers.get(event.getAdapterPosition());
                            if (wrapper == null || recipients == null) return;
                            // The recipient is first removed from the card's selection and then
                            // deleted through the view model.
                            PostCardFactory.getCardModel().getRecipients().remove(wrapper.getRecipientData());
                            addressBookViewModel.deleteRecipient(wrapper.getRecipientData());
                        }

                        @Override
                        public void onLeftButton(Object dialog, String mTag) {

                        }
                    }).show(getChildFragmentManager());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment receives bus events only after this registration.
        EventBus.getDefault().register(this);
        // Every resume reloads recipients with sync enabled.
        refreshData();
    }

    @Override
    public void refreshData() {
        // Always requests a synced load.
        refreshRecipients(true);
        // Shows the group dropdown once the user is logged in, for example after signing in from
        // the login sheet.
        if (Utils.userLoggedIn()) {
            mLoginGroupText.setVisibility(View.GONE);
            mGroupDropdown.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Searching a recipient from the list and showing its results on RecyclerView
     *
     * @param key search text
     */
    private void search(String key) {
        // Matching is a case-insensitive substring test on the name using the English locale, so
        // results do not vary with the device locale. Example: key "an" matches "Anna" and
        // "Johann"; an empty key matches every wrapper of the group.
        visibleRecipientWrappers.clear();
        for (ContactWrapper wrapper : currentGroupWrappers) {
            if (wrapper.getRecipientData().getName().toLowerCase(Locale.ENGLISH)
                    .contains(key.toLowerCase(Locale.ENGLISH))) {
                visibleRecipientWrappers.add(wrapper);
            }
        }

        //don't show all check box if no filtered result
        if (fragmentKey.chooseMode()) {
            if (visibleRecipientWrappers.isEmpty()) {
                mAllCheck.setVisibility(View.INVISIBLE);
            } else {
                mAllCheck.setText(getString(R.string.label_select_all_amount,
                        visibleRecipientWrappers.size()));
                mAllCheck.setVisibility(View.VISIBLE);
            }
        }

        // notifyDataChanged on the sectioned adapter rebuilds the sections from the mutated
        // visible list.
        if (mContactRecycler != null && mContactRecycler.getAdapter() != null) {
            ((SectionedRecyclerViewAdapter) mContactRecycler.getAdapter()).notifyDataChanged();
        }
    }

    /**
     * Counts recipients with a non-empty birthday other than one fixed excluded value and logs the
     * total to analytics; null entries are skipped.
     */
    private void countBirthdays(List<RecipientData> recipientDatas) {
        int birthdayCount = 0;
        for (RecipientData data : recipientDatas) {
            if (data != null && !Strings.isNullOrEmpty(data.getBirthday()) && !data.getBirthday().equals("01/01/1970")) {
                birthdayCount++;
            }
        }
        Braze.logAddressbookBirthdays(birthdayCount);
    }

    /**
     * Builds the contact wrappers from the given recipients and the active floating recipients.
     *
     * @param recipients loaded contacts.
     */
    private void readRecipientsFromStorage(List<RecipientData> recipients) {
        // Copies the passed list before the three wrapper lists are reset and rebuilt.
        recipientDatas = new ArrayList<>(recipients);
        currentGroupWrappers.clear();
        visibleRecipientWrappers.clear();
        recipientsWrappers = new ArrayList<>();

        // Floating recipients are appended after the saved ones and always start selected.
        List<RecipientData> floatingRecipientDatas = getActiveFloatingRecipients();
        // With nothing saved and nothing floating, the empty view replaces the list, its index bar
        // and the select-all box.
        if (recipientDatas.isEmpty() && floatingRecipientDatas.isEmpty()) {
            mAllCheck.setVisibility(View.GONE);
            mContactRecycler.setIndexBarVisibility(false);
            mAddContactEmptyView.setVisibility(View.VISIBLE);
        } else {
            countBirthdays(recipientDatas);
            for (RecipientData data : recipientDatas) {
                // A saved recipient starts active when it is already in the current selection.
                recipientsWrappers.add(new ContactWrapper(data, isRecipientInSelected(data)));
            }

            for (RecipientData data : floatingRecipientDatas) {
                recipientsWrappers.add(new ContactWrapper(data, true));
            }

            // The visible list starts as the whole active group.
            currentGroupWrappers.addAll(getContactWrapperByGroup(recipientsWrappers, activeContactRelation));
            visibleRecipientWrappers.addAll(currentGroupWrappers);

            mContactRecycler.setIndexBarVisibility(true);
            mAddContactEmptyView.setVisibility(View.GONE);
            // The select-all box copies the bottom bar's visibility, so it appears only in
            // selection mode.
            mAllCheck.setVisibility(mBottomBar.getVisibility());
        }

        // Inside a real group the index bar is shown only when the group has members, while the
        // add-to-group view depends on whether any recipients were loaded at all.
        if (activeContactRelation != null && activeContactRelation.getId() != 0) {
            mContactRecycler.setIndexBarVisibility(!visibleRecipientWrappers.isEmpty());
            mAddContactGroupView.setVisibility(recipientDatas.isEmpty() ? View.GONE : View.VISIBLE);
        }

        // Choose mode overrides the earlier visibility: the box is hidden only when nothing is
        // visible, and its label shows the visible count.
        if (fragmentKey.chooseMode()) {
            mAllCheck.setVisibility(visibleRecipientWrappers.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            mAllCheck.setText(getString(R.string.label_select_all_amount, visibleRecipientWrappers.size()));
        }

        mSearchEdit.setHint(getString(R.string.search_in_contacts, visibleRecipientWrappers.size()));
    }

    private void registerObservers() {

        addressBookViewModel.getLegacyRelations().observe(getViewLifecycleOwner(), relations -> {
            // The synthetic all-contacts entry gets id 0, which the rest of the fragment treats as
            // no group.
            ContactRelation allContacts = new ContactRelation(0, getString(R.string.all_contacts), "", true, getString(R.string.all_contacts));
            dataAdapter.clear();
            dataAdapter.add(allContacts);
            dataAdapter.addAll(relations);
            dataAdapter.notifyDataSetChanged();
        });
        // Each recipient delivery rebuilds the wrappers, sets select-all from the total wrapper
        // count, refreshes the list and updates the bottom bar count.
        addressBookViewModel.getRecipients().observe(getViewLifecycleOwner(), recipients -> {
            readRecipientsFromStorage(recipients);
            setAllCheck(recipientsWrappers.size());
            if (mContactRecycler != null && mContactRecycler.getAdapter() != null) {
                ((SectionedRecyclerViewAdapter) mContactRecycler.getAdapter()).notifyDataChanged();
            }
            setBottomBarCount();
        });
    }

    private void refreshRecipients(boolean sync) {
        // Unsynced active recipients are cleared only before a synced load by a logged-in user.
        if (Utils.userLoggedIn() && sync) {
            AddressBookEssentials.clearActiveUnSyncedRecipients();
        }
        addressBookViewModel.loadContacts(sync);
    }

    /**
     * False when the hosting activity's intent lists countries and the recipient's is not among them.
     */
    private boolean isCountryAllowed(RecipientData recipient) {
        // Reads the allowed country codes from an extra on the hosting activity's intent.
        List<String> countries = requireActivity().getIntent().getStringArrayListExtra(LegacyAddressBookActivity.RESTRICT_TO_COUNTRIES);
        // A missing or empty list means no restriction. Example: with ["DE"], a recipient with
        // country ISO "AT" is refused.
        return countries == null || countries.isEmpty() || countries.contains(recipient.getCountryiso());
    }

    /**
     * Show the diag that user has reached the limit of contact for not logged in users
     */
    private void showContactLimitReachedDialog() {
        // The dialog needs an attached fragment for its strings and fragment manager.
        if (!isAdded()) {
            return;
        }
        new ImageDialogFragment()
                .withTag("MultiLogin")
                .withTitle(getString(R.string.pls_login))
                .withText(getString(R.string.diag_addressbook_login))
                .withImage(R.drawable.ic_user_locked)
                .withImageMaxSize(false)
                .withLeftButton(getString(R.string.cancel), null)
                .withRightButton(getString(R.string.login), new BaseDialogFragment
                        .OnClickListener() {
                    @Override
                    public void onRightButton(Object dialog, String mTag) {
                        // The login sheet calls refreshData after it finishes, which reloads
                        // recipients and shows the dropdown; Unit.INSTANCE satisfies the Kotlin
                        // callback type.
                        new AccountBottomSheet(() -> {
                            refreshData();
                            return Unit.INSTANCE;
                        }).showIfLoggedOut(getParentFragmentManager());
                    }

                    @Override
                    public void onLeftButton(Object dialog, String mTag) {
                    }
                }).show(getFragmentManager());
    }

    /**
     * Forward to AddGroupActivity
     */
    @Override
    public void onAddContactsToGroups() {
        Intent intent = new Intent(mContext, AddGroupActivity.class);
        // Passes the active relation's id so the next screen knows which group to add contacts to.
        intent.putExtra(AddGroupActivity.RELATIONID_EXTRA, activeContactRelation.getId());
        startActivity(intent);
    }

    /**
     * All checkbox listener
     * checks all recipient and adds to cardModel as selected recipients
     *
     * @param b checked
     */
    @OnCheckedChanged(R.id.address_book_fragment_check_all)
    public void onAllCheckedChange(boolean b) {
        // Only logged-in users can select everything; logged-out users get the box unticked and
        // the login dialog.
        List<RecipientData> recipients = new ArrayList<>();
        if (Utils.userLoggedIn()) {
            for (ContactWrapper wrapper : visibleRecipientWrappers) {
                // Recipients from disallowed countries are neither added to the selection nor
                // toggled.
                if (!isCountryAllowed(wrapper.getRecipientData())) continue;
                recipients.add(wrapper.getRecipientData());
                wrapper.setCurrentlyActive(b);
            }
            // replace the selection with the visible recipients of allowed countries or clear it
            PostCardFactory.getCardModel().setRecipientList(b ? recipients : new ArrayList<>());
            if (!b) {
                // Unchecking also deactivates wrappers hidden by the group or the search, since
                // the selection was emptied for all of them.
                for (ContactWrapper wrapper : recipientsWrappers) {
                    wrapper.setCurrentlyActive(false);
                }
            }
            if (mContactRecycler != null && mContactRecycler.getAdapter() != null) {
                ((SectionedRecyclerViewAdapter) mContactRecycler.getAdapter()).notifyDataChanged();
            }
            setBottomBarCount();
        } else {
            mAllCheck.setChecked(false);
            showContactLimitReachedDialog();
        }
    }

    public void openRecipientPickDialog() {
        try {
            // The picker is limited to postal address rows, so the returned URI's last segment is
            // a Data row id, which getRecipientFromAddressBook relies on.
            Intent pickContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            pickContact.setType(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_TYPE);
            startActivityForResult(pickContact, ADDRESS_BOOK_RESULT);
            onCancelClick(null);
        } catch (ActivityNotFoundException e) {
            // Shown when no installed app can handle the pick intent.
            new TextDialogFragment()
                    .withTag("GenErr")
                    .withTitle(getString(R.string.diag_title_oops))
                    .withText(getString(R.string.error_tryagain))
                    .withRightButton(getString(R.string.diag_button_ok), null)
                    .show(getChildFragmentManager());
        }
    }

    @OnClick(R.id.addContactImport2)
    public void onImportClick(View view) {
        // Goes through the dispatcher so the picker opens only once READ_CONTACTS is held.
        LegacyAddressBookFragmentPermissionsDispatcher.openRecipientPickDialogWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can open the picker once permission is granted.
        LegacyAddressBookFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful picker results are handled; cancelled picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ADDRESS_BOOK_RESULT) {
                try {
                    Uri uri = data.getData();
                    importRecipient(getRecipientFromAddressBook(uri), uri);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Imports recipient depending on certain criteria
     *
     * @param importedRecipient information of recipient
     * @param uri               uri of the picked contact
     */
    private void importRecipient(RecipientData importedRecipient, final Uri uri) {
        // A complete address goes straight to the add/edit screen. An incomplete one opens a hint
        // dialog, where OK still opens the add/edit screen and cancel shows a not-imported toast.
        if (validRecipientImport(importedRecipient)) {
            Braze.importedRecipient();
            forwardToAddEdit(uri);
        } else {
            BaseDialogFragment.OnClickListener<TextDialogFragment> listener =
                    new BaseDialogFragment.OnClickListener<TextDialogFragment>() {
                        @Override
                        public void onLeftButton(TextDialogFragment dialog, String tag) {
                            if (mContext != null) {
                                Toast.makeText(mContext,
                                        getString(R.string.contact_not_imported),
                                        Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onRightButton(TextDialogFragment dialog, String tag) {
                            forwardToAddEdit(uri);
                        }
                    };
            new TextDialogFragment()
                    .withTag("invalid_import")
                    .withTitle(getString(R.string.diag_title_hint))
                    .withText(getString(R.string.diag_import_notcomplete))
                    .withRightButton(getString(R.string.diag_button_ok), listener)
                    .withLeftButton(getString(R.string.cancel), listener)
                    .show(getChildFragmentManager());
        }
    }

    /**
     * Validates whether the imported address includes all necessary fields
     *
     * @param importedRecipient recipient's imported data
     *
     * @return true if all fields are none of the fields are empty and valid
     */
    public static boolean validRecipientImport(RecipientData importedRecipient) {
        // These getters must return non-null strings; getRecipientFromAddressBook guarantees this
        // through nullToEmpty.
        String name = importedRecipient.getRecipientName();
        String city = importedRecipient.getCity();
        String street = importedRecipient.getAddressLine1();
        String zip = importedRecipient.getZip();
        String country = importedRecipient.getCountry();

        boolean validAddress = !name.isEmpty() && !city.isEmpty()
                && !street.isEmpty() && !zip.isEmpty() && !country.isEmpty();

        if (validAddress) {
            // Resolves the country from the recipient; on success the resolved ISO code and name
            // are written back into the recipient, so the method also changes its argument.
            CountryData countryData =
                    CountryPickerUtils.Companion.getRecipientCountry(importedRecipient);

            // A filled-in country that cannot be resolved to an ISO code makes the import invalid.
            if (countryData == null || countryData.getIso().isEmpty()) {
                return false;
            }

            importedRecipient.setCountryiso(countryData.getIso());
            importedRecipient.setCountry(countryData.getName());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Converts Uri's contact information into RecipientData instance
     *
     * @param uri uri
     *
     * @return RecipientData instance
     *
     * @throws NullPointerException catched
     */
    public static RecipientData getRecipientFromAddressBook(Uri uri)
            throws NullPointerException {
        // The picked URI's last path segment is used as the Data._ID selection argument.
        String[] queryFields = new String[]{uri.getLastPathSegment()};
        ContentResolver contetResolver = CardApplication.Companion.getInstance().getContentResolver();
        // A null projection returns all columns, so a single data row supplies both the display
        // name and the postal fields.
        Cursor cur = contetResolver.query(ContactsContract.Data.CONTENT_URI,
                null,
                ContactsContract.Data._ID + " = ? ",
                queryFields,
                null);
        RecipientData importedRecipient = new RecipientData();
        String displayName;
        String city;
        String country;
        String state;
        String street;
        String zip;
        // Only the first row is read; with no row an empty RecipientData is returned.
        if (cur.moveToNext()) {
            displayName = StringUtils.removeEmoticonsWithoutDialog(cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));
            city = StringUtils.removeEmoticonsWithoutDialog(cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY)));
            street = StringUtils.removeEmoticonsWithoutDialog(cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET)));
            zip = StringUtils.removeEmoticonsWithoutDialog(cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE)));
            country = StringUtils.removeEmoticonsWithoutDialog(cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY)));
            state = StringUtils.removeEmoticonsWithoutDialog(cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION)));

            importedRecipient.setRecipientName(Strings.nullToEmpty(displayName));
            importedRecipient.setAddressLine1(Strings.nullToEmpty(street));
            importedRecipient.setCity(Strings.nullToEmpty(city));
            importedRecipient.setZip(Strings.nullToEmpty(zip));
            importedRecipient.setState(Strings.nullToEmpty(state));
            // Spaces are removed from the country, for example "United Kingdom" becomes
            // "UnitedKingdom".
            importedRecipient.setCountry(Strings.nullToEmpty(country).replace(" ", ""));
            importedRecipient.setBirthdayReminder("1");

            // When a real group is active, the imported recipient is assigned to it.
            if (activeContactRelation.getId() != 0) {
                importedRecipient.setRelationId(activeContactRelation.getId());
            }
        }
        // The cursor is closed on the normal path before the recipient is returned.
        cur.close();
        return importedRecipient;
    }
}
