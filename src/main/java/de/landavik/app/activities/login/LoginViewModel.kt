package de.landavik.app.activities.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hadilq.liveevent.LiveEvent
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.UserModel

/**
 * Base of the screens that show the signed-in user: holds the user of the last login and logs in
 * with email and password, or again with the stored credentials to refresh balance and profile.
 */
open class LoginViewModel : ViewModel() {

    val loginModelLiveData = MutableLiveData<UserModel>()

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
        }
    }

    fun login(email: String, password: String) {
        AuthFactory.getInstance().login(email.trim(), password, loginCallback)
    }

    fun refreshLogin() {
        AuthFactory.getInstance().reestablishActiveLogin(loginCallback)
    }
}
