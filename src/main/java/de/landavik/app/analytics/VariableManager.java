/*
 * Exposes remotely configurable settings and display texts through the Leanplum SDK and turns them
 * into values the app can act on. Annotated static fields carry in-code defaults under dotted
 * group paths, while the Var fields without an initializer get their handles in initDefinedVars.
 * Small predicates map layout strings to booleans, and the get*Test methods parse version strings
 * into TestVersioningScheme major/minor pairs, returning null when the text does not fit. The
 * getString overloads choose between a remote text and the app's own text by a "default:" prefix.
 * All state is static and shared, so anything that reads a Var handle depends on initDefinedVars
 * having run first.
 */
package de.landavik.app.analytics;

import android.content.res.Resources;
import android.graphics.Color;

import com.google.common.base.Strings;
import com.leanplum.Var;
import com.leanplum.annotations.Variable;

import de.landavik.app.R;
import de.landavik.app.currency.CurrencyUtils;
import de.landavik.app.features.order.archive.activity.OrderActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

import timber.log.Timber;

/**
 * Every member is static, so the class works as one process-wide store; the nested
 * TestVersioningScheme is the only type here with instance state.
 */
public class VariableManager {

    /**
     * These Var handles have no initializer; each is assigned in initDefinedVars and is null until
     * then, so accountTestEnabled, authorizationTestEnabled, getOrdersVersionClass and
     * getReferralTest throw a NullPointerException if called first.
     */
    public static Var<String> authorizationLayout;
    public static Var<String> accountLayout;
    public static Var<Boolean> badgesFeatureEnabled;
    public static Var<Boolean> badgesHasWritersBadge;

    public static Var<String> archiveLayout;
    public static Var<Boolean> archiveMapFeatureEnabled;
    public static Var<Boolean> archiveThreeButtonsEnabled;
    public static Var<Boolean> archiveShowArrowOnItems;
    public static Var<Boolean> archiveShowBigActions;

    public static Var<Boolean> inviteFriendsShowConfetti;
    public static Var<Boolean> inviteFriendsShowBalance;
    public static Var<String> invite_headerView_image;
    public static Var<String> inviteFriendsTestLayout;
    public static Var<String> inviteFriendsTestCheckImage;
    public static Var<String> inviteFriendsTestHeaderText;
    public static Var<String> inviteFriendsTestFirstText;
    public static Var<String> inviteFriendsTestSecondText;
    public static Var<String> inviteFriendsTestThirdText;
    public static Var<String> inviteFriendsTestFooterText;
    /**
     * Maps a button key to a property map of position, style and text; initDefinedVars builds the
     * default with three buttons.
     */
    public static Var<Map<String, Map<String, Object>>> orderConfirmationButtons;

    public static Var<String> menuBuyCreditsImage;
    public static Var<String> menuInviteFriendsImage;

