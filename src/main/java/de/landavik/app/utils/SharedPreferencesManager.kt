/*
 * Keeps the app's persisted settings in the default SharedPreferences of the running application,
 * with a typed getter and setter for each stored key. Every key string comes from the private
 * SharedPrefType enum, so changing an entry's varName leaves values already saved on devices
 * unreadable under the new key. All setters except setPrivacyPolicyAcceptedSync write with
 * apply(), which returns before the disk write finishes. isSubscriptionReturnAddressEnabled is the
 * one read that also asks the injected InAppPurchaseManager, so Koin must be started before that
 * call.
 */
package de.landavik.app.utils

import android.util.Pair
import androidx.preference.PreferenceManager
import de.landavik.app.CardApplication
import de.landavik.app.arch.domain.billing.InAppPurchaseManager
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Extends KoinComponent so that inject() can resolve InAppPurchaseManager lazily from the Koin
 * container.
 */
object SharedPreferencesManager : KoinComponent {
    // Read from the current application each time (Android caches the object), not kept from the first one.
    private val sharedPrefs get() = PreferenceManager.getDefaultSharedPreferences(CardApplication.instance.applicationContext)

    /**
     * The varName strings, not the enum constant names, are what get stored; for example UUID is
     * saved under uniqueID and LOGIN_PWD under login_pw.
     */
    private enum class SharedPrefType(val varName: String) {
        CURRENCY_ISO("saved_currency_iso"),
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
        CDN_URL("cdnURL"),
        STORE_URL("storeURL"),
        STORE_CDN("storeCDN"),
        STORE_LANG("storeLang"),
        STORE_FILTER("storeFilter"),
        QUOTE_LANG("quoteLang"),
        LAST_SYNC_ORDER("orderLastSync"),
        PRIVACY_POLICY_ACCEPTED("privacyPolicyAccepted"),
        ONBOARDING_SHOWN("onboardingShown"),
        HINT_ZOOM_PREVIEW("hintZoomPreview"),
        HINT_ZOOM_DESIGN("hintZoomDesign"),
        RETRIEVE_CASHBACK_LOGIN("retrieveCashbackLogin"),
        HOWITWORKS_CASHBACK_SHOWN("howItWorksCashbackShown"),
        SUBSCRIPTION_ORDERS_HEADER_CARD("subscriptionOrdersHeaderCardHidden"),
        SUBSCRIPTION_RETURN_ADDRESS("subscriptionReturnAddressEnabled"),
        MULTI_TEXT_FEATURE_HINT("multiTextFeatureHint")
    }

    /**
     * Resolved by Koin on first access, which happens only inside
     * isSubscriptionReturnAddressEnabled.
     */
    private val inAppPurchaseManager: InAppPurchaseManager by inject()

    /**
     * Unlike most String getters here, this returns null rather than an empty string when no
     * currency was saved.
     */
    fun getcurrencyISO(): String? {
        return sharedPrefs.getString(SharedPrefType.CURRENCY_ISO.varName, null)
    }

    fun setCurrencyISO(iso : String) {
        sharedPrefs.edit().putString(SharedPrefType.CURRENCY_ISO.varName, iso).apply()
    }

    /**
     * Only one promo id is kept; each call replaces the previous value instead of adding to it.
     */
    fun setBatchSeen(promoid : String) {
        sharedPrefs.edit().putString(SharedPrefType.PROMO_ID.varName, promoid).apply()
    }

    /**
     * True only for the id from the latest setBatchSeen call; e.g. after setBatchSeen("A") then
     * setBatchSeen("B"), getBatchSeen("A") is false and getBatchSeen("B") is true. The empty check
     * means an empty promoid never matches, even when nothing was stored.
     */
    fun getBatchSeen(promoid : String) : Boolean {
        val value = sharedPrefs.getString(SharedPrefType.PROMO_ID.varName, "")!!
        return if (value.isEmpty()) false else value == promoid
    }

    fun getTrackInstallSuccess() : Boolean {
        return sharedPrefs.getBoolean(SharedPrefType.TRACK_INSTALL_SUCCESS.varName, false)
    }

