/*
 * Collects the app's tracking in one static entry point. init starts the tracking libraries once
 * onboarding is done, and the privacy-policy consent flag decides which ones start or how they
 * behave. generateProductBundle and appendAddonBundle build a Firebase item bundle with its addon
 * bundles nested under a custom key. The log methods unpack that key into an items list, with the
 * main product first and the addons after it, and send Firebase events; purchases also go to the
 * Braze, Facebook, Leanplum, Amplitude and Branch paths. logScreenView records the last screen in
 * shared static state, and fetchRemoteConfig copies server URLs from Remote Config into
 * preferences.
 */
package de.landavik.app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.common.base.Strings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.arch.domain.product.model.ProductItem;
import de.landavik.app.arch.domain.product.model.ProductOptionType;
import de.landavik.app.arch.domain.product.model.ProductType;
import de.landavik.app.currency.CurrencyUtils;
import de.landavik.app.model.AuthFactory;
import de.landavik.app.model.CardModel;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.payment.CheckoutBuilder;
import de.landavik.app.push.OneSignalManager;
import de.landavik.app.resources.Constants;
import de.landavik.app.rest.MpcApi;
import de.landavik.app.rest.utils.EmptyCallback;
import de.landavik.app.utils.SharedPreferencesManager;
import de.landavik.app.utils.UtilsKotlin;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchContentSchema;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.CurrencyType;
import io.sentry.Breadcrumb;
import io.sentry.Sentry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Has only static members, so callers use it without an instance and share LAST_SEEN_SCREEN
 * process-wide.
 */
public class Analytics {

    /**
     * Holds the last name logged by logScreenView, including the product path when withProduct was
     * true; it stays empty until the first screen view.
     */
    public static String LAST_SEEN_SCREEN = "";

    /**
     * The first argument is the device language and the second the payment method, so "de" and
     * "Credit" give "MyP_de_Credit".
     */
    private static final String MYP_AFFILIATION_PLACEHOLDER = "MyP_%1$s_%2$s"; // MyP_en_Branch
    /**
     * appendAddonBundle writes the addon list under this key and the log methods read it back, so
     * both sides must use the same key.
     */
    private static final String MYP_CUSTOM_ADDONS_BUNDLE = "addons";

    /**
     * Custom int key for the recipient count; logECommercePurchase reads a missing value as 1.
     */
    public static final String RECIPIENTS = "recipients";

    /**
     * Delayed Branch session initialization is requested before the onboarding check, so Branch
     * waits even when this method returns early; in that case the callback is not run.
     */
    public static void init(final CardApplication app, final Runnable callback) {
        Branch.expectDelayedSessionInitialization(true);
        if (!SharedPreferencesManager.isOnboardingShown()) {
            Timber.d("Onboarding not completed - not initializing analytics.");
            return;
        }

        // With consent, the Leanplum session, OneSignal and Sentry start; without it they stay
        // off, and the other trackers receive the flag to decide for themselves.
        final boolean hasAppliedForTracking = SharedPreferencesManager.INSTANCE.isPrivacyPolicyAccepted();
        Timber.d("Initializing analytics: isPrivacyPolicyAccepted = %s", hasAppliedForTracking);

        // analytics init
        UtilsKotlin utils = UtilsKotlin.INSTANCE;
        String loginUid = SharedPreferencesManager.INSTANCE.getLoginUid();
        // An empty stored uid becomes null so trackers treat the user as anonymous instead of as a
        // user with an empty id.
        if (loginUid.isEmpty()) loginUid = null;
        String deviceID = utils.deviceID();

        // LeanplumWrapper.init runs regardless of consent; only start, below, needs consent and
        // must come before AmplitudeWrapper.init.
        LeanplumWrapper.init(app);

        if (hasAppliedForTracking) {
            LeanplumWrapper.start(app, loginUid, deviceID);
            OneSignalManager.getInstance().init(app);
            SentryWrapper.INSTANCE.init(app, deviceID);
        }

        //initialize after leanplum start
        AmplitudeWrapper.init(app, loginUid, deviceID, hasAppliedForTracking);

        Facebook.Companion.init(hasAppliedForTracking);

        FirebaseWrapper.Companion.initFirebaseAnalytics(app, hasAppliedForTracking);
        FirebaseWrapper.Companion.initCrashlytics(deviceID, hasAppliedForTracking);
        BranchWrapper.Companion.firstInit(app, deviceID, hasAppliedForTracking);

        // The callback is optional and runs synchronously once every wrapper has been initialized.
        if (callback != null) callback.run();
    }