    @Variable (group = "Images.AppImages", name = "requestParameter") public static String appImagesRequestParam = "default";
    /**
     * addressBookShowRecentlyUsed picks between this Process field and the Standalone one below
     * from its selectionMode flag.
     */
    @Variable (group = "Addressbook.RecentlyUsed", name = "enabledProcess") public static boolean recentlyUsedEnabledProcess = true;
    @Variable (group = "Addressbook.RecentlyUsed", name = "enabledStandalone") public static boolean recentlyUsedEnabledStandalone = true;
    /**
     * Both integer settings are handed to callers as they are; no method in this class applies
     * either limit.
     */
    @Variable (group = "Addressbook.RecentlyUsed", name = "limitContacts") public static int recentlyUsedLimitContacts = 3;
    @Variable (group = "Addressbook.RecentlyUsed", name = "showWhenAtLeast") public static int recentlyShowWhenAtLeast = 0;
    @Variable (group = "Addressbook", name = "isAddressAutocompleteEnabled") public static boolean addressBookAutoComplete = true;
    @Variable (group = "Addressbook", name = "showIndexBar") public static boolean addressBookIndexBar = true;
    /**
     * Each header option comes as a HeaderProcess and a HeaderStandalone field, and the matching
     * addressBookShow* method returns the Process one when selectionMode is true. By default the
     * request address is hidden in process mode but shown standalone, while the home address,
     * add-home and add-recipient options are on in both modes.
     */
    @Variable (group = "Addressbook.HeaderProcess", name = "showReqAddress") public static boolean addressHeaderShowReqAddressProcess = false;
    @Variable (group = "Addressbook.HeaderStandalone", name = "showReqAddress") public static boolean addressHeaderShowReqAddressStandalone = true;
    @Variable (group = "Addressbook.HeaderProcess", name = "showHomeAddress") public static boolean addressHeaderShowHomeAddressProcess = true;
    @Variable (group = "Addressbook.HeaderStandalone", name = "showHomeAddress") public static boolean addressHeaderShowHomeAddressStandalone = true;
    @Variable (group = "Addressbook.HeaderProcess", name = "showAddHomeAddress") public static boolean addressHeaderShowAddHomeProcess = true;
    @Variable (group = "Addressbook.HeaderStandalone", name = "showAddHomeAddress") public static boolean addressHeaderShowAddHomeStandalone = true;
    @Variable (group = "Addressbook.HeaderProcess", name = "showAddRecipient") public static boolean addressHeaderShowAddRecipientProcess = true;
    @Variable (group = "Addressbook.HeaderStandalone", name = "showAddRecipient") public static boolean addressHeaderShowAddRecipientStandalone = true;
    /**
     * addressBookTestEnabled treats this as the test layout only when it reads "V1" in any letter
     * case; "default" and anything else give false.
     */
    @Variable (group = "Addressbook", name = "addressBookLayout") public static String addressBookLayout = "default";
    /**
     * Double-brace initialization builds an anonymous HashMap subclass whose instance initializer
     * adds the entries when the class loads. The default has one key per product type, each mapped
     * to an empty string.
     */
    @Variable (group = "Addressbook", name = "disabledProductCountries") public static Map<String, String> addressBookDisabledProductCountries = new HashMap<String, String>(){
        {
            put("Postcard",         "");
            put("GreetingCard","");
            put("AudioCard",   "");
            put("VideoCard",   "");
            put("PostcardSet", "");
            put("GreetingCardSet","");
            put("FramedPrints","");
            put("UmbraFrame", "");
            put("UmbraFrameA6", "");
            put("PhotoBox",    "");
            put("Poster",    "");
            put("SuperSize", "");
        }
    };
    /**
     * The two economyView texts carry no "default:" prefix, so getString would format them
     * directly, whereas upsell_header_text has the prefix and would resolve to the app's own
     * resource text.
     */
    @Variable (group = "Upsells.AppUpsells.Postcard") public static String economyView_text_premiumNotAvailable = "Standard";
    @Variable (group = "Upsells.AppUpsells.Postcard") public static String economyView_text = "Economy";
    @Variable (group = "Upsells.AppUpsells.Postcard") public static String upsell_header_text = "default: EXTRAS";
    @Variable (group = "Upsells.AppUpsells.Postcard") public static boolean hide_XL = false;
    @Variable (group = "Upsells.AppUpsells.Postcard") public static boolean hide_XXL = false;
    @Variable (group = "Upsells.AppUpsells.Postcard") public static boolean hide_Economy = false;
    /**
     * These Android invite texts use positional %1$s and %2$s specifiers, the form that
     * String.format and Resources.getString fill from the formArgs given to getString; while the
     * "default:" prefix is present, getString returns the app's resource text instead.
     */
    @Variable (group = "Screens.AppScreens.Invite_Friends_Android") public static String invite_titleView_text_loggedin = "default: %1$s f\u00fcr dich & %2$s f\u00fcr alle deine Freunde!";
    @Variable (group = "Screens.AppScreens.Invite_Friends_Android") public static String invite_textView_text_loggedin = "default: Jeder, der sich mit deinem Code bei LandaVik registriert, erh\u00e4lt sofort %1$s. Und jedes Mal wenn einer deiner Freunde seine erste Bestellung abschlie\u00dft, bekommst du %2$s!";
    @Variable (group = "Screens.AppScreens.Invite_Friends_Android") public static String invite_titleView_text_loggedout = "default: Kostenoses Guthaben f\u00fcr dich und deine Freunde";
    /**
     * Each doubled backslash before an n is an escaped backslash, so the value holds a literal
     * backslash and letter n rather than a line break.
     */
    @Variable (group = "Screens.AppScreens.Invite_Friends_Android") public static String invite_textView_text_loggedout = "default: Wenn du dich kostenlos registrierst, bekommst du einen indivuellen Einladungs-Code. Du kannst ihn mit deinen Freunden teilen, um euch beiden kostenloses Guthaben zu sichern.\\n\\nDeine Freunde bekommen sofort %1$s, wenn sie sich registrieren. Du bekommst jedes Mal %2$s, wenn einer deine Freunde seine erste Bestellung abschlie\u00dft.";
    @Variable (group = "Screens.AppScreens.Invite_Friends_Android") public static String invite_loginView_text = "default: Einloggen";
    @Variable (group = "Screens.AppScreens.Invite_Friends_Android") public static String invite_inviteView_text = "default: Freunde einladen";
    @Variable (group = "Screens.AppScreens.Invite_Friends_Android") public static String invite_screenTitle_text = "default: Freunde einladen";
    @Variable (group = "Screens.AppScreens.Invite_Friends_Android") public static String invite_registerView_text = "default: Kostenlos Anmelden";
    @Variable (group = "Screens.AppScreens.Invite_Friends_Android") public static String invite_freeCreditView_text = "default: Kostenloses Guthaben";
    @Variable (group = "Screens.AppScreens.Invite_Friends_Android") public static String invite_codeViewHeader_text = "default: Dein Code:";
    @Variable (group = "Screens.AppScreens.Invite_Friends_Android") public static String invite_hintFooterInvite_text = "default: Klicke auf den Button & w\u00e4hle, wie du den Code teilen willst";
    @Variable (group = "Screens.AppScreens.Invite_Friends_Android") public static String invite_shareView_disclaimer = "default: Anklicken zum Kopieren";
    @Variable (group = "Screens.AppScreens.Invite_Friends_Android") public static String invite_shareView_shareCTA = "default: Teilen";
    @Variable (group = "Screens.AppScreens.Invite_Friends_Android") public static String invite_shareView_shareTopBanner = "default: Link wurde kopiert";
    @Variable (group = "Screens.AppScreens.Invite_Friends_Android") public static String invite_shareView_learnMore = "default: Mehr erfahren";
    @Variable (group = "Screens.AppScreens.Invite_Friends_Android") public static String invite_shareView_bottomSheet_title = "default: So funktioniert's";
    @Variable (group = "Screens.AppScreens.Invite_Friends_Android") public static String invite_shareView_bottomSheet_icon1 = "default: \uD83D\uDC6A";
    @Variable (group = "Screens.AppScreens.Invite_Friends_Android") public static String invite_shareView_bottomSheet_text1 = "default: Teile deinen Code mit Freunden & Familie. Wenn Sie sich mit deinem Code bei LandaVik registrieren, erhalten Sie sofort %1$s Startguhaben.";
    @Variable (group = "Screens.AppScreens.Invite_Friends_Android") public static String invite_shareView_bottomSheet_icon2 = "default: \uD83E\uDD11";
    @Variable (group = "Screens.AppScreens.Invite_Friends_Android") public static String invite_shareView_bottomSheet_text2 = "default: Und sobald Sie jeweils ihre erste Bestellung abschlie\u00dfen, erh\u00e4ltst du jeweils %1$s gutgeschrieben!";
    @Variable (group = "Screens.AppScreens.Invite_Friends_Android") public static String invite_shareView_bottomSheet_cta = "default: OK";
    @Variable (group = "Screens.AppScreens.Invite_Friends") public static boolean direct_invite_link = false;
    /**
     * Amounts such as this threshold are kept as text with two decimals; no method in this class
     * converts them to numbers.
     */
    @Variable (group = "Menu", name = "lowBalanceThreshold") public static String menuLowBalanceThreshold = "2.00";
    @Variable (group = "Menu", name = "enableOpenedMainMenuEvent") public static boolean enableOpenedMainMenuEvent = false;
    @Variable (group = "Menu", name = "signupLoginTitle") public static String menuSignupLoginTitle = "default: Spare bei jeder Bestellung, verdiene dir Belohnungen & entdecke vieles mehr";
    @Variable (group = "Menu", name = "signupLoginDescription") public static String menuSignupLoginDescription = "default: Jetzt kostenloses LandaVik-Konto erstellen und von allen Vorteilen profitieren.";
    @Variable (group = "Menu", name = "signupLoginSignupCTA") public static String menuSignupLoginSignupCTA = "default: Konto erstellen";
    @Variable (group = "Menu", name = "signupLoginLoginCTA") public static String menuSignupLoginLoginCTA = "default: Einloggen";
    /**
     * Unlike the other Var handles, the two highlight colors are defined during static
     * initialization rather than in initDefinedVars, so they exist as soon as the class loads.
     * Color.parseColor reads the eight-digit form as alpha, red, green and blue, so the leading FF
     * makes both colors fully opaque.
     */
    public static Var<Integer> menuBuyCreditsHighlightColor  = Var.defineColor("Menu.buyCreditsHighlightColor", Color.parseColor("#FFFFC16A"));
    public static Var<Integer> menuInviteFriendsHighlightColor  = Var.defineColor("Menu.inviteFriendsHighlightColor", Color.parseColor("#FFFFD396"));
    /**
     * getMenuTest parses this string; the default "default" splits into one segment, so that
     * method returns null.
     */
    @Variable (group = "Menu", name = "layoutVersion") public static String menuLayoutVersion = "default";
    @Variable (group = "Recharge_Credit") public static String ab_requestParameter = "default";
    /**
     * buyCredits_layoutVersion is the string getRechargeCreditTest parses.
     */
    @Variable (group = "Recharge_Credit") public static String buyCredits_layoutVersion = "default";
    /**
     * checkout_layoutVersion feeds getCheckoutTest, which returns null for the default value.
     */
    @Variable (group = "Checkout") public static String checkout_layoutVersion = "default";
    @Variable (group = "Checkout") public static String checkout_creditVersion = "default";
    @Variable (group = "Checkout") public static String checkout_bannerTitle = "default: Kostenlos versenden";
    @Variable (group = "Checkout") public static String checkout_bannerCtaText = "default: Mehr erfahren";
    @Variable (group = "Checkout") public static String checkout_bannerCreditText = "default: Jetzt Guthaben aufladen & bis zu %1$s Guthaben gratis erhalten";
    @Variable (group = "Checkout") public static String checkout_bannerPersonalizedOfferText = "default: wenn du jetzt gleichzeitig %1$s Guthaben aufl\u00e4dst";
    @Variable (group = "Checkout") public static String checkout_buyCreditInfoTitle = "default: Versende deine Bestellung kostenlos";
    /**
     * A remote replacement for this text has to be formatted with two arguments, because
     * String.format throws when %2$s has no matching argument.
     */
    @Variable (group = "Checkout") public static String checkout_buyCreditInfoText = "default: Jetzt Guthaben im Wert von %1$s aufladen & wir versenden deine Bestellung im Wert von %2$s gratis.";
    @Variable (group = "Checkout") public static String checkout_buyCreditInfoButton = "default: Aufladen & Bestellung abschlie\u00dfen";
    /**
     * homescreen_layoutVersion feeds getHomeScreenTest.
     */
    @Variable (group = "Homescreen") public static String homescreen_layoutVersion = "default";
    @Variable (group = "Homescreen") public static String homescreen_reward_profile_ab = "default";
    @Variable (group = "PhotoPicker", name = "enableAndroidNativePicker") public static boolean enableNativePhotoPicker = false;
    /**
     * upsellScreen_layoutVersion is read two ways: the four crossSell* predicates compare the
     * whole string against V3 to V6, while getCrossSellTest expects three segments, so a value of
     * "V3" sets a predicate but yields a null scheme.
     */
    @Variable (group = "UpsellScreen") public static String upsellScreen_layoutVersion = "default";
    @Variable (group = "UpsellScreen") public static String upsellScreen_iconVersion = "default";
    @Variable (group = "UpsellScreen", name = "showExtrasButton") public static boolean upsellScreen_showExtrasButton = true;
    @Variable (group = "UpsellScreen", name = "hidePriceWhileCouponActive") public static boolean upsellScreen_hidePrice = true;
    /**
     * Kept as text like the menu threshold, with "10.00" as its default.
     */
    @Variable (group = "Payment", name = "threeDSecureTriggerAmount") public static String threeDSecureTriggerAmount = "10.00";
    /**
     * scheduledSelectionVersion is the string getScheduledTest parses.
     */
    @Variable (group = "UpsellScreen", name = "scheduledSelectionVersion") public static String scheduledSelectionVersion = "default";
    @Variable (group = "UpsellScreen") public static String upsell_ab_requestParameter = "default";
    @Variable (group = "Subscription", name = "offeringIdentifier") public static String subscriptionOfferingIdentifier = "default";
    @Variable (group = "Subscription", name = "enabled") public static boolean subscriptionEnabled = false;
    /**
     * This flag is only one of the three conditions that isWunschgutscheinEnabled checks; the
     * preselection below defaults to 1.
     */
    @Variable (group = "Wunschgutschein") public static boolean wunschgutschein_enabled = false;
    @Variable (group = "Wunschgutschein") public static int wunschgutschein_preselection = 1;
    /**
     * The modal text contains HTML break and bold tags, which show as markup only in a view that
     * renders HTML.
     */
    @Variable (group = "Wunschgutschein") public static String wunschgutschein_modal_text = "default: Der Gutschein wird der Karte im Umschlag beigelegt und per versichertem Versand ausgeliefert.<br/><br/>Einl\u00f6sbar auf <b>www.wunschgutschein.de</b><br/><br/>Sendungen mit Wunschgutschein k\u00f6nnen nicht mit Guthaben bezahlt werden.";
    @Variable (group = "Wunschgutschein") public static String wunschgutschein_modal_title = "default: Wunschgutschein";
    @Variable (group = "Wunschgutschein") public static String wunschgutschein_modal_choose = "default: Wunschgutscheinwert w\u00e4hlen";
    @Variable (group = "Authorization", name = "isFacebookLoginEnabled") public static boolean isFacebookLoginEnabled = true;
    /**
     * In the source the three backslashes before the quote yield a literal backslash followed by a
     * double quote, so the value itself contains that backslash.
     */
    @Variable (group = "WeeklyDeal") public static String deal_login_diag_title = "default: Nur noch 1 Schritt, um deinen \\\"Weekly Deal\\\" freizuschalten \uD83C\uDF89";
    @Variable (group = "WeeklyDeal") public static String deal_login_diag_text = "default: Bitte melde dich mit deinem Benutzerkonto an, um deinen Deal freizuschalten. Wenn du noch kein Benutzerkonto hast, kannst du dir nat\u00fcrlich kostenlos eins erstellen.";
    @Variable (group = "WeeklyDeal") public static String deal_login_diag_button = "default: Zum Login";
    @Variable (group = "WeeklyDeal") public static String deal_info_diag_title = "default: Was ist der \\\"Weekly Deal\\\"?";
    @Variable (group = "WeeklyDeal") public static String deal_info_diag_text = "default: Mit dem \\\"Weekly Deal\\\" hast du einmal pro Woche die Chance auf exklusive Rabatte auf ausgew\u00e4hlte Produkte. Jeden Montag wartet ein neuer Rabatt auf dich. Dein Rabatt wird, nachdem du ihn freigeschaltet hast, automatisch bei der n\u00e4chsten passenden Bestellung eingel\u00f6st. \uD83C\uDF89";
    @Variable (group = "WeeklyDeal") public static String deal_locked_title = "default: Weekly deal \uD83C\uDF81\uD83C\uDF89";
    /**
     * "&amp;" is an HTML entity and appears literally unless the text is rendered as HTML.
     */
    @Variable (group = "WeeklyDeal") public static String deal_locked_slider = "default: Swipen &amp; Deal freischalten";
    @Variable (group = "WeeklyDeal") public static String deal_use_button = "default: Angebot nutzen";
    @Variable (group = "WeeklyDeal") public static String deal_ab_requestParameter = "default";
    /**
     * The deal feature defaults to disabled, with dealPosition 0 as its default slot.
     */
    @Variable (group = "WeeklyDeal") public static boolean deal_disabled = true;
    @Variable (group = "WeeklyDeal") public static int dealPosition = 0;
    @Variable (group = "BottomNavigation") public static boolean show_bottom_navigation_menu = true;
    /**
     * Each navigation key maps to text, position and enabled; HashMap keeps no insertion order, so
     * display order can only come from the position entry, which runs from 1 to 7 in the default.
     */
    @Variable (group = "BottomNavigation") public static Map<String, Map<String, Object>> bottom_navigation_menu = new HashMap<String, Map<String, Object>>() {{
        put("Home", new HashMap<String, Object>() {{
            put("text", "default: Startseite");
            put("position", 1);
            put("enabled", true);
        }});
        put("Designs", new HashMap<String, Object>() {{
            put("text", "default: Designs");
            put("position", 2);
            put("enabled", true);
        }});
        put("Credit", new HashMap<String, Object>() {{
            put("text", "default: Guthaben");
            put("position", 3);
            put("enabled", true);
        }});
        put("Addresses", new HashMap<String, Object>() {{
            put("text", "default: Adressen");
            put("position", 4);
            put("enabled", true);
        }});
        put("Orders", new HashMap<String, Object>() {{
            put("text", "default: Bestellungen");
            put("position", 5);
            // Orders and Profile are the two navigation entries disabled by default.
            put("enabled", false);
        }});
        put("Profile", new HashMap<String, Object>() {{
            put("text", "default: Profil");
            put("position", 6);
            put("enabled", false);
        }});
        put("Rewards", new HashMap<String, Object>() {{
            put("text", "default: Bonus");
            put("position", 7);
            put("enabled", true);
        }});
    }};

