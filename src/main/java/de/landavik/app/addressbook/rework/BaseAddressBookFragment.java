/*
 * Backs the address-book screen: a contact list, a bottom sheet for adding contacts, a login
 * prompt sheet and a bottom bar showing how many recipients are chosen. The chosen recipients live
 * in the shared card model from PostCardFactory, so every count, check and filter here reads that
 * list rather than local state. The LegacyAddressBookKey from the arguments selects choose mode or
 * browse mode and, in choose mode, where the bottom bar leads. View fields are valid only between
 * onCreateView, which binds them, and onDestroyView, which clears them. Subclasses supply
 * refreshData, which runs after the login sheet, and onAddContactsToGroups, and must assign both
 * BottomSheetBehavior fields, which this class reads but never sets.
 */
package de.landavik.app.addressbook.rework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.amulyakhare.textdrawable.TextDrawable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.activities.MPCAMainActivity;
import de.landavik.app.addressbook.adapter.RecipientAdapter;
import de.landavik.app.addressbook.model.ContactWrapper;
import de.landavik.app.analytics.Braze;
import de.landavik.app.arch.domain.model.contacts.ContactRelation;
import de.landavik.app.data.BackstackService;
import de.landavik.app.dialogs.AccountBottomSheet;
import de.landavik.app.features.addressbook.requestaddress.RequestAddressActivity;
import de.landavik.app.fragments.BaseFragment;
import de.landavik.app.fragments.keys.extension.LegacyAddressBookKey;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.model.RecipientData;
import de.landavik.app.utils.Converter;
import de.landavik.app.utils.Utils;
import de.landavik.app.widgets.BaseActivity;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseAddressBookFragment extends BaseFragment {
    /**
     * Static, so the selected group is shared by every instance and survives recreation of the
     * fragment. It is built when the class loads, which needs CardApplication.instance to exist by
     * then. Id 0 is the all-contacts entry; getContactWrapperByGroup returns the list unfiltered
     * for it.
     */
    protected static ContactRelation activeContactRelation = new ContactRelation(0, CardApplication.instance.getString(R.string.all_contacts), "", true, CardApplication.instance.getString(R.string.all_contacts));

    /**
     * Host activity, set by both onAttach overloads. Later code casts it to BaseActivity,
     * MPCAMainActivity or LegacyAddressBookActivity depending on where the fragment is shown.
     */
    protected Context mContext;

    @BindView(R.id.group_spinner)
    protected Spinner mGroupDropdown;

    @BindView(R.id.bottom_sheet_plus)
    protected NestedScrollView mBottomSheetAdd;
    /**
     * Drives the add-contact sheet. It is never assigned in this class, so a subclass must set it
     * before any of the sheet handlers run.
     */
    protected BottomSheetBehavior mBottomSheetBehavior;
    @BindView(R.id.contentListView)
    protected IndexFastScrollRecyclerView mContactRecycler;
    @BindView(R.id.img_cancel)
    protected ImageView mCancelBottomSheet;

    @BindView(R.id.bottomBar)
    protected RelativeLayout mBottomBar;
    @BindView(R.id.check_all)
    protected CheckBox mAllCheck;
    @BindView(R.id.edit_search)
    protected EditText mSearchEdit;
    @BindView(R.id.img_search_clear)
    protected ImageView mSearchClear;
    @BindView(R.id.chosen_contacts)
    protected TextView mTextChosenContacts;
    @BindView(R.id.img_recipient_count)
    protected ImageView mRecipientCount;

    @BindView(R.id.add_contact_empty)
    protected LinearLayout mAddContactEmptyView;
    @BindView(R.id.add_contact_group)
    protected LinearLayout mAddContactGroupView;
    @BindView(R.id.fab_add)
    protected FloatingActionButton mFabAdd;

    @BindView(R.id.bottom_sheet_not_loggedin)
    protected NestedScrollView mBottomSheetLogIn;
    @BindView(R.id.txt_login)
    protected TextView mLoginSheetButton;
    @BindView(R.id.txt_notloggedin)
    protected TextView mLoginGroupText;
    /**
     * Drives the not-logged-in sheet. Like mBottomSheetBehavior, a subclass must assign it before
     * onAskFriendClick or the login sheet handlers run.
     */
    protected BottomSheetBehavior mBottomSheetBehaviorLogIn;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Read from the "fragmentKey" argument. onActivityCreated and setAllCheck dereference it, so
     * the fragment must be created with that argument.
     */
    protected LegacyAddressBookKey fragmentKey;

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is never called, and the host's bottom bar would
        // stay enabled.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            fragmentKey = getArguments().getParcelable("fragmentKey");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).disableBottomBar(menu);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Choose mode means the screen picks recipients for a card. Browse mode only lists
        // contacts.
        Braze.openedAddressBookEvent(fragmentKey.chooseMode());

        if (fragmentKey.chooseMode()) {
            // Inside MPCAMainActivity, navigation goes through the backstack service. Any other
            // host is assumed to be a LegacyAddressBookActivity, which is finished with RESULT_OK
            // instead.
            if (mContext instanceof MPCAMainActivity) {
                ((BaseActivity)mContext).showLeftArrow(v -> {
                    // The selection count is reported on both back and forward navigation, so
                    // leaving either way is tracked.
                    trackSelectedRecipients();
                    BackstackService.getBackstack(mContext).goBack();
                });
                ((BaseActivity)mContext).disableRightArrow();

                mBottomBar.setOnClickListener(v -> {
                    // When the key demands a choice and no recipient is selected, the tap is
                    // ignored. Nothing is tracked and no navigation happens.
                    if (fragmentKey.mustChoose() && PostCardFactory.getCardModel().getRecipients().isEmpty()) {
                        return;
                    }
                    trackSelectedRecipients();
                    BackstackService.getBackstack(mContext).goTo(fragmentKey.getNextFragKey());
                });
            } else {
                mBottomBar.setOnClickListener(v -> {
                    if (fragmentKey.mustChoose() && PostCardFactory.getCardModel().getRecipients().isEmpty()) {
                        return;
                    }
                    trackSelectedRecipients();
                    ((LegacyAddressBookActivity)mContext).setResult(Activity.RESULT_OK);
                    ((LegacyAddressBookActivity)mContext).finish();
                });
            }
        } else {
            // Browse mode has nothing to confirm, so the confirm bar and the select-all box are
            // hidden.
            mBottomBar.setVisibility(View.GONE);
            mAllCheck.setVisibility(View.GONE);

            if (mContext instanceof MPCAMainActivity) {
                ((BaseActivity)mContext).showLeftArrow(v -> {
                    Utils.hideKeyboard(mSearchEdit);
                    BackstackService.getBackstack(mContext).goBack();
                });
            }
        }

        // The adapter shows selection checks only when the bottom bar is visible, so in browse
        // mode, where the bar was just set to GONE, rows carry no checks.
        if (mContactRecycler != null) {
            if (mContactRecycler.getAdapter() != null && mContext != null) {
                ((RecipientAdapter) mContactRecycler.getAdapter()).setShowSelectedCheck(mBottomBar.getVisibility() == View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_addressbook_contacts_new, container, false);

        // Fills every @BindView field and wires the @OnClick and @OnTouch handlers. Those fields
        // are null before this call.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @OnTouch(R.id.group_spinner)
    public boolean onGroupSpinnerClick(View v, MotionEvent e) {
        if (Utils.userLoggedIn()) {
            return false;
        }


        if (e.getAction() == MotionEvent.ACTION_UP) {
            final AccountBottomSheet accountBottomSheet = new AccountBottomSheet(() -> {
                // Once the account flow completes, the subclass reloads its contacts, since groups
                // can now be shown.
                refreshData();
                return Unit.INSTANCE;
            });
            accountBottomSheet.showIfLoggedOut(getParentFragmentManager());
            return true;
        }

        return false;
    }

    @OnClick(R.id.btn_newcontact)
    public void onAddContactClick(View v) {
        // The currently selected group's id goes along, so a new contact can be placed in that
        // group. For the all-contacts entry the id is 0.
        Intent in = new Intent(mContext, AddressBookAddActivity.class);
        in.putExtra(AddressBookAddActivity.RECIPIENT_PRE_GROUP_ID, activeContactRelation.getId());
        startActivity(in);
        onCancelClick(null);
    }

    @OnClick(R.id.btn_askfriend)
    public void onAskFriendClick(View v) {
        if (Utils.userLoggedIn()) {
            startActivity(new Intent(mContext, RequestAddressActivity.class));
            onCancelClick(null);
        } else {
            // A logged-out user gets the add sheet collapsed before the login sheet expands, so
            // the two sheets are not open together.
            onCancelClick(null);
            mBottomSheetBehaviorLogIn.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @OnClick(R.id.txt_login)
    public void onLoginSheetLoginClick(View v) {
        final AccountBottomSheet accountBottomSheet = new AccountBottomSheet(() -> {
            refreshData();
            return Unit.INSTANCE;
        });
        accountBottomSheet.showIfLoggedOut(getParentFragmentManager());
        // The login prompt sheet closes as soon as the account sheet is shown, whatever the
        // outcome of the login.
        onLoginSheetCancelClick(null);
    }

    @OnClick(R.id.ic_cancel)
    public void onLoginSheetCancelClick(View v) {
        mBottomSheetBehaviorLogIn.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @OnClick(R.id.txt_notloggedin)
    public void onLoginTextClick(View v) {
        final AccountBottomSheet accountBottomSheet = new AccountBottomSheet(() -> {
            refreshData();
            return Unit.INSTANCE;
        });
        accountBottomSheet.showIfLoggedOut(getParentFragmentManager());
    }

    @OnClick(R.id.add_contact_group)
    public void onAddGroupContactClick(View view) {
        onAddContactsToGroups();
    }

    @OnClick(R.id.add_contact_empty)
    public void onAddEmptyClick(View v) {
        // Toggles the add sheet: collapsed becomes expanded, and any other state, expanded or
        // otherwise, becomes collapsed.
        mBottomSheetBehavior.setState(mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
    }

    @OnClick(R.id.fab_add)
    public void onFabClick(View v) {
        onAddEmptyClick(v);
    }

    @OnClick(R.id.img_cancel)
    public void onCancelClick(View v) {
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @OnClick(R.id.img_search_clear)
    public void onSearchClearClick(View v) {
        mSearchEdit.getText().clear();
    }

    @Override
    public int getFragmentTitleResId() {
        return R.string.add_recipient_title;
    }

    public abstract void refreshData();

    @Override
    public void onPause() {
        super.onPause();
        // Stops EventBus delivery to this fragment while it is paused.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound views and detaches their listeners. A second unbind on the same binding
        // throws IllegalStateException.
        unbinder.unbind();
    }

    public abstract void onAddContactsToGroups();

    /**
     * Static, so it can run without an instance. It reports the current size of the shared
     * recipient list, e.g. 3 when three recipients are chosen.
     */
    public static void trackSelectedRecipients() {
        Braze.selectedRecipientsFromAddressbook(PostCardFactory.getCardModel().getRecipients().size());
    }

    protected void setBottomBarCount() {
        // Example: with 0 recipients the counter shows "0" in gray text on a gray border and a
        // gray background; with 4 it shows "4" in pink on a pink border with a pink gradient
        // background. The count is re-read from the card model for each property.
        String sChosen = getString(R.string.label_chosen_contacts, String.valueOf(PostCardFactory.getCardModel().getRecipients().size()));
        mTextChosenContacts.setText(sChosen);
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .textColor(PostCardFactory.getCardModel().getRecipients().size() == 0 ? getResources().getColor(R.color.text_gray) : getResources().getColor(R.color.button_pink))
                .withBorder(Converter.convertDpToPx(2))
                .toUpperCase()
                .bold()
                .endConfig()
                .buildRound(String.valueOf(PostCardFactory.getCardModel().getRecipients().size()), PostCardFactory.getCardModel().getRecipients().size() == 0 ? getResources().getColor(R.color.addressbook_circle_border_grey) : getResources().getColor(R.color.addressbook_circle_border_pink));
        mRecipientCount.setImageDrawable(drawable);
        mTextChosenContacts.setBackground(PostCardFactory.getCardModel().getRecipients().size() == 0 ? getResources().getDrawable(R.drawable.round_corners_gray) : getResources().getDrawable(R.drawable.round_corners_pink_gradient));
    }

    /**
     * This only ever checks the box and never unchecks it. It compares counts, not identities.
     * With size 5 and 5 selected the box is checked. With size 1 and 1 selected it is checked too,
     * but only for a logged-in user: checking it runs onAllCheckedChange, which for a logged-out
     * user unchecks it again and shows the login dialog. With size 0 it is left as is.
     */
    protected void setAllCheck(int size) {
        if (fragmentKey.chooseMode()) {
            int count = PostCardFactory.getCardModel().getRecipients().size();
            if (count > (Utils.userLoggedIn() ? 0 : 1) && count == size) {
                mAllCheck.setChecked(true);
            }
        }
    }

    protected void forwardToAddEdit(ContactWrapper wrapper) {
        Intent in = new Intent(mContext, AddressBookAddActivity.class);
        in.putExtra(AddressBookAddActivity.RECIPIENT_ID, wrapper.getRecipientData().getId());
        startActivity(in);
    }

    protected void forwardToAddEdit(Uri uri) {
        Intent in = new Intent(mContext, AddressBookAddActivity.class);
        in.putExtra(AddressBookAddActivity.RECIPIENT_IMPORT_URI, uri);
        startActivity(in);
    }

    /**
     * Uses List.contains, so a match depends on RecipientData's equals. A null list, a null
     * recipient or an empty selection gives false.
     */
    protected boolean isRecipientInSelected(RecipientData mRecipient) {
        List<RecipientData> mSelectedRecipientList = PostCardFactory.getCardModel().getRecipients();
        return mSelectedRecipientList != null && mRecipient != null && !mSelectedRecipientList.isEmpty() && mSelectedRecipientList.contains(mRecipient);
    }

    protected List<RecipientData> getActiveFloatingRecipients() {
        // Builds a new list on each call, holding only the selected recipients flagged as
        // floating, in selection order. It is empty when nothing is selected.
        List<RecipientData> mSelectedRecipientList = PostCardFactory.getCardModel().getRecipients();
        List<RecipientData> mFloatingRecipients = new ArrayList<>();

        if (mSelectedRecipientList != null && !mSelectedRecipientList.isEmpty()) {
            for (RecipientData data : mSelectedRecipientList) {
                if (data.isFloating()) {
                    mFloatingRecipients.add(data);
                }
            }
        }

        return mFloatingRecipients;
    }

    protected List<ContactWrapper> getContactWrapperByGroup(List<ContactWrapper> allContacts, ContactRelation relation) {
        // Null or empty input, or a null relation, gives a new empty list rather than null.
        if (allContacts == null || allContacts.isEmpty() || relation == null) {
            return new ArrayList<>();
        }
        List<ContactWrapper> filtered = new ArrayList<>();
        // Id 0 returns the caller's own list instance, not a copy, so changes to the result also
        // change allContacts.
        if (relation.getId() == 0) {
            return allContacts;
        }
        for (ContactWrapper contact : allContacts) {
            if (AddressBookEssentials.isContactInRelation(contact, relation.getId())) {
                filtered.add(contact);
            }
        }

        return filtered;
    }
}