    /**
     * Logs a purchase event (E-commerce) to Firebase Analytics
     *
     * @param paymentMethod Payment Method used
     */
    public static void logECommercePurchase(String paymentMethod, CheckoutBuilder mPaymentModel) {

        final Context context = CardApplication.Companion.getInstance().getApplicationContext();

        // Exact, case-sensitive match, so only "Credit" counts as a credit payment.
        boolean isCredit = paymentMethod.equals("Credit");
        // The price string must parse as a double, or NumberFormatException is thrown before
        // anything is logged. Example: "4.99" paid with Credit gives Firebase VALUE 0.0, while
        // convertedPrice stays 4.99 for Leanplum and Amplitude, which also receive isCredit.
        double price = Double.parseDouble(mPaymentModel.getPrice(String.class));
        double convertedPrice = Double.parseDouble(mPaymentModel.getPrice(String.class));
        if (isCredit) price = 0.0d; //don't track purchase value for credit payment

        // The checkout's item bundle may carry addon bundles under the addons key; when there are
        // none, addons is null.
        final Bundle itemBundle = mPaymentModel.getAnalyticsBundle();
        final ArrayList<Bundle> addons = itemBundle.getParcelableArrayList(Analytics.MYP_CUSTOM_ADDONS_BUNDLE);

        // The main item comes first and any addons follow, matching the other ecommerce events.
        final ArrayList<Bundle> items = new ArrayList<>();
        items.add(itemBundle);

        if (addons != null) {
            items.addAll(addons);
        }

        final Bundle params = new Bundle();

        params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, mPaymentModel.getJobID());
        // Affiliation combines the device language and the payment method, for example
        // "MyP_en_Credit".
        params.putString(FirebaseAnalytics.Param.AFFILIATION, String.format(Analytics.MYP_AFFILIATION_PLACEHOLDER, Locale.getDefault().getLanguage(), paymentMethod));
        params.putDouble(FirebaseAnalytics.Param.VALUE, price);
        params.putString(FirebaseAnalytics.Param.CURRENCY, CurrencyUtils.getCurrencyISO());

        // Track product used for weekly deal
        if (mPaymentModel.getDealModel() != null) {
            // Reports the deal's linked product and its discount percentage as text.
            Braze.boughtWeeklyDeal(mPaymentModel.getDealModel().getLinkedProduct(),
                    String.valueOf(mPaymentModel.getDealModel().getDiscountPercentage()));
        }

        // Track if user bought Add-ons
        if (addons != null && !addons.isEmpty()) {
            // Missing addon fields fall back to "" and 0.0. BigDecimal.valueOf uses the double's
            // shortest text, so 2.5 is sent as "2.5".
            for (Bundle addon : addons) {
                Braze.boughtAddon(
                        addon.getString(FirebaseAnalytics.Param.ITEM_ID, ""),
                        addon.getString(FirebaseAnalytics.Param.ITEM_NAME, ""),
                        BigDecimal.valueOf(addon.getDouble(FirebaseAnalytics.Param.PRICE, 0.0)).toString());
            }
        }