    /**
     * Same shape as the navigation map: Poster at position 1 and Frame at 2, both enabled and
     * showing product info by default.
     */
    @Variable (group = "Screens.AppScreens.HomeScreen") public static Map<String, Map<String, Object>> walldecor_cta_order = new HashMap<String, Map<String, Object>>() {{
        put("Poster", new HashMap<String, Object>() {{
            put("enabled", true);
            put("position", 1);
            put("showProductInfo", true);
        }});
        put("Frame", new HashMap<String, Object>() {{
            put("enabled", true);
            put("position", 2);
            put("showProductInfo", true);
        }});
    }};
    /**
     * Holds 24 home screen sections, one per key, with positions 1 to 24 each used exactly once.
     * The keys a section carries depend on its kind: inbox sections have a title, tiles add style,
     * isInOtherProducts and imageURL, and Top Slider adds autoRotate and slideDuration. Values are
     * boxed Integer, Boolean and String objects, so readers cast per key.
     */
    @Variable (group = "Screens.AppScreens.HomeScreen") public static Map<String, Map<String, Object>> product_cta_order = new HashMap<String, Map<String, Object>>() {{
        put("Top Slider", new HashMap<String, Object>() {{
            put("enabled", true);
            put("position", 1);
            put("autoRotate", true);
            put("slideDuration", 10);
        }});
        put("Default Inbox", new HashMap<String, Object>() {{
            put("enabled", false);
            put("position", 2);
            put("title", "");
        }});
        put("Postcard", new HashMap<String, Object>() {{
            put("enabled", true);
            put("position", 3);
            put("showProductInfo", true);
            put("style", "large");
            put("isInOtherProducts", false);
            put("imageURL", "https://www.cardshop.example/mobile/img/de/productchoice/android/tileab/Large-Postcard.jpg");
        }});
        put("New User Inbox", new HashMap<String, Object>() {{
            put("enabled", false);
            put("position", 4);
            put("title", "");
        }});
        // SuperSize is inserted fifth but sits at position 11, and Greetcard later takes position
        // 5, so insertion order and display order differ even before HashMap reorders the keys.
        put("SuperSize", new HashMap<String, Object>() {{
            put("enabled", true);
            put("position", 11);
            put("showProductInfo", true);
            put("style", "medium");
            put("isInOtherProducts", true);
            put("imageURL", "https://www.cardshop.example/mobile/img/de/productchoice/android/tileab/Medium-Supersizecard.jpg");
        }});
        put("Store", new HashMap<String, Object>() {{
            put("enabled", true);
            put("position", 6);
            put("showProductInfo", true);
        }});
        put("StoreTile", new HashMap<String, Object>() {{
            put("enabled", false);
            put("position", 7);
            put("showProductInfo", true);
            put("style", "medium");
            put("isInOtherProducts", false);
            put("imageURL", "https://www.cardshop.example/mobile/img/de/productchoice/android/tileab/Medium-Designs.jpg");
        }});
        put("Credit", new HashMap<String, Object>() {{
            put("enabled", true);
            put("position", 8);
            put("style", "small");
            put("isInOtherProducts", false);
            put("imageURL", "https://www.cardshop.example/mobile/img/de/productchoice/android/tileab/Buy_Credit.jpg");
        }});
        put("Referral", new HashMap<String, Object>() {{
            put("enabled", true);
            put("position", 9);
            put("style", "small");
            put("isInOtherProducts", false);
            put("imageURL", "https://www.cardshop.example/mobile/img/de/productchoice/android/tileab/Invite_Friends.jpg");
        }});
        put("Photobook", new HashMap<String, Object>() {{
            put("enabled", true);
            put("position", 10);
            put("showProductInfo", true);
            put("style", "medium");
            put("isInOtherProducts", true);
            put("imageURL", "https://www.cardshop.example/mobile/img/de/productchoice/android/tileab/Medium-Photobook.jpg");
        }});
        put("Greetcard", new HashMap<String, Object>() {{
            put("enabled", true);
            put("position", 5);
            put("showProductInfo", true);
            // showOnboarding appears only in the Greetcard entry, so a lookup of that key in any
            // other section returns null.
            put("showOnboarding", true);
            put("style", "medium");
            put("isInOtherProducts", false);
            put("imageURL", "https://www.cardshop.example/mobile/img/de/productchoice/android/tileab/Medium-Greetingcard.jpg");
        }});
        put("Walldecor", new HashMap<String, Object>() {{
            put("enabled", false);
            put("position", 12);
            put("style", "medium");
            put("isInOtherProducts", true);
            put("imageURL", "https://cdn.cardshop.example/img/de/productchoice/android/tileab/Medium-Walldecor.jpg");
        }});
        put("Poster", new HashMap<String, Object>() {{
            put("enabled", true);
            put("position", 13);
            put("showProductInfo", true);
            put("style", "medium");
            put("isInOtherProducts", true);
            put("imageURL", "https://www.cardshop.example/mobile/img/de/productchoice/android/tileab/Medium-Poster.jpg");
        }});
        put("Audiocard", new HashMap<String, Object>() {{
            put("enabled", true);
            put("position", 14);
            put("showProductInfo", true);
            put("style", "medium");
            put("isInOtherProducts", true);
            put("imageURL", "https://www.cardshop.example/mobile/img/de/productchoice/android/tileab/Medium-Audiocard.jpg");
        }});
        put("XXL", new HashMap<String, Object>() {{
            put("enabled", true);
            put("position", 15);
            put("showProductInfo", true);
            put("style", "medium");
            put("isInOtherProducts", true);
            put("imageURL", "https://cdn.cardshop.example/img/de/productchoice/android/tileab/Medium-XXLcard.jpg");
        }});
        put("UmbraA6", new HashMap<String, Object>() {{
            put("enabled", true);
            put("position", 16);
            put("showProductInfo", true);
            put("style", "medium");
            put("isInOtherProducts", true);
            put("imageURL", "https://www.cardshop.example/mobile/img/de/productchoice/android/tileab/Medium-Umbraframe.jpg");
        }});
        put("Frame", new HashMap<String, Object>() {{
            put("enabled", true);
            put("position", 17);
            put("showProductInfo", true);
            put("style", "medium");
            put("isInOtherProducts", true);
            put("imageURL", "https://www.cardshop.example/mobile/img/de/productchoice/android/tileab/Medium-Frames.jpg");
        }});
        put("Set", new HashMap<String, Object>() {{
            put("enabled", true);
            put("position", 18);
            put("showProductInfo", true);
            put("style", "medium");
            put("isInOtherProducts", true);
            put("imageURL", "https://www.cardshop.example/mobile/img/de/productchoice/android/tileab/Medium-Cardsinbulk.jpg");
        }});
        put("Photobox", new HashMap<String, Object>() {{
            put("enabled", true);
            put("position", 19);
            put("showProductInfo", true);
            put("style", "medium");
            put("isInOtherProducts", true);
            put("imageURL", "https://www.cardshop.example/mobile/img/de/productchoice/android/tileab/Medium-Photoprints.jpg");
        }});
        put("Calendar", new HashMap<String, Object>() {{
            put("enabled", true);
            put("position", 20);
            put("showProductInfo", true);
            put("style", "medium");
            put("isInOtherProducts", true);
            put("imageURL", "https://www.cardshop.example/mobile/img/de/productchoice/android/tileab/Medium-Supersizecard.jpg");
        }});
        put("Stamp", new HashMap<String, Object>() {{
            put("enabled", true);
            put("position", 21);
            put("showProductInfo", true);
            put("style", "medium");
            put("isInOtherProducts", true);
            put("imageURL", "https://www.cardshop.example/mobile/img/de/productchoice/android/tileab/Medium-Stamp.jpg");
        }});
        put("Secondary Inbox", new HashMap<String, Object>() {{
            put("enabled", false);
            put("position", 22);
            put("title", "");
        }});
        // CustomTile ships disabled with an empty title and imageURL, so it carries no content
        // until remote config fills those in.
        put("CustomTile", new HashMap<String, Object>() {{
            put("enabled", false);
            put("title", "");
            put("position", 23);
            put("style", "medium");
            put("isInOtherProducts", true);
            put("imageURL", "");
        }});
        // Footer takes the last position, 24.
        put("Footer", new HashMap<String, Object>() {{
            put("enabled", true);
            put("position", 24);
        }});
    }};
    @Variable (group = "Payment", name = "isSEPAEnabled") public static boolean isSEPAGlobalEnabled = true;
    @Variable (group = "Upsell", name = "storageTimeShort") public static boolean storageTimeShort = false;
    @Variable (group = "Screens.AppScreens.Process.Compose.StyleChange", name = "enabled") public static boolean quickStyleChangeEnabled = true;
    @Variable (group = "Screens.AppScreens.Process.Compose.SelectStyle", name = "SkipPG") public static boolean skipSelectStyleFragment = false;
    /**
     * posterFrameVersion decides isPosterFrameBlueButtonEnabled, and multiTextVersion on the next
     * line is parsed by getMultiTextTest.
     */
    @Variable (group = "Screens.AppScreens.Process.Compose.Poster", name = "PosterFrameLayout") public static String posterFrameVersion = "default";
    @Variable (group = "Screens.AppScreens.Process.Compose", name = "MultiAddressSupport") public static String multiTextVersion = "default";
    @Variable (group = "Screens.AppScreens.HomeScreen.QuickLinksMenu", name = "isEnabled") public static boolean quickLinksEnabled = true;
    @Variable (group = "Screens.AppScreens.Process.Write", name = "showTextCharCounter") public static boolean textCharCounterEnabled = true;
    /**
     * The character limit defaults to 450, with the counter shown by default through the flag
     * above.
     */
    @Variable (group = "Screens.AppScreens.Process.Write", name = "textCharMaxCount") public static int textCharMaxCount = 450;
    @Variable (group = "Screens.AppScreens.HomeScreen", name = "showAddonContainer") public static boolean homescreenShowAddonContainer = false;
    @Variable (group = "Screens.AppScreens.HomeScreen", name = "showSnowfall") public static boolean homescreenShowSnowfall= false;
    /**
     * Quick link positions default to Postcard 1, GreetingCard 2, FramedPrint 3, Credit 4 and
     * Invite 5; each item also has its own enabled flag.
     */
    @Variable (group = "Screens.AppScreens.HomeScreen.QuickLinksMenu.items.Credit", name = "enabled") public static boolean quickLinkCreditEnabled = true;
    @Variable (group = "Screens.AppScreens.HomeScreen.QuickLinksMenu.items.Credit", name = "position") public static int quickLinkCreditPosition = 4;
    @Variable (group = "Screens.AppScreens.HomeScreen.QuickLinksMenu.items.FramedPrint", name = "enabled") public static boolean quickLinkFramedPrintEnabled = true;
    @Variable (group = "Screens.AppScreens.HomeScreen.QuickLinksMenu.items.FramedPrint", name = "position") public static int quickLinkFramedPrintPosition = 3;
    @Variable (group = "Screens.AppScreens.HomeScreen.QuickLinksMenu.items.GreetingCard", name = "enabled") public static boolean quickLinkGreetingCardEnabled = true;
    @Variable (group = "Screens.AppScreens.HomeScreen.QuickLinksMenu.items.GreetingCard", name = "position") public static int quickLinkGreetingCardPosition = 2;
    @Variable (group = "Screens.AppScreens.HomeScreen.QuickLinksMenu.items.Postcard", name = "enabled") public static boolean quickLinkPostcardEnabled = true;
    @Variable (group = "Screens.AppScreens.HomeScreen.QuickLinksMenu.items.Postcard", name = "position") public static int quickLinkPostcardPosition = 1;
    @Variable (group = "Screens.AppScreens.HomeScreen.QuickLinksMenu.items.Invite", name = "enabled") public static boolean quickLinkInviteEnabled = true;
    @Variable (group = "Screens.AppScreens.HomeScreen.QuickLinksMenu.items.Invite", name = "position") public static int quickLinkInvitePosition = 5;

