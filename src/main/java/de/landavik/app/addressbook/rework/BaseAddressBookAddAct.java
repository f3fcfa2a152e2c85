/*
 * Base screen for creating or editing a contact: it inflates the contact form, binds its views,
 * and wires the expandable address section, the birthday and group bottom sheets, a login prompt
 * sheet and a country picker. The birthday is kept in two forms, m_sBirthday as a "dd/MM/yyyy"
 * string and m_dBirthday as a Date. parseBirthdayInputs fills both from the pickers, and
 * parseBirthdayString fills the Date and the pickers from the string. Subclasses supply saving and
 * the reactions to each sheet closing, and may override parseGroupInput. onCreate sets up the
 * picker ranges before anything else can touch them, so subclasses should call parseBirthdayString
 * only after super.onCreate.
 */
package de.landavik.app.addressbook.rework;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.shawnlin.numberpicker.NumberPicker;

import de.landavik.app.R;
import de.landavik.app.analytics.Braze;
import de.landavik.app.arch.domain.model.contacts.ContactRelation;
import de.landavik.app.dialogs.AccountBottomSheet;
import de.landavik.app.features.addressbook.countrypicker.CountryData;
import de.landavik.app.features.addressbook.countrypicker.CountryPicker;
import de.landavik.app.features.addressbook.countrypicker.CountryPickerLegacyUtils;
import de.landavik.app.push.OneSignalManager;
import de.landavik.app.utils.Utils;
import de.landavik.app.widgets.ui.StateSpinner;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class BaseAddressBookAddAct extends AppCompatActivity implements ExpandableLayout.OnExpansionUpdateListener {

    public static final String UNIX_ZERO_BDAY_STRING = "01/01/1970";

    private static final int LOGIN_RESULT_CODE = 15412;

    @BindView(R.id.recipient_name_text) protected EditText mNameView;
    @BindView(R.id.textinput_name) protected TextInputLayout mNameLayout;

    @BindView(R.id.txt_address) protected TextView mTextAddressFront;
    @BindView(R.id.content_address) protected ExpandableLayout mAddressExpandable;
    @BindView(R.id.textinput_addressline1) protected TextInputLayout mAddress1Layout;
    @BindView(R.id.textinput_addressline2) protected TextInputLayout mAddress2Layout;
    @BindView(R.id.addressline1_text) protected EditText mAddressLine1View;
    @BindView(R.id.addressline2_text) protected EditText mAddressLine2View;

    @BindView(R.id.textinput_zip) protected TextInputLayout mZipLayout;
    @BindView(R.id.zip_text) protected EditText mZipView;
    @BindView(R.id.textinput_city) protected TextInputLayout mCityLayout;
    @BindView(R.id.city_text) protected EditText mCityView;
    @BindView(R.id.state_spinner) protected StateSpinner mStateSpinner;
    @BindView(R.id.textinput_state) TextInputLayout mStateLayout;
    @BindView(R.id.zip_state) protected EditText mStateView;
    @BindView(R.id.img_country) protected ImageView mFlagImage;
    @BindView(R.id.txt_country) protected TextView mCountryView;
    @BindView(R.id.textinput_company) protected TextInputLayout mCompanyLayout;
    @BindView(R.id.recipient_company_text) protected EditText mCompanyView;

    @BindView(R.id.bottom_sheet_bday) protected NestedScrollView mBottomSheetBDay;
    protected BottomSheetBehavior mBottomSheetBehaviorBDay;
    @BindView(R.id.txt_bday) protected TextView mTextBdayFront;
    @BindView(R.id.img_delete_bday) protected ImageView mDeleteBirthday;
    @BindView(R.id.checkbox_bday) protected CheckBox mBirthdayReminderCheck;

    @BindView(R.id.bottom_sheet_group) protected NestedScrollView mBottomSheetGroup;
    protected BottomSheetBehavior mBottomSheetBehaviorGroup;
    @BindView(R.id.txt_group) protected TextView mTextGroupFront;
    @BindView(R.id.img_delete_group) protected ImageView mDeleteGroup;

    @BindView(R.id.bottom_sheet_not_loggedin) protected NestedScrollView mBottomSheetLogIn;
    protected BottomSheetBehavior mBottomSheetBehaviorLogIn;

    @BindView(R.id.year_spinner) protected Spinner mYearSpinner;
    @BindView(R.id.numberpicker_month) NumberPicker mMonthPicker;
    @BindView(R.id.numberpicker_day) NumberPicker mDayPicker;
    @BindView(R.id.numberpicker_group) protected NumberPicker mGroupPicker;

    /**
     * An empty string means no birthday is set. deleteCurrentBirthday resets to this state,
     * clearing the string and the Date together so the two never disagree.
     */
    protected String m_sBirthday = "";
    protected Date m_dBirthday;
    /**
     * A null value means the contact has no group. deleteGroupInput sets it back to null.
     */
    protected ContactRelation contactRelation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_create_edit_contact);
        // Binding has to come after setContentView and before any listener below, because every
        // @BindView field stays null until this call.
        ButterKnife.bind(this);

        // Pressing Done or Next in the name field opens the address section and jumps to the first
        // address line. Returning false leaves the keyboard's default handling of the action in
        // place.
        mNameView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                if (!mAddressExpandable.isExpanded()) {
                    mAddressExpandable.toggle();
                }

                mAddressLine1View.requestFocus();
            }
            return false;
        });

        // Focusing the first address line in any other way, such as a tap, also makes sure its
        // section is visible.
        mAddressLine1View.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!mAddressExpandable.isExpanded()) {
                        mAddressExpandable.toggle();
                    }
                }
            }
        });

        setupBirthdayPickers();
    }

    @OnClick(R.id.txt_address)
    public void onAddressClick(View v) {
        mAddressExpandable.toggle();
        // The expansion listener is registered again on every click, after the toggle has started.
        mAddressExpandable.setOnExpansionUpdateListener(this);
    }

    @OnClick(R.id.btn_save_recipient)
    public void onSaveClick(View v) {
        validateAndSaveRecipient();
    }

    @OnClick(R.id.checkbox_bday)
    public void onBirthdayCheck() {
        // Only a newly checked box with push disabled triggers the dialog. The callback sets the
        // box to the user's answer, so declining leaves the reminder unchecked.
        if(mBirthdayReminderCheck.isChecked() && !OneSignalManager.getInstance().isPushEnabled()) {
            OneSignalManager.getInstance().showEnablePushDialog(getSupportFragmentManager(), enabled -> mBirthdayReminderCheck.setChecked(enabled));
        }
    }

    @OnClick(R.id.txt_bday)
    public void onBirthdayClick(View v) {
        // The birthday and group sheets are never expanded together; opening one collapses the
        // other.
        mBottomSheetBehaviorBDay.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetBehaviorGroup.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @OnClick(R.id.img_close_bday)
    public void onBirthdayCloseClick(View v) {
        mBottomSheetBehaviorBDay.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The pickers are parsed before the subclass is notified, so onBottomSheetBDayClose
        // already sees the new m_sBirthday and m_dBirthday.
        parseBirthdayInputs();
        onBottomSheetBDayClose();
        Braze.enteredRecipientBirthday();
    }

    @OnClick(R.id.txt_cancel_bday)
    public void onBirthdayCancelClick(View v) {
        // Cancelling only hides the sheet. The stored birthday and the picker positions keep
        // whatever they held.
        mBottomSheetBehaviorBDay.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @OnClick(R.id.txt_delete_bday)
    public void onBirthdayDeleteClick(View v) {
        deleteCurrentBirthday();
        onBottomSheetBDayClose();
    }

    @OnClick(R.id.txt_group)
    public void onGroupClick(View v) {
        // Groups are only offered to a logged-in user. Otherwise both editing sheets are collapsed
        // and the login sheet is shown instead.
        if (Utils.userLoggedIn()) {
            mBottomSheetBehaviorGroup.setState(BottomSheetBehavior.STATE_EXPANDED);
            mBottomSheetBehaviorBDay.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            mBottomSheetBehaviorGroup.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mBottomSheetBehaviorBDay.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mBottomSheetBehaviorLogIn.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @OnClick(R.id.img_close_group)
    public void onGroupCloseClick(View v) {
        mBottomSheetBehaviorGroup.setState(BottomSheetBehavior.STATE_COLLAPSED);
        parseGroupInput();
        onBottomSheetGroupClose();
    }

    @OnClick(R.id.txt_cancel_group)
    public void onGroupCancelClick(View v) {
        mBottomSheetBehaviorGroup.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @OnClick(R.id.txt_delete_group)
    public void onGroupDeleteClick(View v) {
        deleteGroupInput();
        onBottomSheetGroupClose();
    }

    @OnClick(R.id.txt_log_in)
    public void onLoginSheetLoginClick(View v) {
        // The callback clears the unsynced recipients held by AddressBookEssentials and returns
        // Unit to satisfy the Kotlin function type.
        new AccountBottomSheet(() -> {
            AddressBookEssentials.clearActiveUnSyncedRecipients();
            return Unit.INSTANCE;
        }).showIfLoggedOut(getSupportFragmentManager());
        // The cancel handler ignores its View argument, so null is passed to reuse it for
        // collapsing the login sheet.
        onLoginSheetCancelClick(null);
    }

    @OnClick(R.id.txt_cancel_loggedin)
    public void onLoginSheetCancelClick(View v) {
        mBottomSheetBehaviorLogIn.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * The country label and the state spinner both open the same picker.
     */
    @OnClick({R.id.txt_country, R.id.state_spinner})
    public void onCountryClick(View v) {
        CountryPicker picker = CountryPicker.Companion.newInstance();
        picker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
        // The callback is attached after show(). Each selection goes through onSelectCountry.
        picker.setCallback(countryData -> {
            onSelectCountry(countryData);
            return Unit.INSTANCE;
        });
    }

    public void onSelectCountry(CountryData country) {
        mCountryView.setText(country.getName());
        // The ISO code is kept in the view's tag so that it can be read back later separately from
        // the displayed name.
        mCountryView.setTag(country.getIso());
        CountryPickerLegacyUtils.Companion.setCountryFlag(mFlagImage, country);
        mStateSpinner.setContent(country.getIso());
        // The state list is refilled for the new country, and then the state text already typed is
        // selected again if the new list contains it.
        mStateSpinner.setSelection(mStateView.getText().toString());
    }

    public abstract void validateAndSaveRecipient();
    protected void deleteGroupInput() {
        contactRelation = null;
    }

    protected void deleteCurrentBirthday() {
        m_sBirthday = "";
        m_dBirthday = null;
    }

    /**
     * The pickers hold values from 1 up to the array length. Month is shifted down by one for
     * Calendar. For example, year "1990", month 3 and day 15 give cal.set(1990, 2, 15), which is
     * stored as "15/03/1990". Calendar is lenient by default, so a day past the month's end rolls
     * over into the next month. The Date keeps the current time of day from Calendar.getInstance.
     * The selected year item must parse as an integer, or Integer.valueOf throws
     * NumberFormatException.
     */
    protected void parseBirthdayInputs() {
        Calendar cal = Calendar.getInstance();
        int year = Integer.valueOf((String) mYearSpinner.getSelectedItem());
        int month = mMonthPicker.getValue(); // 1-based, Calendar months are 0-based
        int day = mDayPicker.getValue();

        cal.set(year, month - 1, day);

        m_dBirthday = cal.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        m_sBirthday = formatter.format(m_dBirthday);
    }

    protected void parseBirthdayString() {
        // This uses the same US-locale "dd/MM/yyyy" pattern that parseBirthdayInputs writes, so
        // stored strings read back unchanged.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(formatter.parse(m_sBirthday));
            m_dBirthday = cal.getTime();

            mDayPicker.setValue(cal.get(Calendar.DAY_OF_MONTH));
            // Calendar months are 0-based, so 1 is added to get back to the picker's 1-based
            // value.
            mMonthPicker.setValue(cal.get(Calendar.MONTH) + 1);
            mYearSpinner.setSelection(getIndex(mYearSpinner, String.valueOf(cal.get(Calendar.YEAR))));

            onBottomSheetBDayClose();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The date is formatted in the device's short date format for display, unlike the fixed
     * pattern used for storage.
     */
    protected String parseBirthdayStringLocale(Date date) {
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(this);
        return dateFormat.format(date);
    }

    /**
     * The match is a case-insensitive comparison of each item's toString(). The first match wins.
     * When nothing matches, index 0 is returned, so for example a year missing from the list
     * selects the first year.
     */
    private int getIndex(Spinner spinner, String myString)
    {
        int index = 0;

        for (int i=0; i<spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }
    protected void parseGroupInput() {
        // nothing to do for inheriting activites without group spinner
    }

    /**
     * Each picker's range is 1 to the length of its label array, so value i shows label i-1. This
     * is the mapping that parseBirthdayInputs and parseBirthdayString rely on.
     */
    protected void setupBirthdayPickers() {
        mDayPicker.setMinValue(1);
        mDayPicker.setMaxValue(AddressBookEssentials.getDaysArray().length);
        mDayPicker.setDisplayedValues(AddressBookEssentials.getDaysArray());
        mDayPicker.setValue(1);

        mMonthPicker.setMinValue(1);
        mMonthPicker.setMaxValue(AddressBookEssentials.getMonthsArray().length);
        mMonthPicker.setDisplayedValues(AddressBookEssentials.getMonthsArray());
        mMonthPicker.setValue(1);

        ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item_address, AddressBookEssentials.getYearsArray());
        yearAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_address);
        mYearSpinner.setAdapter(yearAdapter);
        // The year spinner starts at a fixed adapter position, 32, rather than at a looked-up
        // year. getIndex is what selects an exact year later.
        mYearSpinner.setSelection(32);
    }

    /**
     * Called after the group sheet is confirmed or its group deleted, following parseGroupInput or
     * deleteGroupInput.
     */
    public abstract void onBottomSheetGroupClose();
    /**
     * Called after the birthday sheet is confirmed, after a birthday is deleted, and after
     * parseBirthdayString succeeds.
     */
    public abstract void onBottomSheetBDayClose();
}
