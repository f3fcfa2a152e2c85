/*
 * Shows stored recipients in a sectioned, indexed list, filtered by the chosen contact group and a
 * search string, and lets the user select them as card recipients or edit, delete, ungroup or
 * import them. readRecipientsFromStorage loads recipients from the ObjectBox box into
 * recipientsWrappers and narrows them to currentGroupWrappers for activeContactGroup. It then
 * copies those into visibleRecipientWrappers, which every filter refills in place before notifying
 * the adapter. AddressEvent handlers, registered on EventBus in onResume, index
 * visibleRecipientWrappers by adapter position and write selections to the card model's recipient
 * list. Import runs from the permission dispatcher through a pick intent, onActivityResult, a
 * contacts query and validRecipientImport before forwarding to the add/edit screen.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.base.Strings;
import com.landavik.app.countrypicker.Country;
import com.zhukic.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.activities.ISpinner;
import de.landavik.app.addressbook.AddressEvent;
import de.landavik.app.addressbook.ContactSync;
import de.landavik.app.addressbook.adapter.RecipientAdapter;
import de.landavik.app.addressbook.model.ContactWrapper;
import de.landavik.app.analytics.Braze;
import de.landavik.app.dialogs.AccountBottomSheet;
import de.landavik.app.dialogs.BaseDialogFragment;
import de.landavik.app.dialogs.ImageDialogFragment;
import de.landavik.app.dialogs.TextDialogFragment;
import de.landavik.app.model.ContactGroup;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.model.RecipientData;
import de.landavik.app.model.RecipientData_;
import de.landavik.app.utils.StringUtils;
import de.landavik.app.utils.Utils;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddressBookFragment extends BaseAddressBookFragment implements AdapterView.OnItemSelectedListener, TextWatcher {

    /**
     * Request code for the contact pick intent; onActivityResult ignores results carrying any
     * other code.
     */
    private static final int ADDRESS_BOOK_RESULT = 1;
    private ArrayAdapter<ContactGroup> dataAdapter;
    /**
     * Starts as the first group returned by getContactGroups, computed at construction from the
     * application context. A groupId of -1 is treated throughout as no specific group: group mode
     * is off and the add-to-group view is hidden.
     */
    private ContactGroup activeContactGroup = AddressBookEssentials.getContactGroups(CardApplication.getInstance(), true).get(0);
    private Box<RecipientData> recipientDataBox;
    /**
     * Result of the last storage query; refreshRecipients hands this list to ContactSync when a
     * sync is requested.
     */
    private List<RecipientData> recipientDatas;

    public static AddressBookFragment newInstance() {
        return new AddressBookFragment();
    }

    /**
     * Wrappers for every stored recipient plus the active floating recipients; null until
     * readRecipientsFromStorage first runs.
     */
    private List<ContactWrapper> recipientsWrappers;
    /**
     * Handed to the RecipientAdapter at creation and afterwards only cleared and refilled, never
     * reassigned. Event adapter positions index into this list, so it must match what the adapter
     * shows.
     */
    private List<ContactWrapper> visibleRecipientWrappers = new ArrayList<>();
    /**
     * The part of recipientsWrappers that belongs to activeContactGroup; search filters from this
     * list, so results never leave the current group.
     */
    private List<ContactWrapper> currentGroupWrappers = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Braze.openedAddressbookEvent();
        recipientDataBox = CardApplication.getInstance().getBoxStore().boxFor(RecipientData.class);

        // In-group mode is on for every group except the one with id -1.
        RecipientAdapter recipientAdapter = new RecipientAdapter(visibleRecipientWrappers, true);
        recipientAdapter.setInGroupMode(activeContactGroup.getGroupId() != -1);
        // A peek height of 0 hides both bottom sheets completely when they are collapsed.
        mBottomSheetBehavior = BottomSheetBehavior.from(mBottomSheetAdd);
        mBottomSheetBehavior.setPeekHeight(0);
        mBottomSheetBehaviorLogIn = BottomSheetBehavior.from(mBottomSheetLogIn);
        mBottomSheetBehaviorLogIn.setPeekHeight(0);
        mContactRecycler.setLayoutManager(new LinearLayoutManager(this.mContext));
        mContactRecycler.setHasFixedSize(true);
        mContactRecycler.setAdapter(recipientAdapter);
        mContactRecycler.setIndexBarHighLateTextVisibility(true);
        mContactRecycler.setIndexbarHighLateTextColor("#feca1e");
        mContactRecycler.setIndexBarColor("#a6a6a6");
        mSearchEdit.addTextChangedListener(this);

        dataAdapter = new ArrayAdapter<>(mContext, R.layout.simple_spinner_item, AddressBookEssentials.getContactGroups(mContext, true));
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        mGroupDropdown.setAdapter(dataAdapter);
        mGroupDropdown.setOnItemSelectedListener(this);

        // Logged-out users get a login hint instead of the group dropdown; refreshData shows the
        // dropdown again once the user is logged in.
        if (!Utils.userLoggedIn()) {
            mLoginGroupText.setVisibility(View.VISIBLE);
            mGroupDropdown.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The group is stored before the early return, so a later readRecipientsFromStorage uses
        // the new selection even when no recipients are loaded yet.
        activeContactGroup = (ContactGroup) parent.getItemAtPosition(position);
        if (recipientsWrappers == null || recipientsWrappers.isEmpty() || visibleRecipientWrappers == null)
            return;
        currentGroupWrappers.clear();
        currentGroupWrappers.addAll(getContactWrapperByGroup(recipientsWrappers, activeContactGroup));
        visibleRecipientWrappers.clear();
        visibleRecipientWrappers.addAll(currentGroupWrappers);
        mContactRecycler.setIndexBarVisibility(!visibleRecipientWrappers.isEmpty());
        // The add-to-group view is offered only when a specific group is selected.
        mAddContactGroupView.setVisibility(activeContactGroup.getGroupId() == -1 ? View.GONE : View.VISIBLE);
        mSearchEdit.setHint(getString(R.string.search_in_contacts, visibleRecipientWrappers.size()));
        mAllCheck.setText(getString(R.string.label_select_all_amount, visibleRecipientWrappers.size()));
        RecipientAdapter.sortAlphabetically(visibleRecipientWrappers);
        if(mContactRecycler != null && mContactRecycler.getAdapter() != null)
        {
            ((SectionedRecyclerViewAdapter) mContactRecycler.getAdapter()).notifyDataChanged();
            ((RecipientAdapter) mContactRecycler.getAdapter()).setInGroupMode(activeContactGroup.getGroupId() != -1);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every keystroke. The clear button is hidden but keeps its layout space while the
        // field is empty.
        search(s.toString());
        mSearchClear.setVisibility(mSearchEdit.getText().toString().isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Subscribe
    public void onSelectContactEvent(AddressEvent event)
    {
        // Each handler here receives every AddressEvent and acts only on its own type, so a posted
        // event is handled by exactly one of them.
        if (event != null && event.getEventType().equals(AddressEvent.EventType.SELECTED)) {
            List<RecipientData> recipients = PostCardFactory.getCardModel().getRecipients();
            // The position refers to the filtered, sorted visibleRecipientWrappers, not to the
            // full recipient list.
            ContactWrapper recipientWrapper = this.visibleRecipientWrappers.get(event.getAdapterPosition());
            if (recipientWrapper != null && recipients != null)
            {
                // A visible bottom bar means selection mode, where taps toggle the recipient;
                // otherwise a tap opens the editor.
                if (mBottomBar.getVisibility() == View.VISIBLE) {
                    RecipientData recipientData = recipientWrapper.getRecipientData();
                    // A successful remove means the recipient was already selected, so the tap
                    // deselects it.
                    if (recipients.remove(recipientData)) {
                        recipientWrapper.setCurrentlyActive(false);
                    } else {
                        // Example: logged out with one recipient already chosen, tapping a second
                        // shows the login dialog and returns with the selection unchanged.
                        if (recipients.size() == 1 && !Utils.userLoggedIn()) {
                            showContactLimitReachedDialog();
                            return;
                        } else if (recipients.size() == 1 && fragmentKey.singleSelectionOnly()) {
                            for (ContactWrapper wrapper : visibleRecipientWrappers) {
                                wrapper.setCurrentlyActive(false);
                            }
                            recipients.clear();
                            ((SectionedRecyclerViewAdapter) mContactRecycler.getAdapter()).notifyDataChanged();
                        }
                        recipients.add(recipientData);
                        recipientWrapper.setCurrentlyActive(true);
                    }
                    ((SectionedRecyclerViewAdapter) mContactRecycler.getAdapter()).notifyItemChangedAtPosition(event.getAdapterPosition());
                    // Any manual change to the selection clears the archive-recipients flag on the
                    // card model.
                    PostCardFactory.getCardModel().setHasArchiveRecipients(false);
                    setBottomBarCount();
                }
                else
                {
                    // Floating recipients cannot be edited; others are routed directly to the edit
                    // handler with an EDIT event at the same position.
                    if(!recipientWrapper.getRecipientData().isFloating())
                        onEditMenuClickEvent(new AddressEvent(AddressEvent.EventType.EDIT, event.getAdapterPosition()));
                }
            }
        }
    }

    @Subscribe
    public void onRefreshContactsEvent(AddressEvent event)
    {
        if (event != null && event.getEventType().equals(AddressEvent.EventType.REFRESH)) {
            // The event decides whether the reload also restarts ContactSync.
            refreshRecipients(event.shouldSync());
        }
    }

    @Subscribe
    public void onEditMenuClickEvent(AddressEvent event)
    {
        if (event != null && event.getEventType().equals(AddressEvent.EventType.EDIT)) {
            List<RecipientData> recipients = PostCardFactory.getCardModel().getRecipients();
            ContactWrapper recipientWrapper = this.visibleRecipientWrappers.get(event.getAdapterPosition());
            if (recipientWrapper != null && recipients != null) {
                // Editing starts only when the card model's recipient list exists, although the
                // list itself is not used here.
                forwardToAddEdit(recipientWrapper);
            }
        }
    }

    @Subscribe
    public void onRemoveGroupMenuClickEvent(AddressEvent event)
    {
        if (event != null && event.getEventType().equals(AddressEvent.EventType.REMOVEGROUP)) {
            ContactWrapper recipientWrapper = this.visibleRecipientWrappers.get(event.getAdapterPosition());
            if (recipientWrapper != null) {
                // The group assignment is cleared, the recipient is saved back to the box, and the
                // list is reloaded with a sync.
                AddressBookEssentials.setRecipientGroupStorage(recipientWrapper.getRecipientData(), null);
                recipientDataBox.put(recipientWrapper.getRecipientData());
                refreshRecipients(true);
            }
        }
    }

    @Subscribe
    public void onDeletionEvent(AddressEvent event)
    {
        if (event != null && event.getEventType().equals(AddressEvent.EventType.DELETE)) {
            new TextDialogFragment().withTag("delete")
                    .withText(getString(R.string.diag_text_delete_contact))
                    .withTitle(getString(R.string.diag_title_delete_contact))
                    .withLeftButton(getString(R.string.cancel), null)
                    .withRightButton(getString(R.string.yes), new BaseDialogFragment.OnClickListener() {
                        @Override
                        public void onRightButton(Object target, String tag) {
                            // Runs only after the user confirms; the position captured in the
                            // event is looked up in visibleRecipientWrappers at click time.
                            List<RecipientData> recipients = PostCardFactory.getCardModel().getRecipients();
                            ContactWrapper recipientWrapper = visibleRecipientWrappers.get(event.getAdapterPosition());
                            if (recipientWrapper != null && recipients != null) {

                                PostCardFactory.getCardModel().getRecipients().remove(recipientWrapper.getRecipientData());
                                recipientDataBox.remove(recipientWrapper.getRecipientData());
                                // A non-zero contact_id links the recipient to a device contact,
                                // so ContactSync.deleteContact is called for it. Without such a
                                // link, the list is reloaded here instead.
                                if(recipientWrapper.getRecipientData().getContact_id() != 0)
                                {
                                    ContactSync sync = new ContactSync(null);
                                    sync.deleteContact((ISpinner) mContext, recipientWrapper.getRecipientData().getContact_id());
                                }
                                else
                                {
                                    refreshRecipients(true);
                                }
                            }
                        }

                        @Override
                        public void onLeftButton(Object target, String tag) {

                        }
                    }).show(getFragmentManager());
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Event handlers receive AddressEvents only from this registration onward.
        EventBus.getDefault().register(this);

        refreshData();
    }

    @Override
    public void refreshData()
    {
        // The reload must come first: it rebuilds recipientsWrappers, which is still null before
        // the first read and is needed by setAllCheck.
        refreshRecipients(true);
        setAllCheck(recipientsWrappers.size());
        if (Utils.userLoggedIn()) {
            mLoginGroupText.setVisibility(View.GONE);
            mGroupDropdown.setVisibility(View.VISIBLE);
        }
    }

    // search for each occurrence of the string in searchText in the contact name
    private void search(String searchText) {
        // Matching is a case-insensitive substring test with English lowercasing; for example
        // "ann" matches "Joanna". Empty text matches every wrapper and restores the whole group.
        visibleRecipientWrappers.clear();
        for (ContactWrapper wrapper : currentGroupWrappers) {
            if (wrapper.getRecipientData().getRecipientName().toLowerCase(Locale.ENGLISH).contains(searchText.toLowerCase(Locale.ENGLISH)))
                visibleRecipientWrappers.add(wrapper);
        }

        // The select-all box is touched only in choose mode; it is hidden without losing its space
        // when nothing matches.
        if (fragmentKey.chooseMode())
        {
            if (visibleRecipientWrappers.isEmpty())
                mAllCheck.setVisibility(View.INVISIBLE);
            else {
                mAllCheck.setText(getString(R.string.label_select_all_amount, visibleRecipientWrappers.size()));
                mAllCheck.setVisibility(View.VISIBLE);
            }
        }

        RecipientAdapter.sortAlphabetically(visibleRecipientWrappers);
        if(mContactRecycler != null && mContactRecycler.getAdapter() != null)
        {
            ((SectionedRecyclerViewAdapter) mContactRecycler.getAdapter()).notifyDataChanged();
        }
    }

    private void countBirthdays(List<RecipientData> datas)
    {
        // Counts recipients whose birthday is neither null, empty nor one fixed string value, and
        // reports the total to Braze.
        int countBirthdays = 0;
        for(RecipientData data : datas)
        {
            if(data != null && !Strings.isNullOrEmpty(data.getBirthday()) && !data.getBirthday().equals("01/01/1970"))
                countBirthdays++;
        }

        Braze.logAddressbookBirthdays(countBirthdays);
    }

    /**
     * (1)
     * reads all recipients from the database into {@link #recipientsWrappers}
     * and orders the visible ones alphabetically.
     */
    private void readRecipientsFromStorage() {
        // Only recipients with a non-empty name are loaded.
        recipientDatas = recipientDataBox.query().notEqual(RecipientData_.recipientName, "", QueryBuilder.StringOrder.CASE_INSENSITIVE).build().find();
        if (recipientDatas == null)
            recipientDatas = new ArrayList<>();

        // The group and visible lists are cleared in place, while recipientsWrappers gets a new
        // list.
        currentGroupWrappers.clear();
        visibleRecipientWrappers.clear();
        recipientsWrappers = new ArrayList<>();

        // Floating recipients are always added as selected; the empty view appears only when there
        // are neither stored nor floating recipients.
        List<RecipientData> floatingRecipients = getActiveFloatingRecipients();
        // if theres no recipients show emptyview instead
        if (recipientDatas.isEmpty() && floatingRecipients.isEmpty()) {
            mAllCheck.setVisibility(View.GONE);
            mContactRecycler.setIndexBarVisibility(false);
            mAddContactEmptyView.setVisibility(View.VISIBLE);

        } else {
            countBirthdays(recipientDatas);

            for (RecipientData recipientData : recipientDatas)
            {
                // A stored recipient is marked active when isRecipientInSelected reports it as
                // selected.
                recipientsWrappers.add(new ContactWrapper(recipientData, isRecipientInSelected(recipientData)));
            }

            for(RecipientData floating : floatingRecipients)
            {
                ContactWrapper wrapper = new ContactWrapper(floating, true);
                recipientsWrappers.add(wrapper);
            }

            currentGroupWrappers.addAll(getContactWrapperByGroup(recipientsWrappers, activeContactGroup));
            visibleRecipientWrappers.addAll(currentGroupWrappers);
            mContactRecycler.setIndexBarVisibility(true);
            mAddContactEmptyView.setVisibility(View.GONE);
            // The select-all box copies the bottom bar's visibility, so it shows only in selection
            // mode.
            mAllCheck.setVisibility(mBottomBar.getVisibility());
        }

        // In a specific group, the index bar appears only when the group has members, and the
        // add-to-group view appears whenever stored recipients exist.
        if (activeContactGroup != null && activeContactGroup.getGroupId() != -1) {
            mContactRecycler.setIndexBarVisibility(!visibleRecipientWrappers.isEmpty());
            mAddContactGroupView.setVisibility(recipientDatas.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (fragmentKey.chooseMode()) {
            mAllCheck.setVisibility(visibleRecipientWrappers.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            mAllCheck.setText(getString(R.string.label_select_all_amount, visibleRecipientWrappers.size()));
        }
        mSearchEdit.setHint(getString(R.string.search_in_contacts, visibleRecipientWrappers.size()));
        // dataAdapter is null until onViewCreated; afterwards the group list is reloaded on every
        // read so new groups appear in the dropdown.
        if (dataAdapter != null) {
            dataAdapter.clear();
            dataAdapter.addAll(AddressBookEssentials.getContactGroups(this.mContext, true));
            dataAdapter.notifyDataSetChanged();
        }
        // Sorting last keeps the visible list alphabetical after every reload.
        RecipientAdapter.sortAlphabetically(visibleRecipientWrappers);
    }

    /**
     * (2)
     * reads recipients from storage and refreshes adapter
     */
    private void refreshRecipients(final boolean restartSync) {
        // The read comes first so that recipientDatas is current when it is handed to ContactSync.
        readRecipientsFromStorage();

        if (restartSync) {
            ContactSync contactSync = new ContactSync(recipientDatas);
            contactSync.beginSync(null);
        }
        if(mContactRecycler != null && mContactRecycler.getAdapter() != null)
        {
            ((SectionedRecyclerViewAdapter) mContactRecycler.getAdapter()).notifyDataChanged();
        }
        // The bottom bar count is recomputed on every reload.
        setBottomBarCount();
    }

    private void showContactLimitReachedDialog() {
        // getString and the fragment manager need the fragment to be attached, so the dialog is
        // skipped otherwise.
        if (!isAdded())
            return;

        new ImageDialogFragment().withTag("MultiLogin")
                .withTitle(getString(R.string.pls_login))
                .withText(getString(R.string.diag_addressbook_login))
                .withImage(R.drawable.ic_user_locked)
                .withImageMaxSize(false)
                .withLeftButton(getString(R.string.cancel), null)
                .withRightButton(getString(R.string.login), new BaseDialogFragment.OnClickListener() {
                    @Override
                    public void onLeftButton(Object target, String tag) {
                    }

                    @Override
                    public void onRightButton(Object target, String tag) {
                        // After the account sheet completes, refreshData reloads the list and
                        // shows the group dropdown again.
                        new AccountBottomSheet(() -> {
                            refreshData();
                            return Unit.INSTANCE;
                        }).showIfLoggedOut(getParentFragmentManager());
                    }
                }).show(getFragmentManager());

    }

    @Override
    public void onAddContactsToGroups() {
        Intent intent = new Intent(this.mContext, AddGroupActivity.class);
        // The add-group screen receives the active group's id.
        intent.putExtra(AddGroupActivity.GROUP_EXTRA, activeContactGroup.getGroupId());
        startActivity(intent);
    }

    @OnCheckedChanged(R.id.all_check)
    public void onAllCheckedChange(boolean checked) {
        // Checking starts from the card's current recipients and appends each visible one not yet
        // present; for example, card [A] and visible [B, A] give [A, B]. Unchecking sets an empty
        // list and deactivates every wrapper, hidden ones included.
        List<RecipientData> recipientDataList = new ArrayList<>();
        if (Utils.userLoggedIn()) {
            if (checked && PostCardFactory.getCardModel().getRecipients() != null) {
                recipientDataList.addAll(PostCardFactory.getCardModel().getRecipients());
            }
            for (ContactWrapper wrapper : visibleRecipientWrappers) {
                if (!recipientDataList.contains(wrapper.getRecipientData()))
                    recipientDataList.add(wrapper.getRecipientData());
                wrapper.setCurrentlyActive(checked);
            }

            // Checking adds the visible contacts to the card's current recipients. Unchecking
            // empties the list.
            PostCardFactory.getCardModel().setRecipientList(!checked ? new ArrayList<>() : recipientDataList);

            if (!checked) {
                for (ContactWrapper wrapper : recipientsWrappers) {
                    wrapper.setCurrentlyActive(false);
                }
            }

            if(mContactRecycler != null && mContactRecycler.getAdapter() != null) {
                ((SectionedRecyclerViewAdapter) mContactRecycler.getAdapter()).notifyDataChanged();
            }
            setBottomBarCount();
        } else {
            // Logged-out users cannot select all: the box is reset to unchecked and the login
            // dialog is shown.
            mAllCheck.setChecked(false);
            showContactLimitReachedDialog();
        }
    }

    public void openRecipientPickDialog()
    {
        try {
            // Picks from device contacts, limited to postal-address data, so the returned URI
            // points at a single Data row.
            Intent destIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            destIntent.setType(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_TYPE);
            startActivityForResult(destIntent, ADDRESS_BOOK_RESULT);
            onCancelClick(null);
        } catch (ActivityNotFoundException e) {
            new TextDialogFragment()
                    .withTag("GenErr")
                    .withTitle(getString(R.string.diag_title_oops))
                    .withText(getString(R.string.error_tryagain))
                    .withRightButton(getString(R.string.diag_button_ok), null)
                    .show(getFragmentManager());
        }
    }

    @OnClick(R.id.import_recipient)
    public void onImportClick(View view) {
        AddressBookFragmentPermissionsDispatcher.openRecipientPickDialogWithPermissionCheck(AddressBookFragment.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AddressBookFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode,grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A missing intent, URI or cursor raises a NullPointerException, which is logged and ends
        // the import without any change.
        if (resultCode == Activity.RESULT_OK && requestCode == ADDRESS_BOOK_RESULT) {
            try {
                Uri uri = data.getData();
                RecipientData recipientData = getRecipientFromAddressBook(uri);
                importRecipient(recipientData, uri);
            } catch (NullPointerException exception) {
                exception.printStackTrace();
            }
        }
    }

    private void importRecipient(final RecipientData recipientData, final Uri uri) {
        // A valid import goes straight to the editor. Otherwise a dialog lets OK clear the country
        // and open the editor anyway, while cancel shows a toast.
        if (validRecipientImport(recipientData)) {
            Braze.importedRecipient();
            forwardToAddEdit(uri);
        } else {
            final BaseDialogFragment.OnClickListener clickListener = new BaseDialogFragment.OnClickListener<TextDialogFragment>(){
                @Override
                public void onLeftButton(TextDialogFragment target, String tag) {
                    if (mContext != null)
                        Toast.makeText(mContext, getString(R.string.contact_not_imported), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onRightButton(TextDialogFragment target, String tag) {
                    // remove country
                    recipientData.setCountry(null);
                    recipientData.setCountryISO(null);
                    forwardToAddEdit(uri);
                }
            };

            // show alert dialog with ok
            new TextDialogFragment()
                    .withTag("invalid_import")
                    .withTitle(getString(R.string.diag_title_hint))
                    .withText(getString(R.string.diag_import_notcomplete))
                    .withRightButton(getString(R.string.diag_button_ok), clickListener)
                    .withLeftButton(getString(R.string.cancel), clickListener)
                    .show(getFragmentManager());
        }
    }

    /*
        validRecipientImport
        if name, city, street, zip and country are given

        @return
        true if the country resolves to a country with a code
       */
    public static boolean validRecipientImport(RecipientData recipientData) {
        // All five fields must be non-empty; the import path fills them through nullToEmpty, so
        // they are never null there. On success the recipient's country name and ISO code are
        // replaced with those of the resolved Country, a side effect callers rely on.
        String recipientName = recipientData.getRecipientName();
        String city = recipientData.getCity();
        String addressLine1 = recipientData.getAddressLine1();
        String zip = recipientData.getZip();
        String country = recipientData.getCountry();

        if ((!recipientName.isEmpty() && !city.isEmpty() && !addressLine1.isEmpty() && !zip.isEmpty() && !country.isEmpty())) {
            Country importCountry = AddressBookEssentials.getRecipientCountry(recipientData);
            if (importCountry != null && !importCountry.getCode().isEmpty()) {
                recipientData.setCountryISO(importCountry.getCode());
                recipientData.setCountry(importCountry.getName());
                return true;
            }
        }

        return false;
    }

    /**
     * converts imported recipient from address book into RecipientData Object
     */
    public RecipientData getRecipientFromAddressBook(Uri uri) throws NullPointerException {
        // The URI's last path segment is used as the _ID of the Data row to read.
        String contactId = uri.getLastPathSegment();
        String selectArgs[] = {contactId};

        ContentResolver cr = CardApplication.getInstance().getContentResolver();
        Cursor c = cr.query(ContactsContract.Data.CONTENT_URI, null,
                ContactsContract.Data._ID + " = ? ", selectArgs, null);

        RecipientData recipientData = new RecipientData();

        // Only the first row is read; if there is none, an empty RecipientData with no fields set
        // is returned.
        if (c.moveToNext()) {
            String recipient_name = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.DISPLAY_NAME));
            // remove emoticons from imported text
            recipient_name = StringUtils.removeEmoticonsWithoutDialog(recipient_name);

            String city = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
            city = StringUtils.removeEmoticonsWithoutDialog(city);

            String street = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET));
            street = StringUtils.removeEmoticonsWithoutDialog(street);

            String postcode = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));
            postcode = StringUtils.removeEmoticonsWithoutDialog(postcode);

            String country = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY));
            country = StringUtils.removeEmoticonsWithoutDialog(country);

            String region = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION));
            region = StringUtils.removeEmoticonsWithoutDialog(region);


            recipientData.setRecipientName(Strings.nullToEmpty(recipient_name));
            recipientData.setAddressLine1(Strings.nullToEmpty(street));
            recipientData.setCity(Strings.nullToEmpty(city));
            recipientData.setZip(Strings.nullToEmpty(postcode));
            recipientData.setState(Strings.nullToEmpty(region));
            // Spaces are stripped from the country, so "New Zealand" becomes "NewZealand" before
            // validation resolves it.
            recipientData.setCountry(Strings.nullToEmpty(country).replace(" ", ""));
            recipientData.setBirthdayReminder("1");

            // The new recipient joins the active group only when that group's id field is
            // non-zero.
            if(activeContactGroup.id != 0)
                recipientData.setContactGroup(activeContactGroup);
        }
        c.close();

        return recipientData;
    }
}