    /**
     * selectionMode true selects the Process field and false the Standalone one; the four
     * addressBookShow* methods below follow the same rule.
     */
    public static boolean addressBookShowRecentlyUsed(boolean selectionMode) {
        return  selectionMode ? recentlyUsedEnabledProcess : recentlyUsedEnabledStandalone;
    }

    /**
     * With the defaults this returns false when selectionMode is true and true otherwise.
     */
    public static boolean addressBookShowRequestAddress(boolean selectionMode) {
        return  selectionMode ? addressHeaderShowReqAddressProcess : addressHeaderShowReqAddressStandalone;
    }

    public static boolean addressBookShowHomeAddress(boolean selectionMode) {
        return  selectionMode ? addressHeaderShowHomeAddressProcess : addressHeaderShowHomeAddressStandalone;
    }

    public static boolean addressBookShowAddHomeAddress(boolean selectionMode) {
        return  selectionMode ? addressHeaderShowAddHomeProcess : addressHeaderShowAddHomeStandalone;
    }

    public static boolean addressBookShowAddRecipient(boolean selectionMode) {
        return  selectionMode ? addressHeaderShowAddRecipientProcess : addressHeaderShowAddRecipientStandalone;
    }

    /**
     * Locale.US keeps the upper-casing independent of the device language, so "v1" and "V1" both
     * return true.
     */
    public static boolean addressBookTestEnabled() {
        return addressBookLayout.toUpperCase(Locale.US).equals("V1");
    }