        // Track which of the cards users have upsold (extra)
        if (itemBundle != null) {
            // Variant is upsell if existing
            if (!itemBundle.getString(FirebaseAnalytics.Param.ITEM_VARIANT, "").isEmpty()) {
                // Any non-empty variant string is reported as an upsell.
                Braze.boughtUpsell(itemBundle.getString(FirebaseAnalytics.Param.ITEM_VARIANT, ""));
            }
            // User bought credit
            if (itemBundle.getString(FirebaseAnalytics.Param.ITEM_CATEGORY, "").equals("Credit Recharge")) {
                // The amount comes from params, so a credit recharge paid with credit reports
                // "0.0", because VALUE was zeroed above.
                Braze.boughtCredits(
                        BigDecimal.valueOf(params.getDouble(FirebaseAnalytics.Param.VALUE, 0)).toString(),
                        AuthFactory.getInstance().getUserModel().getBalance());
            }
            // User sent card to multiple recipients
            if (itemBundle.getInt(RECIPIENTS, 1) > 1) {
                // Only counts above 1 are reported; the content type defaults to "identical" when
                // it is absent.
                Braze.boughtForRecipients(
                        String.valueOf(itemBundle.getInt(RECIPIENTS, 1)),
                        itemBundle.getString(FirebaseAnalytics.Param.CONTENT_TYPE, "identical"));
            }
        }

        // Track design and category on store cards
        if (!Strings.isNullOrEmpty(mPaymentModel.getStoreID())) {
            // Only store designs carry a store ID, so photo cards skip this.
            Braze.boughtDesign(mPaymentModel.getStoreID(), mPaymentModel.getCategoryID());
        }

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // The Firebase purchase event is logged after the Braze calls, using the same params.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params);
        Timber.d("[Firebase] ecommerce_purchase -> %s", params.toString());

        // Facebook and Branch receive params, whose VALUE is 0 for credit payments.
        Facebook.Companion.logPurchase(itemBundle, params);

        // Leanplum and Amplitude get the unzeroed price plus the credit flag, so they can tell
        // credit from paid revenue.
        LeanplumWrapper.logPurchase(convertedPrice, itemBundle, params, addons, isCredit);

        AmplitudeWrapper.logPurchase(convertedPrice, itemBundle, params, addons, isCredit);

