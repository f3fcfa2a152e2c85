/*
 * Collects billing and bank-account details on a form and starts a SEPA debit payment by building
 * a Payone parameter collection, which is handed to a SEPAProcessor through the checkout model.
 * The pay action on txt_sepa_info first runs checkIfEmpty. That call copies every field into
 * member strings and flags the first empty required field. Only when no required field is empty
 * does the handler add the amount, a product-specific reference, a custom JSON string and one
 * invoice item, then call pay. The checkout model must arrive in the launching intent, and the
 * payment callbacks close the screen, reporting RESULT_OK only on success.
 */
package de.landavik.app.activities.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Strings;
import com.landavik.app.countrypicker.Country;
import com.landavik.app.countrypicker.CountryPickerListener;
import com.landavik.app.countrypicker.CountryUtils;
import com.dallevik.lib.builder.ParameterCollection;
import com.dallevik.lib.parameter.PayoneParameters;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.activities.BaseActionActivity;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.model.UserModel;
import de.landavik.app.payment.CheckoutBuilder;
import de.landavik.app.payment.OnPaymentListener;
import de.landavik.app.payment.SEPAProcessor;
import de.landavik.app.push.OneSignalManager;
import de.landavik.app.utils.Utils;
import de.landavik.app.widgets.GroupedInputFormatWatcher;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import me.grantland.widget.AutofitHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own payment listener, spinner-selection listener and country-picker listener, so
 * every callback below runs on this activity instance.
 */
public class SEPAActivity extends BaseActionActivity implements OnPaymentListener, AdapterView.OnItemSelectedListener, CountryPickerListener {

    /**
     * Extra keys added to the Payone collection beside the standard parameters: "platform" is
     * always set to "Android", and "param" carries the JSON string built for the product on each
     * pay click.
     */
    public static final String PAYONE_CUSTOM_PLATFORM = "platform";
    public static final String PAYONE_CUSTOM_PARAM = "param";

    /**
     * Read from the launching intent in onCreate. The pay handler takes price, product, IDs and
     * coupon data from it and runs the payment through it, so it must be set before the first
     * click.
     */
    private CheckoutBuilder mCheckout;

    private LinearLayout outerLayout;

    private EditText firstNameText, lastNameText;
    private EditText companyText;
    private EditText streetText;
    private EditText zipText;
    private EditText cityText;
    private EditText countryText;
    private ImageView countryFlag;
    private EditText emailText;
    private EditText IBANText;
    private EditText BICText;

    private TextInputLayout fname_wrap;
    private TextInputLayout surname_wrap;
    private TextInputLayout company_wrap;
    private TextInputLayout street_wrap;
    private TextInputLayout zip_wrap;
    private TextInputLayout city_wrap;
    private TextInputLayout country_wrap;
    private TextInputLayout iban_wrap;
    private TextInputLayout bic_wrap;
    private TextInputLayout email_wrap;