    /**
     * True only when posterFrameVersion equals "default" ignoring case, so any remote variant such
     * as "v2" makes this return false.
     */
    public static boolean isPosterFrameBlueButtonEnabled() {
        return posterFrameVersion.toLowerCase().equals("default");
    }

    /**
     * All three checks must hold: the currency ISO code from CurrencyUtils is "EUR", the country
     * of the default Locale equals Germany's code, and the remote flag is set. A device with
     * locale de_AT paying in EUR, for example, gets false because its country is AT.
     */
    public static boolean isWunschgutscheinEnabled() {
        return CurrencyUtils.INSTANCE.getCurrencyISO().equals("EUR")
                && Locale.getDefault().getCountry().equals(Locale.GERMANY.getCountry())
                && wunschgutschein_enabled;
    }

    /**
     * Returns the archive activity class for callers to start; archiveLayout is dereferenced on
     * the way, so initDefinedVars must have run or this throws.
     */
    public static Class<?> getOrdersVersionClass() {
        Class<?> outBoxActivity = OrderActivity.class;
        archiveLayout.stringValue().toUpperCase();
        return outBoxActivity;
    }

    /**
     * Matches "v2" in any letter case; the default value "default" gives false.
     */
    public static boolean accountTestEnabled() {
        return accountLayout.stringValue().toLowerCase().equals("v2");
    }

