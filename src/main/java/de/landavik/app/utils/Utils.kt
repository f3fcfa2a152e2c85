package de.landavik.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.security.ProviderInstaller
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.model.AuthFactory
import timber.log.Timber
import java.text.DateFormat
import java.util.Date
import java.util.UUID

object Utils {

    @JvmStatic
    fun userLoggedIn(): Boolean = AuthFactory.getInstance().userLoggedIn()

    /**
     * The fields the legacy endpoints authenticate with: the session token (`jwt`) and, when
     * stored, the e-mail and password of the login. Callers may add their own fields.
     */
    @JvmStatic
    fun getLoginCredentials(): MutableMap<String, String> {
        val params = HashMap<String, String>()
        val user = AuthFactory.getInstance().getUserModel()
        if (user.authToken.isNotEmpty()) params["jwt"] = user.authToken
        SharedPreferencesMgr.getLoginCreds()?.let {
            params["email"] = it.first
            params["password"] = it.second
        }
        return params
    }

    @JvmStatic
    fun generateRandomString(): String = UUID.randomUUID().toString()

    @JvmStatic
    fun getString(@StringRes resId: Int): String = CardApplication.getInstance().getString(resId)

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** A send intent for the image at [uri], for the share chooser. */
    @JvmStatic
    fun getImageShareIntent(uri: String): Intent = Intent(Intent.ACTION_SEND).apply {
        type = "image/*"
        putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /** A Unix time in seconds as a medium date in the device's locale. */
    @JvmStatic
    fun unixTimeStampToDate(timeStamp: Long): String =
        DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(timeStamp * 1000))

    /** Brings the security provider up to date so older devices can speak current TLS. */
    @JvmStatic
    fun updateAndroidSecurityProvider(activity: Activity) {
        try {
            ProviderInstaller.installIfNeeded(activity)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /** A mail to the support address with the app version and device in the subject. */
    @JvmStatic
    fun getSupportEmailIntent(context: Context): Intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_EMAIL))
        putExtra(
            Intent.EXTRA_SUBJECT,
            "${context.getString(R.string.app_name)} ${versionName(context)} (Android ${android.os.Build.VERSION.RELEASE})"
        )
    }

    private fun versionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    } catch (e: Exception) {
        ""
    }

    /** The advertising id of the device, or "" when the Play services can't tell it. */
    @JvmStatic
    fun getGoogleAdvertisingId(context: Context): String = try {
        AdvertisingIdClient.getAdvertisingIdInfo(context).id.orEmpty()
    } catch (e: Exception) {
        Timber.e(e)
        ""
    }

    /** The Facebook page, opened in the Facebook app when it is installed. */
    @JvmStatic
    fun getFacebookPageURL(context: Context): String = try {
        context.packageManager.getPackageInfo("com.facebook.katana", 0)
        "fb://facewebmodal/f?href=$FACEBOOK_URL"
    } catch (e: Exception) {
        FACEBOOK_URL
    }

    /** Opens the Instagram profile, in the Instagram app when it is installed. */
    @JvmStatic
    fun getInstagramPageURL(context: Context): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(INSTAGRAM_URL))
        try {
            context.packageManager.getPackageInfo("com.instagram.android", 0)
            intent.setPackage("com.instagram.android")
        } catch (e: Exception) {
            // no app: the browser opens the page
        }
        return intent
    }

    private const val SUPPORT_EMAIL = "support@postcards.example"
    private const val FACEBOOK_URL = "https://www.facebook.com/landavik"
    private const val INSTAGRAM_URL = "https://www.instagram.com/landavik"
}
