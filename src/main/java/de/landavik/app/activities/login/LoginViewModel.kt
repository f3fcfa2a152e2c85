package de.landavik.app.activities.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hadilq.liveevent.LiveEvent
import de.landavik.app.R
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.UserModel

/**
 * Base of the screens that show the signed-in user: holds the user of the last login and logs in
 * with email and password, or again with the stored credentials to refresh balance and profile.
 */
open class LoginViewModel : ViewModel() {

    val loginModelLiveData = MutableLiveData<UserModel>()
    val loginModel: LiveData<UserModel> get() = loginModelLiveData

    /** A failed login as (title, message) string resources. */
    private val _loginErrorResource = LiveEvent<Pair<Int, Int>>()
    val loginErrorResource: LiveData<Pair<Int, Int>> = _loginErrorResource

    /** A refusal with the server's own (title, message). */
    protected val _loginErrorString = LiveEvent<Pair<String?, String?>>()
    val loginErrorString: LiveData<Pair<String?, String?>> = _loginErrorString

    private val _loginErrorLiveData = LiveEvent<AuthFactory.LoginError?>()
    val loginErrorLiveData: LiveData<AuthFactory.LoginError?> = _loginErrorLiveData

    private val _isLoadingLiveData = MutableLiveData(false)
    val isLoadingLiveData: LiveData<Boolean> = _isLoadingLiveData

    private val loginCallback = object : AuthFactory.LoginCallback {
        override fun onPreLogin() {
            _isLoadingLiveData.value = true
        }

        override fun onLoginSuccess(token: UserModel) {
            _isLoadingLiveData.value = false
            loginModelLiveData.value = token
        }

        override fun onLoginError(loginError: AuthFactory.LoginError?) {
            _isLoadingLiveData.value = false
            _loginErrorLiveData.value = loginError
            // Without stored credentials there is nothing to tell the user.
            if (loginError != null && loginError != AuthFactory.LoginError.NO_CREDENTIALS) {
                _loginErrorResource.value = R.string.diag_title_error to
                    if (loginError == AuthFactory.LoginError.NETWORK) R.string.diag_title_internet_error
                    else R.string.account_sheet_wrong_credentials
            }
        }
    }

    fun login(email: String, password: String) {
        AuthFactory.getInstance().login(email.trim(), password, loginCallback)
    }

    fun refreshLogin() {
        AuthFactory.getInstance().reestablishActiveLogin(loginCallback)
    }
}