    /**
     * This check is case-sensitive and inverted: any value other than exactly "default", even
     * "Default", reports the test as enabled.
     */
    public static boolean authorizationTestEnabled() {
        return !authorizationLayout.stringValue().equals("default");
    }

    /**
     * Each of the four cross-sell checks compares the whole upper-cased layout string: V3 maps to
     * version B, V4 to C, V5 to step-2 A and V6 to step-2 B, so at most one of the four is true at
     * a time.
     */
    public static boolean crossSellVersionB() {
        return upsellScreen_layoutVersion.toUpperCase(Locale.US).equals("V3");
    }

    public static boolean crossSellVersionC() {
        return upsellScreen_layoutVersion.toUpperCase(Locale.US).equals("V4");
    }

    public static boolean crossSellStep2VersionA() {
        return upsellScreen_layoutVersion.toUpperCase(Locale.US).equals("V5");
    }

    public static boolean crossSellStep2VersionB() {
        return upsellScreen_layoutVersion.toUpperCase(Locale.US).equals("V6");
    }

    /** Whether the storage-time addon runs 3 months instead of 6. */
    public static boolean isStorageTimeShortEnabled() {
        return storageTimeShort;
    }

    public static boolean isSubscriptionEnabled() {
        return false;
    }

    /**
     * Each get*Test method passes one layout string to TestVersioningScheme.fromString and returns
     * its result unchanged, including null for "default" or any text that does not split into
     * three segments.
     */
    @Nullable
    public static TestVersioningScheme getScheduledTest() {
        return TestVersioningScheme.fromString(scheduledSelectionVersion);
    }

    @Nullable
    public static TestVersioningScheme getCheckoutTest() {
        return TestVersioningScheme.fromString(checkout_layoutVersion);
    }

    @Nullable
    public static TestVersioningScheme getCrossSellTest() {
        return TestVersioningScheme.fromString(upsellScreen_layoutVersion);
    }

