/*
 * Reads and writes app settings as static calls on the default SharedPreferences of the
 * CardApplication context. Each getter passes its own default for a missing key, and each setter
 * writes one key in its own edit, mostly with apply(). Key strings come from the private enum
 * below, so a setting is stored under the enum's string, not the constant's name. For example,
 * UUID is stored under "uniqueID". setLoginCreds and getLoginCreds are the one pair that spans two
 * keys.
 */
package de.landavik.app.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Pair;

import de.landavik.app.CardApplication;

import java.util.HashSet;
import java.util.Set;

public class SharedPreferencesMgr {

    /**
     * The preferences are fetched on every call and not cached, so every accessor needs
     * CardApplication.getInstance() to return a live instance.
     */
    private static SharedPreferences getSharedPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(CardApplication.getInstance().getApplicationContext());
    }

    /**
     * Only one promo id is kept. Storing a new one replaces the old, so getBatchSeen is true only
     * for the id stored most recently.
     */
    public static void setBatchSeen(String promoId) {
        getSharedPrefs().edit().putString(SharedPrefType.PROMO_ID.getVarName(), promoId).apply();
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public static boolean getBatchSeen(String promoId) {
        // With the "" default and the isEmpty test, nothing stored gives false. An empty promoId
        // never counts as seen, and a null promoId gives false because equals(null) is false.
        String prefsPromoId = getSharedPrefs().getString(SharedPrefType.PROMO_ID.getVarName(), "");
        return !prefsPromoId.isEmpty() && prefsPromoId.equals(promoId);
    }

    public static boolean getTrackInstallSuccess() {
        return getSharedPrefs().getBoolean(SharedPrefType.TRACK_INSTALL_SUCCESS.getVarName(), false);
    }

    public static void setTrackInstallSuccess(boolean trackInstall) {
        getSharedPrefs().edit().putBoolean(SharedPrefType.TRACK_INSTALL_SUCCESS.getVarName(), trackInstall).apply();
    }

    /**
     * Returns 0 until a count is stored. There is no increment here, so a read, add and write by a
     * caller are separate calls and not atomic.
     */
    public static int getTrackInstallCount() {
        return getSharedPrefs().getInt(SharedPrefType.TRACK_INSTALL_COUNT.getVarName(), 0);
    }

    public static void setTrackInstallCount(int value) {
        getSharedPrefs().edit().putInt(SharedPrefType.TRACK_INSTALL_COUNT.getVarName(), value).apply();
    }

    /**
     * An empty string stands for "no id stored yet", the same as for the other string getters
     * here.
     */
    public static String getUUID() {
        return getSharedPrefs().getString(SharedPrefType.UUID.getVarName(), "");
    }

    public static void setUUID(String uuid) {
        getSharedPrefs().edit().putString(SharedPrefType.UUID.getVarName(), uuid).apply();
    }

    public static boolean getFirstInstall() {
        return getSharedPrefs().getBoolean(SharedPrefType.DID_FIRST_INSTALL.getVarName(), false);
    }

    public static void setFirstInstall(boolean firstInstall) {
        getSharedPrefs().edit().putBoolean(SharedPrefType.DID_FIRST_INSTALL.getVarName(), firstInstall).apply();
    }

    public static String getOldDeviceId() {
        return getSharedPrefs().getString(SharedPrefType.OLD_DEVICE_ID.getVarName(), "");
    }

    public static void setOldDeviceId(String oldDeviceId) {
        getSharedPrefs().edit().putString(SharedPrefType.OLD_DEVICE_ID.getVarName(), oldDeviceId).apply();
    }

    public static String getDeeplinkedFriendscode() {
        return getSharedPrefs().getString(SharedPrefType.DEEPLINKED_FRIENDSCODE.getVarName(), "");
    }

    public static void setDeeplinkedFriendscode(String friendscode) {
        getSharedPrefs().edit().putString(SharedPrefType.DEEPLINKED_FRIENDSCODE.getVarName(), friendscode).apply();
    }

    public static void setLoginUid(String uid) {
        getSharedPrefs().edit().putString(SharedPrefType.LOGIN_UID.getVarName(), uid).apply();
    }

    public static String getLoginUid() {
        return getSharedPrefs().getString(SharedPrefType.LOGIN_UID.getVarName(), "");
    }

    /**
     * Private, so the email is only written through setLoginCreds together with the password.
     */
    private static void setLoginEmail(String email) {
        getSharedPrefs().edit().putString(SharedPrefType.LOGIN_EMAIL.getVarName(), email).apply();
    }

    private static void setLoginPw(String pw) {
        getSharedPrefs().edit().putString(SharedPrefType.LOGIN_PWD.getVarName(), pw).apply();
    }

    /** Returns Pair Of email and password */
    public static Pair<String, String> getLoginCreds() {
        String email = getSharedPrefs().getString(SharedPrefType.LOGIN_EMAIL.getVarName(), "");
        // The stored password string goes through Converter.readFromAssets with a fixed second
        // argument before the empty check below, so the check runs on that call's result.
        String pw = Converter.readFromAssets(getSharedPrefs().getString(SharedPrefType.LOGIN_PWD.getVarName(), ""), 0xAD);

        // Returns null unless both the email and the processed password are non-empty, so callers
        // must null-check the Pair.
        return !email.isEmpty() && !pw.isEmpty() ? Pair.create(email, pw) : null;
    }

    /**
     * Each helper makes its own edit, so the two keys are saved by two separate apply() calls, not
     * by one atomic write.
     */
    public static void setLoginCreds(String email, String pw) {
        setLoginEmail(email);
        setLoginPw(pw);
    }

    public static boolean hasMigratedLogin() {
        return getSharedPrefs().getBoolean(SharedPrefType.MIGRATE_LOGIN.getVarName(), false);
    }

    public static void setMigratedLogin(boolean value) {
        getSharedPrefs().edit().putBoolean(SharedPrefType.MIGRATE_LOGIN.getVarName(), value).apply();
    }

    public static void setBaseUrl(String url) {
        getSharedPrefs().edit().putString(SharedPrefType.BASE_URL.getVarName(), url).apply();
    }

    public static String getBaseUrl() {
        // This default is used only while no URL has been stored.
        return getSharedPrefs().getString(SharedPrefType.BASE_URL.getVarName(), "https://www.cardshop.example");
    }

    public static void setStoreUrl(String url) {
        getSharedPrefs().edit().putString(SharedPrefType.STORE_URL.getVarName(), url).apply();
    }

    public static String getStoreUrl() {
        return getSharedPrefs().getString(SharedPrefType.STORE_URL.getVarName(), "https://www.cardshop.example/");
    }

    public static boolean isStoreCDN() {
        return getSharedPrefs().getBoolean(SharedPrefType.STORE_CDN.getVarName(), false);
    }

    public static void setStoreCDN(boolean isCDN) {
        getSharedPrefs().edit().putBoolean(SharedPrefType.STORE_CDN.getVarName(), isCDN).apply();
    }

    public static String getStoreLang() {
        // The default is read from CardApplication on each call, so until setStoreLang runs, the
        // result follows the app's current language.
        return getSharedPrefs().getString(SharedPrefType.STORE_LANG.getVarName(), CardApplication.getInstance().getLang());
    }

    public static void setStoreLang(String lang) {
        getSharedPrefs().edit().putString(SharedPrefType.STORE_LANG.getVarName(), lang).apply();
    }

    public static void setStoreFilter(Set<String> values) {
        // The given set is stored as the new value and replaces any earlier filter completely.
        getSharedPrefs().edit().putStringSet(SharedPrefType.STORE_FILTER.getVarName(), values).apply();
    }

    public static Set<String> getStoreFilter() {
        // SharedPreferences does not allow the returned set to be changed in place. Copy it, edit
        // the copy, then pass it to setStoreFilter.
        return getSharedPrefs().getStringSet(SharedPrefType.STORE_FILTER.getVarName(), new HashSet<String>());
    }

    public static void setOrderLastSync(long value) {
        getSharedPrefs().edit().putLong(SharedPrefType.LAST_SYNC_ORDER.getVarName(), value).apply();
    }

    public static long getOrderLastSync() {
        // 0 means no order sync has been recorded yet.
        return getSharedPrefs().getLong(SharedPrefType.LAST_SYNC_ORDER.getVarName(), 0);
    }

    public static String getQuoteLang() {
        // Falls back to the app language just as getStoreLang does, but it is stored under its own
        // key, so the two can differ.
        return getSharedPrefs().getString(SharedPrefType.QUOTE_LANG.getVarName(), CardApplication.getInstance().getLang());
    }

    public static void setQuoteLang(String lang) {
        getSharedPrefs().edit().putString(SharedPrefType.QUOTE_LANG.getVarName(), lang).apply();
    }

    public static boolean isPrivacyPolicyAccepted() {
        return getSharedPrefs().getBoolean(SharedPrefType.PRIVACY_POLICY_ACCEPTED.getVarName(), false);
    }

    /** Saves variable asynchronously */
    public static void setPrivacyPolicyAccepted(boolean value) {
        // apply() updates memory at once and writes to disk in the background, without a result.
        getSharedPrefs().edit().putBoolean(SharedPrefType.PRIVACY_POLICY_ACCEPTED.getVarName(), value).apply();
    }

    /** Saves variable synchronously */
    public static void setPrivacyPolicyAcceptedSync(boolean value) {
        // commit() blocks the calling thread until the write is on disk. Its boolean success
        // result is discarded here, so a failed write goes unnoticed.
        getSharedPrefs().edit().putBoolean(SharedPrefType.PRIVACY_POLICY_ACCEPTED.getVarName(), value).commit();
    }

    public static boolean isOnboardingShown() {
        return getSharedPrefs().getBoolean(SharedPrefType.ONBOARDING_SHOWN.getVarName(), false);
    }

    public static void setOnboardingShown(boolean shown) {
        getSharedPrefs().edit().putBoolean(SharedPrefType.ONBOARDING_SHOWN.getVarName(), shown).apply();
    }

    /**
     * Maps each setting to its stored key string. Changing a string makes values saved under the
     * old key unreachable, and two constants sharing one string would overwrite each other.
     */
    private enum SharedPrefType {

        PROMO_ID("PROMO_ID"),
        TRACK_INSTALL_SUCCESS("trackInstallSuccess"),
        TRACK_INSTALL_COUNT("trackInstallCount"),
        UUID("uniqueID"),
        MIGRATE_LOGIN("migratedLogin"),
        DID_FIRST_INSTALL("firstAppInstall"),
        OLD_DEVICE_ID("oldDeviceId"),
        DEEPLINKED_FRIENDSCODE("deeplinkedFriendscode"),
        LOGIN_UID("login_uid"),
        LOGIN_EMAIL("login_email"),
        LOGIN_PWD("login_pw"),
        BASE_URL("baseURL"),
        STORE_URL("storeURL"),
        STORE_CDN("storeCDN"),
        STORE_LANG("storeLang"),
        STORE_FILTER("storeFilter"),
        QUOTE_LANG("quoteLang"),
        LAST_SYNC_ORDER("orderLastSync"),
        PRIVACY_POLICY_ACCEPTED("privacyPolicyAccepted"),
        ONBOARDING_SHOWN("onboardingShown");

        private String name;

        SharedPrefType(String name) {
            this.name = name;
        }

        /**
         * Returns the stored key, which differs from Enum.name(). For example, LOGIN_PWD gives
         * "login_pw", while name() gives "LOGIN_PWD".
         */
        public String getVarName() {
            return name;
        }
    }
}
