/*
 * Presents the signed-in user's account and lets the screen redeem codes and upload a new avatar.
 * Balance, email, full name and avatar are derived from the login model held by the base
 * LoginViewModel. The avatar is a mediator fed both by the login model and by the URL returned
 * from an upload. Once an upload starts, the login model source is dropped, so later refreshes
 * cannot replace the new image. Redeem results go out as a one-shot hint dialog or through the
 * inherited login error field.
 */
package de.landavik.app.viewmodels

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.hadilq.liveevent.LiveEvent

import de.landavik.app.activities.login.LoginViewModel
import de.landavik.app.analytics.Braze
import de.landavik.app.arch.data.avatar.AvatarService
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.redeem.RedeemRepository
import de.landavik.app.arch.domain.redeem.RedeemStatus
import de.landavik.app.model.AuthFactory

import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserAccountViewModelKt(
    private val avatarService: AvatarService,
) : LoginViewModel(), KoinComponent {

    /**
     * Resolved through Koin on first use rather than passed in the constructor.
     */
    private val redeemRepository: RedeemRepository by inject()

    /**
     * Redeems a voucher or friends code; success shows the server's text and refreshes the
     * balance, a refusal its error.
     */
    fun redeemCode(code: String) {
        viewModelScope.launch {
            when (val status = redeemRepository.redeemAnyCode(code)) {
                is RedeemStatus.Success -> {
                    _generalHintDialog.value = status.localizedTitle to status.localizedMessage
                    refreshLogin()
                }
                is RedeemStatus.Error -> _loginErrorString.value = null to status.localizedErrorMessage
            }
        }
    }

    private val _generalHintDialog = LiveEvent<Pair<String?, String?>>()
    val generalHintDialog: LiveData<Pair<String?, String?>> = _generalHintDialog

    val userBalance: LiveData<String>
    val userEmail: LiveData<String>
    val userRealName: LiveData<String>

    private val _profileUploadedUriLiveData = MediatorLiveData<Uri>()

    val userProfileImageUrl: MediatorLiveData<Uri>

    fun replaceAvatarImage(avatarUri: Uri) {
        // Dropped before the upload so refreshed login data no longer overwrites the avatar; this
        // holds even if the upload then fails.
        userProfileImageUrl.removeSource(loginModelLiveData)

        viewModelScope.launch {
            val result = avatarService.uploadAvatar(avatarUri)
            when (result) {
                is Either.Right -> {
                    val imageUrl: String = result.b
                    // An empty URL is treated like a failure and leaves the avatar unchanged.
                    if (imageUrl.isNotEmpty()) {
                        _profileUploadedUriLiveData.value = Uri.parse(imageUrl)
                        Braze.setAvatarImageEvent()
                    }
                }
                is Either.Left -> {
                    // failed uploads are ignored
                }
            }
        }
    }

    fun onResume(refresh: Boolean = true) {
        // Users who are neither logged in nor floating leave all account LiveData untouched.
        if (AuthFactory.getInstance().userLoggedIn() || AuthFactory.getInstance().userFloating()) {
            loginModelLiveData.value = AuthFactory.getInstance().userModel

            if (refresh) {
                refreshLogin()
            }
        }
    }

    init {
        userProfileImageUrl = MediatorLiveData<Uri>().apply {
            addSource(loginModelLiveData) {
                // A null avatarURL sets the value to null, and the literal "NULL" becomes
                // Uri.EMPTY.
                value = it.avatarURL?.run {
                    if (this != "NULL") {
                        Uri.parse(this)
                    } else {
                        Uri.EMPTY
                    }
                }
            }
            addSource(_profileUploadedUriLiveData) {
                value = it
                // Writes the uploaded URL into the shared user model so later reads of that model
                // see the new avatar.
                AuthFactory.getInstance().userModel.setAvatarUrl(it.toString())
            }
        }

        userBalance = loginModelLiveData.map { it.balance ?: "" }
        userEmail = loginModelLiveData.map { it.email ?: "" }
        userRealName = loginModelLiveData.map { "${it.firstName} ${it.name}" }
    }
}
