/*
 * Collects a payer's name, address, email, IBAN and BIC for a SEPA direct debit and submits the
 * payment through a SEPAProcessor attached to the CheckoutBuilder that arrives in the launching
 * intent. A click on the pay view first runs checkIfEmpty, which copies the form into fields and
 * flags the first empty required entry. The click handler then builds a parameter collection from
 * fixed request settings, the form values and the price in cents, and adds a reference, a JSON
 * custom parameter and one line item chosen by product type. The activity is its own
 * OnPaymentListener: onPaymentStart shows a loading dialog, and onPaymentDone or onPaymentError
 * dismisses it and closes the screen, but only onPaymentDone sets RESULT_OK.
 */
package de.landavik.app.features.order.checkout.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Strings;
import com.dallevik.lib.builder.ParameterCollection;
import com.dallevik.lib.parameter.PayoneParameters;

import de.landavik.app.R;
import de.landavik.app.widgets.GroupedInputFormatWatcher;
import de.landavik.app.activities.checkout.PaymentHelper;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.currency.CurrencyUtils;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.model.UserModel;
import de.landavik.app.payment.CheckoutBuilder;
import de.landavik.app.payment.OnPaymentListener;
import de.landavik.app.payment.SEPAProcessor;
import de.landavik.app.push.OneSignalManager;
import de.landavik.app.utils.Utils;
import de.landavik.app.utils.UtilsKotlin;
import de.landavik.app.utils.dialog.DialogType;
import de.landavik.app.utils.dialog.LoadSuccessFailDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import me.grantland.widget.AutofitHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SEPAActivity collects the SEPA direct debit data and hands the payment to a {@link SEPAProcessor}
 */
public class SEPAActivity extends AppCompatActivity implements OnPaymentListener, AdapterView.OnItemSelectedListener {

    /**
     * Keys for the two custom request parameters: "param" carries the serialized JSON object built
     * per product, and "platform" carries the constant "Android".
     */
    public static final String PAYONE_CUSTOM_PARAM = "param";
    public static final String PAYONE_CUSTOM_PLATFORM = "platform";

    /**
     * One dialog instance is shared by the payment callbacks, so the instance that onPaymentStart
     * shows is the same one that onPaymentDone or onPaymentError dismisses.
     */
    private final LoadSuccessFailDialog loadSuccessFailDialog = new LoadSuccessFailDialog();
    /**
     * Read from the intent in onCreate and dereferenced in the click handler without a null check,
     * so the launching intent must supply this extra.
     */
    private CheckoutBuilder mCheckout;

    private EditText companyText, streetText, zipText, cityText, countryText, BICText, IBANText, firstNameText, emailText, lastNameText;