    fun setTrackInstallSuccess(success : Boolean) {
        sharedPrefs.edit().putBoolean(SharedPrefType.TRACK_INSTALL_SUCCESS.varName, success).apply()
    }

    fun getTrackInstallCount() : Int {
        return sharedPrefs.getInt(SharedPrefType.TRACK_INSTALL_COUNT.varName, 0)
    }

    fun setTrackInstallCount(count : Int) {
        sharedPrefs.edit().putInt(SharedPrefType.TRACK_INSTALL_COUNT.varName, count).apply()
    }

    /**
     * Returns an empty string until setUUID has run, so callers have to treat empty as unset.
     */
    fun getUUID() : String {
        return sharedPrefs.getString(SharedPrefType.UUID.varName, "")!!
    }

    fun setUUID(uuid : String) {
        sharedPrefs.edit().putString(SharedPrefType.UUID.varName, uuid).apply()
    }

    fun getFirstInstall() : Boolean {
        return sharedPrefs.getBoolean(SharedPrefType.DID_FIRST_INSTALL.varName, false)
    }

    fun setFirstInstall(firstInstall : Boolean) {
        sharedPrefs.edit().putBoolean(SharedPrefType.DID_FIRST_INSTALL.varName, firstInstall).apply()
    }

    /**
     * Empty when nothing is stored; UtilsKotlin.deviceID treats blank or new_customer as no old id
     * and uses the Android ID instead.
     */
    fun getOldDeviceId() : String {
        return sharedPrefs.getString(SharedPrefType.OLD_DEVICE_ID.varName, "")!!
    }

    fun getDeeplinkedFriendscode() : String {
        return sharedPrefs.getString(SharedPrefType.DEEPLINKED_FRIENDSCODE.varName, "")!!
    }

    fun setDeeplinkedFriendscode(friendscode : String) {
        sharedPrefs.edit().putString(SharedPrefType.DEEPLINKED_FRIENDSCODE.varName, friendscode).apply()
    }

    fun setLoginUid(uid : String) {
        sharedPrefs.edit().putString(SharedPrefType.LOGIN_UID.varName, uid).apply()
    }

    fun getLoginUid() : String {
        return sharedPrefs.getString(SharedPrefType.LOGIN_UID.varName, "")!!
    }

    /**
     * Private; credentials are written only through setLoginCreds.
     */
    private fun setLoginEmail(email : String) {
        sharedPrefs.edit().putString(SharedPrefType.LOGIN_EMAIL.varName, email).apply()
    }

    private fun setLoginPw(pw : String) {
        sharedPrefs.edit().putString(SharedPrefType.LOGIN_PWD.varName, pw).apply()
    }

    /**
     * Returns null when the stored email is empty or when Converter.readFromAssets, applied to the
     * stored password string, gives an empty result, so a half-saved pair reads as no credentials.
     */
    fun getLoginCreds(): Pair<String, String>? {
        val email = sharedPrefs.getString(SharedPrefType.LOGIN_EMAIL.varName, "")
        val pw = sharedPrefs.getString(SharedPrefType.LOGIN_PWD.varName, "")
        val password = Converter.readFromAssets(pw, 173)
        return if (email!!.isEmpty() || password!!.isEmpty()) null else Pair.create(email, password)
    }

    /**
     * Email and password go out as two separate apply() edits, so a read between them can pair the
     * new email with the previous password.
     */
    fun setLoginCreds(email : String, pw : String) {
        setLoginEmail(email)
        setLoginPw(pw)
    }

    fun hasMigratedLogin() : Boolean {
        return sharedPrefs.getBoolean(SharedPrefType.MIGRATE_LOGIN.varName, false)
    }

    fun setMigratedLogin(migrated : Boolean) {
        sharedPrefs.edit().putBoolean(SharedPrefType.MIGRATE_LOGIN.varName, migrated).apply()
    }

    fun setBaseUrl(baseUrl : String) {
        sharedPrefs.edit().putString(SharedPrefType.BASE_URL.varName, baseUrl).apply()
    }

