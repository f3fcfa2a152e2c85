/*
 * Sends the registration form from a coroutine: it builds the form on the main thread and posts it
 * with OkHttp on the IO dispatcher. It then maps the HTTP status and JSON body to one
 * RegisterResult. On success it starts the inherited login with the same credentials, so
 * loginModel and the loading state update as after a normal login. The result reaches the screen
 * once through registerResultLiveData.
 */
package de.landavik.app.activities.login

import androidx.lifecycle.LiveData
import com.hadilq.liveevent.LiveEvent
import de.landavik.app.model.AuthFactory
import de.landavik.app.utils.SharedPreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import timber.log.Timber

/**
 * Registers an account with email and password at mobile/register.php and then signs the new
 * user in through [AuthFactory], so the session is kept like after a login.
 */
open class RegisterViewModel : LoginViewModel() {

    sealed class RegisterResult {
        object Success : RegisterResult()
        /** The server refused the registration (e.g. the email is taken); [message] is its text. */
        data class Refused(val message: String) : RegisterResult()
        object NetworkError : RegisterResult()
    }

    private val _registerResultLiveData = LiveEvent<RegisterResult>()
    val registerResultLiveData: LiveData<RegisterResult> = _registerResultLiveData

    fun registerClick(
        email: String?,
        password: String?,
        firstName: String?,
        lastName: String?,
        friendsCode: String?,
        termsAccepted: Boolean,
        newsletter: Boolean,
    ) {
        // viewModelScope cancels the request when the view model is cleared, and the code after
        // withContext runs back on the main thread, where setting LiveData values is allowed.
        viewModelScope.launch {
            val form = FormBody.Builder()
                .add("email", email.orEmpty().trim())
                .add("password", password.orEmpty())
                .add("firstname", firstName.orEmpty().trim())
                .add("lastname", lastName.orEmpty().trim())
                .add("terms", if (termsAccepted) "1" else "0")
                .add("newsletter", if (newsletter) "1" else "0")
            // friendscode is sent only when it is non-blank, so an empty or whitespace code leaves
            // the field out instead of sending "".
            if (!friendsCode.isNullOrBlank()) form.add("friendscode", friendsCode.trim())

            val result = withContext(Dispatchers.IO) {
                try {
                    val request = Request.Builder()
                        .url(SharedPreferencesManager.getBaseUrl().trimEnd('/') + "/mobile/register.php")
                        .post(form.build())
                        .build()
                    client.newCall(request).execute().use { response ->
                        val json = JSONObject(response.body?.string().orEmpty().ifEmpty { "{}" })
                        // Success needs both a 2xx status and "success": true; otherwise Refused
                        // carries "errormessage", or "" when that key is absent.
                        if (response.isSuccessful && json.optBoolean("success")) RegisterResult.Success
                        else RegisterResult.Refused(json.optString("errormessage"))
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    RegisterResult.NetworkError
                }
            }
            // Login starts before the result is posted; login trims the email itself, matching the
            // trimmed address that was registered.
            if (result is RegisterResult.Success) login(email.orEmpty(), password.orEmpty())
            _registerResultLiveData.value = result
        }
    }

    private companion object {
        /**
         * One lazily created client is shared by every RegisterViewModel instance, so calls reuse
         * its connection pool.
         */
        val client by lazy { OkHttpClient() }
    }
}