    /**
     * Filled by checkIfEmpty on each pay click and read right afterwards by the click handler.
     * Before the first click they are null.
     */
    private String firstName, lastName, city, zip, street, country, iban, bic, email, company;
    private ImageView countryFlag;
    private LinearLayout outerLayout;
    private TextInputLayout companyWrap, streetWrap, zipWrap, cityWrap, countryWrap, BICWrap, IBANWrap, firstNameWrap, emailWrap, lastNameWrap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sepa);

        configureToolbar();
        Analytics.logScreenView(this.getClass().getSimpleName());

        // The checkout model is passed under this exact key, so a sender using any other key
        // leaves mCheckout null.
        mCheckout = getIntent().getParcelableExtra("CheckoutV2Activity_MODEL");

        outerLayout = findViewById(R.id.layout_content);

        //Init
        companyText = findViewById(R.id.txt_company);
        streetText = findViewById(R.id.txt_street);
        zipText = findViewById(R.id.txt_zip);
        cityText = findViewById(R.id.txt_city);
        countryText = findViewById(R.id.country_text);
        emailText = findViewById(R.id.txt_email);
        countryFlag = findViewById(R.id.country_flag);
        firstNameWrap = findViewById(R.id.textinput_firstname);
        lastNameWrap = findViewById(R.id.textinput_surname);
        companyWrap = findViewById(R.id.textinput_company);
        streetWrap = findViewById(R.id.textinput_street);
        zipWrap = findViewById(R.id.textinput_zip);
        cityWrap = findViewById(R.id.textinput_city);
        countryWrap = findViewById(R.id.textinput_country);
        IBANWrap = findViewById(R.id.textinput_iban);
        BICWrap = findViewById(R.id.textinput_bic);
        emailWrap = findViewById(R.id.textinput_email);
        IBANText = findViewById(R.id.txt_iban);
        BICText = findViewById(R.id.txt_bic);
        TextView payButton = findViewById(R.id.btn_pay);
        // act_sepa also holds the credit form's pay view (activities.checkout.SEPAActivity); this screen pays through btn_pay.
        findViewById(R.id.txt_sepa_info).setVisibility(View.GONE);
        firstNameText = findViewById(R.id.txt_firstname);
        lastNameText = findViewById(R.id.txt_surname);

        // Limits the IBAN field to one line and caps its text size at the dimension's pixel value,
        // which is why the first argument, the minimum-unit slot, is 0.
        AutofitHelper.create(IBANText) //IBAN edit text that resizes according to text length
                .setMaxLines(1)
                .setMaxTextSize(0, getResources().getDimensionPixelSize(R.dimen._14sdp)); // pixel
        IBANText.addTextChangedListener(new GroupedInputFormatWatcher(IBANText));

        // The click wiring and the prefill of login data happen only when the layout contains
        // btn_pay.
        if (payButton != null) {
            payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // checkIfEmpty must run before anything is put, because it is what copies the
                    // current form text into the fields read below. A true result means an error
                    // is already shown, so nothing is sent.
                    if(checkIfEmpty()) return; // if field is empty
                    UTF8ParameterCollection payoneParams = new UTF8ParameterCollection();

                    // Fixed account and request settings come first. The remaining entries depend
                    // on the form values and on the checkout.
                    payoneParams.put(PayoneParameters.AID, "YOUR_PAYONE_AID");
                    payoneParams.put(PayoneParameters.MID, "YOUR_PAYONE_MID");
                    payoneParams.put(PayoneParameters.PORTALID, "YOUR_PAYONE_PORTALID");
                    payoneParams.put(PayoneParameters.MODE, PayoneParameters.ModeParameter.LIVE);
                    payoneParams.put(PayoneParameters.REQUEST, PayoneParameters.RequestParameter.AUTHORIZATION);
                    payoneParams.put(PayoneParameters.RESPONSETYPE, PayoneParameters.ResponseTypeParameter.JSON);
                    payoneParams.put(PayoneParameters.IBAN, iban);
                    payoneParams.put(PayoneParameters.BIC, bic);
                    payoneParams.put(PayoneParameters.LASTNAME, lastName);
                    payoneParams.put(PayoneParameters.FIRSTNAME, firstName);
                    // Company is the only optional form value, so it is added only when non-empty.
                    // Every other field has already been checked by checkIfEmpty.
                    if (!Strings.nullToEmpty(company).isEmpty())
                        payoneParams.put(PayoneParameters.COMPANY, company);
                    payoneParams.put(PayoneParameters.STREET, street);
                    payoneParams.put(PayoneParameters.ZIP, zip);
                    payoneParams.put(PayoneParameters.CITY, city);
                    payoneParams.put(PayoneParameters.EMAIL, email);
                    payoneParams.put(PayoneParameters.LANGUAGE, Locale.getDefault().getLanguage());
                    payoneParams.put(PayoneParameters.CURRENCY, CurrencyUtils.getCurrencyISO());
                    // The payer country is always "DE", while the bank country is taken from the
                    // IBAN's first two letters.
                    payoneParams.put(PayoneParameters.COUNTRY, "DE");
                    payoneParams.put(PayoneParameters.BANKCOUNTRY, getISOFromIban(iban));
                    payoneParams.put(PayoneParameters.ENCODING, PayoneParameters.EncodingParameter.ISO_8859_1);
                    payoneParams.put(PayoneParameters.STORECARDDATA, PayoneParameters.StoreCardDataParameter.YES);
                    payoneParams.put(PayoneParameters.CLEARINGTYPE, PayoneParameters.ClearingTypeParameter.DEBIT);

                    // The price string is converted to cents. For example, "12.99" times 100 gives
                    // 1299.00, and toBigInteger below yields "1299". Any fraction of a cent is
                    // dropped, so "12.995" gives 1299.
                    BigDecimal amount = new BigDecimal(mCheckout.getPrice(String.class)).multiply(new BigDecimal(100));

                    payoneParams.put(PayoneParameters.AMOUNT, amount.toBigInteger().toString());

                    //Custom parameters
                    payoneParams.put(PAYONE_CUSTOM_PLATFORM, "Android");

                    // The product type selects the reference, the JSON custom parameter and the
                    // single line item. ChargeDeposit and Giftcard each have a branch, and every
                    // other product takes the final else.
                    if(mCheckout.getProduct().equals(PaymentHelper.Product.ChargeDeposit)){
                        JSONObject customParam = new JSONObject();

                        // If a put throws, the exception is only printed and the JSON keeps
                        // whatever was added before the failure, so the request is still sent.
                        try {
                            customParam.put("pc", mCheckout.getProductCode());
                            customParam.put("type", "Android-credit");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String jobID = mCheckout.getJobID();
                        // Adds four random capital letters to the job ID, so a job ID of "123"
                        // might become "123-QKXB".
                        String ref = jobID + "-" + getRandomString(4);
                        payoneParams.put(PayoneParameters.REFERENCE, ref);
                        payoneParams.put(PAYONE_CUSTOM_PARAM, customParam.toString());

                        //pos 1
                        payoneParams.put("no[1]", "1");
                        payoneParams.put("va[1]", "19");
                        payoneParams.put("id[1]", jobID);
                        payoneParams.put("pr[1]", amount.toBigInteger().toString());
                        payoneParams.put("de[1]", "Postkarten-Guthaben PC" + jobID + "CR");

                    } else if(mCheckout.getProduct().equals(PaymentHelper.Product.Giftcard)){
                        JSONObject customParam = new JSONObject();

                        try {
                            customParam.put("pc", mCheckout.getProductCode());
                            customParam.put("type", "Android-voucher");
                            customParam.put("voucher_id", mCheckout.getVoucherId());

                            customParam.put("did", UtilsKotlin.INSTANCE.deviceID());
                            customParam.put("lang", Locale.getDefault().getLanguage());
                            customParam.put("loc", Locale.getDefault().toString());

                            // A missing player ID is sent as an empty "plid" rather than left out.
                            String pID = OneSignalManager.getInstance().getPlayerID();
                            if(pID == null) pID = "";
                            customParam.put("plid", pID);

                            // A uid is added only for a logged-in user whose uid is non-empty.
                            if(Utils.userLoggedIn()) {
                                String uid = PostCardFactory.getUserModel().getUid();
                                if(uid != null && uid.length() > 0)  customParam.put("uid", uid);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The gift-card reference is the bare voucher ID. Only the item ID below
                        // gets a random suffix.
                        payoneParams.put(PayoneParameters.REFERENCE, mCheckout.getVoucherId());
                        payoneParams.put(PAYONE_CUSTOM_PARAM, customParam.toString());

                        //pos 1
                        payoneParams.put("no[1]", String.valueOf(mCheckout.getRecipientAmount()));
                        payoneParams.put("va[1]", "19");
                        payoneParams.put("id[1]", mCheckout.getVoucherId()+"-"+getRandomString(4));

                        // divide keeps the scale of amount and rounds down. For example, 3000.00
                        // cents over 3 recipients gives 1000.00, and 1000.00 over 3 gives 333.33,
                        // which becomes "333". A recipient count of zero throws
                        // ArithmeticException before the processor is created.
                        BigDecimal itemAmount = amount.divide(new BigDecimal(mCheckout.getRecipientAmount()), RoundingMode.DOWN);
                        payoneParams.put("pr[1]", itemAmount.toBigInteger().toString());
                        payoneParams.put("de[1]", "Geschenkkarte");

                    } else {

                        JSONObject customParam = new JSONObject();

                        // The uid is taken only when a login type is set and it is not NO_LOGIN. A
                        // null uid, or an empty one, is left out of the JSON.
                        String uid = null;
                        if(PostCardFactory.getUserModel().getLoginType() != null
                                && !PostCardFactory.getUserModel().getLoginType().equals(UserModel.LoginType.NO_LOGIN)){
                            uid = PostCardFactory.getUserModel().getUid();
                        }

                        try {

                            customParam.put("did", UtilsKotlin.INSTANCE.deviceID());
                            customParam.put("lang", Locale.getDefault().getLanguage());
                            customParam.put("loc", Locale.getDefault().toString());
                            customParam.put("v", "11");

                            if (uid != null && uid.length() > 0) {
                                customParam.put("uid", uid);
                            }

                            if (mCheckout.getCoupon() != null && mCheckout.getCoupon().length() > 0) {
                                customParam.put("coupon", mCheckout.getCoupon());
                            }

                            if (mCheckout.getStoreID() != null) {
                                customParam.put("sid", mCheckout.getStoreID());
                            }

                            // String.valueOf turns a null deal type into the text "null", which
                            // matches neither case, so no deal flag is added. At most one of "wd"
                            // and "bd" is set.
                            String couponType = String.valueOf(mCheckout.getUserDealType());
                            if (!Strings.isNullOrEmpty(couponType)) {
                                if (couponType.equals("weekly_deal"))
                                    customParam.put("wd", "1");
                                else if (couponType.equals("badge_discount"))
                                    customParam.put("bd", "1");
                            }
                            String pID = OneSignalManager.getInstance().getPlayerID();
                            if(pID == null) pID = "";
                            customParam.put("plid", pID);

                            customParam.put("pc", mCheckout.getProductCode()); // product code
                            customParam.put("type", "Android-direct");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Direct orders use the job ID unchanged both as the reference and as the
                        // item ID.
                        payoneParams.put(PayoneParameters.REFERENCE, mCheckout.getJobID());
                        payoneParams.put(PAYONE_CUSTOM_PARAM, customParam.toString());

                        //pos 1
                        payoneParams.put("no[1]", "1");
                        payoneParams.put("va[1]", "19");
                        payoneParams.put("id[1]", mCheckout.getJobID());
                        payoneParams.put("pr[1]", amount.toBigInteger().toString());
                        payoneParams.put("de[1]", getString(R.string.mpc_order) + " PC" + mCheckout.getJobID() + "PO");
                    }

                    // A new processor is created for each click and receives the collection that
                    // was just built.
                    SEPAProcessor mSEPAProcessor = new SEPAProcessor(getApplicationContext());
                    mSEPAProcessor.setParameterCollection(payoneParams);

                    // setProcessor returns the builder, and pay is given this activity as the
                    // listener, so the payment outcome returns through onPaymentStart,
                    // onPaymentDone and onPaymentError.
                    mCheckout.setProcessor(mSEPAProcessor).pay(SEPAActivity.this);

                }

            });

            // Runs once at creation, after the click wiring, and overwrites whatever the name and
            // email fields held.
            fillWithLoginData();
        }

        if (outerLayout != null) {
            // Returning false hides the keyboard without consuming the touch, so the layout still
            // handles the event as usual.
            outerLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent arg1){
                        hideKeyboard(v);
                    return false;
                }
            });
        }
    }

    /**
     * Prefills only first name, last name and email. nullToEmpty makes missing profile values set
     * an empty text instead of passing null.
     */
    private void fillWithLoginData() {
        if (Utils.userLoggedIn()) {
            String firstName = Strings.nullToEmpty(PostCardFactory.getUserModel().getFirstName());
            String lastName = Strings.nullToEmpty(PostCardFactory.getUserModel().getName());
            String email = Strings.nullToEmpty(PostCardFactory.getUserModel().getEmail());

            firstNameText.setText(firstName);
            lastNameText.setText(lastName);
            emailText.setText(email);
        }
    }


    /**
     * Returns the first two characters, or "" for null input or input shorter than two
     * characters.
     */
    private String getISOFromIban(String iban) {
        String ISO = "";
        if (iban != null && iban.length() >= 2) {
            ISO = iban.substring(0, 2);
        }
        return ISO;
    }


    /**
     * put only forwards to ParameterCollection. The click handler builds every request with this
     * subclass.
     */
    private class UTF8ParameterCollection extends ParameterCollection {
        @Override
        public void put(String key, String value) {
            super.put(key, value);
        }
    }


    /**
     * Returns true as soon as a required value is empty, and marks only that one field. The order
     * is first name, last name, street, zip, city, email, BIC, IBAN, so with both BIC and IBAN
     * empty only BIC shows an error.
     */
    private boolean checkIfEmpty() {

        company = companyText.getText().toString();
        firstName = firstNameText.getText().toString();
        lastName = lastNameText.getText().toString();
        street = streetText.getText().toString();
        zip = zipText.getText().toString();
        city = cityText.getText().toString();
        email = emailText.getText().toString();
        // Spaces are removed and letters upper-cased, so "de89 3704 0044" is stored as
        // "DE8937040044" and its bank country comes out as "DE".
        iban = Strings.nullToEmpty(IBANText.getText().toString()).replaceAll(" ", "").toUpperCase();
        bic = Strings.nullToEmpty(BICText.getText().toString()).toUpperCase();

        // Previous errors are cleared first, so after a failed click only the newly found empty
        // field shows an error.
        clearErrorEnabled();

        if (Strings.nullToEmpty(firstName).isEmpty()) {
            firstNameWrap.setErrorEnabled(true);
            firstNameWrap.setError(getString(R.string.hint_txt_recipient_first_name));
            return true;
        } else if (Strings.nullToEmpty(lastName).isEmpty()) {
            lastNameWrap.setErrorEnabled(true);
            lastNameWrap.setError(getString(R.string.hint_txt_recipient_last_name));
            return true;
        } else if (Strings.nullToEmpty(street).isEmpty()) {
            streetWrap.setErrorEnabled(true);
            streetWrap.setError(getString(R.string.hint_street));
            return true;
        } else if (Strings.nullToEmpty(zip).isEmpty()) {
            zipWrap.setErrorEnabled(true);
            zipWrap.setError(getString(R.string.hint_txt_post));
            return true;
        } else if (Strings.nullToEmpty(city).isEmpty()) {
            cityWrap.setErrorEnabled(true);
            cityWrap.setError(getString(R.string.hint_txt_town));
            return true;
        } else if (Strings.nullToEmpty(email).isEmpty()) {
            emailWrap.setErrorEnabled(true);
            emailWrap.setError(getString(R.string.hint_e_mail));
            return true;
        } else if (Strings.nullToEmpty(bic).isEmpty()) {
            BICWrap.setErrorEnabled(true);
            BICWrap.setError(getString(R.string.bic_swift));
            return true;
        } else if (Strings.nullToEmpty(iban).isEmpty()) {
            IBANWrap.setErrorEnabled(true);
            IBANWrap.setError("IBAN");
            return true;
        }
        return false;
    }

    private void clearErrorEnabled() { firstNameWrap.setErrorEnabled(false); lastNameWrap.setErrorEnabled(false); streetWrap.setErrorEnabled(false); zipWrap.setErrorEnabled(false); cityWrap.setErrorEnabled(false); emailWrap.setErrorEnabled(false); BICWrap.setErrorEnabled(false); IBANWrap.setErrorEnabled(false); }

    @Override
    public void onPaymentError(String error) {
        loadSuccessFailDialog.dismissUseThis();
        finish();
    }

    @Override
    public void onPaymentDone() {
        loadSuccessFailDialog.dismissUseThis();
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPaymentStart() {
        loadSuccessFailDialog.dialogType(new DialogType.PersonalizedLoading(getString(R.string.processing_payment))).showUseThis(getSupportFragmentManager());
    }

    /**
     * Builds i capital letters with a fresh Random each call. i of 0 gives an empty string.
     */
    private String getRandomString(int i)
    {
        Random rnd = new Random();
        final String saltchars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuilder salt = new StringBuilder(i);
        for (int i2 = 0; i2 < i; i2++)
            salt.append(saltchars.charAt(rnd.nextInt(26)));
        return salt.toString();
    }

    protected void hideKeyboard(View view) {
        InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS asks the system to leave the keyboard open if the user opened it
        // explicitly.
        in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    protected void configureToolbar(){
        Toolbar toolbarFragment = findViewById(R.id.tbSepa);
        // The toolbar's navigation icon closes the screen through onCancelClick without setting a
        // result.
        toolbarFragment.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick();
            }
        });
    }

    public void onCancelClick(){ finish(); }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Shows position 0 in the light gray colour and every other position in black, the same
        // rule CreditCardArrayAdapter.getView applies to its rows.
        if(view instanceof TextView) {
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
     * Each constructor passes its arguments straight to the matching ArrayAdapter constructor, so
     * the only added behaviour is in getView.
     */
    private static class CreditCardArrayAdapter extends ArrayAdapter<String> {
        public CreditCardArrayAdapter(Context context, int resource, int textViewResourceId, List<String> objects) { super(context, resource, textViewResourceId, objects); }
        public CreditCardArrayAdapter(Context context, int resource, int textViewResourceId, String[] objects) { super(context, resource, textViewResourceId, objects); }
        public CreditCardArrayAdapter(Context context, int resource, int textViewResourceId) { super(context, resource, textViewResourceId); }
        public CreditCardArrayAdapter(Context context, int resource, List<String> objects) { super(context, resource, objects); }
        public CreditCardArrayAdapter(Context context, int resource, String[] objects) { super(context, resource, objects); }
        public CreditCardArrayAdapter(Context context, int resource) { super(context, resource); }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row comes from ArrayAdapter and is recoloured here, every time it is shown,
            // based only on its position.
            View v = super.getView(position, convertView, parent);
            if(v instanceof TextView) {
                if (position == 0) {
                    ((TextView) v).setTextColor(getContext().getResources().getColor(R.color.light_gray_pressed));
                } else {
                    ((TextView) v).setTextColor(getContext().getResources().getColor(R.color.black));
                }
            }

            return v;
        }
    }

    /**
     * Keeps entry 0 from the years resource and fills every later entry with consecutive years.
     * With a four-entry resource in year Y, the result is the original first entry followed by Y,
     * Y+1 and Y+2.
     */
    private String[] getYearsArray() {
        String[] years = getResources().getStringArray(R.array.years);
        int nextYear = Calendar.getInstance().get(Calendar.YEAR);
        for(int i = 1; i < years.length; i++) {
            years[i] = String.valueOf(nextYear); nextYear++;
        }
        return years;
    }
}