    /**
     * A slash is always appended to the stored or default value, so setBaseUrl expects a URL
     * without a trailing slash; a stored value ending in / comes back ending in //.
     */
    fun getBaseUrl() : String {
        return sharedPrefs.getString(SharedPrefType.BASE_URL.varName, "https://www.postcards.example")!! + "/"
    }

    fun setCDNUrl(url : String) {
        sharedPrefs.edit().putString(SharedPrefType.CDN_URL.varName, url).apply()
    }

    /**
     * Same trailing-slash rule as getBaseUrl.
     */
    fun getCDNUrl() : String {
        return sharedPrefs.getString(SharedPrefType.CDN_URL.varName, "https://assets-cdn.example")!! + "/"
    }

    fun setStoreUrl(storeUrl : String) {
        sharedPrefs.edit().putString(SharedPrefType.STORE_URL.varName, storeUrl).apply()
    }

    /**
     * Same trailing-slash rule as getBaseUrl, applied to the store URL.
     */
    fun getStoreUrl() : String {
        val url = sharedPrefs.getString(SharedPrefType.STORE_URL.varName, "https://catalog-cdn.example")!!
        return "$url/"
    }

    fun isStoreCDN() : Boolean {
        return sharedPrefs.getBoolean(SharedPrefType.STORE_CDN.varName, false)
    }

    fun setStoreCDN(cdnEnabled : Boolean) {
        sharedPrefs.edit().putBoolean(SharedPrefType.STORE_CDN.varName, cdnEnabled).apply()
    }

    /**
     * Until setStoreLang is called, the default is Locale.getDefault().language read at call time,
     * so it follows changes to the system language.
     */
    fun getStoreLang() : String {
        return sharedPrefs.getString(SharedPrefType.STORE_LANG.varName, Locale.getDefault().language)!!
    }

    fun setStoreLang(lang : String) {
        sharedPrefs.edit().putString(SharedPrefType.STORE_LANG.varName, lang).apply()
    }

    fun setStoreFilter(filter : Set<String>) {
        sharedPrefs.edit().putStringSet(SharedPrefType.STORE_FILTER.varName, filter).apply()
    }

    /**
     * Returns an empty set when nothing is stored. SharedPreferences does not allow the returned
     * set to be modified in place; build a new set and pass it to setStoreFilter.
     */
    fun getStoreFilter() : Set<String> {
        return sharedPrefs.getStringSet(SharedPrefType.STORE_FILTER.varName, HashSet<String>())!!
    }

    fun setOrderLastSync(timestamp : Long) {
        sharedPrefs.edit().putLong(SharedPrefType.LAST_SYNC_ORDER.varName, timestamp).apply()
    }

    /**
     * 0 means no order sync time has been recorded yet.
     */
    fun getOrderLastSync() : Long {
        return sharedPrefs.getLong(SharedPrefType.LAST_SYNC_ORDER.varName, 0L)
    }

    /**
     * Like getStoreLang, falls back to the current default locale language until a value is saved.
     */
    fun getQuoteLang() : String {
        return sharedPrefs.getString(SharedPrefType.QUOTE_LANG.varName, Locale.getDefault().language)!!
    }

    fun setQuoteLang(lang : String) {
        sharedPrefs.edit().putString(SharedPrefType.QUOTE_LANG.varName, lang).apply()
    }

    fun isPrivacyPolicyAccepted() : Boolean {
        return sharedPrefs.getBoolean(SharedPrefType.PRIVACY_POLICY_ACCEPTED.varName, false)
    }

    fun setPrivacyPolicyAccepted(accepted : Boolean) {
        sharedPrefs.edit().putBoolean(SharedPrefType.PRIVACY_POLICY_ACCEPTED.varName, accepted).apply()
    }

    /**
     * commit() writes synchronously and blocks the calling thread until the value is on disk,
     * while setPrivacyPolicyAccepted returns at once.
     */
    fun setPrivacyPolicyAcceptedSync(accepted: Boolean) {
        sharedPrefs.edit().putBoolean(SharedPrefType.PRIVACY_POLICY_ACCEPTED.varName, accepted).commit()
    }

    @JvmStatic
    fun isOnboardingShown() : Boolean {
        return sharedPrefs.getBoolean(SharedPrefType.ONBOARDING_SHOWN.varName, false)
    }

