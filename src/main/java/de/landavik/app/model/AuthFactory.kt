package de.landavik.app.model

import android.os.Handler
import android.os.Looper
import de.landavik.app.utils.Converter
import de.landavik.app.utils.SharedPreferencesMgr
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.FormBody
import okhttp3.OkHttpClient
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Holds the session: the user of the last login, and logs in again with the stored e-mail and
 * password (POST mobile/login.php).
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
    var userModel: UserModel = UserModel()
        private set(value) {
            field = value
            _userStateFlow.value = value
        }

    fun getUserModel(): UserModel = userModel

    fun userLoggedIn(): Boolean = userModel.isLoggedIn

    /** A guest account: known to the server (it has a uid) but not signed in with a login. */
    fun userFloating(): Boolean = !userModel.isLoggedIn && userModel.uid.isNotEmpty()

    fun logout() {
        SharedPreferencesMgr.setLoginCreds("", "")
        SharedPreferencesMgr.setLoginUid("")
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
            val result: Any = try {
                val body = FormBody.Builder().add("email", email).add("password", password).build()
                val request = okhttp3.Request.Builder()
                    .url(SharedPreferencesMgr.getBaseUrl().trimEnd('/') + "/mobile/login.php")
                    .post(body)
                    .build()
                client.newCall(request).execute().use { response ->
                    val json = JSONObject(response.body?.string().orEmpty().ifEmpty { "{}" })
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
                    callback?.onLoginSuccess(result)
                } else {
                    callback?.onLoginError(result as LoginError)
                }
            }
        }.start()
    }

    companion object {
        private const val PW_KEY = 0xAD

        private val client by lazy { OkHttpClient.Builder().callTimeout(15, TimeUnit.SECONDS).build() }
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        private val INSTANCE by lazy { AuthFactory() }

        @JvmStatic
        fun getInstance(): AuthFactory = INSTANCE

        @get:JvmName("instanceRef")
        val instance: AuthFactory get() = INSTANCE
    }
}