        logPurchaseBranch(itemBundle, params);
    }

    /**
     * Builds one Branch content item from the main card bundle only, so addons are not part of it,
     * and a purchase event from the payment bundle. COUPON falls back to "" because
     * logECommercePurchase never puts one.
     */
    private static void logPurchaseBranch(Bundle cardBundle, Bundle paymentBundle) {
        // The currency is looked up by the same ISO code that the Firebase params use.
        final CurrencyType currency = CurrencyType.getValue(CurrencyUtils.getCurrencyISO());

        // Quantity comes from the long QUANTITY that generateProductBundle fills with the
        // recipient count, defaulting to 1 when absent.
        final BranchUniversalObject buo = new BranchUniversalObject()
                .setContentMetadata(new ContentMetadata()
                        .setPrice(cardBundle.getDouble(FirebaseAnalytics.Param.PRICE, 0.0), currency)
                        .setProductBrand(cardBundle.getString(FirebaseAnalytics.Param.ITEM_BRAND, ""))
                        .setProductName(cardBundle.getString(FirebaseAnalytics.Param.ITEM_NAME, ""))
                        .setProductVariant(cardBundle.getString(FirebaseAnalytics.Param.ITEM_VARIANT, ""))
                        .setSku(cardBundle.getString(FirebaseAnalytics.Param.ITEM_ID, ""))
                        .setQuantity((double) cardBundle.getLong(FirebaseAnalytics.Param.QUANTITY, 1L))
                        .addCustomMetadata("ITEM_CATEGORY", cardBundle.getString(FirebaseAnalytics.Param.ITEM_CATEGORY, ""))
                        .setContentSchema(BranchContentSchema.COMMERCE_PRODUCT));

        // Revenue is the Firebase VALUE, so it is 0.0 for credit payments.
        new BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
                .setTransactionID(paymentBundle.getString(FirebaseAnalytics.Param.TRANSACTION_ID, ""))
                .setAffiliation(paymentBundle.getString(FirebaseAnalytics.Param.AFFILIATION, ""))
                .setCoupon(paymentBundle.getString(FirebaseAnalytics.Param.COUPON, ""))
                .setCurrency(currency)
                .setRevenue(paymentBundle.getDouble(FirebaseAnalytics.Param.VALUE, 0.0))
                .addContentItems(buo)
                .logEvent(CardApplication.Companion.getInstance().getApplicationContext());
    }


    /**
     * Logs a add to basket event to Firebase Analytics
     *
     * @param mProduct Product bundle
     */
    public static void logAddToBasket(Bundle mProduct) {
        final Context context = CardApplication.Companion.getInstance().getApplicationContext();

        // Addons are read from the same custom key that appendAddonBundle writes; null means none.
        final ArrayList<Bundle> addons = mProduct.getParcelableArrayList(Analytics.MYP_CUSTOM_ADDONS_BUNDLE);

        final ArrayList<Bundle> items = new ArrayList<>();
        items.add(mProduct);

        if (addons != null) {
            items.addAll(addons);
        }

        final Bundle params = new Bundle();
        // Only the items list is sent; price and currency travel inside each item bundle.
        params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params);
    }

    /**
     * Log product view event to firebase
     *
     * @param mProductSKU  Product encoded string
     * @param mProductName Product name
     * @param mScreenName  Which screen is the product viewed
     */
    public static void logProductView(String mProductSKU, String mProductName, String mScreenName) {
        final Context context = CardApplication.Companion.getInstance().getApplicationContext();

        // Builds a single item bundle for the viewed product, with the currency set on the item.
        final Bundle product = new Bundle();
        product.putString(FirebaseAnalytics.Param.ITEM_ID, mProductSKU);
        product.putString(FirebaseAnalytics.Param.ITEM_NAME, mProductName);
        product.putString(FirebaseAnalytics.Param.CURRENCY, CurrencyUtils.getCurrencyISO());

        final Bundle extra = new Bundle();
        final ArrayList<Bundle> items = new ArrayList<>();
        items.add(product);
        extra.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
        // The screen name is a custom parameter next to the items list.
        extra.putString(FirebaseAnalytics.Param.SCREEN_NAME, mScreenName);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, extra);
    }

    /**
     * Log firebase begin checkout event (ecommerce)
     *
     * @param mProduct    product bundle
     * @param mScreenName screen name
     */
    public static void logBeginCheckout(Bundle mProduct, String mScreenName) {
        final Context context = CardApplication.Companion.getInstance().getApplicationContext();

        // Same unpacking as the purchase: the product first, then any addons.
        final ArrayList<Bundle> addons = mProduct.getParcelableArrayList(Analytics.MYP_CUSTOM_ADDONS_BUNDLE);

        final ArrayList<Bundle> items = new ArrayList<>();
        items.add(mProduct);

        if (addons != null) {
            items.addAll(addons);
        }

        final Bundle extra = new Bundle();
        extra.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
        extra.putString(FirebaseAnalytics.Param.SCREEN_NAME, mScreenName);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, extra);
    }

    /**
     * Logs the step where the payment method is chosen and the payment starts (Firebase
     * add_payment_info), with the checked-out product and its addons as items.
     *
     * @param paymentMethod Payment Method chosen
     * @param mScreenName   screen name
     */
    public static void logProgressCheckout(String paymentMethod, CheckoutBuilder mPaymentModel, String mScreenName) {
        final Context context = CardApplication.Companion.getInstance().getApplicationContext();

        // Uses the same checkout bundle as logECommercePurchase, so the items here match the later
        // purchase event.
        final Bundle itemBundle = mPaymentModel.getAnalyticsBundle();
        final ArrayList<Bundle> addons = itemBundle.getParcelableArrayList(Analytics.MYP_CUSTOM_ADDONS_BUNDLE);

        final ArrayList<Bundle> items = new ArrayList<>();
        items.add(itemBundle);

        if (addons != null) {
            items.addAll(addons);
        }

        final Bundle extra = new Bundle();
        extra.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
        // The payment method is sent as given, without the credit zeroing used for purchases.
        extra.putString(FirebaseAnalytics.Param.PAYMENT_TYPE, paymentMethod);
        extra.putString(FirebaseAnalytics.Param.SCREEN_NAME, mScreenName);

        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, extra);
    }

    /**
     * Log screen view custom event for each screen
     *
     * @param screen Screen name as unique string value
     */
    public static void logScreenView(String screen) {
        // Delegates with withProduct false, so the name is logged exactly as passed.
        logScreenView(screen, false);
    }

    /**
     * Log screen view custom event for each screen, putting product name as indent for full screen path
     *
     * @param screen      Screen name as unique string value
     * @param withProduct Indent full screen path with current product, if needed
     */
    public static void logScreenView(String screen, boolean withProduct) {
        final Context context = CardApplication.Companion.getInstance().getApplicationContext();

        final Bundle params = new Bundle();
        // A name that already contains "/" is kept unchanged; otherwise the product indent with
        // upselling is appended. Example: "editor" with an XXL postcard in an envelope gives
        // "editor/postcard/xxl/envelope", and with no card model "editor/".
        String screenPath = screen.contains("/") ? screen : screen + "/" + getFunnelProductIndent(true);
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, withProduct ? screenPath : screen);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent("screen_view_custom", params);
        // Whatever name was logged, with or without the product path, becomes the last seen
        // screen.
        LAST_SEEN_SCREEN = params.getString(FirebaseAnalytics.Param.SCREEN_NAME);
        Timber.d("Screen view: %s", params.getString(FirebaseAnalytics.Param.SCREEN_NAME));

        // The screen trail is added to Sentry as breadcrumbs, so later error reports show which
        // screens came before.
        Breadcrumb breadcrumb = new Breadcrumb();
        breadcrumb.setCategory("Screen View");
        breadcrumb.setMessage(params.getString(FirebaseAnalytics.Param.SCREEN_NAME));

        Sentry.addBreadcrumb(breadcrumb);
    }

    /**
     * @param screen   Current screen name
     * @param uid      uid of currently logged in user
     * @param deviceid DeviceID when user made attempt to register
     */
    public static void logRegister(String screen, String uid, String deviceid) {
        // Sends a custom "register" event carrying the uid and device id next to the screen name.
        final Context c = CardApplication.Companion.getInstance().getApplicationContext();

        final Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen);
        params.putString("uid", uid);
        params.putString("mpc_android_id", deviceid);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(c);
        firebaseAnalytics.logEvent("register", params);
    }

    /**
     * @param screen   Current screen name
     * @param uid      uid of currently logged in user
     * @param deviceid DeviceID when user made attempt to log in
     */
    public static void logLogin(String screen, String uid, String deviceid) {
        // Same parameters as logRegister, but sent as Firebase's standard login event.
        final Context c = CardApplication.Companion.getInstance().getApplicationContext();

        final Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen);
        params.putString("uid", uid);
        params.putString("mpc_android_id", deviceid);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(c);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, params);
    }

    public static void logTrackInstall() {
        // Sends fixed install values to the backend; the response is ignored through
        // EmptyCallback.
        MpcApi.getAnalyticService().trackInstall("true", "App Gallery", "phone").enqueue(new EmptyCallback<>());
        // Then the install's attribution, by the device's advertising id.
        new TrackInstallAttributionManager().trackInstall();
    }

    /**
     * Get stripped down product name based on the product type or "" (empty String)
     *
     * @param includeUpselling include upselling product features if needed
     * @return product indent for funnel, e.g. "greetcard" , "postcard", "postcard/xxl/envelope"
     */
    public static String getFunnelProductIndent(boolean includeUpselling) {
        // Returns "" when no card is being edited, so callers get an empty path segment.
        final CardModel cardModel = PostCardFactory.getCardModel();
        if (cardModel == null) {
            return "";
        }
        String indent = "";

        final CardModel card = PostCardFactory.getCardModel();
        final ProductType type = card.getType();
        final boolean isDesignCard = card.isStoreCard();

        // The design-card branches come first so that store cards get "greetcard" paths before the
        // plain type checks; a type that matches no branch leaves indent empty.
        if (type instanceof ProductType.Postcard && isDesignCard) {
            indent = "greetcard";
        } else if (type instanceof ProductType.GreetingCard && isDesignCard) {
            indent = "greetcard/folding";
        } else if (type instanceof ProductType.Postcard) {
            indent = "postcard";
        } else if (type instanceof ProductType.GreetingCard) {
            indent = "postcard/folding";
        } else if (type instanceof ProductType.PostcardSet) {
            indent = "set/postcard";
        } else if (type instanceof ProductType.GreetingCardSet) {
            indent = "set/folding";
        } else if (type instanceof ProductType.VideoCard) {
            indent = "videocard";
        } else if (type instanceof ProductType.AudioCard) {
            indent = "audiocard";
        } else if (type instanceof ProductType.Poster) {
            indent = "poster";
        } else if (type instanceof ProductType.SuperSize) {
            indent = "supersize";
        } else if (type instanceof ProductType.UmbraFrameA6) {
            indent = "umbra";
        } else if (type instanceof ProductType.Calendar) {
            indent = "calendar";
        }
        // Suffixes are only added to a known type, and they stack in a fixed order, so an XL
        // premium card with an envelope ends in "/xl/envelope/premium".
        if (!indent.isEmpty() && includeUpselling) {
            if (PostCardFactory.getCardModel().isXXLCard()) { // XXL
                indent += "/xxl";
            }
            if (PostCardFactory.getCardModel().isXLCard()) { // XL
                indent += "/xl";
            }
            if (PostCardFactory.getCardModel().hasEnvelope()) { // envelope
                indent += "/envelope";
            }
            if (PostCardFactory.getCardModel().isPremium()) { // premium
                indent += "/premium";
            }
        }

        return indent;
    }

    /**
     * Builds the Firebase item for a card. The category is "Design" for a TEMPLATE_0 store card,
     * "Style" for other store cards and "Photo" otherwise, and the brand is the design author, a
     * placeholder text, or "User".
     */
    public static Bundle generateProductBundle(final CardModel cardModel, final String productCode, final String productAnalyticsName, String finalPrice) {
        final String category;
        final String brand;
        if (cardModel.isStoreCard()) {
            category = cardModel.getStyle() == Constants.Style.TEMPLATE_0 ? "Design" : "Style";

            if (!Strings.isNullOrEmpty(cardModel.getDesignAuthor())) {
                brand = cardModel.getDesignAuthor();
            } else {
                brand = "No Design Author Info";
            }
        } else {
            category = "Photo";
            brand = "User";
        }

        // Recipient-specific text marks the content as "individual"; otherwise it is "identical".
        final String contentType = cardModel.isIndividualRecipientTextEnabled() ? "individual" : "identical";

        String variant;
        // Sets get "Set_" with no size or option checks. Otherwise each later check overrides the
        // earlier ones, so the priority is Umbra, Glass, Premium, Envelope, XL, XXL, then
        // Standard; for example, an XXL card with an envelope gives "Envelope".
        if (cardModel.isPostcardSet()) {
            variant = "Set_";
        } else {
            variant = cardModel.isXXLCard() ? "XXL" : "Standard";
            variant = cardModel.isXLCard() ? "XL" : variant;
            variant = cardModel.hasEnvelope() ? "Envelope" : variant;
            variant = cardModel.isPremium() ? "Premium" : variant;
            variant = cardModel.isGlass() ? "Glass" : variant;
            variant = cardModel.getOption() instanceof ProductOptionType.UmbraFrame ? "Umbra" : variant;
        }

        final Bundle item = new Bundle();
        item.putString(FirebaseAnalytics.Param.ITEM_ID, productCode);
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, productAnalyticsName);
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        item.putString(FirebaseAnalytics.Param.ITEM_VARIANT, variant);
        item.putString(FirebaseAnalytics.Param.ITEM_BRAND, brand);
        item.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        // finalPrice must be numeric text, or NumberFormatException is thrown.
        item.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(finalPrice));
        item.putString(FirebaseAnalytics.Param.CURRENCY, CurrencyUtils.getCurrencyISO());
        // The recipient count goes into both keys; QUANTITY lets consumers multiply the price by
        // it, and a count of 0 is stored as 0.
        item.putInt(RECIPIENTS, cardModel.getRecipients().size()); // custom
        item.putLong(FirebaseAnalytics.Param.QUANTITY, cardModel.getRecipients().size()); // use as multiplication


        return item;
    }

    /**
     * Returns one bundle per addon, in list order; an empty list gives an empty result.
     */
    public static List<Bundle> generateAddonBundle(final List<ProductItem> addonList) {
        final List<Bundle> item = new ArrayList<>();
        for (ProductItem addon : addonList) {
            final Bundle b = new Bundle();
            b.putString(FirebaseAnalytics.Param.ITEM_ID, addon.getCode());
            b.putString(FirebaseAnalytics.Param.ITEM_NAME, addon.getAnalyticsName());
            // The price is turned into text and parsed back to a double for the item's PRICE.
            b.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(addon.getAdditionalPrice().getPrice().toString()));
            b.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Addon");
            b.putString(FirebaseAnalytics.Param.CURRENCY, CurrencyUtils.getCurrencyISO());
            item.add(b);
        }

        return item;
    }

    /**
     * Appends List of addon bundle in predefined format, if List is not empty.
     *
     * @param productBundle bundle
     * @param addons        list to append
     */
    public static void appendAddonBundle(Bundle productBundle, List<ProductItem> addons) {
        // The key is only written when there is at least one addon, so readers get null rather
        // than an empty list.
        if (!addons.isEmpty()) {
            final ArrayList<Bundle> addonsBundle = new ArrayList<>(Analytics.generateAddonBundle(addons));
            if (!addonsBundle.isEmpty()) {
                productBundle.putParcelableArrayList(Analytics.MYP_CUSTOM_ADDONS_BUNDLE, addonsBundle);
            }
        }
    }

    /**
     * Defaults are set first, so getString returns values from the bundled XML until fetched
     * values are activated. The listener runs asynchronously after fetchAndActivate finishes, not
     * before this method returns.
     */
    public static void fetchRemoteConfig() {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults); // add new config values here

        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // false means no new values were activated, but the URLs below are still
                        // written from the active config.
                        final boolean updated = task.getResult();
                        Timber.d("Remote Config | Config params updated: %s", updated);

                        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                        final String baseUrl = remoteConfig.getString("MPCBaseURL");
                        final String cdnUrl = remoteConfig.getString("CDNBaseURL");
                        final String storeUrl = remoteConfig.getString("DSBaseURL");

                        Timber.d("Got Base URL: %s", baseUrl);
                        // The three URLs are saved on every successful fetch; a failed fetch
                        // leaves the previously stored values in place.
                        SharedPreferencesManager.INSTANCE.setBaseUrl(baseUrl);

                        Timber.d("Got CDN URL: %s", cdnUrl);
                        SharedPreferencesManager.INSTANCE.setCDNUrl(cdnUrl);

                        Timber.d("Got Design Store URL: %s", storeUrl);
                        SharedPreferencesManager.INSTANCE.setStoreUrl(storeUrl);

                        // The flag is only read and logged here.
                        final boolean forcePrivacyPolicy = remoteConfig.getBoolean("force_privacy_policy");
                        Timber.d("Remote Config | force_privacy_policy: %s", forcePrivacyPolicy);

                    } else {
                        Timber.d("Remote Config | Fetch Failed");
                    }
                });
    }

}
