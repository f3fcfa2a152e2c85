/*
 * Holds the state of an account sheet: one-shot navigation and action events, plus a cashback
 * value loaded once when the view model is created. Each show method pushes an
 * AccountSheetNavigation value, and the login, back and close methods push an AccountSheetAction
 * value, into separate LiveEvent streams that the screen observes through read-only LiveData
 * views.
 */
package de.landavik.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.hadilq.liveevent.LiveEvent

import de.landavik.app.arch.domain.cashback.CashbackRepository
import de.landavik.app.arch.domain.cashback.model.Cashback
import de.landavik.app.arch.domain.functional.getOrNull
import de.landavik.app.model.AuthFactory

import kotlinx.coroutines.launch

class AccountSheetViewModel(private val cashbackRepository: CashbackRepository) : ViewModel() {

    private val _navigationLiveData = LiveEvent<AccountSheetNavigation>()
    private val _actionLiveData = LiveEvent<AccountSheetAction>()
    /**
     * Nullable because a failed cashback lookup is stored as null through getOrNull rather than
     * reported.
     */
    private val _cashback = MutableLiveData<Cashback?>()

    val navigationLiveData: LiveData<AccountSheetNavigation> = _navigationLiveData
    val actionLiveData: LiveData<AccountSheetAction> = _actionLiveData

    val cashback: LiveData<Cashback?> = _cashback

    init {
        // Runs once per view model in viewModelScope, so it is cancelled when the view model is
        // cleared; the login state is read only at this moment and later logins do not trigger a
        // reload.
        viewModelScope.launch {
            _cashback.value =
                cashbackRepository.getCashback(AuthFactory.getInstance().userLoggedIn()).getOrNull()
        }
    }

    fun showLogin() {
        _navigationLiveData.setValue(AccountSheetNavigation.ShowLogin)
    }

    fun showRegisterSteps() {
        _navigationLiveData.setValue(AccountSheetNavigation.ShowRegisterSteps)
    }

    fun showRegisterSuccess(email: String, password: String) {
        // The event carries the entered email and password so the observer receives them together
        // with the navigation.
        _navigationLiveData.setValue(AccountSheetNavigation.ShowRegisterSuccess(email, password))
    }

    fun showAccountWelcome() {
        _navigationLiveData.setValue(AccountSheetNavigation.ShowWelcome)
    }

    fun showTerms() {
        _navigationLiveData.setValue(AccountSheetNavigation.ShowTerms)
    }

    fun loginGoogle() {
        _actionLiveData.setValue(AccountSheetAction.LoginGoogle)
    }

    fun loginFacebook() {
        _actionLiveData.setValue(AccountSheetAction.LoginFacebook)
    }

    fun goBack() {
        _actionLiveData.setValue(AccountSheetAction.GoBack)
    }

    fun close() {
        _actionLiveData.setValue(AccountSheetAction.Close)
    }

    /**
     * Sealed, so a when over the emitted value can cover every destination without an else branch.
     */
    sealed class AccountSheetNavigation {
        object ShowLogin : AccountSheetNavigation()
        object ShowRegisterSteps : AccountSheetNavigation()
        data class ShowRegisterSuccess(val email: String, val password: String) : AccountSheetNavigation()
        object ShowWelcome : AccountSheetNavigation()
        object ShowTerms : AccountSheetNavigation()
    }

    /**
     * Actions are kept apart from navigation so the screen can handle external logins and
     * dismissal separately from moving between pages.
     */
    sealed class AccountSheetAction {
        object LoginGoogle : AccountSheetAction()
        object LoginFacebook : AccountSheetAction()
        object GoBack : AccountSheetAction()
        object Close : AccountSheetAction()
    }
}
