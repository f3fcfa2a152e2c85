package de.landavik.app.model

import android.os.Handler
import android.os.Looper
import androidx.preference.PreferenceManager
import de.landavik.app.CardApplication
import de.landavik.app.utils.Converter
import de.landavik.app.utils.SharedPreferencesManager
import de.landavik.app.utils.SharedPreferencesMgr
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.FormBody
import okhttp3.OkHttpClient
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Holds the session: the user of the last login (kept over restarts), and logs in again with the
 * stored e-mail and password (POST mobile/login.php).
 */
class AuthFactory private constructor() {

    interface LoginCallback {
        fun onPreLogin()
        fun onLoginSuccess(token: UserModel)
        fun onLoginError(loginError: LoginError?)
    }

    /** Why a login did not succeed. */
    enum class LoginError { NO_CREDENTIALS, WRONG_CREDENTIALS, NETWORK }

    private val _userStateFlow = MutableStateFlow<UserModel?>(null)

    @get:JvmName("userStateFlowRef")
    val userStateFlow: StateFlow<UserModel?> get() = _userStateFlow

    fun getUserStateFlow(): StateFlow<UserModel?> = _userStateFlow

    /** The current user; a logged-out model when nobody is signed in. */
    @get:JvmName("userModelRef")
    var userModel: UserModel = restoreUser()
        private set(value) {
            field = value
            _userStateFlow.value = value
        }

    init {
        _userStateFlow.value = userModel
    }

    fun getUserModel(): UserModel = userModel

    fun userLoggedIn(): Boolean = userModel.isLoggedIn

    /** A guest account: known to the server (it has a uid) but not signed in with a login. */
    fun userFloating(): Boolean = !userModel.isLoggedIn && userModel.uid.isNotEmpty()

    fun logout() {
        SharedPreferencesMgr.setLoginCreds("", "")
        SharedPreferencesMgr.setLoginUid("")
        prefs()?.edit()?.remove(KEY_USER)?.apply()
        userModel = UserModel()
    }

    /**
     * Stores the new password for the signed-in user [uid]; false when [uid] is not the
     * signed-in user.
     */
    fun setUserPassword(uid: String?, password: String): Boolean {
        if (uid.isNullOrEmpty() || uid != userModel.uid) return false
        userModel.password = password
        SharedPreferencesMgr.setLoginCreds(userModel.email, Converter.readFromAssets(password, PW_KEY))
        return true
    }

    /** Logs in again with the stored credentials, e.g. to refresh the balance. */
    fun reestablishActiveLogin(callback: LoginCallback?) {
        val creds = SharedPreferencesMgr.getLoginCreds()
        if (creds == null) {
            callback?.onLoginError(LoginError.NO_CREDENTIALS)
            return
        }
        login(creds.first, creds.second, callback)
    }

    /**
     * Logs in with [email] and [password]; on success the user is kept and the credentials stored.
     * The callback is answered on the main thread.
     */
    fun login(email: String, password: String, callback: LoginCallback?) {
        callback?.onPreLogin()
        Thread {
            var answer = ""
            val result: Any = try {
                val body = FormBody.Builder().add("email", email).add("password", password).build()
                val request = okhttp3.Request.Builder()
                    .url(SharedPreferencesManager.getBaseUrl().trimEnd('/') + "/mobile/login.php")
                    .post(body)
                    .build()
                client.newCall(request).execute().use { response ->
                    answer = response.body?.string().orEmpty().ifEmpty { "{}" }
                    val json = JSONObject(answer)
                    if (response.isSuccessful && json.optBoolean("success")) {
                        UserModel.fromJson(json).also { it.password = password }
                    } else {
                        LoginError.WRONG_CREDENTIALS
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                LoginError.NETWORK
            }
            mainHandler.post {
                if (result is UserModel) {
                    userModel = result
                    SharedPreferencesMgr.setLoginUid(result.uid)
                    SharedPreferencesMgr.setLoginCreds(email, Converter.readFromAssets(password, PW_KEY))
                    prefs()?.edit()?.putString(KEY_USER, answer)?.apply()
                    callback?.onLoginSuccess(result)
                } else {
                    callback?.onLoginError(result as LoginError)
                }
            }
        }.start()
    }

    private fun prefs() = CardApplication.getInstance()?.let { PreferenceManager.getDefaultSharedPreferences(it) }

    /** The user of the last login, as its answer was stored; logged out when there is none. */
    private fun restoreUser(): UserModel = try {
        prefs()?.getString(KEY_USER, null)?.let { UserModel.fromJson(JSONObject(it)) } ?: UserModel()
    } catch (e: Exception) {
        Timber.e(e)
        UserModel()
    }

    companion object {
        private const val PW_KEY = 0xAD
        private const val KEY_USER = "auth_user"

        private val client by lazy { OkHttpClient.Builder().callTimeout(15, TimeUnit.SECONDS).build() }
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        private val INSTANCE by lazy { AuthFactory() }

        @JvmStatic
        fun getInstance(): AuthFactory = INSTANCE

        @get:JvmName("instanceRef")
        val instance: AuthFactory get() = INSTANCE
    }
}