    /**
     * Snapshot of the form, refreshed by checkIfEmpty on every pay click. The pay handler reads
     * these strings rather than the views, so they are current only right after that call.
     */
    private String firstName;
    private String lastName;
    private String company;
    private String street;
    private String zip;
    private String city;
    private String email;
    private String iban;
    private String bic;
    private String country;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CardApplication) getApplication()).setScreenRotation(this);
        setContentView(R.layout.act_sepa);

        configureActionBar(getResources().getString(R.string.act_sepa), true, false, false, false, false);
        Analytics.logScreenView(getClass().getSimpleName());

        Intent incomingIntent = getIntent();
        // getParcelableExtra returns null when the extra is absent; a null model is not caught
        // here and makes the first pay click throw when it reads the price.
        mCheckout = incomingIntent.getParcelableExtra("CheckoutV2Activity_MODEL");

        outerLayout = (LinearLayout) findViewById(R.id.layout_content);
        companyText = (EditText) findViewById(R.id.txt_company);
        streetText = (EditText) findViewById(R.id.txt_street);
        zipText = (EditText) findViewById(R.id.txt_zip);
        cityText = (EditText) findViewById(R.id.txt_city);
        countryText = (EditText) findViewById(R.id.country_text);
        emailText = (EditText) findViewById(R.id.txt_email);
        countryFlag = (ImageView) findViewById(R.id.country_flag);
        fname_wrap = (TextInputLayout) findViewById(R.id.textinput_firstname);
        surname_wrap = (TextInputLayout) findViewById(R.id.textinput_surname);
        company_wrap = (TextInputLayout) findViewById(R.id.textinput_company);
        street_wrap = (TextInputLayout) findViewById(R.id.textinput_street);
        zip_wrap = (TextInputLayout) findViewById(R.id.textinput_zip);
        city_wrap = (TextInputLayout) findViewById(R.id.textinput_city);
        country_wrap = (TextInputLayout) findViewById(R.id.textinput_country);
        iban_wrap = (TextInputLayout) findViewById(R.id.textinput_iban);
        bic_wrap = (TextInputLayout) findViewById(R.id.textinput_bic);
        email_wrap = (TextInputLayout) findViewById(R.id.textinput_email);
        IBANText = (EditText) findViewById(R.id.txt_iban);
        BICText = (EditText) findViewById(R.id.txt_bic);

        TextView sepa_info = (TextView) findViewById(R.id.txt_sepa_info);
        // act_sepa also holds the order form's pay button (features.order.checkout.activity.SEPAActivity); this screen pays through txt_sepa_info.
        findViewById(R.id.btn_pay).setVisibility(View.GONE);
        firstNameText = (EditText) findViewById(R.id.txt_firstname);
        lastNameText = (EditText) findViewById(R.id.txt_surname);

        // Shrinks the IBAN text so it stays on one line, never drawing larger than the _14sdp
        // dimension converted to pixels.
        AutofitHelper IbanAutofitHelper = AutofitHelper.create(IBANText);
        IbanAutofitHelper.setMaxLines(1);
        IbanAutofitHelper.setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen._14sdp));

        IBANText.addTextChangedListener(new GroupedInputFormatWatcher(IBANText));

        // The pay handler and the login prefill are wired only when the layout contains
        // txt_sepa_info; without that view the form has no way to submit.
        if (sepa_info != null) {

            sepa_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Must run first: it refreshes the member strings read below and shows the
                    // error for the first empty field, and returning early here means no request
                    // is built.
                    if (checkIfEmpty())
                        return;

                    // Every value below goes into this one collection, which the SEPAProcessor
                    // later receives as a whole.
                    ParameterCollection params = new UTF8ParameterCollection();
                    params.put(PayoneParameters.AID, "YOUR_PAYONE_AID");
                    params.put(PayoneParameters.MID, "YOUR_PAYONE_MID");
                    params.put(PayoneParameters.PORTALID, "YOUR_PAYONE_PORTAL_ID");
                    // Requests a live authorization whose reply comes back as JSON.
                    params.put(PayoneParameters.MODE, PayoneParameters.ModeParameter.LIVE);
                    params.put(PayoneParameters.REQUEST, PayoneParameters.RequestParameter.AUTHORIZATION);
                    params.put(PayoneParameters.RESPONSETYPE, PayoneParameters.ResponseTypeParameter.JSON);

                    // Values come from the strings captured by checkIfEmpty. Company is optional
                    // and is left out entirely when blank.
                    params.put(PayoneParameters.IBAN, iban);
                    params.put(PayoneParameters.BIC, bic);
                    params.put(PayoneParameters.LASTNAME, lastName);
                    params.put(PayoneParameters.FIRSTNAME, firstName);
                    if (!Strings.nullToEmpty(company).isEmpty())
                        params.put(PayoneParameters.COMPANY, company);
                    params.put(PayoneParameters.STREET, street);
                    params.put(PayoneParameters.ZIP, zip);
                    params.put(PayoneParameters.CITY, city);
                    params.put(PayoneParameters.EMAIL, email);
                    params.put(PayoneParameters.LANGUAGE, CardApplication.getInstance().getLang());
                    params.put(PayoneParameters.CURRENCY, CardApplication.getInstance().getCurrencyISO());
                    // The billing country is sent as a fixed value, while the bank country is the
                    // IBAN's first two letters.
                    params.put(PayoneParameters.COUNTRY, "DE");
                    params.put(PayoneParameters.BANKCOUNTRY, getISOFromIban(iban));

                    params.put(PayoneParameters.ENCODING, PayoneParameters.EncodingParameter.ISO_8859_1);

                    // Asks for the account data to be stored and for debit clearing.
                    params.put(PayoneParameters.STORECARDDATA, PayoneParameters.StoreCardDataParameter.YES);
                    params.put(PayoneParameters.CLEARINGTYPE, PayoneParameters.ClearingTypeParameter.DEBIT);

                    // The amount in cents is the price string multiplied by 100, then truncated
                    // toward zero by toBigInteger. For example, "2.49" gives 249.00 and is sent as
                    // "249", and "2.495" gives 249.500 and is also sent as "249".
                    BigDecimal priceEuroCents = new BigDecimal(mCheckout.getPrice(String.class)).multiply(new BigDecimal(100));
                    params.put(PayoneParameters.AMOUNT, priceEuroCents.toBigInteger().toString());

                    params.put(PAYONE_CUSTOM_PLATFORM, "Android");

                    // reference, custom param JSON and invoice item depend on the product being bought
                    final String PAYONE_CUSTOM_VOUCHER_ID = "voucher_id";
                    // Type values that tell the three branches apart on the receiving side, plus
                    // the short keys used inside the custom JSON.
                    final String PAYONE_CUSTOM_ANDROID_DIRECT = "Android-direct";
                    final String PAYONE_CUSTOM_ANDROID_VOUCHER = "Android-voucher";
                    final String PAYONE_CUSTOM_ANDROID_CREDIT = "Android-credit";
                    final String PAYONE_CUSTOM_PRODUCT_CODE = "pc";
                    final String PAYONE_CUSTOM_TYPE = "type";
                    final String PAYONE_CUSTOM_DID = "did";
                    final String PAYONE_CUSTOM_LOCALE = "loc";
                    final String PAYONE_CUSTOM_LANG = "lang";
                    final String PAYONE_CUSTOM_PLAYER_ID = "plid";
                    final String PAYONE_CUSTOM_CARD_UID = "uid";
                    final String PAYONE_CUSTOM_VERSION = "v";
                    final String PAYONE_CUSTOM_WEEKLY_DEAL = "wd";
                    final String PAYONE_CUSTOM_BADGE_DEAL = "bd";
                    final String PAYONE_CUSTOM_COUPON = "coupon";
                    final String PAYONE_CUSTOM_STORE_ID = "sid";

                    // Credit top-up branch. The reference is the job ID plus a random four-letter
                    // suffix, so job "123" might send "123-KQZA", while the item ID stays the bare
                    // job ID.
                    if (mCheckout.getProduct().equals(PaymentHelper.Product.ChargeDeposit)) {
                        JSONObject json = new JSONObject();

                        // A JSONException is only printed, so the request still goes out with
                        // whatever keys were added before the failure.
                        try {
                            json.put(PAYONE_CUSTOM_PRODUCT_CODE, mCheckout.getProductCode());
                            json.put(PAYONE_CUSTOM_TYPE, PAYONE_CUSTOM_ANDROID_CREDIT);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String postcardId = mCheckout.getJobID();

                        params.put(PayoneParameters.REFERENCE, postcardId + "-" + getRandomString(4));
                        params.put(PAYONE_CUSTOM_PARAM, json.toString());

                        // A single invoice item with index 1: quantity 1, and the full cent amount
                        // as its price.
                        params.put("no[1]", "1");
                        params.put("va[1]", "19");
                        params.put("id[1]", postcardId);
                        params.put("pr[1]", priceEuroCents.toBigInteger().toString());
                        params.put("de[1]", "Postkarten-Guthaben PC" + postcardId + "CR");

                    }
                    else if (mCheckout.getProduct().equals(PaymentHelper.Product.Giftcard)) {
                        // Gift card branch. Its JSON also carries the voucher ID, device ID,
                        // language and locale, and the card user ID for logged-in users.
                        JSONObject json = new JSONObject();

                        try {
                            json.put(PAYONE_CUSTOM_PRODUCT_CODE, mCheckout.getProductCode());
                            json.put(PAYONE_CUSTOM_TYPE, PAYONE_CUSTOM_ANDROID_VOUCHER);
                            json.put(PAYONE_CUSTOM_VOUCHER_ID, mCheckout.getVoucherId());
                            json.put(PAYONE_CUSTOM_DID, CardApplication.getInstance().getDeviceID());
                            json.put(PAYONE_CUSTOM_LANG, CardApplication.getInstance().getLang());
                            json.put(PAYONE_CUSTOM_LOCALE, CardApplication.getInstance().getLocale());

                            String playerId = OneSignalManager.getInstance().getPlayerID();
                            // The player ID is sent as an empty string when none is known, so the
                            // key is always present in the JSON.
                            json.put(PAYONE_CUSTOM_PLAYER_ID, Strings.isNullOrEmpty(playerId) ? "" : playerId);

                            if (Utils.userLoggedIn()) {
                                String uid = PostCardFactory.getUserModel().getUid();
                                // The uid key is added only for a logged-in user with a non-empty
                                // uid.
                                if (uid != null && uid.length() > 0)
                                    json.put(PAYONE_CUSTOM_CARD_UID, uid);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Here the reference is the voucher ID itself; the random suffix goes only
                        // on the item ID.
                        params.put(PayoneParameters.REFERENCE, mCheckout.getVoucherId());
                        params.put(PAYONE_CUSTOM_PARAM, json.toString());

                        // The quantity is the recipient count and the item price is the cost per
                        // recipient. For example, 2 recipients at "10.00" give 1000.00 / 2 =
                        // 500.00, which is sent as "500".
                        params.put("no[1]", String.valueOf(mCheckout.getRecipientAmount()));
                        params.put("va[1]", "19");
                        params.put("id[1]", mCheckout.getVoucherId() + "-" + getRandomString(4));
                        // The result keeps the dividend's scale and is rounded down: 249.00 / 3
                        // gives 83.00 and 250.00 / 3 gives 83.33. A recipient amount of zero throws.
                        params.put("pr[1]", priceEuroCents.divide(new BigDecimal(mCheckout.getRecipientAmount()), RoundingMode.DOWN).toBigInteger().toString());
                        params.put("de[1]", "Geschenkkarte");

                    }
                    else {
                        // Direct order branch, used for every product other than the two above.
                        // Its JSON carries device, language, locale and a fixed version value,
                        // plus optional uid, coupon, store and deal flags.
                        JSONObject json = new JSONObject();

                        // The uid stays null when the login type is missing or NO_LOGIN, so guest
                        // orders send no uid key.
                        String uid = PostCardFactory.getUserModel().getLoginType() == null || PostCardFactory.getUserModel().getLoginType().equals(UserModel.LoginType.NO_LOGIN) ? null : PostCardFactory.getUserModel().getUid();

                        try {
                            json.put(PAYONE_CUSTOM_DID, CardApplication.getInstance().getDeviceID());
                            json.put(PAYONE_CUSTOM_LANG, CardApplication.getInstance().getLang());
                            json.put(PAYONE_CUSTOM_LOCALE, CardApplication.getInstance().getLocale());
                            json.put(PAYONE_CUSTOM_VERSION, "5");
                            if (uid != null && uid.length() > 0)
                                json.put(PAYONE_CUSTOM_CARD_UID, uid);
                            // The coupon is added only when it is non-empty; the store ID is added
                            // whenever it is not null.
                            if (mCheckout.getCoupon() != null && mCheckout.getCoupon().length() > 0)
                                json.put(PAYONE_CUSTOM_COUPON, mCheckout.getCoupon());
                            if (mCheckout.getStoreID() != null)
                                json.put(PAYONE_CUSTOM_STORE_ID, mCheckout.getStoreID());
                            // The deal type is compared as text. "weekly_deal" sets the wd flag,
                            // "badge_discount" sets the bd flag, and any other value adds neither.
                            String dealtyp = String.valueOf(mCheckout.getUserDealType());
                            if (!Strings.isNullOrEmpty(dealtyp)) {
                                if (dealtyp.equals("weekly_deal")) {
                                    json.put(PAYONE_CUSTOM_WEEKLY_DEAL, "1");
                                }
                                else if (dealtyp.equals("badge_discount")) {
                                    json.put(PAYONE_CUSTOM_BADGE_DEAL, "1");
                                }
                            }
                            String playerId = OneSignalManager.getInstance().getPlayerID();
                            json.put(PAYONE_CUSTOM_PLAYER_ID, Strings.isNullOrEmpty(playerId) ? "" : playerId);
                            json.put(PAYONE_CUSTOM_PRODUCT_CODE, mCheckout.getProductCode());
                            json.put(PAYONE_CUSTOM_TYPE, PAYONE_CUSTOM_ANDROID_DIRECT);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String postcardId = mCheckout.getJobID();
                        // The reference is the bare job ID with no random suffix. The item
                        // description joins the localized order label with the job ID.
                        params.put(PayoneParameters.REFERENCE, postcardId);
                        params.put(PAYONE_CUSTOM_PARAM, json.toString());

                        params.put("no[1]", "1");
                        params.put("va[1]", "19");
                        params.put("id[1]", postcardId);
                        params.put("pr[1]", priceEuroCents.toBigInteger().toString());
                        params.put("de[1]", getString(R.string.mpc_order) + " PC" + postcardId + "PO");
                    }

                    // The processor receives the finished collection before the checkout runs it.
                    // pay gets this activity, whose OnPaymentListener callbacks below end the
                    // screen.
                    SEPAProcessor processor = new SEPAProcessor(SEPAActivity.this);

                    processor.setParameterCollection(params);
                    mCheckout.setProcessor(processor).pay(SEPAActivity.this);
                }
            });

            // Prefills name and e-mail for a logged-in user; this is wired only in the same branch
            // as the pay handler.
            fillWithLoginData();
        }

        if (outerLayout != null) {
            // Touching the background hides the keyboard. Returning false leaves the event
            // unconsumed, so normal touch handling still runs.
            outerLayout.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    hideKeyboard(view);
                    return false;
                }
            });
        }

    }

    /**
     * Runs only for a logged-in user. Null profile values become empty strings, and company,
     * address and bank fields are left untouched.
     */
    private void fillWithLoginData() {
        if (Utils.userLoggedIn()) {

            String fname = Strings.nullToEmpty(PostCardFactory.getUserModel().getFirstName());
            String lname = Strings.nullToEmpty(PostCardFactory.getUserModel().getName());
            String email = Strings.nullToEmpty(PostCardFactory.getUserModel().getEmail());

            firstNameText.setText(fname);
            lastNameText.setText(lname);
            emailText.setText(email);
        }
    }

    /**
     * Returns the first two characters as the bank country, so "DE89..." gives "DE". Null or
     * single-character input gives an empty string.
     */
    private String getISOFromIban(String iban) {
        if (iban == null || iban.length() < 2)
            return "";
        int COUNTRY_CODE_LEN = 2;
        String code = iban.substring(0, COUNTRY_CODE_LEN);
        return code;
    }

    /**
     * Returns true when a required field is empty, after storing every field's text in the member
     * strings. The checks run in form order: first name, last name, street, zip, city, e-mail,
     * BIC, then IBAN. Only the first empty field gets an error, and company is never required.
     */
    private boolean checkIfEmpty() {
        company = companyText.getText().toString();
        firstName = firstNameText.getText().toString();
        lastName = lastNameText.getText().toString();
        street = streetText.getText().toString();
        zip = zipText.getText().toString();
        city = cityText.getText().toString();
        email = emailText.getText().toString();
        // Spaces are removed and letters upper-cased, so "de89 3704" becomes "DE893704". An IBAN
        // made only of spaces therefore counts as empty.
        iban = Strings.nullToEmpty(IBANText.getText().toString()).replaceAll(" ", "").toUpperCase();
        bic = Strings.nullToEmpty(BICText.getText().toString()).toUpperCase();

        // Clearing every checked wrapper first makes an earlier error disappear once that field
        // has been filled.
        clearErrorEnabled();

        // The checks test for emptiness only, so a field holding just spaces passes, except the
        // IBAN, which was stripped above.
        if (Strings.nullToEmpty(firstName).isEmpty()) {
            fname_wrap.setErrorEnabled(true);
            fname_wrap.setError(getString(R.string.hint_txt_recipient_first_name));
            return true;
        } else if (Strings.nullToEmpty(lastName).isEmpty()) {
            surname_wrap.setErrorEnabled(true);
            surname_wrap.setError(getString(R.string.hint_txt_recipient_last_name));
            return true;
        } else if (Strings.nullToEmpty(street).isEmpty()) {
            street_wrap.setErrorEnabled(true);
            street_wrap.setError(getString(R.string.hint_street));
            return true;
        } else if (Strings.nullToEmpty(zip).isEmpty()) {
            zip_wrap.setErrorEnabled(true);
            zip_wrap.setError(getString(R.string.hint_txt_post));
            return true;
        } else if (Strings.nullToEmpty(city).isEmpty()) {
            city_wrap.setErrorEnabled(true);
            city_wrap.setError(getString(R.string.hint_txt_town));
            return true;
        } else if (Strings.nullToEmpty(email).isEmpty()) {
            email_wrap.setErrorEnabled(true);
            email_wrap.setError(getString(R.string.hint_e_mail));
            return true;
        } else if (Strings.nullToEmpty(bic).isEmpty()) {
            bic_wrap.setErrorEnabled(true);
            bic_wrap.setError(getString(R.string.bic_swift));
            return true;
        } else if (Strings.nullToEmpty(iban).isEmpty()) {
            iban_wrap.setErrorEnabled(true);
            iban_wrap.setError("IBAN");
            return true;
        }
        return false;
    }

    private void clearErrorEnabled() {
        fname_wrap.setErrorEnabled(false);
        surname_wrap.setErrorEnabled(false);
        street_wrap.setErrorEnabled(false);
        zip_wrap.setErrorEnabled(false);
        city_wrap.setErrorEnabled(false);
        email_wrap.setErrorEnabled(false);
        bic_wrap.setErrorEnabled(false);
        iban_wrap.setErrorEnabled(false);
    }


    /**
     * Draws the row at position 0 in light gray and every other row in black.
     */
    private static class CreditCardArrayAdapter extends ArrayAdapter<String> {
        public CreditCardArrayAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
            super(context, resource, textViewResourceId, objects);
        }

        public CreditCardArrayAdapter(Context context, int resource, int textViewResourceId, String[] objects) {
            super(context, resource, textViewResourceId, objects);
        }

        public CreditCardArrayAdapter(Context context, int resource, int textViewResourceId) {
            super(context, resource, textViewResourceId);
        }

        public CreditCardArrayAdapter(Context context, int resource, List<String> objects) {
            super(context, resource, objects);
        }

        public CreditCardArrayAdapter(Context context, int resource, String[] objects) {
            super(context, resource, objects);
        }

        public CreditCardArrayAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Colouring applies only when the inflated row is a TextView; any other row view keeps
            // its own colours.
            View view = super.getView(position, convertView, parent);
            if (view instanceof TextView) {
                if (position == 0) {
                    ((TextView) view).setTextColor(getContext().getResources().getColor(R.color.light_gray_pressed));
                } else {
                    ((TextView) view).setTextColor(getContext().getResources().getColor(R.color.black));
                }
            }
            return view;
        }
    }

    @Override
    public void onSelectCountry(Country country) {
        // Updates the flag image and the visible country name from the picked country.
        CountryUtils.getInstance(this).setCountryFlag(countryFlag, country);
        countryText.setText(country.getName());
    }

    @Override
    public void onPaymentStart() {

    }

    @Override
    public void onPaymentDone() {
        // Setting RESULT_OK before finish lets the caller tell a completed payment apart from an
        // abandoned one.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPaymentError(String errorMessage) {
        // Finishes without setting a result, so the caller receives RESULT_CANCELED; the error
        // message is not shown here.
        finish();
    }

    /**
     * Builds a string of upper-case letters from a 26-letter alphabet using a fresh Random on each
     * call. A length of 4 gives 26^4 = 456,976 possible suffixes.
     */
    private String getRandomString(final int length) {
        String base = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            char ch = base.charAt(number);
            sb.append(ch);
        }

        return sb.toString();
    }

    // passes values through to the Payone collection unchanged
    private class UTF8ParameterCollection extends ParameterCollection {

        @Override
        public void put(String key, String value) {
            super.put(key, value);
        }
    }

    protected void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS asks the system to hide the keyboard unless it was forced open.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onCancelClick() {
        finish();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (view instanceof TextView) {
            if (position == 0) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.light_gray_pressed));
            } else {
                ((TextView) view).setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Keeps entry 0 from the years resource and overwrites each later entry with consecutive
     * years, starting from the current one. If the current year is Y and the array has four
     * entries, entries 1 to 3 become Y, Y+1 and Y+2.
     */
    private String[] getYearsArray() {
        String[] values = getResources().getStringArray(R.array.years);

        Calendar cal = Calendar.getInstance();
        int a = cal.get(Calendar.YEAR);
        for (int i = 1; i < values.length; i++) {
            values[i] = String.valueOf(a);
            a++;
        }


        return values;
    }
}