    @Nullable
    public static TestVersioningScheme getRechargeCreditTest() {
        return TestVersioningScheme.fromString(buyCredits_layoutVersion);
    }

    /**
     * This one reads a Var rather than an annotated field, so it depends on initDefinedVars having
     * assigned inviteFriendsTestLayout.
     */
    @Nullable
    public static TestVersioningScheme getReferralTest() {
        return TestVersioningScheme.fromString(inviteFriendsTestLayout.value());
    }

    @Nullable
    public static TestVersioningScheme getMenuTest() {
        return TestVersioningScheme.fromString(menuLayoutVersion);
    }

    @Nullable
    public static TestVersioningScheme getHomeScreenTest() {
        return TestVersioningScheme.fromString(homescreen_layoutVersion);
    }

    @Nullable
    public static TestVersioningScheme getMultiTextTest() {
        return TestVersioningScheme.fromString(multiTextVersion);
    }

    /**
     * Pairs a major and a minor number parsed from a layout string; instances can be changed in
     * place through their setters.
     */
    public static class TestVersioningScheme {

        private int majorVersion;
        private int minorVersion;

        /**
         * Parses text of the form prefix, version, minor, separated by underscores or dots. For
         * "ab_v2_1", upper-casing gives "AB_V2_1", splitting gives "AB", "V2" and "1", the middle
         * part loses its V and becomes major 2, and minor is 1. The first segment is never
         * inspected.
         */
        @Nullable
        public static TestVersioningScheme fromString(String scheme) {
            // String.split drops trailing empty strings, so "ab_v2_" becomes two parts and returns
            // null, while a leading separator keeps an empty first part and "_v2_1" still counts
            // as three.
            String[] versions = scheme.toUpperCase(Locale.US).split("[_.]");

            // Exactly three parts are required; "default" and "v3" each give one part and return
            // null.
            if (versions.length == 3) {
                try {
                    // replace removes every V in the middle segment, and parseInt then throws
                    // NumberFormatException on anything still non-numeric, such as "X2" or an
                    // empty segment.
                    return new TestVersioningScheme(Integer.parseInt(versions[1].replace("V","")), Integer.parseInt(versions[2]));
                } catch (Exception e) {
                    // A failed parse is logged through Timber and reported as null, the same
                    // result as a wrong segment count, so callers cannot tell the two cases apart.
                    Timber.e(e);
                    return null;
                }
            } else {
                // Something wrong with string
                return null;
            }
        }

        public TestVersioningScheme(int majorVersion, int minorVersion) {
            this.majorVersion = majorVersion;
            this.minorVersion = minorVersion;
        }

        public int getMajorVersion() {
            return majorVersion;
        }

        /**
         * fromString returns a new instance on each call, so changing a scheme through these
         * setters does not affect what other callers receive.
         */
        public void setMajorVersion(int majorVersion) {
            this.majorVersion = majorVersion;
        }

        public int getMinorVersion() {
            return minorVersion;
        }

        public void setMinorVersion(int minorVersion) {
            this.minorVersion = minorVersion;
        }
    }