    fun setOnboardingShown(shown : Boolean) {
        sharedPrefs.edit().putBoolean(SharedPrefType.ONBOARDING_SHOWN.varName, shown).apply()
    }

    /**
     * Defaults to true, meaning the hint has not been dismissed yet; setHintZoomPreview can only
     * set it to false, never back.
     */
    @JvmStatic
    fun getHintZoomPreview() : Boolean {
        return sharedPrefs.getBoolean(SharedPrefType.HINT_ZOOM_PREVIEW.varName, true)
    }

    @JvmStatic
    fun setHintZoomPreview() {
        sharedPrefs.edit().putBoolean(SharedPrefType.HINT_ZOOM_PREVIEW.varName, false).apply()
    }

    /**
     * Same one-way pattern as getHintZoomPreview: true until setHintZoomDesign stores false.
     */
    @JvmStatic
    fun getHintZoomDesign() : Boolean {
        return sharedPrefs.getBoolean(SharedPrefType.HINT_ZOOM_DESIGN.varName, true)
    }

    @JvmStatic
    fun setHintZoomDesign() {
        sharedPrefs.edit().putBoolean(SharedPrefType.HINT_ZOOM_DESIGN.varName, false).apply()
    }

    @JvmStatic
    fun isCashbackLoginRetrievalEnabled() : Boolean {
        return sharedPrefs.getBoolean(SharedPrefType.RETRIEVE_CASHBACK_LOGIN.varName, false)
    }

    @JvmStatic
    fun setCashbackLoginRetrieval(enabled: Boolean) {
        sharedPrefs.edit().putBoolean(SharedPrefType.RETRIEVE_CASHBACK_LOGIN.varName, enabled).apply()
    }

    @JvmStatic
    fun hasCashbackHowItWorksShown() : Boolean {
        return sharedPrefs.getBoolean(SharedPrefType.HOWITWORKS_CASHBACK_SHOWN.varName, false)
    }

    /**
     * Only ever stores true; nothing in this object resets the flag.
     */
    @JvmStatic
    fun setCashbackHowItWorksShown() {
        sharedPrefs.edit().putBoolean(SharedPrefType.HOWITWORKS_CASHBACK_SHOWN.varName, true).apply()
    }

    /**
     * Only ever stores true, so once hidden the card stays hidden for this install's preferences.
     */
    @JvmStatic
    fun hideSubscriptionOrdersHeaderCard() {
        sharedPrefs.edit().putBoolean(SharedPrefType.SUBSCRIPTION_ORDERS_HEADER_CARD.varName, true).apply()
    }

    @JvmStatic
    fun isSubscriptionOrdersHeaderCardHidden() : Boolean {
        return sharedPrefs.getBoolean(SharedPrefType.SUBSCRIPTION_ORDERS_HEADER_CARD.varName, false)
    }

    @JvmStatic
    fun isSubscriptionReturnAddressEnabled() : Boolean {
        // only enabled while the subscription is currently active
        val enabled = sharedPrefs.getBoolean(SharedPrefType.SUBSCRIPTION_RETURN_ADDRESS.varName, false)
        // The stored flag stays saved while the subscription is inactive, so the option takes
        // effect again as soon as the flow's current value turns true; reading .value does not
        // suspend.
        return enabled && inAppPurchaseManager.subscriptionActiveStateFlow.value
    }

    @JvmStatic
    fun setSubscriptionReturnAddressEnabled(enabled: Boolean) {
        sharedPrefs.edit().putBoolean(SharedPrefType.SUBSCRIPTION_RETURN_ADDRESS.varName, enabled).apply()
    }

    @JvmStatic
    fun hasMultiTextFeatureHintShown() : Boolean {
        return sharedPrefs.getBoolean(SharedPrefType.MULTI_TEXT_FEATURE_HINT.varName, false)
    }

    @JvmStatic
    fun setMultiTextFeatureHintShown(shown : Boolean) {
        sharedPrefs.edit().putBoolean(SharedPrefType.MULTI_TEXT_FEATURE_HINT.varName, shown).apply()
    }
}
