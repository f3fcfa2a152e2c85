/*
 * Lets a user log in or register in a bottom sheet, then runs a callback once a login succeeds.
 * showIfLoggedOut chooses between running the callback at once and showing the sheet.
 * onViewCreated wires the form to RegisterSheetViewModel and observes its LiveData. The only state
 * the form reads is the showLogin flag: it is saved across recreation, flipped by the switch link,
 * and showMode redraws the labels and name fields from it. Registration results only hide the
 * progress bar or show errors, so the sheet closes and runs the action only from the login
 * observer.
 */
package de.landavik.app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.R
import de.landavik.app.activities.login.RegisterViewModel
import de.landavik.app.model.AuthFactory
import de.landavik.app.utils.SharedPreferencesManager
import de.landavik.app.viewmodels.RegisterSheetViewModel

/**
 * The login/register sheet. [showIfLoggedOut] runs [afterAuthAction] at once for a signed-in
 * user; otherwise it shows the sheet, and the action runs once the user logged in or registered.
 * The sheet opens on registration unless [showLogin] is set.
 */
class AccountBottomSheet @JvmOverloads constructor(
    private val afterAuthAction: () -> Unit = {},
) : BottomSheetDialogFragment() {

    /** Open on the login form instead of the registration form. */
    var showLogin: Boolean = false

    // Scoped to this fragment through viewModels(), so each new sheet instance gets its own view
    // model and starts with empty fields and results.
    private val viewModel: RegisterSheetViewModel by viewModels()

    // Checks the login state at call time. A signed-in user never sees the sheet, and the action
    // runs right away on the caller's thread.
    fun showIfLoggedOut(fragmentManager: FragmentManager) {
        if (AuthFactory.getInstance().userLoggedIn()) {
            afterAuthAction()
        } else {
            show(fragmentManager, TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the saved mode. When the key is absent, the field's current value is kept as
        // the default.
        savedInstanceState?.let { showLogin = it.getBoolean(KEY_SHOW_LOGIN, showLogin) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_SHOW_LOGIN, showLogin)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottomsheet_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The action lives only in memory, so a sheet the system recreates (rotation, process
        // restore) closes rather than log in without it; the user opens it again.
        if (savedInstanceState != null) { dismissAllowingStateLoss(); return }
        val email = view.findViewById<EditText>(R.id.account_email)
        val password = view.findViewById<EditText>(R.id.account_password)
        val firstName = view.findViewById<EditText>(R.id.account_first_name)
        val lastName = view.findViewById<EditText>(R.id.account_last_name)
        val error = view.findViewById<TextView>(R.id.account_error)
        val progress = view.findViewById<ProgressBar>(R.id.account_progress)

        // Draws the current mode before the listeners are wired, so the first frame already
        // matches showLogin.
        showMode(view)
        // The friends code of an invite link, once the server knows it, goes with the registration, which credits the friend.
        viewModel.validateFriendsCode(SharedPreferencesManager.getDeeplinkedFriendscode())
        // Toggling changes only the labels and the visibility of the name fields. Text typed into
        // email and password stays in place.
        view.findViewById<TextView>(R.id.account_switch_mode).setOnClickListener {
            showLogin = !showLogin
            error.isVisible = false
            showMode(view)
        }
        view.findViewById<Button>(R.id.account_submit).setOnClickListener {
            error.isVisible = false
            // Login sends the raw field text, with the email not trimmed and no local checks.
            // Failures come back through loginErrorLiveData.
            if (showLogin) {
                viewModel.login(email.text.toString(), password.text.toString())
            } else {
                // The fields are copied into the view model before validation, because
                // validateName reads the name LiveData rather than the EditTexts.
                viewModel.setEmailAddress(email.text.toString().trim())
                viewModel.setPassword(password.text.toString())
                viewModel.setFirstName(firstName.text.toString())
                viewModel.setLastName(lastName.text.toString())
                // For example, the password "abcde" fails the length check, and six spaces pass
                // the length check but fail isNotBlank. Both show the invalid-input message
                // without sending a request.
                if (viewModel.validateEmailAddress(email.text.toString().trim()) &&
                    password.text.length >= 6 && password.text.isNotBlank() &&
                    viewModel.validateName(viewModel.firstNameLiveData, viewModel.lastNameLiveData)
                ) {
                    // The progress bar shows at once. It is hidden again by the isLoading observer
                    // or by the Refused and NetworkError branches.
                    progress.isVisible = true
                    viewModel.register(false)
                } else {
                    showError(error, getString(R.string.account_sheet_invalid_input))
                }
            }
        }

        viewModel.isLoadingLiveData.observe(viewLifecycleOwner) { progress.isVisible = it }
        // A NETWORK error shows the internet error title. Every other login error is reported as
        // wrong credentials.
        viewModel.loginErrorLiveData.observe(viewLifecycleOwner) {
            showError(
                error,
                getString(
                    if (it == AuthFactory.LoginError.NETWORK) R.string.diag_title_internet_error
                    else R.string.account_sheet_wrong_credentials
                )
            )
        }
        // Success leaves the progress bar showing, because closing waits for the login observer
        // below.
        viewModel.registerResultLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is RegisterViewModel.RegisterResult.Success -> {}
                is RegisterViewModel.RegisterResult.Refused -> {
                    progress.isVisible = false
                    // A blank server message falls back to the generic registration failure text.
                    showError(error, result.message.ifBlank { getString(R.string.account_sheet_register_failed) })
                }
                is RegisterViewModel.RegisterResult.NetworkError -> {
                    progress.isVisible = false
                    showError(error, getString(R.string.diag_title_internet_error))
                }
            }
        }
        // A login (also the one after a registration) ends the sheet and runs the action.
        viewModel.loginModelLiveData.observe(viewLifecycleOwner) { user ->
            if (user.isLoggedIn) {
                // Dismisses with state loss allowed, because the login result arrives
                // asynchronously and may come after the activity has saved its state. The action
                // runs after the dismiss call.
                dismissAllowingStateLoss()
                afterAuthAction()
            }
        }
    }

    // Only the name fields are hidden in login mode. Email and password serve both forms.
    private fun showMode(view: View) {
        view.findViewById<TextView>(R.id.account_title).setText(
            if (showLogin) R.string.account_sheet_login_title else R.string.account_sheet_register_title
        )
        view.findViewById<View>(R.id.account_first_name).isVisible = !showLogin
        view.findViewById<View>(R.id.account_last_name).isVisible = !showLogin
        view.findViewById<Button>(R.id.account_submit).setText(
            if (showLogin) R.string.account_sheet_login else R.string.account_sheet_register
        )
        view.findViewById<TextView>(R.id.account_switch_mode).setText(
            if (showLogin) R.string.account_sheet_to_register else R.string.account_sheet_to_login
        )
    }

    // The message stays visible until the next submit or mode switch hides it.
    private fun showError(error: TextView, message: String) {
        error.text = message
        error.isVisible = true
    }

    companion object {
        /**
         * The fragment tag under which showIfLoggedOut adds the sheet.
         */
        const val TAG = "AccountBottomSheet"
        private const val KEY_SHOW_LOGIN = "show_login"
    }
}