    /**
     * Creates every Var handle declared without an initializer and registers further variables;
     * because the handles are stored in static fields, this has to run before any method that
     * reads them. Calling it again defines the same names again and reassigns the fields.
     */
    public static void initDefinedVars() {
        // defineResource takes a drawable resource id as the default, so this handle starts from a
        // resource reference rather than plain text.
        invite_headerView_image =    Var.defineResource("Screens.AppScreens.Invite_Friends_Android.invite_headerView_image", R.drawable.image_high_five);

        // Both layout strings default to "default"; accountTestEnabled and
        // authorizationTestEnabled compare against them.
        authorizationLayout = Var.define("Authorization.layout", "default");
        accountLayout = Var.define("Authorization.account_layout", "default");

        badgesFeatureEnabled = Var.define("Badges.isEnabled", false);
        badgesHasWritersBadge = Var.define("Badges.hasWritersBadge", false);

        // archiveLayout is read by getOrdersVersionClass, while the archive flags below are handed
        // to callers as they are.
        archiveLayout = Var.define("Archive.layout", "default");
        archiveMapFeatureEnabled = Var.define("Archive.isMapFeatureEnabled", true);
        archiveThreeButtonsEnabled = Var.define("Archive.threeButtonsInsteadOfOptions", false);
        archiveShowArrowOnItems = Var.define("Archive.showArrowOnItems", true);
        archiveShowBigActions = Var.define("Archive.showOverviewActionButtons", false);

        inviteFriendsShowConfetti = Var.define("Screens.AppScreens.Invite_Friends.show_confetti", true);
        inviteFriendsShowBalance = Var.define("Screens.AppScreens.Invite_Friends.show_current_balance", true);
        // getReferralTest parses this layout value.
        inviteFriendsTestLayout =  Var.define("Screens.AppScreens.Invite_Friends.layout", "default");
        inviteFriendsTestCheckImage =  Var.defineResource("Screens.AppScreens.Invite_Friends.checkImage", R.drawable.ic_checksolid);
        // These invite texts have no "default:" prefix, so getString would format them as given;
        // the second and third contain %1$s and need one argument.
        inviteFriendsTestHeaderText =  Var.define("Screens.AppScreens.Invite_Friends.upperText", "Sichere dir jetzt ganz einfach kostenloses Guthaben für dich und deine Freunde:");
        inviteFriendsTestFirstText =  Var.define("Screens.AppScreens.Invite_Friends.firstCheckText", "Teile mit Freunden deinen persönlichen Friends-Code");
        inviteFriendsTestSecondText =  Var.define("Screens.AppScreens.Invite_Friends.secondCheckText", "Bei Registrierung erhält dein Freund sofort %1$s Guthaben");
        inviteFriendsTestThirdText =  Var.define("Screens.AppScreens.Invite_Friends.thirdCheckText", "Du erhältst %1$s Guthaben, wenn er /sie die erste Karte sendet");
        inviteFriendsTestFooterText =  Var.define("Screens.AppScreens.Invite_Friends.lowerText", "Worauf wartest du also noch? Teile LandaVik mit deinen Freunden & los geht's!");

        menuInviteFriendsImage =  Var.defineResource("Menu.inviteFriendsImage", R.drawable.ic_invite_friends_menu);
        menuBuyCreditsImage =  Var.defineResource("Menu.buyCreditsImage", R.drawable.ic_buy_credit_menu);

        // Same double-brace map shape as the annotated maps, here passed to Var.define as the
        // default; positions 1 to 3 order the three buttons.
        orderConfirmationButtons = Var.define("ConfirmationOrder.Buttons", new HashMap<String, Map<String, Object>>() {{
            put("Home", new HashMap<String, Object>() {{
                put("position", 1);
                put("style", "pink");
                put("text", "default: Ok");
            }});
            put("SendAnotherCard", new HashMap<String, Object>() {{
                put("position", 2);
                put("style", "white");
                put("text", "default: Weitere %1$s versenden");
            }});
            put("Share", new HashMap<String, Object>() {{
                put("position", 3);
                put("style", "grey");
                put("text", "default: Teilen");
            }});
        }});

        // These calls register iOS-group names and defaults through the same Var.define API; their
        // placeholders are %@ rather than Java's positional %1$s, and the returned handles are not
        // stored in any field.
        Var.define("Screens.AppScreens.Invite_Friends_iOS.invite_titleView_text_loggedin", "default: %@ für dich & %@ für alle deine Freunde!");
        Var.define("Screens.AppScreens.Invite_Friends_iOS.invite_textView_text_loggedin", "default: Jeder, der sich mit deinem Code bei LandaVik registriert, erhält sofort %@. Und jedes Mal wenn einer deiner Freunde seine erste Bestellung abschließt, bekommst du %@!");
        Var.define("Screens.AppScreens.Invite_Friends_iOS.invite_titleView_text_loggedout", "default: Kostenoses Guthaben für dich und deine Freunde");
        // The quadruple backslashes produce two literal backslashes before each n in the value.
        Var.define("Screens.AppScreens.Invite_Friends_iOS.invite_textView_text_loggedout", "default: Wenn du dich kostenlos registrierst, bekommst du einen indivuellen Einladungs-Code. Du kannst ihn mit deinen Freunden teilen, um euch beiden kostenloses Guthaben zu sichern.\\\\n\\\\nDeine Freunde bekommen sofort %@, wenn sie sich registrieren. Du bekommst jedes Mal %@, wenn einer deine Freunde seine erste Bestellung abschließt.");
        Var.define("Screens.AppScreens.Invite_Friends_iOS.invite_loginView_text", "default: Einloggen");
        Var.define("Screens.AppScreens.Invite_Friends_iOS.invite_inviteView_text", "default: Freunde einladen");
        Var.define("Screens.AppScreens.Invite_Friends_iOS.invite_screenTitle_text", "default: Freunde einladen");
        Var.define("Screens.AppScreens.Invite_Friends_iOS.invite_registerView_text", "default: Kostenlos Anmelden");
        Var.define("Screens.AppScreens.Invite_Friends_iOS.invite_codeViewHeader_text", "default: Dein Code:");
        Var.define("Screens.AppScreens.Invite_Friends_iOS.invite_hintFooterInvite_text", "default: Klicke auf den Button & wähle, wie du den Code teilen willst");
        Var.define("Screens.AppScreens.Invite_Friends_iOS.invite_shareView_disclaimer", "default: Anklicken zum kopieren");
        Var.define("Screens.AppScreens.Invite_Friends_iOS.invite_shareView_shareCTA", "default: Teilen");
        Var.define("Screens.AppScreens.Invite_Friends_iOS.invite_shareView_shareTopBanner", "default: Link wurde kopiert");
        Var.define("Screens.AppScreens.Invite_Friends_iOS.invite_shareView_learnMore", "default: Mehr erfahren");
        Var.define("Screens.AppScreens.Invite_Friends_iOS.invite_shareView_bottomSheet_title", "default: So funktioniert's");
        Var.define("Screens.AppScreens.Invite_Friends_iOS.invite_shareView_bottomSheet_icon1", "default: \uD83D\uDC6A");
        Var.define("Screens.AppScreens.Invite_Friends_iOS.invite_shareView_bottomSheet_text1", "default: Teile deinen Code mit Freunden & Familie. Wenn Sie sich mit deinem Code bei LandaVik registrieren, erhalten Sie sofort %@ Startguhaben.");
        Var.define("Screens.AppScreens.Invite_Friends_iOS.invite_shareView_bottomSheet_icon2", "default: \uD83E\uDD11");
        Var.define("Screens.AppScreens.Invite_Friends_iOS.invite_shareView_bottomSheet_text2", "default: Und sobald Sie jeweils ihre erste Bestellung abschließen, erhältst du jeweils %@ gutgeschrieben!");
        Var.define("Screens.AppScreens.Invite_Friends_iOS.invite_shareView_bottomSheet_cta", "default: OK");
    }

    // Use this over static get for each get call for get text translations from variable or use app translated values.
    // These methods also supports optional arguments formatting
    private static String DEFAULT_APP_TEXT_PREFIX = "default:";

    /**
     * Compares the lower-cased text with the lowercase prefix "default:", so "DEFAULT: Ok" counts
     * too, while "default" without a colon does not. Null or empty input returns false.
     */
    public static boolean isDefaultString(String variableString) {
        return !Strings.isNullOrEmpty(variableString) && variableString.toLowerCase().startsWith(DEFAULT_APP_TEXT_PREFIX);
    }

    /**
     * Uses the app's string resource, formatted with formArgs, while the remote value still
     * carries the default prefix; otherwise the remote value itself becomes the format string.
     * Remote text "%1$s for you" with argument "5", for example, gives "5 for you", and an empty
     * remote text gives an empty result.
     */
    public static String getString(Resources resources, String variableString, int originalStringResource, Object... formArgs) {
        if(isDefaultString(variableString)) {
            return resources.getString(originalStringResource, formArgs);
        } else {
            // String.format uses the default locale and throws on a malformed specifier or a
            // missing argument, so a remote text with a lone percent sign or too few arguments
            // raises an exception here.
            return String.format(variableString, formArgs);
        }
    }

    public static String getString(Resources resources, String variableString, int originalStringResource) {
        // Passing (Object) null builds a one-element argument array holding null; a text without
        // specifiers comes back unchanged because extra arguments are ignored, while a %1$s in it
        // would be filled with "null".
        return getString(resources, variableString, originalStringResource, (Object) null);
    }

    /**
     * Same choice as the Resources overload, but the fallback is a format string supplied by the
     * caller rather than a resource id.
     */
    public static String getString(String variableString, String originalString, Object... formArgs) {
        if(isDefaultString(variableString)) {
            return String.format(originalString, formArgs);
        } else {
            return String.format(variableString, formArgs);
        }
    }

    public static String getString(String variableString, String originalString) {
        // Delegates with the same single-null argument array as the Resources variant, so the same
        // rule for texts with and without specifiers applies.
        return getString(variableString, originalString, (Object) null);
    }
}
