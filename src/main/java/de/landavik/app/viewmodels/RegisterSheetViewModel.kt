/*
 * Drives a multi-step registration sheet. The UI pushes each field through the setters, a mediator
 * recomputes whether continuing is allowed, and showNextStep turns that flag plus the step count
 * into one-shot navigation or error events. The UI must set the step count for showNextStep to
 * move anywhere. Input errors are kept in a plain field and only emitted when the user tries to
 * continue. register hands the stored values to the inherited registerClick, while
 * validateFriendsCode checks a code against the user service asynchronously.
 */
package de.landavik.app.viewmodels

import android.util.Patterns

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.hadilq.liveevent.LiveEvent

import de.landavik.app.activities.login.RegisterViewModel
import de.landavik.app.rest.MpcApi

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterSheetViewModel : RegisterViewModel() {

    sealed class RegisterSheetNavigation {
        object ShowEmailStep : RegisterSheetNavigation()

        object ShowPasswordStep : RegisterSheetNavigation()

        object ShowNameStep : RegisterSheetNavigation()

        object ShowFinalizeStep : RegisterSheetNavigation()
    }

    sealed class RegisterSheetInputError {
        object UseValidMail : RegisterSheetInputError()

        object UseValidPassword : RegisterSheetInputError()

        object FriendsCodeNotFound : RegisterSheetInputError()
    }

    /**
     * LiveEvent hands each value to observers once instead of replaying it on resubscription, so a
     * navigation or error fires a single time.
     */
    private val _navigationLiveData = LiveEvent<RegisterSheetNavigation>()
    private val _lastInputErrorLiveData = LiveEvent<RegisterSheetInputError>()

    private val _emailLiveData by lazy { MutableLiveData<String>() }
    private val _passwordLiveData by lazy { MutableLiveData<String>() }
    private val _firstNameLiveData by lazy { MutableLiveData<String>() }
    private val _lastNameLiveData by lazy { MutableLiveData<String>() }
    private val _friendsCodeLiveData by lazy { MutableLiveData<String>() }
    private val _friendsCodeRedeemedAmountLiveData by lazy { MutableLiveData<String>() }

    /**
     * Holds the validity of whichever watched field changed last, not of all fields together: with
     * a valid email stored, typing a five-character password flips it to false.
     */
    private val _credentialsValidMediator = MediatorLiveData<Boolean>()
    private val _stepCountLiveData = MutableLiveData<Int>()

    /**
     * Pending error shown on the next failed continue. It starts as UseValidMail, only an invalid
     * email or password overwrites it, and nothing clears it.
     */
    private var _lastInputError: RegisterSheetInputError = RegisterSheetInputError.UseValidMail

    val lastInputError: LiveData<RegisterSheetInputError> = _lastInputErrorLiveData

    val emailLiveData: LiveData<String> = _emailLiveData
    val passwordLiveData: LiveData<String> = _passwordLiveData
    val firstNameLiveData: LiveData<String> = _firstNameLiveData
    val lastNameLiveData: LiveData<String> = _lastNameLiveData
    val friendsCodeAmount: LiveData<String> = _friendsCodeRedeemedAmountLiveData
    val friendsCode: LiveData<String> = _friendsCodeLiveData
    val navigationLiveData: LiveData<RegisterSheetNavigation> = _navigationLiveData
    val continueEnabledLiveData: LiveData<Boolean> = _credentialsValidMediator
    val stepCountLiveData: LiveData<Int> = _stepCountLiveData

    init {
        // MediatorLiveData only observes its sources while it has an active observer, so the flag
        // stays stale until continueEnabledLiveData is observed.
        _credentialsValidMediator.addSource(_emailLiveData) {
            val validEmail = validateEmailAddress(it)

            if (!validEmail) {
                _lastInputError = RegisterSheetInputError.UseValidMail
            }

            _credentialsValidMediator.value = validEmail
        }
        _credentialsValidMediator.addSource(_passwordLiveData) {
            // Needs six characters that are not all blank: "abc12" fails on length, six spaces
            // fail on blankness, "abc 12" passes.
            val validPassword = it.isNotBlank() && it.length >= 6

            if (!validPassword) {
                _lastInputError = RegisterSheetInputError.UseValidPassword
            }

            _credentialsValidMediator.value = validPassword
        }

        // Both name sources re-check the pair, so the flag is true only once first and last name
        // are each non-blank. They leave _lastInputError untouched, so a false here re-emits
        // whatever error was stored before.
        _credentialsValidMediator.addSource(_firstNameLiveData) {
            _credentialsValidMediator.value = validateName(_firstNameLiveData, _lastNameLiveData)
        }

        _credentialsValidMediator.addSource(_lastNameLiveData) {
            _credentialsValidMediator.value = validateName(_firstNameLiveData, _lastNameLiveData)
        }
    }

    fun showEmailStep() {
        _navigationLiveData.value = RegisterSheetNavigation.ShowEmailStep
    }

    fun showPasswordStep() {
        _navigationLiveData.value = RegisterSheetNavigation.ShowPasswordStep
    }

    fun showNameStep() {
        _navigationLiveData.value = RegisterSheetNavigation.ShowNameStep
    }

    fun showFinalizeStep() {
        _navigationLiveData.value = RegisterSheetNavigation.ShowFinalizeStep
    }

    /**
     * A null flag, before any field is set, does nothing. A true flag advances from step 1, 2 or 3
     * and ignores any other count, including an unset one. A false flag emits the pending error
     * instead.
     */
    fun showNextStep() {
        _credentialsValidMediator.value?.let {
            if (it) {
                when (_stepCountLiveData.value) {
                    1 -> showPasswordStep()
                    2 -> showNameStep()
                    3 -> showFinalizeStep()
                }
            } else {
                _lastInputErrorLiveData.value = _lastInputError
            }
        }
    }

    fun setStepCount(step: Int) {
        _stepCountLiveData.value = step
    }

    fun setEmailAddress(email: String) {
        _emailLiveData.value = email
    }

    fun setPassword(password: String) {
        _passwordLiveData.value = password
    }

    fun setFirstName(firstName: String) {
        _firstNameLiveData.value = firstName
    }

    fun setLastName(lastName: String) {
        _lastNameLiveData.value = lastName
    }

    /**
     * Stores the code directly, without the server check that validateFriendsCode performs.
     */
    fun checkFriendsCode(friendsCode: String) {
        _friendsCodeLiveData.value = friendsCode
    }

    /**
     * Final step of Register Flow.
     */
    fun register(newsletterEnabled: Boolean) {
        // Values are read as they stand and are null for any field never set. The literal true is
        // passed through unchanged.
        registerClick(
            _emailLiveData.value,
            _passwordLiveData.value,
            _firstNameLiveData.value,
            _lastNameLiveData.value,
            _friendsCodeLiveData.value,
            true,
            newsletterEnabled
        )
    }

    fun validateEmailAddress(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email)
            .matches()
    }

    fun validateName(
        first: LiveData<String>,
        second: LiveData<String>
    ): Boolean {
        // isNullOrBlank covers both a never-set LiveData and whitespace-only input.
        return !first.value.isNullOrBlank() && !second.value.isNullOrBlank()
    }

    /**
     * Blank codes return before any request. The call is enqueued, so the result arrives later
     * through the callback, which Retrofit on Android runs on the main thread; that is why .value
     * can be assigned directly.
     */
    fun validateFriendsCode(friendsCode: String) {
        if (friendsCode.isBlank()) {
            return
        }
        val userService = MpcApi.getUserService()
        userService.validateFriendscode(friendsCode, "verify").enqueue(
            object : Callback<MpcApi.MPCFriendCodeRedeemResponse?> {
                override fun onResponse(
                    call: Call<MpcApi.MPCFriendCodeRedeemResponse?>,
                    response: Response<MpcApi.MPCFriendCodeRedeemResponse?>
                ) {
                    // A null body, as Retrofit returns for a non-2xx status, and a network failure
                    // below both leave all state untouched. Only an explicit success flag updates
                    // the amount and the code; otherwise FriendsCodeNotFound is emitted.
                    response.body()?.let { body ->
                        if (body.success) {
                            _friendsCodeRedeemedAmountLiveData.value =
                                body.friendcode_amount
                            _friendsCodeLiveData.value = friendsCode
                        } else {
                            _lastInputErrorLiveData.value =
                                RegisterSheetInputError.FriendsCodeNotFound
                        }
                    }
                }

                override fun onFailure(
                    call: Call<MpcApi.MPCFriendCodeRedeemResponse?>,
                    t: Throwable
                ) {
                }
            })

    }
}
